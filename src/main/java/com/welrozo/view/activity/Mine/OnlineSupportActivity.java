/*
 * Customer-support screen where four radio buttons pick a copy type from 1 to 4, and each choice
 * fetches that type's articles into the list. Tapping a row opens SupportInfoActivity with that
 * row's fields. A second request loads the customer list; the consultant button stays disabled
 * until it arrives, then opens a private RongIM chat with the first customer. The phone button
 * opens the dialer, the back arrow closes the screen, and onViewClicked receives all these taps
 * through the generated binding.
 */
package com.welrozo.view.activity.Mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.Bean.CopyBean;
import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseBean;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.MineFragmentModel;
import com.welrozo.model.Mine.OnLineModel;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.OnlineAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 客服咨询
 */
public class OnlineSupportActivity extends BaseActivity {

    ImageView ivReturnLeft;
    ImageView tvSure;
    ImageView iv_consultant;
    RadioButton rbActivity;
    RadioButton rbShoppingHouse;
    RadioButton rbService;
    RadioButton rbGift;
    ListView listView;

    /**
     * Replaced with a new list on each getSupport response; it is null until the first response
     * arrives.
     */
    List<CopyBean> copyBeans;
    /**
     * Starts empty and is replaced by the server's list; the consultant click checks it before
     * using entry 0.
     */
    private List<UserInfo> customers = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_online_support;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);

        // Type 1 is the same content that the rb_activity button loads.
        getSupport(1);
        // The clicked position indexes copyBeans, which is replaced together with
        // the adapter, so positions match the rows on screen.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(OnlineSupportActivity.this, SupportInfoActivity.class);
            intent.putExtra("content", copyBeans.get(position).getContent());
            intent.putExtra("copyType", copyBeans.get(position).getCopyType());
            intent.putExtra("contentHtml", copyBeans.get(position).getContentHtml());
            intent.putExtra("title", copyBeans.get(position).getTitle());
            startActivity(intent);
        });

        // Disabled until initCustomer's request succeeds, so the chat cannot be started before
        // customers is filled.
        iv_consultant.setEnabled(false);
        initCustomer();
    }


    private void getSupport(int copyType) {
        new OnLineModel().getCopy(copyType, new BaseObserver(this, null) {
            @Override
            protected void onSuccess(BaseEntry mError) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(context, "连接服务器失败！");
                } else {
                    MainUtil.toast(context, "数据获取失败！");
                }
            }

            @Override
            public void onNext(Object value) {
                // The TypeToken keeps the generic BaseBean<CopyBean> type, so Gson knows the
                // element type behind getData.
                Type type = new TypeToken<BaseBean<CopyBean>>() {
                }.getType();
                // The response object is first serialized to JSON with fastjson and then parsed by
                // Gson into the typed bean.
                String data  = JSONObject.toJSONString(value);
                BaseBean<CopyBean> datas = new Gson().fromJson(data, type);
                copyBeans = datas.getData();
                OnlineAdapter onlineAdapter = new OnlineAdapter(OnlineSupportActivity.this, copyBeans);
                listView.setAdapter(onlineAdapter);
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.tv_sure:
                Intent PhoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-00000000"));
                // NEW_TASK starts the dialer as its own task.
                PhoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(PhoneIntent);
                break;
            case R.id.iv_consultant:
                // the customer list may come back empty
                if (customers != null && !customers.isEmpty()) {
                    // The chat uses the first customer's id as the conversation target and their
                    // user name as its title.
                    RongIM.getInstance().startConversation(OnlineSupportActivity.this, Conversation.ConversationType.PRIVATE, customers.get(0).getId(), customers.get(0).getUserName());
                }
                break;
            // Radio buttons map to copy types: activity 1, shopping house 2, service 3, gift 4.
            case R.id.rb_activity:
                getSupport(1);
                break;
            case R.id.rb_shoppinghouse:
                getSupport(2);
                break;
            case R.id.rb_service:
                getSupport(3);
                break;
            case R.id.rb_gift:
                getSupport(4);
                break;
        }
    }


    private void initCustomer() {
        MineFragmentModel fragmentModel = new MineFragmentModel();
        fragmentModel.getCustomerList(new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry mError) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // A failed customer request leaves the consultant button disabled.
                iv_consultant.setEnabled(false);

            }

            @Override
            public void onNext(Object value) {
                Type type = new TypeToken<BaseBean<UserInfo>>() {
                }.getType();
                String data  = JSONObject.toJSONString(value);
                BaseBean<UserInfo> datas = new Gson().fromJson(data, type);
                customers = datas.getData();
                // Enabled even when the returned list is empty; the click handler's emptiness
                // check then does nothing.
                iv_consultant.setEnabled(true);
            }
        });
    }
}
