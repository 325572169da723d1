/*
 * Shows MyBlogBean posts in a vertical list filled from getRecommend: page 1 replaces the list on
 * first load and on refresh, and later pages are appended on load-more. Setup runs from
 * onViewCreated through initView while getBinder stays empty, so the list, adapter and listener
 * are built only after onCreateView has bound and returned the view. page is shared between the
 * refresh listener and the request callbacks, and type goes out unchanged with each request.
 * onActivityResult patches like, comment and follow state for request code 0 or reloads page 1 for
 * code 2.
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
import com.welrozo.Bean.MyBlogBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseFragment;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.discover.DiscoverModel;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.discover.MomentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MomentFragment extends BaseFragment {
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    private List<MyBlogBean> dataList;
    private MomentAdapter adapter;
    /**
     * Last requested page; starts at 1, rises before each load-more, drops by one when that
     * load-more fails and returns to 1 on refresh.
     */
    int page = 1;
    /**
     * Passed as the second argument of every getRecommend call and never changed in this class.
     */
    int type = 2;
    Unbinder unbinder;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_recommended;
    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated follows onCreateView, where ButterKnife.bind has run, so initView works on
        // the bound recycleView and refreshLayout.
        initView();
    }

    private void initView() {
        // The list and adapter are created before the listener is installed and before the first
        // request, whose callback writes into dataList.
        initRecycleView();
        initRefreshMoreListener();
        getRecommend(page);
    }


    private void initRefreshMoreListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With page 2 loaded, load-more asks for page 3.
                page++;
                getMoreRecommend(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 regardless of how far load-more had gone.
                page = 1;
                getRecommend(page);
            }
        });
    }

    /**
     * The parameter shadows the field, so onFailure uses MomentFragment.this.page to step the
     * field back.
     */
    private void getMoreRecommend(int page) {
        new DiscoverModel().getRecommend(page, type, new BaseObserver(getActivity(), "正在获取") {
            @Override
            protected void onSuccess(BaseEntry back) throws Exception {
                MainUtil.log(back.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError)
                    MainUtil.toast(getActivity(), "连接服务器失败！");
                else
                    MainUtil.toast(getActivity(), "数据获取失败！");
                // Ends the load-more animation when the request fails too, and steps page back so
                // that the next load-more asks for the failed page again.
                refreshLayout.finishLoadMore();
                MomentFragment.this.page--;
            }

            @Override
            public void onNext(Object obj) {
                List<MyBlogBean> list = BeanConvertor.getPageBeanList(obj, MyBlogBean.class);
                // An empty page sets no-more-data on the layout and returns without appending;
                // page stays at the empty page number.
                if (list.size() < 1) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }

                // Appended after the posts already shown.
                dataList.addAll(BeanConvertor.getPageBeanList(obj, MyBlogBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void initRecycleView() {
        dataList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MomentAdapter(MomentFragment.this, dataList, true);
        recycleView.setAdapter(adapter);
    }

    private void getRecommend(int page) {
        new DiscoverModel().getRecommend(page, type, new BaseObserver(getActivity(), "正在获取") {
            @Override
            protected void onSuccess(BaseEntry back) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Ends the refresh indicator and keeps the current posts on failure.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object obj) {
                // Clearing before adding makes refresh replace the list instead of stacking page 1
                // on top of older pages.
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(obj, MyBlogBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each extra falls back to 0 when absent, and position picks the post to patch.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            int position = data.getIntExtra("position", 0);
            int checkThump = data.getIntExtra("checkThump", 0);
            int checkFocus = data.getIntExtra("checkFocus", 0);
            int commentNum = data.getIntExtra("commentNum", 0);


            // The count moves only when the stored state differs from the returned one: stored 2
            // with returned 1 turns "5" into "6", stored 1 with returned 2 turns "5" into "4"; a
            // repeated state leaves the count as it is.
            if (checkThump == 1)//点赞
            {
                if (dataList.get(position).getCheckThump() == 2) {
                    String s = dataList.get(position).getThumpNum();
                    // The like count is held as a string, so it is parsed to an int, changed, and
                    // written back as a string.
                    int count = Integer.parseInt(s);
                    int thumpNum = count + 1;
                    dataList.get(position).setThumpNum(thumpNum + "");
                }
            }
            if (checkThump == 2)//取消点赞
            {
                if (dataList.get(position).getCheckThump() == 1) {
                    String s = dataList.get(position).getThumpNum();
                    int count = Integer.parseInt(s);
                    int thumpNum = count - 1;
                    dataList.get(position).setThumpNum(thumpNum + "");
                }
            }

            String userId = dataList.get(position).getUserId();
            // Follow state belongs to the author, so every post by the same userId gets
            // checkFocus, not only the post at position.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getUserId().equals(userId)) {
                    dataList.get(i).setCheckFocus(checkFocus);
                }
            }

            // The stored like state is overwritten only after the two checks above, which compare
            // against the old value; setting it first would make those checks see the new state
            // and the count would never change.
            dataList.get(position).setCheckThump(checkThump);
            // The comment count replaces the stored one outright, and a missing extra writes "0".
            dataList.get(position).setCommentNum(commentNum + "");

            adapter.notifyDataSetChanged();
        }

        // Reloads page 1 only when the result carries isRefresh equal to 1.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            int isRefresh = data.getIntExtra("isRefresh", 0);
            if (isRefresh == 1) {
                page = 1;
                getRecommend(page);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView when the view is destroyed.
        unbinder.unbind();
    }
}
