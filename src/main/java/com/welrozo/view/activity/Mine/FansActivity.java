/*
 * Shows fans in a paged list with pull-to-refresh and load-more. getBinder binds the views, and
 * initView builds the adapter over dataList, requests page 1 and then attaches the refresh
 * listener. Both handlers share the page field: refresh sets it to 1 and replaces dataList's
 * content, while load-more raises it before requesting and appends the result. Each time the
 * screen pauses, user info is fetched again through MineFragmentPresenter.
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
import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.MineFragmentPresenter;
import com.welrozo.view.Adapter.UserListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝
 */

public class FansActivity extends BaseActivity {


    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    RecyclerView rvOrderList;
    SmartRefreshLayout refreshLayout;
    private UserListAdapter adapter;
    private ArrayList<UserInfo> dataList;
    /**
     * Number of the page most recently requested; starts at 1 to match the first load.
     */
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_focus_fans_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("我的粉丝");
        tvSure.setVisibility(View.GONE);
        initRecycleView();
        // Page 1 is requested before the listener is attached, so the first load runs without a
        // pull gesture.
        getFirstPage(page);
        initRefreshListener();
    }

    private void initRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request, so getMorePage asks for the next page; its
                // failure path lowers it again.
                page++;
                getMorePage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts paging from 1, so a later load-more asks for page 2.
                page = 1;
                getFirstPage(page);
            }
        });
    }

    private void initRecycleView() {
        dataList = new ArrayList<>();
        // 2: adapter shows the fans list
        adapter = new UserListAdapter(dataList, this, 2);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(adapter);
    }

    private void getFirstPage(int page) {
        // A new MineModel is made for each request; nothing from it is kept between calls.
        MineModel mineModel = new MineModel();
        mineModel.getFans(page, new BaseObserver(this, "正在加载") {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // On failure the old list stays on screen and only the refresh indicator stops.
                refreshLayout.finishRefresh();
            }

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            public void onNext(Object value) {
                // Clearing first makes a refresh replace the list instead of appending page 1 to
                // it again.
                dataList.clear();
                List<UserInfo> fansList = BeanConvertor.getPageBeanList(value, UserInfo.class);
                dataList.addAll(fansList);
                refreshLayout.finishRefresh();

                adapter.notifyDataSetChanged();
            }


        });
    }

    private void getMorePage(int page) {
        MineModel mineModel = new MineModel();
        mineModel.getFans(page, new BaseObserver(this, "正在加载") {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // The failed page is asked for again on the next load-more.
                FansActivity.this.page--;
                refreshLayout.finishLoadMore();
            }

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            public void onNext(Object value) {
                List<UserInfo> fansList = BeanConvertor.getPageBeanList(value, UserInfo.class);
                // An empty page marks the end: further load-more is blocked, page keeps its raised
                // value, and finishLoadMore is not called. E.g. after pages 1 and 2 hold data, a
                // third load-more asks for page 3, gets nothing and leaves page at 3.
                if (fansList.size() < 1) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                dataList.addAll(fansList);
                refreshLayout.finishLoadMore();

                adapter.notifyDataSetChanged();
            }


        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MineFragmentPresenter presenter = new MineFragmentPresenter(this);
        presenter.GetUserInfo();
    }

    @Override
    protected void disarmState() {

    }

    /**
     * Handler for the return arrow; it takes no view because the binding passes none.
     */
    public void onViewClicked() {
        finish();
    }
}
