/*
 * Shows a paged list of users from MineModel.getFocus in a RecyclerView with pull-to-refresh and
 * load-more. getBinder binds the views, then initView builds the adapter, requests page 1 and
 * installs the refresh listener. The shared page field holds the last requested page. Refresh
 * resets it to 1 and replaces the list through getFirstPage, while load-more increments it and
 * appends through getMorePage. Whenever the screen is paused, it also asks MineFragmentPresenter
 * to fetch user info again.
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

public class FocusActivity extends BaseActivity {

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

    /**
     * The same list instance is handed to the adapter, so items are changed in place and followed
     * by notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private ArrayList<UserInfo> dataList;
    private UserListAdapter adapter;
    /**
     * Starts at 1 and is read and changed by both refresh callbacks, so it always reflects the
     * page most recently asked for.
     */
    int page = 1;

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        // initView touches the bound views, so it has to run after ButterKnife.bind.
        initView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_focus_fans_list;
    }

    @Override
    protected void disarmState() {

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    private void initView() {
        tvTitle.setText("我的关注");
        tvSure.setVisibility(View.GONE);

        // The list and adapter are created before the first request so the response callback finds
        // them non-null.
        initRecycleView();
        getFirstPage(page);
        initRefreshListener();
    }

    private void initRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getFirstPage(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getMorePage(page);
            }
        });
    }

    private void initRecycleView() {
        dataList = new ArrayList<>();
        adapter = new UserListAdapter(dataList, this, 1);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.setAdapter(adapter);
    }

    private void getFirstPage(int page) {
        MineModel model = new MineModel();
        // onNext is overridden without calling super, so whatever the base class does there is
        // skipped and the raw response object is parsed here; onSuccess is left empty.
        model.getFocus(page, new BaseObserver(this, "正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object object) {
                // Clearing first makes a refresh replace rather than extend the list: with 40
                // items shown, pulling down leaves only the items of page 1.
                dataList.clear();
                List<UserInfo> userInfoList = BeanConvertor.getPageBeanList(object, UserInfo.class);
                dataList.addAll(userInfoList);
                refreshLayout.finishRefresh();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The parameter shadows the field, which is why the failure handler writes
     * FocusActivity.this.page.
     */
    private void getMorePage(int page) {
        MineModel model = new MineModel();
        model.getFocus(page, new BaseObserver(this, "正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // The failed page is asked for again on the next load-more.
                FocusActivity.this.page--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object object) {
                List<UserInfo> userInfoList = BeanConvertor.getPageBeanList(object, UserInfo.class);
                // An empty page puts the footer into its no-more-data state and leaves the list
                // and adapter untouched. The page counter keeps its incremented value.
                if (userInfoList.size() < 1) {
                    refreshLayout.setNoMoreData(true); //设置 没有更多 状态
                } else {
                    dataList.addAll(userInfoList);
                    refreshLayout.finishLoadMore();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    // 离开页面时重新获取用户信息
    @Override
    protected void onPause() {
        super.onPause();
        new MineFragmentPresenter(FocusActivity.this).GetUserInfo();
    }

    @OnClick(R.id.iv_return_left)
    public void onViewClicked() {
        finish();
    }
}
