/*
 * Fetches one goods item by id through getGoodsInfo and delivers it to the caller's observer on
 * the main thread.
 */
package com.welrozo.model.Mall;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MallDetailsModel {
    public void getGoodsDetail(String id, BaseObserver baseObserver) {
        // The id is appended raw as a single path segment after goods/.
        String url = "https://api.app.example/goods/" + id;
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGoodsInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
