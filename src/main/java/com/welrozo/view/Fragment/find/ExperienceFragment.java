/*
 * Shows activity items in a vertical list: the first request fills it with page 1, pull-to-refresh
 * replaces it, and load-more appends later pages. dataList is given to ExperienceAdapter when it
 * is built, and every request callback changes that list in place before calling
 * notifyDataSetChanged. getBinder must run before any request or listener event, because it
 * creates the list and adapter the callbacks write to and installs the listener that moves page.
 * Results arriving in onActivityResult with request code 0 update follow state per user, and code
 * 2 can trigger a reload of page 1.
 */
package com.welrozo.view.Fragment.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.ActivityBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseFragment;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.discover.DiscoverModel;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.discover.ExperienceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of ActivityBean items with pull-to-refresh and load-more. page holds the last
 * requested page that has not failed and starts at 1.
 */
public class ExperienceFragment extends BaseFragment {
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to the adapter at construction; refresh clears and refills it, and load-more appends
     * to it, each followed by a notify call.
     */
    private List<ActivityBean> dataList;
    private ExperienceAdapter adapter;
    /**
     * Incremented before each load-more request and reset to 1 before each refresh.
     */
    int page = 1;
    Unbinder unbinder;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_experience;
    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {
        // The list and adapter must exist before the listener can fire or the first request can
        // deliver items into dataList.
        initRecycleView();
        initRefreshMoreListener();
        getExperience(page);
    }

    private void initRecycleView() {
        dataList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExperienceAdapter(ExperienceFragment.this, dataList, true);
        recycleView.setAdapter(adapter);
    }


    private void initRefreshMoreListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so with pages 1 to 3 shown, load-more asks
                // for page 4.
                page++;
                getMoreExperience(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A failed refresh leaves page at 1, since nothing below changes it.
                page = 1;
                getExperience(page);
            }
        });
    }

    /**
     * The parameter shadows the field page, so onFailure must name ExperienceFragment.this.page to
     * step the field back rather than the local copy.
     */
    private void getMoreExperience(int page) {
        new DiscoverModel().getExperience(page, new BaseObserver(getActivity(), "正在获取") {
            @Override
            protected void onSuccess(BaseEntry back) throws Exception {
                MainUtil.log(back.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Network errors get a connection toast and any other failure a fetch toast.
                if (isNetWorkError)
                    MainUtil.toast(getActivity(), "连接服务器失败！");
                else
                    MainUtil.toast(getActivity(), "数据获取失败！");
                // Ends the load-more animation when the request fails too, and steps page back so
                // that the next load-more asks for the failed page again.
                refreshLayout.finishLoadMore();
                ExperienceFragment.this.page--;
            }

            @Override
            public void onNext(Object obj) {
                List<ActivityBean> list = BeanConvertor.getPageBeanList(obj, ActivityBean.class);
                // An empty page means the server has no more items, so the layout stops offering
                // load-more; nothing is appended and page keeps the number of the empty page.
                if (list.size() < 1) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                // New items go after the existing ones, so earlier pages stay where they are.
                dataList.addAll(BeanConvertor.getPageBeanList(obj, ActivityBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getExperience(int page) {
        new DiscoverModel().getExperience(page, new BaseObserver(getActivity(), "正在获取") {
            @Override
            protected void onSuccess(BaseEntry back) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Only the refresh indicator is ended; items already on screen are left untouched.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object obj) {
                // Clearing first makes a refresh replace the list rather than add page 1 again
                // after the pages already loaded.
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(obj, ActivityBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 result: the item at position identifies the user whose follow state changed;
        // position is 0 when the extra is missing.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", 0);
            int checkFocus = data.getIntExtra("checkFocus", 0);

            String userId = dataList.get(position).getUserId();
            // Each item by the same user gets the new state, e.g. if items 0 and 3 share a userId
            // and position is 3 with checkFocus 1, both become 1.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getUserId().equals(userId)) {
                    dataList.get(i).setCheckFocus(checkFocus);
                }
            }
            adapter.notifyDataSetChanged();


        }

        // Code 2 result reloads page 1 only when isRefresh is 1; any other value, including a
        // missing extra, leaves the list as it is.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            int isRefresh = data.getIntExtra("isRefresh", 0);
            if (isRefresh == 1) {
                page = 1;
                getExperience(page);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView once the view is gone.
        unbinder.unbind();
    }
}
