/*
 * Adds, edits, deletes and fetches shopping addresses, each running on the IO scheduler and
 * reporting to the caller's observer on the main thread.
 */
package com.welrozo.model.Mine;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AddAddressModel {
    /**
     * New addresses are sent as a string map through addAddress.
     */
    public void AddAddress(Map<String,String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .addAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Edits take an Object map, so non-string fields can travel with the update.
     */
    public void ChangeAddress(Map<String,Object> params,BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .changgeShoppingAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void DeleteAddress(String id,BaseObserver baseObserver) {
        // Builds the same shopping-address/{id} URL as getUserAddress; whether the call deletes or
        // reads is set only by the service method it is passed to.
        String urlStr = "https://api.app.example/shopping-address/" + id;
        RetrofitUtil.getInstance()
                .initRetrofit()
                .deleteShoppingAddress(urlStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getUserAddress(String id,BaseObserver baseObserver) {
        // An id of 12 gives shopping-address/12, which DeleteAddress also builds for 12, so
        // swapping the service call would change the operation without any URL change.
        String urlStr = "https://api.app.example/shopping-address/" + id;
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getUserAddress(urlStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
