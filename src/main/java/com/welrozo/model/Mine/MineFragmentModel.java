/*
 * Covers sign-in, profile, group and customer requests. Paths come from the given id, with the
 * signed-in user's id added only for delGroup, and go to either getAny or a named service method.
 * Each chain runs on the IO scheduler and reports to the BaseObserver on the main thread.
 */
package com.welrozo.model.Mine;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;
import com.welrozo.mokehome.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineFragmentModel {
    public void UserSignIn(String id, BaseObserver baseObserver) {
        // A single segment after integral/, where IntegralModel's list path adds page and size
        // segments.
        String urlStr = "https://api.app.example/integral/" + id;
        RetrofitUtil.getInstance()
                .initRetrofit()
                .UserSignIn(urlStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getUserInfo(String id, BaseObserver baseObserver) {
        // Calls the same showInfo method as MineModel.getUserInfo, but with the one-segment
        // v1/user/{id} path.
        String urlStr = "https://api.app.example/v1/user/" + id;
        RetrofitUtil.getInstance()
                .initRetrofit()
                .showInfo(urlStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getGroupInfo(String id, BaseObserver baseObserver) {
        // Reads a group by id through the generic getAny call.
        String url = "https://api.app.example/group/" + id;
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    public void upDateGroupName(String id, String name, BaseObserver baseObserver) {
        // The new name goes in as the groupName query value: id 5 and name x give
        // group/5?groupName=x.
        String url = "https://api.app.example/group/" + id + "?groupName=" + name;
        RetrofitUtil.getInstance()
                .initRetrofit()
                .upDateGroupName(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void delGroup(String id, BaseObserver baseObserver) {
        // The second segment is the signed-in user's id, so the request carries both the group and
        // the user removing it.
        String url = "https://api.app.example/group/" + id + "/" + MyApp.getCurrentUserId();
        RetrofitUtil.getInstance()
                .initRetrofit()
                .delGroup(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    public void getCustomerList(BaseObserver baseObserver) {
        // A fixed path that takes no parameters.
        String url = "https://api.app.example/v1/user/customer";

        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

}
