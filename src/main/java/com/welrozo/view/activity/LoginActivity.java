/*
 * Login screen with phone-number and SMS-code sign-in. On bind it reads a stored login flag and,
 * if that flag is set, opens MainActivity and finishes. Otherwise LoginActivity_ViewBinding sends
 * clicks to onViewClicked. There the user requests a code for an 11-character number, enters a
 * 4-character code and ticks the agreement before LoginPresenter logs in. The rule link loads
 * agreement text entry 12 and opens SupportInfoActivity with its first entry.
 */
package com.welrozo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.Bean.CopyBean;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.SharePreferencesHelper;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseBean;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.OnLineModel;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Login.LoginPresenter;
import com.welrozo.view.Views.LoginView;
import com.welrozo.view.activity.Mine.SupportInfoActivity;

import java.lang.reflect.Type;
import java.util.List;

public class LoginActivity extends BaseActivity implements LoginView {

    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    EditText etPhoneMunber;
    EditText etInputCode;
    Button getCode;
    CheckBox cbAgree;
    Button btLogin;

    private View view;
    private LoginPresenter loginPresenter;
    /**
     * Set only by loggingState from stored preferences.
     */
    private boolean isLogin = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void getBinder() {
        // ButterKnife finds LoginActivity_ViewBinding and fills the view fields from the window,
        // so the next lines can use them.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.LiteraryMen));
        ivReturnLeft.setVisibility(View.GONE);
        tvSure.setVisibility(View.GONE);
        // finish does not end this method, so the presenter is still created when the user is
        // already logged in.
        loggingState();
        // The activity is passed for all three parameters.
        loginPresenter = new LoginPresenter(this, this, this);
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves the whole task to the background instead of using the default back handling.
        // Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 检查是不是登录状态
     */
    private void loggingState() {
        SharePreferencesHelper helper = new SharePreferencesHelper(this, "USER_INFO");
        // Key "isLogin" in the "USER_INFO" preferences, false when absent. The stored value must
        // be a Boolean for this cast.
        isLogin = (boolean) helper.getSharePreference("isLogin", false);
        if (isLogin) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Called for get_code, cb_agree, bt_login and tv_rule. cb_agree has no case, so its clicks do
     * nothing here and its state is read only at login.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                readUserAgreement();
                break;
            case R.id.get_code:
                // Only the length is checked: 11 characters pass, while 10 or 12 show the toast.
                if (etPhoneMunber.getText().toString().length()!=11){
                    showToast("请输入有效手机号");
                    return;
                }
                // The button goes to the presenter along with a path of "/code/" followed by the
                // entered number.
                loginPresenter.getCode(getCode,"/code/"+etPhoneMunber.getText().toString());
                break;
            case R.id.bt_login:
                // When notFastClick returns false the tap is dropped before any input is checked.
                if (!MainUtil.notFastClick()){
                    return;
                }
                // The agreement box is checked only after both lengths pass. Bad input therefore
                // shows this toast even when the box is unticked.
                if (etPhoneMunber.getText().toString().length()==11 && etInputCode.getText().length()==4) {
                    if (cbAgree.isChecked()){
                        // The login id is stored before the request is sent, so it is set even if
                        // login then fails.
                        MyApp.userInfo.setLoginId(etPhoneMunber.getText().toString());
                        loginPresenter.Login(etPhoneMunber.getText().toString(),etInputCode.getText().toString());
                    }else {
                        showToast("登录需同意用户使用协议！");
                    }
                } else {
                    showToast("请输入有效手机号或者验证码");
                }
                break;
        }
    }

    @Override
    public void getCode(String code) {

    }

    private void readUserAgreement() {
        // Entry 12 is requested. The reply is handled in the overridden onNext, so this onSuccess
        // does nothing.
        OnLineModel onLineModel = new OnLineModel();
        onLineModel.getCopy(12, new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError) throws Exception {
                // The flag picks between the connection toast and the data toast.
                if (netWorkError) {
                    MainUtil.toast(context, "连接服务器失败！");
                } else {
                    MainUtil.toast(context, "数据获取失败！");
                }
            }

            @Override
            public void onNext(Object object) {
                // An anonymous TypeToken subclass keeps the generic BaseBean<CopyBean> type for
                // Gson.
                Type beanType = new TypeToken<BaseBean<CopyBean>>() {
                }.getType();
                // The received object is written to JSON by fastjson and read back by Gson, which
                // turns it into a typed bean.
                BaseBean bean = new Gson().fromJson(JSONObject.toJSONString(object), beanType);
                // A raw BaseBean gives an unchecked list. An empty list throws at get(0) and a
                // null one throws a NullPointerException.
                List<CopyBean> data = bean.getData();
                Intent intent = new Intent(LoginActivity.this, SupportInfoActivity.class);
                // Four fields of the first entry become extras for SupportInfoActivity.
                intent.putExtra("content", data.get(0).getContent());
                intent.putExtra("copyType", data.get(0).getCopyType());
                intent.putExtra("contentHtml", data.get(0).getContentHtml());
                intent.putExtra("title", data.get(0).getTitle());
                startActivity(intent);

            }
        });
    }

}
