/*
 * Requests one page of house orders for a given user, 10 per page.
 */
package com.welrozo.model.Mine;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HouseOrderModel {
    public void getVillaOrder(String userId, int page, BaseObserver baseObserver) {
        // User 3 and page 2 give villaOrder/3/2/10.
        String url = "https://api.app.example/villaOrder/" + userId + "/" + page + "/10";
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getVillaOrder(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
