/*
 * Shows the current user's bills in a paged, pull-to-refresh RecyclerView, with balance, expense
 * and income totals above it. Each onResume resets to page 1, reloads the first page through
 * getBill and fetches the user info again for the totals. Pull-down repeats the page-1 load, and
 * scrolling to the end asks for the next page through getMoreBill. Both loaders write into the one
 * billBeans list that the adapter was built with, then notify the adapter. The confirm text in the
 * header opens AddBillActivity.
 */
package com.welrozo.view.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.BillBean;
import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.BillModel;
import com.welrozo.model.Mine.MineFragmentModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.BillOrderAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserBillActivity extends BaseActivity {
    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    TextView tvRemainingSum;
    TextView tvPutInMoney;
    TextView tvPutOutMoney;
    RecyclerView rvOrderList;
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the number of the last page asked for; pages start at 1.
     */
    private int page=1;

    BillOrderAdapter adapter;
    /**
     * The adapter keeps this same list object, so the loaders change it with clear and addAll and
     * never assign a new list.
     */
    List<BillBean> billBeans=new ArrayList<>();
    @Override
    protected void disarmState() {

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        // Binding must come first, because it fills rvOrderList and refreshLayout, which the next
        // two calls use.
        ButterKnife.bind(this);
        initRecycleView();
        initSmartRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each resume, not once, so the list and totals reload whenever the screen
        // comes back to the front, for example after AddBillActivity closes.
        initView();
    }

    private void initView() {
        tvTitle.setText("我的账单");
        tvSure.setText("新建");
        tvSure.setTextColor(getResources().getColor(R.color.colorGreen));
        // getBill replaces the list, so it has to start again from the first page
        page=1;
        getBill(page);
        new MineFragmentModel().getUserInfo(MyApp.getCurrentUserId(), new BaseObserver(this, null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr) throws Exception {
                MainUtil.toast(context,"获取数据失败，请检查网络");
            }

            @Override
            public void onNext(Object o) {
                // Only a response whose code is 1 updates the totals and replaces the app-wide
                // user in MyApp. Any other code leaves the previous text on screen.
                if (ResponseCodeUtil.getCode(o) == 1) {
                    final UserInfo user = BeanConvertor.getBean(o, UserInfo.class);
                    MyApp.setUserInfo(user);
                    tvRemainingSum.setText("￥"+ user.getBalance());
                    tvPutOutMoney.setText("￥"+user.getExpend());
                    tvPutInMoney.setText("￥"+user.getIncome());
                }
            }
        });

    }

    private void initSmartRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The field is incremented before the call. After a refresh page is 1, so the
                // first load-more asks for page 2.
                getMoreBill(++page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                    page=1;
                    getBill(page);
            }
        });
    }

    /**
     * The page parameter hides the field, so the failure path has to write
     * UserBillActivity.this.page to roll it back.
     */
    private void getMoreBill(int page) {
        new BillModel().getBillList(MyApp.getCurrentUserId(), page, new BaseObserver(this, null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr) throws Exception {
                // The failed page is asked for again on the next load-more.
                UserBillActivity.this.page--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object o) {
                refreshLayout.finishLoadMore();
                List<BillBean> billBeans=BeanConvertor.getPageBeanList(o,BillBean.class);
                // An empty page marks the end, so the layout stops offering load-more until
                // getBill clears the flag. A non-empty page is appended after the rows already
                // shown.
                if(billBeans.size()<1)
                {
                    refreshLayout.setNoMoreData(true);
                }else {
                    UserBillActivity.this.billBeans.addAll(billBeans);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void initRecycleView(){
        adapter = new BillOrderAdapter(billBeans,this);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        rvOrderList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvOrderList.setAdapter(adapter);
    }

    /**
     * Loads one page and replaces the whole list with it. It is called with page 1 both on resume
     * and on pull-down.
     */
    private void getBill(int page) {
        new BillModel().getBillList(MyApp.getCurrentUserId(), page, new BaseObserver(this, null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr) throws Exception {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object o) {
                // The list is cleared only once a response arrives, so on failure the old rows
                // stay visible. The local billBeans declared below hides the field, hence the
                // qualified addAll.
                billBeans.clear();
                refreshLayout.finishRefresh();
                // Also on the reload at resume (a bill added), later pages can load again.
                refreshLayout.setNoMoreData(false);
                List<BillBean> billBeans=BeanConvertor.getPageBeanList(o,BillBean.class);
                UserBillActivity.this.billBeans.addAll(billBeans);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_bill;
    }

    /**
     * Handles clicks from both the back arrow and the confirm text. The binding passes the clicked
     * view, and its id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.tv_sure:
                startActivity(new Intent(UserBillActivity.this,AddBillActivity.class));
                break;
        }
    }
}
