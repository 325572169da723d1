/*
 * Uploads a profile map for PersonalInfoActivity and, on success, finishes the login flow. A
 * response code of 1 sets the "isLogin" flag. It also saves the returned user id in the
 * "USER_INFO" preferences and in MyApp, opens MainActivity, starts a profile refresh through
 * MineFragmentPresenter and finishes the screen. Any other code shows an upload-failed toast and
 * leaves the user on the form.
 */
package com.welrozo.presenter.Login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.Utils.SharePreferencesHelper;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Login.PersonalInfoModel;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.presenter.Mine.MineFragmentPresenter;
import com.welrozo.view.activity.PersonalInfoActivity;

import java.util.Map;

public class PersonalInfoPersenter extends BasePresenter {

    private Context context;
    private PersonalInfoActivity personalInfoActivity;
    private PersonalInfoModel personalInfoModel;
    private boolean isLogin = false;
    /**
     * Created once in the constructor and shared by the upload callback and saveloggingState, so
     * both write to the same "USER_INFO" file.
     */
    private SharePreferencesHelper sharePreferencesHelper;

    public PersonalInfoPersenter(Context context, PersonalInfoActivity personalInfoActivity) {
        this.context = context;
        this.personalInfoActivity = personalInfoActivity;
        this.personalInfoModel = new PersonalInfoModel();
        this.sharePreferencesHelper = new SharePreferencesHelper(personalInfoActivity, "USER_INFO");
    }

    /**
     * The map is passed to the model unchanged; this class neither reads nor checks it.
     */
    public void loadUpInfo(Map<String, Object> map) {
        personalInfoModel.uploadInfo(map, new BaseObserver(context, "正在加载") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                Log.e("m_tag", "onFailure: 返回失败" + isNetWorkError + e.getMessage());
            }

            @Override
            public void onNext(Object response) {
                // code is an Integer that the comparison below unboxes, so a null code throws
                // instead of reaching the toast.
                Integer code = ResponseCodeUtil.getCode(response);

                //发送用户信息，跳转到主界面
                if (code == 1) {
                    saveloggingState();
                    // The saved id comes from the upload response, not from the map that was sent.
                    String userId = ResponseCodeUtil.getId(response);
                    sharePreferencesHelper.put("UserId", userId);
                    MyApp.setUserId(userId);
                    Intent loginIntent = new Intent(personalInfoActivity, MainActivity.class);
                    startMainActivity(loginIntent);
                }
                else {
                    personalInfoActivity.showToast("上传失败");
                }
            }
        });
    }

    /**
     * Order matters: the next screen is started first, then the profile refresh, with this
     * activity as its context, and only then does the activity finish.
     */
    private void startMainActivity(Intent loginIntent) {
        personalInfoActivity.startActivity(loginIntent);
        MineFragmentPresenter mineFragmentPresenter = new MineFragmentPresenter(personalInfoActivity);
        mineFragmentPresenter.GetUserInfo();
        personalInfoActivity.finish();
    }

    /**
     * isLogin only ever becomes true here, and it is written to preferences right away so that
     * both the field and the stored flag agree.
     */
    private void saveloggingState() {
        isLogin = true;
        sharePreferencesHelper.put("isLogin", isLogin);
    }
}
