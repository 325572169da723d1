/*
 * Settings screen. It shows the app version and opens the error feedback screen. Logging out needs
 * confirmation in a dialog. Confirming clears the "USER_INFO" preferences and the user id in
 * MyApp, closes screens and opens LoginActivity. Clicks arrive through
 * SettingActivity_ViewBinding, which calls onViewClicked.
 */
package com.welrozo.view.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.SharePreferencesHelper;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.LoginActivity;

public class SettingActivity extends BaseActivity  {

    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    LinearLayout llErrorFeedback;
    TextView tvVersions;
    LinearLayout llUnLogin;
    /** 记住用户信息 */
    private SharePreferencesHelper sharePreferencesHelper;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.Setting));
        // The shared title bar's confirm text has no use on this screen, so it is hidden.
        tvSure.setVisibility(View.GONE);
        tvVersions.setText(MainUtil.getAppVersionName(this));
        // The same preferences name is cleared on logout. The helper is created in getBinder,
        // before any click can open the dialog.
        sharePreferencesHelper = new SharePreferencesHelper(this, "USER_INFO");
    }

    @Override
    protected void disarmState() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                onBackPressed();
                break;
            case R.id.ll_error_feedback:
                //错误反馈
                startActivity(new Intent(this, ErrorFeedbackActivity.class));
                break;
            case R.id.ll_unLogin:
                showNormalDialog();
                break;
        }
    }

    /**
     * 点击退出登录弹窗
     */
    private void showNormalDialog(){
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(SettingActivity.this);
        normalDialog.setTitle("退出登录");
        normalDialog.setMessage("是否确定退出登录?");
        normalDialog.setPositiveButton("确定",
                (dialog, which) -> {
                    dialog.dismiss();
                    // Stored user data and the in-memory user id are cleared first. Then the
                    // getBaseActivity activity and this one are finished, and LoginActivity
                    // starts. FLAG_ACTIVITY_CLEAR_TOP removes any activities above a LoginActivity
                    // already in the task.
                    sharePreferencesHelper.clear();
                    MyApp.setUserId(null);
                    getBaseActivity().finish();
                    finish();
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                });
        // Cancel only closes the dialog; nothing is cleared.
        normalDialog.setNegativeButton("取消",
                (dialog, which) -> dialog.dismiss());
        // 显示
        normalDialog.show();
    }

}
