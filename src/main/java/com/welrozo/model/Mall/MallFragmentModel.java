/*
 * Loads one page of a goods or house list selected by a type segment, 10 items per page, for the
 * caller's observer.
 */
package com.welrozo.model.Mall;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseModel;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MallFragmentModel extends BaseModel {

    public void getMallorHouseList(String type, int page, BaseObserver baseObserver) {
        // Type, then page, then a fixed size of 10: type "1" and page 3 give goods/1/3/10.
        String urlStr="https://api.app.example/goods/" + type + "/"+page+"/10";
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGoodsOrHouse(urlStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
