/*
 * Shows the current user's bill list with pull-to-refresh and paged load-more, plus a row of
 * member avatars drawn into two containers. getBinder binds views, registers for MyFriendsBean
 * events, puts one adapter on both list views and wires the refresh listener. onResume then
 * reloads page 1 through getBill, which replaces billBeans and shows the first three bills or all
 * of them depending on mIsShowMore. getMoreBill appends later pages to the same list, and page is
 * shared by both loaders and the refresh listener. Taps open the add-bill, bill-detail and
 * add-member screens.
 */
package com.welrozo.view.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.BillBean;
import com.welrozo.Bean.MyFriendsBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.adapters.BillOrderAdapter2;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.consumView.listView.NotScrollListview;
import com.welrozo.model.Mine.BillModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillActivity extends BaseActivity {

    @BindView(R.id.swipe_listview)
    NotScrollListview rvOrderList;
    @BindView(R.id.swipe_listview_two)
    NotScrollListview rvOrderListTwo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_return_left)
    ImageView ivReturnLeft;
    @BindView(R.id.tv_remaining_sum)
    TextView tvRemainingSum;
    @BindView(R.id.tv_put_in_money)
    TextView tvPutInMoney;
    @BindView(R.id.tv_put_out_money)
    TextView tvPutOutMoney;
    BillOrderAdapter2 adapter;
    /**
     * Last page requested: set to 1 by resume and refresh, raised before each load-more and
     * lowered again when that request fails.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter; getBill clears and refills it, getMoreBill appends to
     * it.
     */
    List<BillBean> billBeans = new ArrayList<>();
    @BindView(R.id.members_container)
    LinearLayout mUsersTopOne;
    @BindView(R.id.members_container_two)
    LinearLayout mUsersTopTwo;
    /**
     * Members drawn in both avatar rows, with mAddMember kept as the last entry while the list is
     * short.
     */
    List<MyFriendsBean> mUsers = new ArrayList<>();
    /**
     * Sentinel entry whose user name "add_member" makes setTopOneFriendDatas draw it as the
     * add-member tile and give it the tap action.
     */
    MyFriendsBean mAddMember;

    private boolean mIsShowMore = false;//账单是否显示更多


    @Override
    protected int getContentViewId() {
        return R.layout.activity_bill;
    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        // Registration lets Event below receive MyFriendsBean posts on the main thread.
        EventBus.getDefault().register(this);
        mAddMember = new MyFriendsBean("add_member");
        // Runs after binding, since it sets the adapter on the bound list views.
        initRecycleView();
        initSmartRefreshListener();

        // With no members yet this draws only the add-member tile.
        showTempDatas();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MyFriendsBean model) {
        // A member already present by contains() is not added twice; the rows are redrawn either
        // way.
        if (!mUsers.contains(model)) {
            mUsers.add(model);
        }
        showTempDatas();
    }

    private void showTempDatas() {
        // Removing then adding moves the sentinel to the end, e.g. [A, add, B] becomes [A, B,
        // add]. At 8 entries it is dropped: 6 members plus the sentinel plus a new member gives 8,
        // so only the 7 members are drawn and the add tile disappears.
        if (mUsers.size() < 8) {
            mUsers.remove(mAddMember);
            mUsers.add(mAddMember);

        } else {
            mUsers.remove(mAddMember);
        }

        // Both containers are rebuilt from the same list.
        setTopOneFriendDatas(mUsers, mUsersTopOne);
        setTopOneFriendDatas(mUsers, mUsersTopTwo);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, such as after adding a bill in AddBillActivity.
        initView();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {


    }

    @Override
    protected void disarmState() {

    }

    private void initView() {
        tvTitle.setText("我的账单");
        tvSure.setVisibility(View.GONE);
        // getBill replaces the list, so it has to start again from the first page
        page = 1;
        getBill(page);
    }

    /**
     * 初始化更多上下拉刷新
     */
    private void initSmartRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the call, so after the first page the first load-more asks
                // for page 2.
                getMoreBill(++page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getBill(page);
                // The aggregated info response is only logged.
                getBillPolymerizationInfo();
            }
        });
    }

    /**
     * 加载更多账单
     *
     * @param page 页码
     */
    private void getMoreBill(int page) {
        BillModel billModel = new BillModel();
        billModel.getBillList(MyApp.getCurrentUserId(), page, new BaseObserver(this, null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                // The failed page is asked for again on the next load-more.
                BillActivity.this.page--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object o) {
                // Ends the load-more animation whatever the page holds.
                refreshLayout.finishLoadMore();
                List<BillBean> orList = BeanConvertor.getPageBeanList(o, BillBean.class);
                if (orList.size() < 1) {
                    // An empty page stops further load-more until getBill clears the flag.
                    refreshLayout.setNoMoreData(true);
                } else {
                    billBeans.addAll(orList);
                    adapter.setItems(billBeans);
                }
            }
        });
    }

    private void initRecycleView() {
        // One adapter serves both list views, so both show the same items.
        adapter = new BillOrderAdapter2(this, billBeans);
        rvOrderList.setAdapter(adapter);
        rvOrderListTwo.setAdapter(adapter);
    }

    //获取账单
    private void getBill(int page) {
        BillModel billModel = new BillModel();
        billModel.getBillList(MyApp.getCurrentUserId(), page, new BaseObserver(this, null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object o) {

                Log.i("xjc", "respons--->" + ResponseCodeUtil.getData(o));
                // Clearing first keeps a reload from duplicating bills already shown.
                billBeans.clear();
                refreshLayout.finishRefresh();
                // Also on the reload at resume (a bill added), later pages can load again.
                refreshLayout.setNoMoreData(false);
                billBeans.addAll(BeanConvertor.getPageBeanList(o, BillBean.class));
                // A freshly loaded list starts collapsed.
                mIsShowMore = false;
                showBills(mIsShowMore);


            }

        });
    }


    /**
     * 账单信息聚合接口
     */
    private void getBillPolymerizationInfo() {
        BillModel billModel = new BillModel();
        billModel.getBillPolymerizationInfo(new BaseObserver(this, null) {

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                Log.i("xjc", "onFailure()");
            }

            @Override
            public void onNext(Object respons) {
                Log.i("xjc", "respons--->" + ResponseCodeUtil.getData(respons));
            }
        });
    }


    /**
     * 显示账单
     */
    private void showBills(boolean isShowMore) {
        // Collapsed shows at most the first three: with 5 bills subList(0,3) gives entries 0 to 2,
        // with 2 bills both show. subList is a view over billBeans, not a copy.
        if (isShowMore) {
            adapter.setItems(billBeans);
        }else {
            if (billBeans.size()>3){
                adapter.setItems(billBeans.subList(0,3));
            }else {
                adapter.setItems(billBeans);
            }
        }
    }

    @OnClick({R.id.iv_return_left, R.id.tv_sure, R.id.tv_remaining_sum, R.id.all_layout
            , R.id.bill_remove_layout, R.id.bill_add_layout,R.id.show_all_tv,R.id.show_all_tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_return_left://返回
                finish();
                break;
            case R.id.tv_sure:
                startActivity(new Intent(this, AddBillActivity.class));
                break;
            case R.id.tv_remaining_sum:// 当前余额
            case R.id.all_layout:
                BillDetailsUI.startActrvity(BillActivity.this);

                break;
            case R.id.bill_remove_layout://支出(减少余额)
                AddBillActivity.startActrvity(BillActivity.this, "1");

                break;
            case R.id.bill_add_layout://收入(增加余额）
                AddBillActivity.startActrvity(BillActivity.this, "2");
                break;
            case R.id.show_all_tv://显示全部账单
            case R.id.show_all_tv_two://显示全部账单
                // Both show-all buttons flip the same flag, switching between the three-bill and
                // full views.
                mIsShowMore = !mIsShowMore;
                showBills(mIsShowMore);
                break;
        }
    }


    /**
     * Rebuilds one avatar row from scratch: each entry is inflated, given its photo (or the add
     * icon for the sentinel) through Glide, and offset by an x that grows by 15 per item, then the
     * container is widened to fit. Example: three items 100 px wide get x = 15, 30, 45; widthTotal
     * ends at 300 and margin at 60, so the container becomes 360 wide.
     */
    private void setTopOneFriendDatas(List<MyFriendsBean> mDatas, LinearLayout topOne) {
        if (topOne != null) {
            topOne.removeAllViews();
        }
        LayoutInflater mInflater = getLayoutInflater();
        int viewCount = mDatas.size();
        int margin = 15;
        int widthTotal = 0;
        for (int i = 0; i < viewCount; i++) {
            final MyFriendsBean userTemp = mDatas.get(i);
            View view = mInflater.inflate(R.layout.item_friend_layout, null);

            RoundedImageView cardIcon = view.findViewById(R.id.user_icon);
            TextView cardName = view.findViewById(R.id.user_name);
            //使用图片加载工具
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.liuxingpei).error(R.mipmap.liuxingpei);

            if ("add_member".equals(userTemp.getUserName())) {
                cardName.setText("添加成员");
                Glide.with(this).load(R.mipmap.icon_add_user).apply(options).into(cardIcon);
            } else {
                Glide.with(this).load(userTemp.getHeadPhoto()).apply(options).into(cardIcon);
                cardName.setText(userTemp.getUserName());
            }

            topOne.addView(view, i);
            // measure(0, 0) passes an unspecified spec, so getMeasuredWidth gives the item's
            // natural width before layout.
            view.measure(0, 0);
            int width = view.getMeasuredWidth();
            view.setX(margin);
            view.setY(0);
            margin += 15;
            widthTotal += width;

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the sentinel tile reacts to taps, opening AddMemberUI with a fixed
                    // argument.
                    if ("add_member".equals(userTemp.getUserName())) {
                        AddMemberUI.startActrvity(BillActivity.this, "123456");
                    }
                }
            });
        }
        ViewGroup.LayoutParams params = topOne.getLayoutParams();
        // Adds the final margin, 15 more than the last item's offset, to the summed item widths.
        params.width = widthTotal + margin;
        topOne.setLayoutParams(params);
    }


}
