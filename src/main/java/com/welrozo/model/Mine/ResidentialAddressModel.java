package com.welrozo.model.Mine;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResidentialAddressModel {

    /**
     * Loads the first page of shopping addresses of userId, ten per page. The result arrives on
     * the main thread.
     */
    public void getShoppingAddress(String userId,BaseObserver baseObserver){

        String url = "https://api.app.example/shopping-address/"+userId+"/1/10";

        RetrofitUtil.getInstance().initRetrofit()
                .getShoppingAddress(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

}
