/*
 * Loads and saves the current user's profile for the resume screen through ResumeModel, and
 * handles each reply in a BaseObserver created with a progress message. upDateInfo sends the
 * edited fields. On reply code 1 it shows a toast, calls GetUserInfo so MyApp holds the refreshed
 * profile, and closes the activity. In both calls a request failure is reported as a toast on the
 * held activity.
 */
package com.welrozo.presenter.Mine;

import android.content.Context;

import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.base.BasePresenter;
import com.welrozo.model.Mine.ResumeModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.view.activity.Mine.ResumeActivity;

import java.util.HashMap;

public class ResumePresenter extends BasePresenter {
    private ResumeActivity resumeActivity;
    private Context context;
    private ResumeModel resumeModel;
    public ResumePresenter(ResumeActivity resumeActivity, Context context){
        this.resumeActivity = resumeActivity;
        this.context = context;
        resumeModel = new ResumeModel();
    }

    /**
     * Fetches info for MyApp.getCurrentUserId() and stores it in MyApp. A reply whose code is not 1 is
     * dropped without a toast.
     */
    public void GetUserInfo(){
        // The observer is given the context and a loading message. How that message is displayed
        // is up to BaseObserver.
        resumeModel.showInfo(MyApp.getCurrentUserId(), new BaseObserver<Object>(context,"正在加载") {
            @Override
            protected void onSuccess(BaseEntry rs) throws Exception {

            }

            // onNext is overridden, so the reply is inspected here as a raw object and onSuccess
            // stays empty.
            @Override
            public void onNext(Object o) {
                if(ResponseCodeUtil.getCode(o) == 1){
                    // BeanConvertor maps the untyped reply object onto a UserInfo before it is
                    // stored app-wide.
                    UserInfo userInfo = BeanConvertor.getBean(o,UserInfo.class);
                    MyApp.setUserInfo(userInfo);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                resumeActivity.showToast("获取数据失败");
            }
        });
    }

    /**
     * The map is handed to ResumeModel.upDateInfo as the update payload.
     */
    public void upDateInfo(HashMap<String, Object> map){
        resumeModel.upDateInfo(map, new BaseObserver<Object>(context,"正在上传") {
            @Override
            protected void onSuccess(BaseEntry rs) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                if(ResponseCodeUtil.getCode(o) == 1){
                    resumeActivity.showToast("更新信息成功");
                    // The refetch starts before finish() runs. Its result goes to MyApp rather
                    // than to this activity, so closing the screen does not discard it.
                    GetUserInfo();
                    resumeActivity.finish();
                }else {
                    resumeActivity.showToast("更新信息失败");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                resumeActivity.showToast("上传失败");
            }
        });
    }
}
