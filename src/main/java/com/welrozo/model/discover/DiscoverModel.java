/*
 * Builds request paths for the discover screens (weather, paged lists, search and detail pages)
 * and sends each as a GET through the shared Retrofit client, plus one call that sends an activity
 * sign-up map through its own Retrofit method. Each method stands alone: it builds its path from
 * its arguments and, for most, the current user id, then subscribes the caller's observer, so no
 * state is kept between calls.
 */
package com.welrozo.model.discover;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseObserver;
import com.welrozo.mokehome.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Every request here subscribes on the io scheduler and delivers to baseObserver on the main
 * thread. Paths that use MyApp.getCurrentUserId() read it at call time, and Java concatenation turns a
 * null id into the text null.
 */
public class DiscoverModel {

    public void getWeatherInfo(String cityName,BaseObserver baseObserver){

        // The city name goes into the path as given; this is the one GET here that does not read
        // the current user id.
        String url = "https://api.app.example/weather/"+cityName;

        RetrofitUtil.getInstance().initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * 获取发现列表（每页10条）
     * @param page  	当前页
     * @param type  	类型
     */
    public void getRecommend(int page, int type, BaseObserver baseObserver){

        // Path order is user, type, page, then the fixed page size, so page 2 of type 1 for user
        // u7 ends in /u7/1/2/10.
        String url = "https://api.app.example/comment/"+ MyApp.getCurrentUserId()+"/"+type+"/"+page+"/10";
        RetrofitUtil.getInstance().initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取动态列表--体验（每页10条）
     * @param page    当前页
     */
    public void getExperience(int page,BaseObserver baseObserver){
        // The experience, joined-experience and news lists share this shape and differ only in the
        // leading segment: user id, page, then size 10.
        String url = "https://api.app.example/activity/"+MyApp.getCurrentUserId()+"/"+page+"/10";

        RetrofitUtil.getInstance().initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * 获取动态列表--参与体验（每页10条）
     * @param page    当前页
     */
    public void getJoinExperience(int page,BaseObserver baseObserver){

        String url = "https://api.app.example/activityJoin/"+MyApp.getCurrentUserId()+"/"+page+"/10";

        RetrofitUtil.getInstance().initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取动态列表--资讯（每页10条）
     * @param page    当前页
     */
    public void getNews(int page,BaseObserver baseObserver){

        String url = "https://api.app.example/information/"+MyApp.getCurrentUserId()+"/"+page+"/10";
        RetrofitUtil.getInstance().initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * 搜索接口
     * @param type 	搜索类型
     * @param word 	搜索关键字
     * @param page  	当前页
     */
    public void getSearch(int page,int type,String word,BaseObserver baseObserver){
        // Page and size are path segments while type, user id and word go into the query, and the
        // word is concatenated as given. For page 1, type 2, user u7 and word tea the tail is
        // 1/10?type=2&userId=u7&word=tea.
        String url = "https://api.app.example/search/"+page+"/"+"10?type="+type+"&userId="+MyApp.getCurrentUserId()+"&word="+word;

        RetrofitUtil.getInstance().initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * 获取指定资讯详情
     * @param informationId  资讯ID
     */
    public void getNewsInfo(String informationId,BaseObserver baseObserver){

        // Here the item id comes before the user id, the reverse of the list paths.
        String url = "https://api.app.example/information/"+informationId+"/"+MyApp.getCurrentUserId();
        RetrofitUtil.getInstance().initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * 获取指定体验详情
     * @param activityId	体验ID
     */
    public void getExperienceInfo(String activityId,BaseObserver baseObserver){

        // Shares the activity prefix with the experience list; this path has two segments after it
        // (activity id, user id) where the list has three.
        String url = "https://api.app.example/activity/"+activityId+"/"+MyApp.getCurrentUserId();
        RetrofitUtil.getInstance().initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * 参与体验活动
     * @param hashMap 报名参数
     */
    public void applyActivity(Map<String, String> hashMap,BaseObserver baseObserver){

        // The sign-up map goes to a dedicated Retrofit method and no path or user id is added
        // here, so the map has to carry every field the request needs.
        RetrofitUtil.getInstance().initRetrofit()
                .applyActivity(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
