/*
 * Wraps the villa booking requests: a paged format list, one order's details, applying, placing an
 * order and the two payment calls. Each method builds its call from its arguments alone, runs it
 * on the io scheduler and reports to the caller's observer on the main thread. Nothing here ties
 * the calls together, so any order between them, such as placing an order before paying, is kept
 * by the caller.
 */
package com.welrozo.model.house;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseModel;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class HouseModel extends BaseModel {

    /**
     * One page (ten formats) of the villa formats of one type.
     */
    public void getFormatList(int page, int type, BaseObserver baseObserver){

        // Paging travels in the query rather than the path: page 3 of type 1 sends type=1, page=3
        // and size=10.
        String url = "https://api.app.example/villa?type=" + type + "&page=" + page + "&size=10";

        RetrofitUtil.getInstance().initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getVillaOrderInfo(String orderId,BaseObserver baseObserver){
        // The order id is the only path segment after villaOrder; no user id is sent.
        String url = "https://api.app.example/villaOrder/"+orderId;
        RetrofitUtil.getInstance().initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    /**
     * The form map is passed whole to the Retrofit apply call; nothing is added or checked here.
     */
    public void postApply(Map<String,String> stringMap,BaseObserver baseObserver){

        RetrofitUtil.getInstance().initRetrofit()
                .applyVilla(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    public void postVillaOrder(Map<String,String> stringMap,BaseObserver baseObserver){
        RetrofitUtil.getInstance().initRetrofit()
                .postVillaOrder(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }



    /**
     * The two payment methods differ only in which Retrofit call receives the map.
     */
    public void weChatPay(Map<String, String> stringMap, BaseObserver baseObserver){

        RetrofitUtil.getInstance().initRetrofit()
                .postWeChatPay(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    public void aliPay(Map<String, String> stringMap, BaseObserver baseObserver){

        RetrofitUtil.getInstance().initRetrofit()
                .aliPay(stringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }
}
