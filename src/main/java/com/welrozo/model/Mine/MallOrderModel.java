/*
 * Requests one page of goods orders for a given user, 10 per page.
 */
package com.welrozo.model.Mine;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseModel;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MallOrderModel extends BaseModel {

    public void getGoodsOrder(String userId, int page, BaseObserver baseObserver) {
        // User 6 and page 4 give goodsOrder/6/4/10.
        String url = "https://api.app.example/goodsOrder/" + userId + "/" + page + "/10";

        RetrofitUtil.getInstance()
                .initRetrofit()
                .getGoodsOrder(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }
}
