/*
 * Requests the recommended products with a GET through the shared Retrofit client, runs the call
 * on the io scheduler and hands the result to the given observer on the main thread.
 */
package com.welrozo.model.Mine;

import android.util.Log;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProductModel {

    public void getRecommendProducts(BaseObserver baseObserver){
        String url = "https://api.app.example//villaopus/recommend";
        Log.i("xjc", "request-->" + url);
        RetrofitUtil.getInstance().initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

}
