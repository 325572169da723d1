/*
 * Reads and updates one user's profile through the shared Retrofit client; each call runs on the
 * io scheduler and passes its result to the caller's observer on the main thread.
 */
package com.welrozo.model.Mine;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class ResumeModel {

    public void showInfo(String userId, BaseObserver baseObserver){

        // The user id is appended to the path unchanged, so a null id becomes the text null.
        String url = "https://api.app.example/v1/user/"+userId;

        RetrofitUtil.getInstance().initRetrofit()
                .showInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    public void upDateInfo(HashMap<String,Object> hashMap, BaseObserver baseObserver){
        RetrofitUtil.getInstance().initRetrofit()
                .upDateInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

}
