/*
 * Lists the user's friends in a paged list with pull-to-refresh and load-more, plus a separate
 * list of customer-service contacts; tapping a contact opens a private RongIM chat. getBinder sets
 * up the adapter around dataList, attaches the refresh listener, loads page 1 and requests the
 * customers. The adapter holds dataList itself, so every load edits that list in place and then
 * notifies the adapter. The page field tracks the last page requested and is rewound when a
 * load-more fails. The add icon opens a popup that offers to add a friend or build a group.
 */
package com.welrozo.view.activity.friend;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.MyFriendsBean;
import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseBean;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.FriendModel;
import com.welrozo.model.Mine.MineFragmentModel;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.CustomerAdapter;
import com.welrozo.view.Adapter.friend.MyFriendsAdapter;

import io.rong.imkit.ListViewEx;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FriendsListActivity extends BaseActivity {


    ImageView ivBack;
    ImageView ivAddFriend;
    RecyclerView recycleView;
    SmartRefreshLayout refreshLayout;
    ListViewEx lvCustomer;

    /**
     * The adapter holds this same list, so it is only cleared or appended to; if it were
     * reassigned, the adapter would keep showing the old list.
     */
    private   List<MyFriendsBean> dataList;
    private MyFriendsAdapter adapter;
    /**
     * The page number last requested, starting at 1; a refresh resets it and load-more advances
     * it.
     */
    int page = 1;
    /**
     * Stays null until the customer request succeeds; the item listener reads it at tap time.
     */
    private List<UserInfo> customers;
    private CustomerAdapter customerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_friends_list;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {
        // Views must be bound before the setup calls below, which all use the bound fields.
        ButterKnife.bind(this);
        initRecycleView();
        initRefreshMoreListener();
        // The first load uses getMyFriends, the same path as a refresh, so it replaces the list
        // contents.
        getMyFriends(page);

        initCustomer();

    }
    private void initRecycleView() {
        dataList=new ArrayList<>();
        //设置RecycleView布局方式
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        adapter=new MyFriendsAdapter(dataList,this);
        recycleView.setAdapter(adapter);
    }
    private void initRefreshMoreListener(){
        //设置刷新和加载更多监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increments page and assigns the result back, so page grows by exactly one:
                // from 1, the next request asks for page 2.
                page=++page;
                getMoreFriends(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over at page 1, and getMyFriends replaces the loaded friends
                // rather than appending to them.
                page=1;
                getMyFriends(page);
            }
        });
    }
    /*获取我的客服*/
    private void initCustomer() {
        new MineFragmentModel().getCustomerList(new BaseObserver<Object>(this) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                // Round-trips the response: fastjson writes it back to JSON text, then Gson parses
                // that text with the generic type captured by TypeToken, since a plain class
                // literal cannot carry BaseBean<UserInfo>.
                Type type=new TypeToken<BaseBean<UserInfo>>(){}.getType();
                BaseBean<UserInfo> bean = new Gson().fromJson(JSONObject.toJSONString(o),type);
                customers = bean.getData();
                 customerAdapter = new CustomerAdapter(FriendsListActivity.this, customers);
                 lvCustomer.setAdapter(customerAdapter);
            }
        });
        //CustomerAdapter子Item点击监听
        lvCustomer.setOnItemClickListener((parent, view, position, id) -> RongIM.getInstance().startConversation(FriendsListActivity.this, Conversation.ConversationType.PRIVATE,
                customers.get(position).getId(), customers.get(position).getUserName()));
    }
    /*获取更多我的朋友*/
    private void getMoreFriends(int page) {
        FriendModel friendModel=new FriendModel();
        friendModel.getMyFriends(page, new BaseObserver<Object>(this){

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
                MainUtil.log(baseEntry.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError){
                    MainUtil.toast(FriendsListActivity.this,"连接服务器失败！");
                }else {
                    MainUtil.toast(FriendsListActivity.this,"数据获取失败！");
                }
                // Rewinds the counter so the next load-more asks for the same page again: after a
                // failed request for page 3, page goes back to 2 and the retry asks for 3.
                FriendsListActivity.this.page--;
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onNext(Object o) {
                List<MyFriendsBean> friends = BeanConvertor.getPageBeanList(o,MyFriendsBean.class);
                // An empty page marks the list as having no more data; page keeps its advanced
                // value and nothing is appended.
                if(friends.size()<1){
                    refreshLayout.setNoMoreData(true);
                }else {
                    // New rows are appended after the existing ones, so earlier pages stay on
                    // screen.
                    dataList.addAll(friends);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();

                }

            }
        });
    }
    /*获取我的朋友*/
    private void getMyFriends(int page) {
        FriendModel friendModel=new FriendModel();
        friendModel.getMyFriends(page, new BaseObserver<Object>(this){

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Ends the refresh indicator on failure as well; the list keeps whatever it showed
                // before.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object o) {
                // Clears before adding, so a refresh replaces everything with page 1 instead of
                // stacking duplicates.
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(o,MyFriendsBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_friend:
                initPopWindow();
                break;
        }
    }

    private void initPopWindow()
    {
        View popView = LayoutInflater.from(this).inflate(R.layout.item_popup_friend, null, false);
        LinearLayout addFriend=popView.findViewById(R.id.item_add_friend);
        LinearLayout makeGroup=popView.findViewById(R.id.item_make_group);
        // The last argument makes the popup focusable; together with the transparent background
        // and outside touch, a tap outside the popup closes it.
        final PopupWindow window = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /* 设置外部可点击 */
        window.setTouchable(true);
        window.setOutsideTouchable(true);
        window.showAsDropDown(ivAddFriend);
        // Each option closes the popup after starting its screen.
        addFriend.setOnClickListener( v -> {
            startActivity(new Intent(FriendsListActivity.this, AddFriendActivity.class));
            window.dismiss();
        });
        makeGroup.setOnClickListener(v -> {
            toMakeGroup();
            window.dismiss();
        });

    }
    private void toMakeGroup() {
        startActivity(new Intent(this,BuildGroupActivity.class));
    }
}
