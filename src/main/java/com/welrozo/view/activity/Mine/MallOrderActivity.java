/*
 * Lists the user's mall orders in pages. MallOrderPresenter fetches a page and returns it through
 * getMallOrderList, which either replaces or appends to the dataList behind the adapter. The page
 * counter is shared by onResume, pull-to-refresh and load-more, and getMallOrderList reads it to
 * decide between replacing and appending. onResume relies on getBinder having already created the
 * presenter.
 */
package com.welrozo.view.activity.Mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.MallOrderBean;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.MallOrderPresenter;
import com.welrozo.view.Adapter.mallOrder.OrderMallAdapter;
import com.welrozo.view.Views.Mine.MallOrderView;

import java.util.ArrayList;
import java.util.List;

public class MallOrderActivity extends BaseActivity implements MallOrderView {


    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    RecyclerView rvOrderList;
    SmartRefreshLayout refreshLayout;

    private MallOrderPresenter mallOrderPresenter;
    OrderMallAdapter adapter;
    List<MallOrderBean> dataList;

    /**
     * Page numbers start at 1, and only page 1 replaces the list.
     */
    int page = 1;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_mall_order;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        mallOrderPresenter = new  MallOrderPresenter(this,this);
        tvTitle.setVisibility(View.GONE);
        tvSure.setVisibility(View.GONE);
        initRecycleView();
        initSmartRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        // Every resume reloads from page 1, so returning from another screen shows the orders
        // again from the start.
        mallOrderPresenter.getGoodsOrder(1);
    }

    private void initSmartRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                mallOrderPresenter.getGoodsOrder(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mallOrderPresenter.getGoodsOrder(page);
            }
        });
    }

    private void initRecycleView() {
        dataList = new ArrayList<>();
        // The cast succeeds because dataList was created as an ArrayList one line above.
        adapter = new OrderMallAdapter(this, (ArrayList<MallOrderBean>) dataList,true);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(adapter);
    }

    @Override
    protected void disarmState() {

    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMallOrderList(List<MallOrderBean> list) {

        // Both indicators are stopped because the same callback serves refresh and load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (page == 1) {
            dataList.clear();
            dataList.addAll(list);
        } else {
            // An empty later page marks the end and returns without touching the list. For
            // example, if page 2 brings 10 orders and page 3 comes back empty, no-more-data is set
            // while page stays 3.
            if (list.size() < 1) {
                refreshLayout.setNoMoreData(true);
                return;
            }
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
