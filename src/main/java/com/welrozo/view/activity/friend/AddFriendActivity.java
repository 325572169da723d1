/*
 * Searches users by the text typed as phone or nickname. A tap on the search label sends it to
 * FriendModel.searchFriend, with a progress message shown by BaseObserver. The first user in the
 * returned page list opens in UserIntroActivity. The "id" and "isOther" extras are added only when
 * that user is not the current user.
 */
package com.welrozo.view.activity.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.FriendModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.Mine.UserIntroActivity;

import java.util.List;

/**
 * Finds a user by phone or name through FriendModel.searchFriend and opens the first match in
 * UserIntroActivity, where the user can be added as a friend.
 */
public class AddFriendActivity extends BaseActivity {
    ImageView ivReturnLeft;
    TextView tvTitle;
    EditText etSearch;
    TextView tvSearch;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText("添加好友");
    }

    @Override
    protected void disarmState() {

    }

    private void searchFriend(String info) {
        // The second BaseObserver argument is the progress text shown while the search runs.
        new FriendModel().searchFriend(info, new BaseObserver<Object>(this, "正在搜索") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // The toast tells a connection failure apart from any other failure.
                MainUtil.toast(AddFriendActivity.this, isNetWorkError ? "连接服务器失败！" : "搜索失败！");
            }

            @Override
            public void onNext(Object o) {
                List<UserInfo> users = BeanConvertor.getPageBeanList(o, UserInfo.class);
                // An empty page list gives a toast and opens nothing.
                if (users.isEmpty()) {
                    showToast("未找到该用户");
                    return;
                }
                // Only the first match is used, even when several users come back.
                String id = users.get(0).getId();
                Intent intent = new Intent(AddFriendActivity.this, UserIntroActivity.class);
                // When the match is the current user, the intent carries no extras, so
                // UserIntroActivity is opened as the user's own profile.
                if (!id.equals(MyApp.getCurrentUserId())) {
                    intent.putExtra("id", id);
                    intent.putExtra("isOther", true);
                }
                startActivity(intent);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.tv_search:
                String info = etSearch.getText().toString().trim();
                // Blank or whitespace-only input never reaches the server.
                if (info.isEmpty()) {
                    showToast("请输入手机号或昵称");
                    return;
                }
                searchFriend(info);
                break;
        }
    }
}
