/*
 * Fetches a text entry by numeric id and delivers it on the main thread.
 */
package com.welrozo.model.Mine;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OnLineModel {
    public void getCopy(int id, BaseObserver baseObserver) {
        // The int is turned into text by concatenation: id 3 gives copy/3.
        String url = "https://api.app.example/copy/" + id;
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
