/*
 * Reloads the current user's profile from the server and connects the RongIM messaging client.
 * GetUserInfo does nothing unless MyApp has a current user id. On response code 1 it stores the
 * UserInfo in MyApp and saves "UserId" to the "USER_INFO" preferences. If the profile's token is
 * not empty and RongIM is not already connected, it calls connect. Connect results are logged, and
 * token or connection errors also show a toast.
 */
package com.welrozo.presenter;

import android.content.Context;

import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.Utils.SharePreferencesHelper;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mine.MineFragmentModel;
import com.welrozo.model.MvpModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.view.MvpView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class MvpPresenter extends BasePresenter<MvpView> {
    /**
     * Used by each observer and by the connect callbacks, for both preferences and toasts.
     */
    private Context context;
    private MvpModel mvpModel;
    private MineFragmentModel mineFragmentModel;


    public MvpPresenter(Context context) {
        this.context = context;
        mineFragmentModel = new MineFragmentModel();
        mvpModel = new MvpModel(this.context);
    }

    public void GetUserInfo() {
        // Without a current id no request is sent, and MyApp and preferences stay as they are.
        if (MyApp.getCurrentUserId() == null) {
            return;
        }
        mineFragmentModel.getUserInfo(MyApp.getCurrentUserId(), new BaseObserver(context) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
            }

            // Request failures are ignored: there is no toast or log, and MyApp keeps its old user
            // info.
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
            }

            @Override
            public void onNext(Object response) {
                Integer code = ResponseCodeUtil.getCode(response);
                if (code == 1) {
                    // Unlike the login flow, the bean is built from the whole response with
                    // getBean rather than from extracted data.
                    UserInfo userInfo = BeanConvertor.getBean(response, UserInfo.class);
                    MyApp.setUserInfo(userInfo);
                    SharePreferencesHelper sharePreferencesHelper = new SharePreferencesHelper(context, "USER_INFO");
                    // Only "UserId" is written here; the "isLogin" flag is left unchanged.
                    sharePreferencesHelper.put("UserId", userInfo.getId());

                    String rongCloudToken = userInfo.getToken();
                    // An empty token stops here without connecting; a null token would throw
                    // NullPointerException from isEmpty.
                    if (rongCloudToken.isEmpty()) {
                        return;
                    }
                    // Connect is skipped only when the status is CONNECTED; any other status
                    // starts a new connect.
                    if (RongIM.getInstance().getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                        RongIM.connect(rongCloudToken, new RongIMClient.ConnectCallback() {
                            @Override
                            public void onTokenIncorrect() {
                                MainUtil.log("RongIM.connect----onTokenIncorrect");
                                MainUtil.toast(context, "即时通讯服务连接错误！");
                            }

                            @Override
                            public void onSuccess(String s) {
                                MainUtil.log("RongIM.connect----onSuccess==" + s);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                MainUtil.log("RongIM.connect----onError");
                                MainUtil.toast(context, "即时通讯服务连接错误！");
                            }
                        });
                    }
                }
            }
        });
    }
}
