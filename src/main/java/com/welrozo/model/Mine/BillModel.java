/*
 * Loads paged account bills, adds a bill and fetches a summary, each reporting to the caller's
 * observer on the main thread.
 */
package com.welrozo.model.Mine;

import android.util.Log;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BillModel {

    public void getBillList(String userId, int page, BaseObserver baseObserver) {
        // Uses an explicit userId rather than the current user: user 5 and page 1 give
        // accounts/5/1/10.
        String url = "https://api.app.example/accounts/" + userId + "/" + page + "/10";
        // Logs the request URL at info level before the call.
        Log.i("xjc", "request-->" + url);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * The map goes straight to the addBill service method.
     */
    public void addBillList(Map<String, String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .addBill(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getBillPolymerizationInfo(BaseObserver baseObserver) {
        // A fixed path with no user id or page segment, so the same URL is requested whoever is
        // signed in.
        String url = "https://api.app.example/accounts/index";
        Log.i("xjc", "request-->" + url);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
