/*
 * Shows a paged list of HouseFormatBean items in a RecyclerView, with pull-to-refresh and
 * load-more. onCreate binds the views, reads the "type" extra, builds the adapter over dataList,
 * loads page 1 and then attaches the refresh/load-more listener. Refresh sets page back to 1 and
 * replaces the list contents, while load-more advances page and appends. Both paths request
 * through HouseModel.getFormatList with a BaseObserver and share dataList, adapter, page and type.
 */
package com.welrozo.view.activity.house;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.HouseFormatBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.house.HouseModel;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.HouseFormatAdapter;

import java.util.ArrayList;
import java.util.List;

public class FormatActivity extends BaseActivity {
    /**
     * Starts at 1 and is replaced in onCreate by the intent extra "type", which also falls back to
     * 1; every request sends it.
     */
    int type = 1;
    /**
     * The adapter holds this same list, so it is only changed in place with clear and addAll and
     * never reassigned after initListView.
     */
    private List<HouseFormatBean> dataList;
    private HouseFormatAdapter adapter;
    /**
     * 当前的页面
     */
    int page = 1;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_format;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because listView, refreshLayout and ivBack stay null until bound.
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);
        // The adapter and dataList have to exist before the first request, since its onNext writes
        // into them.
        initListView();
        getFormatList(page, type);
        initRefreshMoreListener();
    }

    /*上拉加载和下拉刷新的监听器*/
    private void initRefreshMoreListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMoreFormatList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting here makes the next load-more ask for page 2 again.
                page = 1;
                getFormatList(page, type);
            }
        });
    }

    private void getMoreFormatList() {
        // The page is advanced before the request is sent, so this call fetches the page after the
        // last one loaded; a failure steps it back.
        page = page + 1;
        new HouseModel().getFormatList(page, type, new BaseObserver(this, "正在获取") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
                MainUtil.log(baseEntry.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(FormatActivity.this, "连接服务器失败！");
                } else {
                    MainUtil.toast(FormatActivity.this, "数据获取失败！");
                }
                // Undoes the advance so a retry asks for the same page, for example a failed page
                // 3 leaves page at 2 and the next load-more requests 3 again.
                page--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object o) {
                // An empty page marks the list as complete and leaves the shown items unchanged.
                if (BeanConvertor.getPageBeanList(o, HouseFormatBean.class).size() < 1) {
                    refreshLayout.setNoMoreData(true);
                    return;
                } else {
                    dataList.addAll(BeanConvertor.getPageBeanList(o, HouseFormatBean.class));
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initListView() {
        dataList = new ArrayList<>();
        adapter = new HouseFormatAdapter(this, dataList);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
    }

    /**
     * These parameters shadow the fields of the same name, and the results replace the whole list.
     */
    private void getFormatList(int page, int type) {
        new HouseModel().getFormatList(page, type, new BaseObserver(this, "正在获取") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
                MainUtil.log(baseEntry.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(FormatActivity.this, "连接服务器失败！");
                } else {
                    MainUtil.toast(FormatActivity.this, "数据获取失败！");
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object o) {
                // Clearing first makes a refresh replace the items instead of appending a
                // duplicate copy of page 1.
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(o, HouseFormatBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void disarmState() {
    }

    @Override
    public void getBinder() {
    }

    /**
     * Tapping the back image closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
