/*
 * Creates a group chat. It loads page 1 of my friends into a checkable list, and on confirm it
 * checks that a group name and at least one member are present. It then sends the name, the
 * current user id and the joined member ids to FriendModel.buildGroup. A successful reply is read
 * as GroupInfo, whose id and name open a RongIM group conversation before this screen closes.
 * dataList is shared with BuildGroupAdapter, and the selected ids come back from the adapter.
 */
package com.welrozo.view.activity.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.Bean.GroupInfo;
import com.welrozo.Bean.MyFriendsBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.FriendModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.friend.BuildGroupAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a group chat: a group name and members checked from my friends (BuildGroupAdapter);
 * FriendModel.buildGroup creates it and its conversation opens.
 */
public class BuildGroupActivity extends BaseActivity {
    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    EditText etGroupName;
    RecyclerView recycleView;
    /**
     * The adapter holds this same list, so it is refilled in place instead of being reassigned.
     */
    private List<MyFriendsBean> dataList = new ArrayList<>();
    private BuildGroupAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_build_group;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText("发起群聊");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BuildGroupAdapter(dataList, this);
        recycleView.setAdapter(adapter);
        getMyFriends();
    }

    @Override
    protected void disarmState() {

    }

    private void getMyFriends() {
        // Only the first page of friends is loaded, so the group can include only friends on that
        // page.
        new FriendModel().getMyFriends(1, new BaseObserver<Object>(this) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MainUtil.toast(BuildGroupActivity.this, isNetWorkError ? "连接服务器失败！" : "数据获取失败！");
            }

            @Override
            public void onNext(Object o) {
                // Clearing first means a reload replaces the list rather than adding duplicates.
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(o, MyFriendsBean.class));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void buildGroup() {
        String groupName = etGroupName.getText().toString().trim();
        // The selected member ids come from the adapter's check state. The current user's own id
        // is sent separately as userId.
        ArrayList<String> memberIds = adapter.getSelectedItem();
        // The name is checked before the members, so with both missing the user sees only the name
        // prompt.
        if (groupName.isEmpty()) {
            showToast("请输入群名称");
            return;
        }
        if (memberIds.isEmpty()) {
            showToast("请选择群成员");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("groupName", groupName);
        params.put("userId", MyApp.getCurrentUserId());
        // Ids are joined with commas and no spaces; for example, ["12","34"] becomes "12,34".
        params.put("userIds", TextUtils.join(",", memberIds));
        new FriendModel().buildGroup(params, new BaseObserver<Object>(this, "正在创建") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Both network and server errors show the same message here.
                MainUtil.toast(BuildGroupActivity.this, "创建群聊失败！");
            }

            @Override
            public void onNext(Object o) {
                // A reply with a false status is treated as a failure even though the request
                // succeeded, and no conversation is opened.
                if (!BeanConvertor.getStatus(o)) {
                    showToast("创建群聊失败！");
                    return;
                }
                // The group's id and name from the reply become the RongIM target id and the
                // conversation title.
                GroupInfo group = BeanConvertor.getBean(o, GroupInfo.class);
                RongIM.getInstance().startConversation(BuildGroupActivity.this, Conversation.ConversationType.GROUP, group.getId(), group.getGroupName());
                // Finishing after starting the conversation means Back from the chat skips this
                // form.
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            // The confirm label starts validation and creation; nothing is sent until it is
            // tapped.
            case R.id.tv_sure:
                buildGroup();
                break;
        }
    }
}
