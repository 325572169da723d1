/*
 * Shows the evaluations for one goods item in a paged, pull-to-refresh list. onCreate reads the
 * goods id from the launching intent and the current user id, builds the RecyclerView over
 * dataList, requests page 1 and then attaches the refresh and load-more handlers. A refresh resets
 * page to 1 and replaces the rows. Load-more advances page and appends the rows that come back,
 * and it turns off further loading when a page comes back empty. dataList is shared by the adapter
 * and every callback, so each change to it is followed by notifyDataSetChanged. onActivityResult
 * merges like, follow and comment-count changes sent back by a started screen into the rows.
 */
package com.welrozo.view.activity.Mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.MallEvaluateBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.mallOrder.MallEvaluateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class EvaluateListActivity extends BaseActivity {
    /**
     * Assigned by EvaluateListActivity_ViewBinding during ButterKnife.bind, which is why these two
     * fields are not private; they are null before binding and after unbind.
     */
    RecyclerView rvOrderList;
    SmartRefreshLayout refreshLayout;
    private List<MallEvaluateBean> dataList;
    private MallEvaluateAdapter adapter;
    /**
     * One-based number of the page last requested. Refresh sets it back to 1, and load-more
     * increments it before each request and decrements it again on failure.
     */
    int page = 1;
    String goodsId = "";
    String userId = "";
    /**
     * Only results returned under this code, with RESULT_OK and non-null data, update the list.
     */
    public static final int REFRESH_requestCode = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before initRecycleView and initRefreshMoreListener, which dereference
        // rvOrderList and refreshLayout.
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, and that null then replaces the
        // empty default.
        goodsId = getIntent().getStringExtra("goodsId");
        userId = MyApp.getCurrentUserId();
        initRecycleView();
        // The first load uses the same path as a pull-to-refresh, clearing the still-empty list
        // and filling it with page 1.
        getEvaluateList(page);
        initRefreshMoreListener();
    }

    private void initRefreshMoreListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getEvaluateList(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMoreEvaluateList();
            }
        });
    }

    /**
     * 加载获取更多数据
     */
    private void getMoreEvaluateList() {
        // The page advances before the request so that the call asks for the next one; for
        // example, once page 2 has loaded this requests page 3.
        page++;
        new MallModel().getEvaluateList(goodsId, userId, page, new BaseObserver(this, "正在获取") {

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
                MainUtil.log(baseEntry.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkErr) throws Exception {
                if (netWorkErr) MainUtil.toast(EvaluateListActivity.this, "连接服务器失败！");
                else MainUtil.toast(EvaluateListActivity.this, "数据获取失败！");
                // Rolls the counter back so the next load-more asks for the same page again.
                page--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object o) {
                // An empty page means nothing lies past the previous page, so load-more is
                // switched off instead of being finished normally.
                if (BeanConvertor.getPageBeanList(o, MallEvaluateBean.class).size() < 1) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    dataList.addAll(BeanConvertor.getPageBeanList(o, MallEvaluateBean.class));
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }
            }

        });
    }

    /**
     * The parameter shadows the field. Both callers pass the value 1: onCreate passes the initial
     * page, and onRefresh passes it after resetting it.
     */
    private void getEvaluateList(int page) {
        new MallModel().getEvaluateList(goodsId, userId, page, new BaseObserver(this, "正在获取") {

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
                MainUtil.log(baseEntry.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkErr) throws Exception {
                if (netWorkErr) MainUtil.toast(EvaluateListActivity.this, "连接服务器失败！");
                else MainUtil.toast(EvaluateListActivity.this, "数据获取失败！");
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object o) {
                // Clearing first makes a refresh replace the rows rather than append to them.
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(o, MallEvaluateBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }

        });
    }

    private void initRecycleView() {
        // The adapter is built on this same list instance, so later updates must clear and add to
        // it in place rather than assign a new list.
        dataList = new ArrayList<>();
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MallEvaluateAdapter(this, dataList, true);
        rvOrderList.setAdapter(adapter);
    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {

    }

    /**
     * Attached to the back icon by the binding class.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // position defaults to 0 and is used directly as an index into dataList.
        if (requestCode == REFRESH_requestCode && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", 0);
            int checkThump = data.getIntExtra("checkThump", 0);//1  赞过;  2  没赞过
            int checkFocus = data.getIntExtra("checkFocus", 0);
            int commentNum = data.getIntExtra("commentNum", 0);
            // The like count changes only when the state flips. Liked now (1) but not before (2)
            // adds one, and the reverse subtracts one, so a stored "5" becomes "6" or "4". The
            // count is held as a string, so it is parsed and rebuilt.
            if (checkThump == 1 && dataList.get(position).getCheckThump() == 2) {
                dataList.get(position).setThumpNum((Integer.valueOf(dataList.get(position).getThumpNum())) + 1 + "");
            }
            if (checkThump == 2 && dataList.get(position).getCheckThump() == 1) {
                dataList.get(position).setThumpNum((Integer.valueOf(dataList.get(position).getThumpNum())) - 1 + "");
            }
            // Following applies to the author, so every row with the same userId gets the new
            // follow state, not only the row at position.
            String authorId = dataList.get(position).getUserId();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getUserId().equals(authorId)) {
                    dataList.get(i).setCheckFocus(checkFocus);
                }
            }
            // The like flag is written only after the comparisons above, because they need its old
            // value.
            dataList.get(position).setCheckThump(checkThump);
            dataList.get(position).setCommentNum(String.valueOf(commentNum));
            adapter.notifyDataSetChanged();
        }
    }
}
