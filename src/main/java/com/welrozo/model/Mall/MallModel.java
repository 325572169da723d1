/*
 * Gathers the mall's comment, like, focus, order and payment requests. Read methods build
 * goodsComment URLs for getAny, and write methods pass a parameter map to a named service method.
 * Every chain subscribes on the IO scheduler and observes on the main thread, so results reach the
 * BaseObserver on the UI thread. The class keeps no state between calls.
 */
package com.welrozo.model.Mall;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseModel;
import com.welrozo.base.BaseObserver;
import com.welrozo.mokehome.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MallModel extends BaseModel {
    /**
     * Top-level comments for a goods item: goodsId, commentId and page as segments, 10 per page,
     * so goods 4, comment 0 and page 1 give goodsComment/4/0/1/10.
     */
    public void getEvaluateList(String goodsId, String commentId, int page, BaseObserver baseObserver) {
        String url = "https://api.app.example/goodsComment/" + goodsId + "/" + commentId + "/" + page + "/10";
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    public void getSecondEvaluateList(String commentId, String userId, int page, BaseObserver baseObserver) {
        // Only commentId and page go into the path, giving three segments after goodsComment/
        // against four in getEvaluateList, so the server tells the two lists apart by segment
        // count.
        String url = "https://api.app.example/goodsComment/" + commentId + "/" + page + "/10";
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getEvaluateInfo(String commentId, BaseObserver baseObserver) {
        // Pairs the comment id with the signed-in user's id, so the reply is requested for the
        // current viewer.
        String url = "https://api.app.example/goodsComment/" + commentId + "/" + MyApp.getCurrentUserId();
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Like toggle for a mall comment, sent through putCommentThump; MineModel uses a separately
     * named service method for its own likes.
     */
    public void putEvaluateThump(Map<String, String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .putCommentThump(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * Posts a new mall comment from the caller's map without adding any fields.
     */
    public void postComment(Map<String, String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .postComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Calls the same postFocus service method as MineModel.postFocus.
     */
    public void postFocus(Map<String, String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .postFocus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Object values allow nested or numeric order fields, unlike the string-only maps used by the
     * other write methods here.
     */
    public void commitGoods(Map<String, Object> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .commitGoods(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Hotel orders take a string map, unlike commitGoods.
     */
    public void commitHotel(Map<String, String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .commitHotel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Sends the map to postWeChatPayMall; the reply goes to the observer, and nothing here acts on
     * it.
     */
    public void weChatPay(Map<String, String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .postWeChatPayMall(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Same flow as weChatPay, through aliPayMall.
     */
    public void aliPay(Map<String, String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .aliPayMall(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
