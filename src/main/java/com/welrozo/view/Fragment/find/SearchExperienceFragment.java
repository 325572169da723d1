/*
 * Shows paged search results of ActivityBean items, using DiscoverModel.getSearch with the fixed
 * type 0 and the current search text. getBinder sets up the list and the refresh/load-more
 * listener, loads page 1 with an empty query, and registers for EventBus. Each MessageEvent
 * replaces the query and reloads from page 1. Refresh replaces the list, load-more appends to it,
 * and a failed load-more steps the page back. onActivityResult copies a returned follow state onto
 * every item by the same user, or reloads when asked to.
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
import com.welrozo.Bean.ActivityBean;
import com.welrozo.Bean.MessageEvent;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseFragment;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.discover.DiscoverModel;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.discover.SearchExperienceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchExperienceFragment extends BaseFragment {
    /**
     * Search category sent with every request from this fragment. SearchNewsFragment sends 1.
     */
    private static final int type = 0;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Number of the last page requested. It is reset to 1 by refresh, by a new query and by the
     * reload in onActivityResult. Load-more raises it, and a failed load-more lowers it again.
     */
    int page = 1;//页数（默认是1）
    private SearchExperienceAdapter adapter;
    /**
     * Same list object for the adapter's whole life; updates are made in place with clear and
     * addAll.
     */
    private List<ActivityBean> dataList;
    /**
     * Current query, shared by first-page loads and load-more, so later pages follow the query
     * that produced page 1. It starts empty until the first MessageEvent.
     */
    private String searchTXT = "";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_experience;
    }

    @Override
    public void getBinder() {
        // Order matters: the list and adapter must exist before getExperience's response writes
        // into them.
        initRecycleView();
        initRefreshMoreListener();
        getExperience(page);
        // Registration is balanced by the guarded unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    //EventBus 主线程调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // A new query restarts paging at page 1, so the response replaces the old results instead
        // of being appended to them.
        searchTXT = messageEvent.getMessage();
        page = 1;
        getExperience(page);
    }

    /**
     * 初始化recycleView
     */
    private void initRecycleView() {
        dataList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SearchExperienceAdapter(this, dataList, true);
        recycleView.setAdapter(adapter);
    }

    /**
     * 加载更多和刷新监听
     */
    private void initRefreshMoreListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, with pages 1 and 2 shown, page becomes 3 and getMoreExperience asks
                // for page 3 of the same query.
                page++;
                getMoreExperience(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getExperience(page);
            }
        });
    }

    /**
     * 获取更多搜索结果
     *
     * @param page 页数
     */
    private void getMoreExperience(int page) {
        // The parameter page hides the field, which is why onFailure updates
        // SearchExperienceFragment.this.page.
        new DiscoverModel().getSearch(page, type, searchTXT, new BaseObserver(getActivity(), "正在获取") {
            @Override
            protected void onSuccess(BaseEntry data) throws Exception {
                MainUtil.log(data.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(SearchExperienceFragment.this.getActivity(), "连接服务器失败！");
                } else {
                    MainUtil.toast(SearchExperienceFragment.this.getActivity(), "数据获取失败！");
                }
                refreshLayout.finishLoadMore();
                // Restores the page number that was in place before onLoadMore raised it, so a
                // retry requests the same page.
                SearchExperienceFragment.this.page--;
            }

            @Override
            public void onNext(Object baseEntry) {
                // An empty result marks the end of the results and returns before anything is
                // added to the list.
                if (BeanConvertor.getPageBeanList(baseEntry, ActivityBean.class).size() < 1) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                dataList.addAll(BeanConvertor.getPageBeanList(baseEntry, ActivityBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取搜索结果
     *
     * @param page 页数
     */
    private void getExperience(int page) {
        new DiscoverModel().getSearch(page, type, searchTXT, new BaseObserver(getActivity(), "正在获取") {
            @Override
            protected void onSuccess(BaseEntry data) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // A failed first-page load only stops the refresh indicator and keeps whatever
                // results were already shown.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object baseEntry) {
                // The first page always replaces the current results, for example after a new
                // query arrives through Event.
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(baseEntry, ActivityBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 returns an item index and a follow state. A missing index falls back to item
        // 0.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", 0);
            int checkFocus = data.getIntExtra("checkFocus", 0);
            // Follow state is per author, so it is copied to every listed item whose userId
            // matches the item at position.
            String userId = dataList.get(position).getUserId();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getUserId().equals(userId)) {
                    dataList.get(i).setCheckFocus(checkFocus);
                }
            }
            adapter.notifyDataSetChanged();
        }

        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            // With request 2, the list reloads from page 1 only when isRefresh is 1.
            if (data.getIntExtra("isRefresh", 0) == 1) {
                page = 1;
                getExperience(page);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The check avoids unregistering a fragment that getBinder never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void disarmState() {

    }

}
