/*
 * Shows the user's experience list in a paged RecyclerView with pull-to-refresh and load-more.
 * getBinder binds the views, builds the adapter over the shared dataList, hooks up the refresh
 * listener and loads page 1. A refresh resets page to 1 and replaces dataList, while load-more
 * raises page and appends to it. Results from screens opened here either update the follow state
 * of every row by the same user, or reload from page 1.
 */
package com.welrozo.view.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.MyActivityBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.discover.DiscoverModel;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.discover.MyExperienceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  体验列表
 * */
public class MyActionActivity extends BaseActivity {

    ImageView ivReturnLeft;

    RecyclerView recycleView;

    SmartRefreshLayout refreshLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_action;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {
        // Binding must come first, because the setup calls below use recycleView and
        // refreshLayout.
        ButterKnife.bind(this);

        initRecycleView();
        initRefreshMoreListener();
        // The first load takes the refresh path, so dataList is cleared and filled with page 1.
        getExperience(page);
    }

    /**
     * This is the same list instance the adapter holds; rows change by mutating it and calling
     * notifyDataSetChanged, and it is never reassigned after initRecycleView.
     */
    private List<MyActivityBean> dataList;
    private MyExperienceAdapter adapter;
    /**
     * Number of the last page requested, shared by refresh, load-more and onActivityResult.
     */
    int page = 1;
    private void initRecycleView(){
        dataList = new ArrayList<>();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyExperienceAdapter(this,dataList,true);
        recycleView.setAdapter(adapter);
    }

    private void initRefreshMoreListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page; after pages 1 to 3 were loaded,
                // page goes back to 1.
                page = 1;
                getExperience(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request, so from page 1 the next load-more asks for page 2,
                // and a failure of that request steps it back to 1.
                page++;
                getMoreExperience(page);
            }
        });
    }

    /**
     * 加载更多
     * */
    private void getMoreExperience(int page){
        DiscoverModel model = new DiscoverModel();
        model.getJoinExperience(page,new BaseObserver(this,"正在获取") {
            @Override
            protected void onSuccess(BaseEntry mError) throws Exception {
                MainUtil.log(mError.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if(isNetWorkError){
                    MainUtil.toast(MyActionActivity.this,"连接服务器失败！");
                }else{
                    MainUtil.toast(MyActionActivity.this,"数据获取失败！");
                }
                // The failed page is asked for again on the next load-more.
                MyActionActivity.this.page--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object value) {
                List<MyActivityBean> data = BeanConvertor.getPageBeanList(value,MyActivityBean.class);
                // An empty page marks the end: the footer switches to no-more-data, and page keeps
                // the number just asked for.
                if(data.size()<1){
                    refreshLayout.setNoMoreData(true);
                }else{
                    // Appends to the rows already shown; if page 1 gave 10 rows and page 2 gives
                    // 10, the list holds 20.
                    dataList.addAll(BeanConvertor.getPageBeanList(value,MyActivityBean.class));
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }

            }
        });
    }

    /**
     * 刷新数据
     * */
    private void getExperience(int page){
        DiscoverModel model = new DiscoverModel();
        model.getJoinExperience(page,new BaseObserver(this,"正在获取") {
            @Override
            protected void onSuccess(BaseEntry mError) throws Exception {


            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Only stops the refresh indicator; the rows already shown stay in place.
                refreshLayout.finishRefresh();
            }
            @Override
            public void onNext(Object value) {
                // Clearing first makes a refresh replace the list instead of adding to it.
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(value,MyActivityBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The generated binding calls this for the back arrow; it closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 returns the position of the row that was opened and its new focus state.
        if(requestCode == 0 && resultCode == RESULT_OK && data!=null){
            // Defaults to row 0 when the extra is missing; the position must still be valid in
            // dataList.
            int position = data.getIntExtra("position",0);
            int checkFocus = data.getIntExtra("checkFocus",0);
            String user_id = dataList.get(position).getUser_id();
            // Every row by the same user gets the new follow state, not only the opened row, since
            // one user can appear in several rows.
            for(int i=0;i<dataList.size();i++){
                if(dataList.get(i).getUser_id().equals(user_id)){
                    dataList.get(i).setCheckFocus(checkFocus);
                }
            }
            adapter.notifyDataSetChanged();
        }
        // Request 2 reloads from page 1 only when the returned isRefresh flag equals 1.
        if(requestCode == 2 && resultCode == RESULT_OK && data!=null){
            int isRefresh = data.getIntExtra("isRefresh",0);
            if(isRefresh==1){
                page = 1;
                getExperience(page);
            }
        }
    }
}
