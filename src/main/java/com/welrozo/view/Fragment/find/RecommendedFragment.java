/*
 * Shows a paged, pull-to-refresh list of recommended posts (MyBlogBean items) fetched through
 * DiscoverModel.getRecommend with a fixed type. After the view is created, the list and adapter
 * are set up, the refresh/load-more listener is attached, and page 1 is requested. Refresh and
 * load-more share the page field: refresh replaces the list with page 1, load-more appends the
 * next page and undoes the page step if the request fails. onActivityResult merges like, follow
 * and comment changes returned by another screen back into the shown items, or reloads everything
 * when asked to.
 */
package com.welrozo.view.Fragment.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.MyBlogBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseFragment;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.discover.DiscoverModel;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.discover.RecommendAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendedFragment extends BaseFragment {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private RecommendAdapter adapter;
    /**
     * Backing list handed to the adapter. It is only ever cleared or appended to, never
     * reassigned, so the adapter keeps seeing the same list and notifyDataSetChanged is enough
     * after each change.
     */
    private List<MyBlogBean> dataList;
    /**
     * Number of the last page requested, starting at 1. Load-more raises it before its request and
     * lowers it again on failure. Refresh and the reload in onActivityResult reset it to 1.
     */
    int page = 1;//页数（默认是1）
    /**
     * Passed unchanged as the type argument of every getRecommend request from this fragment.
     */
    int type = 1;

    @Override
    protected void disarmState() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The bound views must exist before onViewCreated runs initView, which uses recycleView
        // and refreshLayout. The returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recommended;
    }

    @Override
    public void getBinder() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 初始化控件(发起网络请求)
     */
    private void initView() {
        // The list and adapter must exist before the first response arrives, because onNext writes
        // into dataList and notifies the adapter.
        initRecycleView();
        initRefreshMoreListener();
        getRecommend(page);
    }

    /**
     * 加载更多和刷新监听
     */
    private void initRefreshMoreListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that it asks for the next unseen page.
                // For example, after pages 1 and 2 have loaded, page becomes 3.
                page++;
                getMoreRecommend(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getRecommend(page);
            }
        });
    }

    /**
     * 获取推荐界面更多数据
     *
     * @param page 页数（默认是1）
     */
    private void getMoreRecommend(int page) {
        // The parameter page hides the field of the same name, so the failure callback writes to
        // the field through RecommendedFragment.this.
        new DiscoverModel().getRecommend(page, type, new BaseObserver(getActivity(), "正在获取") {

            @Override
            protected void onSuccess(BaseEntry data) throws Exception {
                MainUtil.log(data.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(RecommendedFragment.this.getActivity(), "连接服务器失败！");
                } else {
                    MainUtil.toast(RecommendedFragment.this.getActivity(), "数据获取失败！");
                }
                refreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore. If page 3 fails, page goes back to 2, so
                // the next load-more asks for page 3 again.
                RecommendedFragment.this.page--;
            }

            @Override
            public void onNext(Object baseEntry) {
                // An empty page is taken as the end of the data. setNoMoreData is set, and the
                // method returns without touching the list.
                if (BeanConvertor.getPageBeanList(baseEntry, MyBlogBean.class).size() < 1) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                dataList.addAll(BeanConvertor.getPageBeanList(baseEntry, MyBlogBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 初始化recycleView
     */
    private void initRecycleView() {
        dataList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecommendAdapter(this, dataList, true);
        recycleView.setAdapter(adapter);
    }

    /**
     * 获取推荐界面数据
     *
     * @param page 页数（默认是1）
     */
    private void getRecommend(int page) {
        new DiscoverModel().getRecommend(page, type, new BaseObserver(getActivity(), "正在获取") {
            @Override
            protected void onSuccess(BaseEntry data) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // A failed refresh only stops the refresh indicator. No message is shown, and the
                // current list stays as it was.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object baseEntry) {
                // Refresh always loads page 1, so the old items are dropped before the new ones
                // are added.
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(baseEntry, MyBlogBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 returns the item's index plus its new like state (checkThump), follow state
        // (checkFocus) and comment count. Each extra defaults to 0 when it is absent.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", 0);
            int checkThump = data.getIntExtra("checkThump", 0);
            int checkFocus = data.getIntExtra("checkFocus", 0);
            int commentNum = data.getIntExtra("commentNum", 0);
            // The like count is a string, and it changes only when the state actually flips. For
            // example, with a stored state of 2, count "5" and a returned state of 1, the count
            // becomes "6". The reverse flip lowers it by one. If the state is unchanged, the count
            // is left alone.
            if (checkThump == 1 && dataList.get(position).getCheckThump() == 2) {
                dataList.get(position).setThumpNum((Integer.valueOf(dataList.get(position).getThumpNum()) + 1) +
                        "");
            }
            if (checkThump == 2 && dataList.get(position).getCheckThump() == 1) {
                dataList.get(position).setThumpNum((Integer.valueOf(dataList.get(position).getThumpNum()) - 1) +
                        "");
            }
            String userId = dataList.get(position).getUserId();
            // The follow state belongs to the author, so every shown item with the same userId
            // gets the new checkFocus, not just the item at position.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getUserId().equals(userId)) {
                    dataList.get(i).setCheckFocus(checkFocus);
                }
            }
            // The new like state is stored only after the comparisons above, because they read the
            // old value.
            dataList.get(position).setCheckThump(checkThump);
            dataList.get(position).setCommentNum(String.valueOf(commentNum));
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            // Request 2 triggers a full reload from page 1 only when the isRefresh extra is 1.
            if (data.getIntExtra("isRefresh", 0) == 1) {
                page = 1;
                getRecommend(page);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
