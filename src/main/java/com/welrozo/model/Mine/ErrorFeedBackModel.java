/*
 * Adds the current user's id to a feedback map and sends it through commitError.
 */
package com.welrozo.model.Mine;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;
import com.welrozo.mokehome.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ErrorFeedBackModel {
    public void commitError(Map<String, String> params, BaseObserver baseObserver) {
        // Writes into the caller's map, so the userId entry stays there after the call and
        // replaces any earlier value under that key.
        params.put("userId", MyApp.getCurrentUserId());
        RetrofitUtil.getInstance()
                .initRetrofit()
                .commitError(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
