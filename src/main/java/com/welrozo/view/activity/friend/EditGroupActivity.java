/*
 * Shows the settings for one group chat, whose id and name arrive as intent extras, and lets the
 * user rename it, mute it, pin it to the top or leave it. getBinder fills the labels, asks the
 * server for the member list through getGroupInfo and reads the pin and notification state from
 * the RongIM conversation. onViewClicked routes each tap. The switch handlers ask for the opposite
 * state and change isTop or notificationStatus only on success, so those fields hold the state
 * RongIM last reported. Renaming goes through showDialog, which stores the new name in groupName
 * before UpdateGroupNameObserver refreshes the labels.
 */
package com.welrozo.view.activity.friend;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.Bean.GroupInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.MineFragmentModel;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.GroupAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class EditGroupActivity extends BaseActivity {
    Switch scMuted;
    Switch scTop;
    TextView tvTitle;
    TextView tvGroupName;
    TextView tvSure;
    RecyclerView recycleView;
    String targetId;//群聊Id
    String groupName;//群名字
    boolean isTop = false;//是否置顶
    int notificationStatus = 1;//消息通知状态 1通知 0免打扰

    @Override
    public void getBinder() {
        // Binding has to come first, because every view field used below stays null until
        // ButterKnife.bind assigns it.
        ButterKnife.bind(this);
        targetId = getIntent().getStringExtra("targetId");
        groupName = getIntent().getStringExtra("groupName");
        // The confirm button in the title bar has no role on this screen, so it is hidden.
        tvSure.setVisibility(View.GONE);
        tvTitle.setText(groupName);
        tvGroupName.setText(groupName);
        getGroupInfo();
        // Reads the local conversation to seed both switches and the two state fields; until this
        // callback runs, the switches show whatever state the layout gives them.
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
               isTop = conversation.isTop();
               notificationStatus = conversation.getNotificationStatus().getValue();
               scTop.setChecked(isTop);
               // The muted switch is the inverse of notificationStatus: 1 (notify) leaves it off
               // and 0 (do not disturb) turns it on; any other value leaves it unchanged.
               switch (notificationStatus){
                   case 1:
                       scMuted.setChecked(false);
                       break;
                   case 0:
                       scMuted.setChecked(true);
                       break;
               }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                MainUtil.toast(EditGroupActivity.this,"网络错误，获取信息失败！");
            }
        });
    }

    /*获取群聊信息*/
    private void getGroupInfo() {
        // The member list arrives through onNext; onSuccess and onFailure do nothing here, so a
        // failed request leaves the list unfilled.
        new MineFragmentModel().getGroupInfo(targetId, new BaseObserver<Object>(this) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                // Converts the raw response into a GroupInfo and hands it to initData, which
                // builds the member row.
                GroupInfo bean= BeanConvertor.getBean(o,GroupInfo.class);
                initData(bean);
            }
        });
    }

    /**
     * Lays the members out in one horizontal row, building a new adapter from the user list each
     * time a getGroupInfo response arrives.
     */
    private void initData(GroupInfo bean) {
        //设置横向滑动
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recycleView.setLayoutManager(linearLayoutManager);
        GroupAdapter adapter=new GroupAdapter(bean.getUserList(),EditGroupActivity.this);
        recycleView.setAdapter(adapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_group;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {

    }

    /**
     * Receives taps from the views wired in EditGroupActivity_ViewBinding and branches on the view
     * id; an id not listed here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.item_group_name:
                showDialog();
                break;
            case R.id.sc_muted:
                // Requests the opposite of the current status. notificationStatus changes only when
                // the request succeeds.
                switch (notificationStatus){
                    // Example: with notificationStatus 1, a tap asks for DO_NOT_DISTURB; success
                    // stores 0 and checks the switch, while an error stores 1 again and unchecks
                    // it, undoing the toggle the Switch already made on the tap.
                    case 1:
                        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                                targetId,
                                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                            @Override
                            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                notificationStatus = 0;
                                scMuted.setChecked(true);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                notificationStatus = 1;
                                scMuted.setChecked(false);
                            }
                        });
                        break;
                    // The mirror case: from 0 a tap asks for NOTIFY; success stores 1 and unchecks
                    // the switch, and an error puts it back to checked.
                    case 0:
                        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                                targetId,
                                Conversation.ConversationNotificationStatus.NOTIFY,
                                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                                    @Override
                                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                                        notificationStatus = 1;
                                        scMuted.setChecked(false);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        notificationStatus = 0;
                                        scMuted.setChecked(true);
                                    }
                                });
                        break;
                }
                break;
            case R.id.sc_top:
                // Asks RongIM for the opposite of isTop. The field flips only in onSuccess, so
                // with isTop false a failed request calls setChecked(false), which undoes the
                // switch's own toggle.
                RongIM.getInstance().setConversationToTop(Conversation.ConversationType.GROUP,
                        targetId,
                        !isTop,
                        new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        isTop = !isTop;
                        scTop.setChecked(isTop);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        scTop.setChecked(isTop);
                    }
                });
                break;
            case R.id.tv_quit:
                // Leaving takes two steps: the server delete through delGroup, then removal of the
                // local conversation; only after both succeed does the app open MainActivity and
                // close this screen.
                new MineFragmentModel().delGroup(targetId, new BaseObserver<Object>(this) {
                    @Override
                    protected void onSuccess(BaseEntry baseEntry) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        MainUtil.toast(EditGroupActivity.this,"操作失败！");
                    }

                    @Override
                    public void onNext(Object o) {
                        // getStatus decides whether the server accepted the delete; a false status
                        // shows the same failure toast as a request error.
                        if(BeanConvertor.getStatus(o)){
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, targetId,
                                    new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            startActivity(new Intent(EditGroupActivity.this,MainActivity.class));
                                            finish();
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            MainUtil.toast(EditGroupActivity.this,"操作失败！");
                                        }
                                    });

                        }else {
                            MainUtil.toast(EditGroupActivity.this,"操作失败！");
                        }
                    }
                });
                break;
        }
    }
    /**
     * Builds the rename dialog from its own layout; cancel only dismisses it, and confirm reads
     * the trimmed text.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_change_group_name, null);
        //加载布局时 设置布局高宽方式方式
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        EditText editText = view.findViewById(R.id.et_name);

        final TextView cancelView = view.findViewById(R.id.tv_cancel);
        final TextView sureView = view.findViewById(R.id.tv_sure);
        builder.setView(view);
        builder.setCancelable(true);
        builder.create();
        AlertDialog dialog = builder.show();
        cancelView.setOnClickListener((View v)-> dialog.dismiss());
        sureView.setOnClickListener((View v)->{
            // groupName is assigned before the empty check. A blank or whitespace-only entry just
            // closes the dialog and sends no request, and the labels change only when
            // UpdateGroupNameObserver later sees a success code.
            groupName = editText.getText().toString().trim();
            if(groupName.isEmpty()){
                dialog.dismiss();
            }else {
                dialog.dismiss();
                // The observer reads groupName back from this activity, so the field must already
                // hold the new name when the reply arrives.
                new MineFragmentModel().upDateGroupName(targetId, groupName, new UpdateGroupNameObserver(this,this));

            }
        });
    }
}
