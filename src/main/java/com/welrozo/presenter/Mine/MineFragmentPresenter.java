/*
 * Handles user data and the daily sign-in for the current user. GetUserInfo fetches the user and,
 * when the response code is 1, stores the converted UserInfo in MyApp. UserSignIn posts a sign-in
 * and, on a new sign-in, updates the given button and calls GetUserInfo again so the stored user
 * data is refreshed. Neither method uses a view interface; results go to MyApp, to toasts and to
 * the button.
 */
package com.welrozo.presenter.Mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mine.MineFragmentModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;

public class MineFragmentPresenter extends BasePresenter {

    private Context context;
    private MineFragmentModel mineFragmentModel;

    public MineFragmentPresenter(Context context) {
        this.context = context;
        mineFragmentModel = new MineFragmentModel();
    }

    public void GetUserInfo() {
        // This observer is built with only the context, without the message string the other
        // requests pass.
        mineFragmentModel.getUserInfo(MyApp.getCurrentUserId(), new BaseObserver(context) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MainUtil.toast(context, "获取数据失败，请检查网络");
            }

            @Override
            public void onNext(Object o) {
                if (ResponseCodeUtil.getCode(o) == 1) {
                    MyApp.setUserInfo(BeanConvertor.getBean(o, UserInfo.class));
                }
            }
        });
    }

    public void UserSignIn(Button btn) {
        mineFragmentModel.UserSignIn(MyApp.getCurrentUserId(), new BaseObserver(context, "正在签到") {

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MainUtil.toast(context, "签到失败");
            }

            @Override
            public void onNext(Object o) {
                // A code of 0 shows the already-signed-in toast. Any other code with getStatus
                // true counts as a new sign-in: the button's text changes, the button is disabled
                // and it gets the check2 background. Any other code with getStatus false also
                // shows the already-signed-in toast.
                if (ResponseCodeUtil.getCode(o) == 0) {
                    MainUtil.toast(context, "今天已完成签到");
                } else {
                    if (BeanConvertor.getStatus(o)) {
                        btn.setText("已签到");
                        btn.setEnabled(false);
                        MainUtil.toast(context, "签到成功");
                        GetUserInfo();
                        Drawable drawable = context.getResources().getDrawable(R.drawable.check2);
                        btn.setBackground(drawable);
                    }
                    else {
                        MainUtil.toast(context, "今天已完成签到");
                    }
                }
            }
        });
    }

}
