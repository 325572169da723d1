/*
 * Requests a user's points list through getIntegralList for the caller's observer.
 */
package com.welrozo.model.Mine;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IntegralModel {
    public void getIntegralList(String userId,BaseObserver baseObserver){
        // The path fixes page 1 and size 10, so user 8 always gives integral/8/1/10.
        String url= "https://api.app.example/integral/"+userId+"/1"+"/10";
        RetrofitUtil.getInstance().initRetrofit()
                .getIntegralList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
