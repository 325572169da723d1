/*
 * Builds friend and group requests and hands each response to the caller's observer. Each method
 * either builds a URL for the generic getAny call from path segments or passes a parameter map to
 * a named service method. The chain then runs the request on the IO scheduler and delivers results
 * on the Android main thread. Nothing is returned or stored, so the BaseObserver is the only
 * channel for results and errors.
 */
package com.welrozo.model;

import android.net.Uri;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;
import com.welrozo.mokehome.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FriendModel {
    /**
     * Lists the signed-in user's friends, 20 per page, where most other lists here use 10; user 7
     * and page 2 give friend/7/2/20.
     */
    public void getMyFriends(int page, BaseObserver baseObserver) {
        String url = "https://api.app.example/friend/" + MyApp.getCurrentUserId() + "/" + page + "/20";
        // The request starts only at subscribe; subscribeOn keeps the network work off the UI
        // thread, and observeOn lets the observer touch views directly.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);


    }

    /**
     * Same path shape as searchFriend, which encodes its search text; the group id goes in as a
     * raw path segment.
     */
    public void getGroupMan(String groupId, BaseObserver baseObserver) {
        String url = "https://api.app.example/friend/" + groupId;
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * Same paging as getMyFriends under the friend/group/ prefix, with a page size of 20 and the
     * current user id as the first segment.
     */
    public void getFriends(int page, BaseObserver baseObserver) {
        String url = "https://api.app.example/friend/group/" + MyApp.getCurrentUserId() + "/" + page + "/20";
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void searchFriend(String info, BaseObserver baseObserver) {
        // Uri.encode percent-escapes reserved characters, so a search text containing spaces or
        // slashes stays a single path segment; "a b" becomes a%20b.
        String url = "https://api.app.example/friend/" + Uri.encode(info);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * The map goes to the service method unchanged, so its keys must match what that method sends.
     */
    public void buildGroup(Map<String, String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .buildGroup(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Same pass-through as buildGroup, but through the addPartner service method.
     */
    public void addPartner(Map<String, String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .addPartner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

}
