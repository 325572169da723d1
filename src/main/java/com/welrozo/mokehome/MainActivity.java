/*
 * Hosts the five bottom tabs and switches their fragments inside one container, creating each
 * fragment the first time its tab is chosen and afterwards only hiding and showing it. Setup runs
 * in getBinder, which binds the views, attaches a presenter and shows the house tab; the presenter
 * is asked for user info on every resume. The find, friend and mine tabs need a current user id
 * and otherwise open login. A second back press within two seconds ends the process, and helper
 * methods build the conversation-list fragment and turn push intents into a conversation screen or
 * a RongIM connection.
 */
package com.welrozo.mokehome;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.PermissionUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.presenter.MvpPresenter;
import com.welrozo.view.Fragment.FindFragment;
import com.welrozo.view.Fragment.FriendFragment;
import com.welrozo.view.Fragment.HouseFragment;
import com.welrozo.view.Fragment.MallFragment;
import com.welrozo.view.Fragment.MineFragment;
import com.welrozo.view.MvpView;
import com.welrozo.view.activity.LoginActivity;
import com.welrozo.view.friend.ConversationListAdapterEx;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ContactNotificationMessage;

public class MainActivity extends BaseActivity implements MvpView {

    /**
     * Tab index to fragment: 0 find, 1 friend, 2 house, 3 mall, 4 mine, matching the typed fields
     * below; a null slot means that tab has not been added yet.
     */
    private Fragment[] fragments = new Fragment[5];
    private FindFragment findFragment;
    private FriendFragment friendFragment;
    private HouseFragment houseFragmentl;
    private MallFragment mallFragment;
    private MineFragment mineFragment;
    /**
     * These views are assigned by MainActivity_ViewBinding in the same package, so they cannot be
     * private.
     */
    FrameLayout content;
    RadioButton rbFind;
    RadioButton rbFriend;
    RadioButton rbHouse;
    RadioButton rbMall;
    RadioButton rbMine;
    /**
     * Index of the tab now shown; -1 until the first showFragment call.
     */
    private int currentIndex = -1;
    MvpPresenter presenter;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show it.
     */
    private long mExitTime = 0;


    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        // The presenter takes this activity both as constructor argument and as attached view;
        // onDestroy releases its subscriptions and detaches it.
        presenter = new MvpPresenter(this);
        presenter.attachView(this);
        PermissionUtil.requestPermissions(this);
        // Tabs restored after a recreation (a rotation) are dropped, so that showFragment adds them anew.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            restored.remove(fragment);
        }
        // commitNow runs the removals before returning, so the fragment manager holds nothing when
        // showFragment adds the house tab.
        restored.commitNow();
        // 初始化要显示的页面

        showFragment(2);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, not only the first, so user info is fetched again
        // each time.
        presenter.GetUserInfo();
    }

    @Override
    public void showData(String info) {
    }

    @Override
    protected void disarmState() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unSubscription();
        presenter.detachView();
    }


    public void onViewClicked(View view) {
        // Tabs 0, 1 and 4 need a non-null current user id; without one the login screen opens and
        // this activity finishes. House and mall open without that check.
        switch (view.getId()) {
            case R.id.rb_Find:
                if (MyApp.getCurrentUserId() == null){
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }else {
                    showFragment(0);
                }
                break;
            case R.id.rb_Friend:
                if (MyApp.getCurrentUserId() == null){
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }else {
                    showFragment(1);
                }
                break;
            case R.id.rb_House:
                showFragment(2);
                break;
            case R.id.rb_Mall:
                showFragment(3);
                break;
            case R.id.rb_Mine:
                if (MyApp.getCurrentUserId() == null){
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }else {
                    showFragment(4);
                }
                break;
        }
    }


    private void showFragment(int index) {
        // Choosing the tab already shown does nothing, so repeated clicks add no transaction.
        if (currentIndex != index) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentIndex != -1) {
                // Every created tab is hidden, including the one about to be shown; the later show
                // in the same transaction leaves it visible.
                hideFragments(transaction);
            }
            // A null slot means a first visit: the fragment is created, stored in both the array
            // and its typed field, and added to the content container. Later visits take the else
            // branch and only show it, so its state is kept.
            if (fragments[index] == null) {
                switch (index) {
                    case 0:
                        if (findFragment != null) {
                            transaction.show(findFragment);
                        } else {
                            findFragment = new FindFragment();
                            fragments[0] = findFragment;
                            transaction.add(R.id.content, findFragment);
                        }
                        break;
                    case 1:
                        if (friendFragment != null) {
                            transaction.show(friendFragment);
                        } else {
                            // The friend tab is built by initConversationList, which also sets
                            // friendFragment itself.
                            friendFragment = initConversationList();
                            fragments[1] = friendFragment;
                            transaction.add(R.id.content, friendFragment);
                        }
                        break;
                    case 2:
                        if (houseFragmentl != null) {
                            transaction.show(houseFragmentl);
                        } else {
                            houseFragmentl = new HouseFragment();
                            fragments[2] = houseFragmentl;
                            transaction.add(R.id.content, houseFragmentl);
                        }
                        break;
                    case 3:
                        if (mallFragment != null) {
                            transaction.show(mallFragment);
                        } else {
                            mallFragment = new MallFragment();
                            fragments[3] = mallFragment;
                            transaction.add(R.id.content, mallFragment);
                        }

                        break;
                    case 4:
                        if (mineFragment != null) {
                            transaction.show(mineFragment);
                        } else {
                            mineFragment = new MineFragment();
                            fragments[4] = mineFragment;
                            transaction.add(R.id.content, mineFragment);
                        }

                        break;
                    default:


                        break;

                }

            } else {
                transaction.show(fragments[index]);
            }
            // commit runs later, but currentIndex changes at once, so a second click on the same
            // tab before the commit runs is still ignored.
            transaction.commit();
            currentIndex = index;
        }
    }


    /*
     * 会话列表界面
     */
    private FriendFragment initConversationList() {
        FriendFragment fragment = new FriendFragment();
        ConversationListAdapterEx listAdapter = new ConversationListAdapterEx(RongContext.getInstance());
        fragment.setAdapter(listAdapter);

        Uri uri;
        String isGather = "false";
        uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), isGather) //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), isGather)//设置群组会话非聚合显示
                .build();
        fragment.setUri(uri);
        friendFragment = fragment;
        return friendFragment;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press counts; a held key has a nonzero repeat count and
        // goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Worked case: a press at 10000 ms with mExitTime 0 gives 10000 > 2000, so the hint shows
        // and mExitTime becomes 10000; a press at 11500 gives 1500, so the activity finishes and
        // System.exit(0) ends the process. A press at 12500 instead would show the hint again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            MainUtil.toast(this, "再按一次退出");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    public void hideFragments(FragmentTransaction transaction) {
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (friendFragment != null) {
            transaction.hide(friendFragment);
        }
        if (houseFragmentl != null) {
            transaction.hide(houseFragmentl);
        }
        if (mallFragment != null) {
            transaction.hide(mallFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    private void initConversationData() {

        // 会话类型
        Conversation.ConversationType mConversationType;
        mConversationType = Conversation.ConversationType.PRIVATE;
        mConversationType = Conversation.ConversationType.GROUP;
        mConversationType = Conversation.ConversationType.SYSTEM;
        mConversationType = Conversation.ConversationType.PUBLIC_SERVICE;
        mConversationType = Conversation.ConversationType.APP_PUBLIC_SERVICE;

        //push推送处理
        getConversationPush();
        getPushMessage();
    }

    /**
     * push推送处理：根据推送携带的会话类型和目标ID跳转到会话界面
     */
    private void getConversationPush() {
        Intent intent = getIntent();
        // Both extras must be present, otherwise the intent is not treated as a conversation push
        // and nothing happens.
        if (intent == null || !intent.hasExtra("PUSH_CONVERSATIONTYPE") || !intent.hasExtra("PUSH_TARGETID")) {
            return;
        }

        // 获取推送携带参数
        final String conversationType = intent.getStringExtra("PUSH_CONVERSATIONTYPE");
        final String targetId = intent.getStringExtra("PUSH_TARGETID");

        // The type name from the extra is turned into a conversation type with valueOf, and the
        // lookup answers later through this callback.
        RongIM.getInstance().getConversation(Conversation.ConversationType.valueOf(conversationType), targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {

                if (conversation == null || conversation.getLatestMessage() instanceof ContactNotificationMessage) {
                    // 会话不存在或最新消息为联系人通知时不跳转
                    return;
                }
                Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation").appendPath(conversationType)
                        .appendQueryParameter("targetId", targetId).build();


                // The system resolves the rong uri to whichever activity handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * 处理通过 rong://.../push_message 打开的推送，未连接时连接融云服务器
     */
    private void getPushMessage() {
        Intent intent = getIntent();
        // Only intents with data whose scheme is rong and whose path contains push_message go on
        // to the connection step.
        if (intent == null || intent.getData() == null) {
            return;
        }
        String path = intent.getData().getPath();
        String scheme = intent.getData().getScheme();
        if (!scheme.equals("rong") || !path.contains("push_message")) {
            return;
        }

        SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);

        // The token comes from the config preferences under loginToken; when none is stored, the
        // default is what is passed to connect.
        String token = sharedPreferences.getString("loginToken", "");


        // 未连接时连接融云服务器
        if (!RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    MainUtil.log("RongIM.connect----onTokenIncorrect");
                    MainUtil.toast(MainActivity.this,"即时通讯服务连接错误！");
                }

                @Override
                public void onSuccess(String userId) {
                    MainUtil.log("RongIM.connect----onSuccess=="+userId);
                }

                /**
                 * 连接融云失败
                 *
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    MainUtil.log("RongIM.connect----onError");
                    MainUtil.toast(MainActivity.this,"即时通讯服务连接错误！");
                }
            });
        }
    }

}
