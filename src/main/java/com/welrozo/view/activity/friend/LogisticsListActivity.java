/*
 * Shows a paged list of mall orders under a fixed title, and refreshes or extends that list each
 * time the presenter delivers a page. getBinder binds the views, creates the presenter, asks for
 * page 1, and then sets up the adapter and the pull-to-refresh listener. The page field is shared
 * by the swipe callbacks and getMallOrderList. That callback uses it to decide whether a result
 * replaces the list or is appended to it.
 */
package com.welrozo.view.activity.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.MallOrderBean;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.MallOrderPresenter;
import com.welrozo.view.Adapter.friend.LogisticsListAdapter;
import com.welrozo.view.Views.Mine.MallOrderView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsListActivity extends BaseActivity implements MallOrderView {

    SmartRefreshLayout refreshLayout;
    TextView tvTitle;
    RecyclerView rvOrderList;
    MallOrderPresenter mallOrderPresenter;
    List<MallOrderBean> mallOrderList;
    LogisticsListAdapter adapter;
    /**
     * Page number last requested. When it is 1 the next result replaces the list, and any higher
     * value appends to it.
     */
    int page = 1;

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        mallOrderPresenter = new MallOrderPresenter(this, this);
        mallOrderPresenter.getGoodsOrder(page);//获取数据
        tvTitle.setText("历史物流订单");
        initRecycleView();
        initSmartRefreshListener();
    }

    private void initSmartRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                // Incremented before the request, so after page 1 has loaded the first load-more
                // swipe asks for page 2.
                page++;
                mallOrderPresenter.getGoodsOrder(page);
            }

            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Resetting to 1 makes getMallOrderList clear the list instead of appending.
                page = 1;
                mallOrderPresenter.getGoodsOrder(page);
            }
        });
    }


    private void initRecycleView() {
        mallOrderList = new ArrayList<>();
        // The cast is needed because the adapter constructor takes an ArrayList, and mallOrderList
        // was created as one on the line above.
        adapter = new LogisticsListAdapter((ArrayList<MallOrderBean>) mallOrderList, this);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(adapter);
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_logistics_list;
    }

    @Override
    protected void disarmState() {

    }


    @Override
    public void getMallOrderList(List<MallOrderBean> list) {
        // Both indicators are stopped on every result, because the callback does not know which
        // gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            mallOrderList.clear();
            mallOrderList.addAll(list);

        } else {
            // An empty later page marks the end of the data: the footer switches to its
            // no-more-data state and the adapter is not notified, while page keeps its incremented
            // value.
            if (list.size() < 1) {
                refreshLayout.setNoMoreData(true);
                return;
            }
            mallOrderList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Wired by the view binding to the back arrow.
     */
    public void onViewClicked() {
        finish();
    }

}
