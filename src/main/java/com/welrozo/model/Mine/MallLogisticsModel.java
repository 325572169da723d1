/*
 * Fetches shipping progress for one order through getGoodLogistics.
 */
package com.welrozo.model.Mine;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MallLogisticsModel {
    public void getMallLogistics(String id, BaseObserver baseObserver) {
        // The id is appended raw after goodLogistics/.
        String logisticsURL = "https://api.app.example/goodLogistics/" +id;
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGoodLogistics(logisticsURL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
