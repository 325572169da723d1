/*
 * Lists villa orders from HouseOrderPresenter in a RecyclerView with pull-to-refresh and
 * load-more. getBinder binds the views, creates the presenter with this activity as both context
 * and view, and sets up the list and listeners. The first request is made in onResume, so the list
 * reloads from page 1 each time the screen returns. The presenter answers through getVillaOrder,
 * which reads the shared page field to decide whether to replace or append.
 */
package com.welrozo.view.activity.Mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.HouseOrderBean;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.HouseOrderPresenter;
import com.welrozo.view.Adapter.HouseOrderAdapter;
import com.welrozo.view.Views.Mine.HouserOrderView;

import java.util.ArrayList;
import java.util.List;

public class HouseOrderActivity extends BaseActivity implements HouserOrderView {

    private HouseOrderPresenter houseOrderPresenter;

    @BindView(R.id.iv_return_left)
    ImageView ivReturnLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.rv_orderList)
    RecyclerView rvOrderList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<HouseOrderBean> houseOrderList;
    HouseOrderAdapter adapter;

    /**
     * getVillaOrder reads this when the reply arrives, so it must still hold the page that was
     * requested.
     */
    int page = 1;

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        houseOrderPresenter = new HouseOrderPresenter(HouseOrderActivity.this, this);
        tvSure.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);

        initRecycleView();
        initSmartRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting page makes the reply take the replace branch of getVillaOrder.
        page = 1;
        houseOrderPresenter.getVillaOrder(1);
    }

    private void initRecycleView() {
        houseOrderList = new ArrayList<>();
        adapter = new HouseOrderAdapter(houseOrderList, this);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(adapter);
    }

    private void initSmartRefreshListener() {
        // 下拉刷新与上拉加载订单列表
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                houseOrderPresenter.getVillaOrder(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                houseOrderPresenter.getVillaOrder(page);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_house_order;
    }

    @Override
    protected void disarmState() {

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_return_left, R.id.rv_orderList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both bound ids arrive here; a click on the list view itself falls through with no
            // action.
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.rv_orderList:
                break;
        }
    }

    @Override
    public void getVillaOrder(List<HouseOrderBean> houseOrderBeanList) {
        // After onResume, page is 1, so the list is cleared and refilled. After two load-mores,
        // page is 3: an empty reply sets the no-more-data state and returns before
        // notifyDataSetChanged, and a non-empty one is appended.
        if (page == 1) {
            houseOrderList.clear();
            houseOrderList.addAll(houseOrderBeanList);
            refreshLayout.finishRefresh();
        } else {
            if (houseOrderBeanList.size() < 1) {
                refreshLayout.setNoMoreData(true); //设置 没有更多 状态
                return;
            }
            refreshLayout.finishLoadMore();
            houseOrderList.addAll(houseOrderBeanList);
        }
        adapter.notifyDataSetChanged();
    }
}
