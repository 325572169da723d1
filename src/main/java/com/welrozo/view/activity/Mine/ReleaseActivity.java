/*
 * Shows a paged list of posts fetched with MineModel.getBlogs, with pull-to-refresh and load-more
 * on a SmartRefreshLayout. The page field is shared: refresh and a post result reset it to 1 and
 * getBlog replaces the list, while load-more raises it first and getMoreBlog appends that page,
 * lowering it again on failure. The publish button opens PublishBlogActivity under request code 2,
 * and a result with isRefresh 1 reloads the first page. A result under request code 0 carries a
 * list position plus like, follow and comment values that are copied onto the loaded items.
 */
package com.welrozo.view.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.MyBlogBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.MineFragmentPresenter;
import com.welrozo.view.Adapter.mine.MyBlogAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReleaseActivity extends BaseActivity {

    ImageView ivReturnLeft;  //返回
    ImageView ivPublish;   //发布

    RecyclerView rvOrderList;   //动态展示recycleView
    SmartRefreshLayout refreshLayout;  //刷新

    /**
     * Same list instance the adapter displays, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<MyBlogBean> dataList;

    /**
     * 1-based number of the last page requested.
     */
    int page = 1;   //页码

    private MyBlogAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release;
    }

    @Override
    public void getBinder() {
        // Binding comes first because the loaders and list setup below use the bound views.
        ButterKnife.bind(this);
        getBlog(page);
        initRecycleView();
        initRefreshMoreListener();

    }

    /**
     * 初始化刷新、加载更多监听
     */
    private void initRefreshMoreListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                ++page;
                getMoreBlog(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                page = 1;
                getBlog(page);
            }
        });
    }

    /**
     * 加载更多
     */
    private void getMoreBlog(int page) {

        MineModel model = new MineModel();
        model.getBlogs(page, new BaseObserver(ReleaseActivity.this, "正在获取") {
            @Override
            protected void onSuccess(BaseEntry be) throws Exception {
                MainUtil.log(be.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                if (netWork) {
                    MainUtil.toast(ReleaseActivity.this, "连接服务器失败！");

                } else {
                    MainUtil.toast(ReleaseActivity.this, "数据获取失败！");

                }
                // The failed page is asked for again on the next load-more.
                ReleaseActivity.this.page--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object o) {
                List<MyBlogBean> beanList = BeanConvertor.getPageBeanList(o, MyBlogBean.class);
                // An empty page tells the layout there is no more data; page keeps the empty
                // page's number until a refresh sets it back to 1.
                if (beanList.size() < 1) {
                    refreshLayout.setNoMoreData(true);

                } else {
                    dataList.addAll(BeanConvertor.getPageBeanList(o, MyBlogBean.class));
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();

                }


            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecycleView() {
        dataList = new ArrayList<>();

        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBlogAdapter(this, dataList, true);

        rvOrderList.setAdapter(adapter);
    }

    /**
     * 获取动态列表
     *
     * @param page 页码
     */
    private void getBlog(int page) {

        MineModel model = new MineModel();
        model.getBlogs(page, new BaseObserver(this, "正在获取") {
            @Override
            protected void onSuccess(BaseEntry be) throws Exception {


            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                    // On failure the list is left as it was and only the refresh indicator is
                    // stopped.
                    refreshLayout.finishRefresh();

            }

            @Override
            public void onNext(Object o) {

                // A refresh replaces the list instead of appending to it, and later pages can be
                // loaded again, also after a reload that no pull started (a new post).
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(o, MyBlogBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //同步返回的点赞、关注和评论数
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            // position defaults to 0 when missing, and it must index an item already in dataList.
            int mPosition = data.getIntExtra("position", 0);
            int checkThump = data.getIntExtra("checkThump", 0); //1 是 2 不是
            int checkFocus = data.getIntExtra("checkFocus", 0);//1 是 2 不是

            int commentNum = data.getIntExtra("commentNum", 0);

            // The like count changes only when the like state flips: an item with checkThump 2 and
            // thumpNum "5" that comes back with checkThump 1 shows "6", the reverse flip subtracts
            // 1, and an unchanged state leaves the count alone. thumpNum must hold a decimal
            // integer for Integer.valueOf.
            if (checkThump == 1 && dataList.get(mPosition).getCheckThump() == 2) {
                dataList.get(mPosition).setThumpNum((Integer.valueOf(dataList.get(mPosition).getThumpNum())+1)+"");
            }

            if (checkThump == 2 && dataList.get(mPosition).getCheckThump() ==1) {
                dataList.get(mPosition).setThumpNum((Integer.valueOf(dataList.get(mPosition).getThumpNum())-1)+"");
            }

            // Follow state belongs to the author, so it is copied to every loaded item whose
            // userId matches; each item's userId must be non-null for equals.
            String userId = dataList.get(mPosition).getUserId();

            for (int i=0;i<dataList.size();i++) {

                String userTempId = dataList.get(i).getUserId();

                if (userTempId.equals(userId)) {
                    dataList.get(i).setCheckFocus(checkFocus);
                }
            }

            // The like state and comment count are overwritten only after the count comparison
            // above, which needs the old checkThump.
            dataList.get(mPosition).setCheckThump(checkThump);
            dataList.get(mPosition).setCommentNum(String.valueOf(commentNum));

            adapter.notifyDataSetChanged();


        }
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {

            int isRefresh = data.getIntExtra("isRefresh", 0);

            // Only isRefresh 1, a successful post, reloads; 2 or a missing extra leaves the list
            // as it is.
            if (isRefresh==1) {
                page=1;
                getBlog(1);
            }

        }
    }

    /**
     * Invoked by the click listeners set in the binding class for the back and publish views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                //返回
                finish();
                break;
            case R.id.iv_publish:
                //发布
                startActivityForResult(new Intent(this,PublishBlogActivity.class),2);

                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A new presenter is built each time the screen pauses and asked to run GetUserInfo.
        MineFragmentPresenter presenter = new MineFragmentPresenter(this);

        presenter.GetUserInfo();

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {


    }

    @Override
    protected void disarmState() {

    }
}
