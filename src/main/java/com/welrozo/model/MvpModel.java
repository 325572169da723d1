/*
 * Runs a login request and turns its outcome into MvpCallback calls. The constructor stores a
 * Context in a static field, so an instance must be created before the static getNetData is
 * called. The anonymous BaseObserver splits results into server success, server rejection and
 * transport failure.
 */
package com.welrozo.model;

import android.content.Context;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MvpModel {
    /**
     * Static, so each new MvpModel replaces the context that every later getNetData call uses.
     */
    private static Context context;
    public MvpModel(Context context) {
        MvpModel.context = context;
    }

    /**
     * The raw map goes to userLogin unchanged, and the result arrives on the main thread through
     * the given callback.
     */
    public static void getNetData(Map map, final MvpCallback mvpCallback) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .userLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(context, "正在登录") {
                    @Override
                    protected void onSuccess(BaseEntry<String> t) throws Exception {
                        // A reply can arrive yet report failure; its message then goes to
                        // onFailure rather than onSuccess.
                        if (t.isSuccess()) {
                            mvpCallback.onSuccess(t.getData());
                        } else {
                            mvpCallback.onFailure(t.getMsg());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkErr) throws Exception {
                        // Network errors go to onError, which takes no message, while other
                        // throwables pass their message to onFailure, so callers can tell lost
                        // connections from other errors.
                        if (isNetWorkErr) {
                            mvpCallback.onError();
                        } else {
                            mvpCallback.onFailure(e.getMessage());
                        }
                    }
                });
    }
}
