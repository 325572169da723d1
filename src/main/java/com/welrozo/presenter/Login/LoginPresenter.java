/*
 * Runs phone-and-verification-code login for LoginActivity. getCode asks for a code and starts a
 * one-minute countdown on the button. Login sends the phone and code through the same model call
 * and branches on the response code. A wrong code shows a toast. An unregistered phone goes on to
 * register. An account with no data opens PersonalInfoActivity. Otherwise the user is stored in
 * MyApp and in the "USER_INFO" preferences, MainActivity opens, a profile refresh starts through
 * MvpPresenter, and the login screen finishes.
 */
package com.welrozo.presenter.Login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;
import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.CountDownTimerUtils;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.Utils.SharePreferencesHelper;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Login.LoginModel;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.presenter.MvpPresenter;
import com.welrozo.view.Views.LoginView;
import com.welrozo.view.activity.LoginActivity;
import com.welrozo.view.activity.PersonalInfoActivity;

public class LoginPresenter extends BasePresenter<LoginView> {
    private LoginModel loginModel;
    /**
     * Used for every toast, for starting the next screen and for finishing the login screen.
     */
    private LoginActivity loginActivity;
    /**
     * Passed to each BaseObserver together with its progress text.
     */
    private Context context;

    public LoginPresenter(LoginActivity loginActivity, Context context, LoginView loginView) {
        this.loginActivity = loginActivity;
        this.context = context;
        this.loginModel = new LoginModel();
        this.attachView(loginView);
    }

    /**
     * The phone string is passed as the whole request argument, unlike Login and register, which
     * build a path from it.
     */
    public void getCode(Button getCode, String phone) {
        loginModel.getPhoneCodeAndLogin(phone, new BaseObserver(context, "正在获取") {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e("m_tag", "onFailure: 返回失败" + isNetWorkError + e.getMessage());
                if (isNetWorkError) {
                    loginActivity.showToast("请检查网络");
                } else {
                    loginActivity.showToast("获取验证码失败");
                }
            }

            // Left empty because this observer overrides onNext and reads the raw response there.
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
            }

            @Override
            public void onNext(Object response) {
                // Only code 1 counts as sent. Any other code shows a toast and starts no
                // countdown.
                if (ResponseCodeUtil.getCode(response) != 1) {
                    loginActivity.showToast("获取验证码失败");
                    return;
                }
                //计时器
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(getCode, 60000, 1000);
                mCountDownTimerUtils.start();
                loginActivity.showToast("验证码已发送");
            }
        });
    }

    /**
     * Shared by the Login and register callbacks. It is set to true just before it is written to
     * preferences, and nothing in this class resets it.
     */
    private boolean isLogin = false;

    public void Login(final String UserPhone, final String vCode) {

        // For example, phone "123" and code "4567" give the path "/123/4567".
        String url = "/" + UserPhone + "/" + vCode;
        loginModel.getPhoneCodeAndLogin(url, new BaseObserver(context, "正在登录") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e("m_tag", "登录失败" + e.getMessage() + isNetWorkError);
            }

            @Override
            public void onNext(Object response) {
                // The data is read before the code is checked, but only the last two branches use
                // it.
                JSONObject jsonObject = ResponseCodeUtil.getData(response);
                Integer code = ResponseCodeUtil.getCode(response);
                // code is an Integer, so this comparison unboxes it; a null code throws
                // NullPointerException before any branch runs.
                if (code == 0) {
                    loginActivity.showToast("验证码错误,请重新获取");
                } else if (code == 21003) {
                    // On 21003 the same phone and code are retried through register. register
                    // treats 21003 as a plain toast, so the two calls cannot loop.
                    register(UserPhone, vCode);
                } else if (jsonObject.size() == 0) {//没有用户信息
                    Intent Personalintent = new Intent(loginActivity.getContext(), PersonalInfoActivity.class);
                    Personalintent.putExtra("UserPhone", UserPhone);
                    loginActivity.startActivity(Personalintent);
                    loginActivity.finish();
                }
                //用户已存在，发送用户信息
                else {
                    UserInfo userInfo = BeanConvertor.convertBean(jsonObject, UserInfo.class);
                    // Both the whole UserInfo and its id are put into MyApp before anything is
                    // saved or the screen changes.
                    MyApp.setUserInfo(userInfo);
                    MyApp.setUserId(userInfo.getId());

                    //将用户信息存储到本地
                    SharePreferencesHelper sharePreferencesHelper = new SharePreferencesHelper(loginActivity, "USER_INFO");
                    sharePreferencesHelper.put("UserId", userInfo.getId());
                    isLogin = true;
                    sharePreferencesHelper.put("isLogin", isLogin);
                    //跳转到主页
                    Intent loginIntent = new Intent(loginActivity.getContext(), MainActivity.class);
                    loginActivity.startActivity(loginIntent);

                    // The refresh is started after MainActivity is launched and before finish. It
                    // uses loginActivity as its context for toasts.
                    MvpPresenter mvpPresenter = new MvpPresenter(loginActivity);
                    mvpPresenter.GetUserInfo();
                    loginActivity.finish();
                }
            }
        });
    }

    public void register(final String UserPhone, final String vCode) {
        // The type segment is always "0" here.
        String type = "0";
        // For example, phone "123" and code "4567" give "/registe/123/4567/0".
        String url = "/registe/" + UserPhone + "/" + vCode + "/" + type;

        loginModel.getPhoneCodeAndLogin(url, new BaseObserver(context, "正在登录") {

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e("m_tag", "登录失败" + e.getMessage() + isNetWorkError);
            }

            @Override
            public void onNext(Object response) {
                JSONObject jsonObject = ResponseCodeUtil.getData(response);
                Integer code = ResponseCodeUtil.getCode(response);
                if (code == 0) {
                    loginActivity.showToast("验证码错误,请重新获取");
                } else if (code == 21003) {
                    // Unlike Login, 21003 here ends with a toast instead of another request.
                    loginActivity.showToast("用户未注册");
                } else if (jsonObject.size() == 0) {//没有用户信息
                    Intent Personalintent = new Intent(loginActivity.getContext(), PersonalInfoActivity.class);
                    Personalintent.putExtra("UserPhone", UserPhone);
                    loginActivity.startActivity(Personalintent);
                    loginActivity.finish();
                }
                //用户已存在，发送用户信息
                else {
                    // From here on the steps match Login's success branch: store in MyApp, save
                    // "UserId" and "isLogin", open MainActivity, refresh the profile, then finish.
                    UserInfo userInfo = BeanConvertor.convertBean(jsonObject, UserInfo.class);
                    MyApp.setUserInfo(userInfo);
                    //将用户信息存储到本地
                    MyApp.setUserId(userInfo.getId());
                    SharePreferencesHelper sharePreferencesHelper = new SharePreferencesHelper(loginActivity, "USER_INFO");
                    sharePreferencesHelper.put("UserId", userInfo.getId());
                    isLogin = true;
                    sharePreferencesHelper.put("isLogin", isLogin);


                    //跳转到主页
                    Intent loginIntent = new Intent(loginActivity.getContext(), MainActivity.class);
                    loginActivity.startActivity(loginIntent);

                    MvpPresenter mvpPresenter = new MvpPresenter(loginActivity);
                    mvpPresenter.GetUserInfo();
                    loginActivity.finish();
                }
            }
        });
    }


}
