/*
 * Handles the signed-in user's posts, follows, fans, comments, likes and uploads. List methods
 * build paths of id, page and a fixed size of 10, filling the id from MyApp.getCurrentUserId where
 * no id is passed. Write methods pass a map or multipart parts to named service methods. Every
 * chain runs on the IO scheduler and delivers to the caller's BaseObserver on the main thread.
 */
package com.welrozo.model.Mine;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseModel;
import com.welrozo.base.BaseObserver;
import com.welrozo.mokehome.MyApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class MineModel extends BaseModel {


    /**
     * Same path as the overload below with the current user id filled in; page 1 for user 9 gives
     * comment/my/9/1/10.
     */
    public void getBlogs(int page, BaseObserver baseObserver) {
        String url = "https://api.app.example/comment/my/" + MyApp.getCurrentUserId() + "/" + page + "/10";
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Lets a caller list another user's posts with the same paging.
     */
    public void getBlogs(String id, int page, BaseObserver baseObserver) {
        String url = "https://api.app.example/comment/my/" + id + "/" + page + "/10";
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getBlogInfo(String id, BaseObserver baseObserver) {
        // Two segments after comment/, a post id and the viewer's id, against three in
        // getComments, so the segment count selects detail or list.
        String url = "https://api.app.example/comment/" + id + "/" + MyApp.getCurrentUserId();
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getFocus(int page, BaseObserver baseObserver) {
        // People the signed-in user follows, 10 per page.
        String url = "https://api.app.example/focus/" + MyApp.getCurrentUserId() + "/" + page + "/10";
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getFans(int page, BaseObserver baseObserver) {
        // Followers come from the same focus/ prefix with an extra fans segment.
        String url = "https://api.app.example/focus/fans/" + MyApp.getCurrentUserId() + "/" + page + "/10";
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getComments(String blogId, int page, BaseObserver baseObserver) {
        // Blog 11 and page 2 give comment/11/2/10.
        String url = "https://api.app.example/comment/" + blogId + "/" + page + "/10";
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getAny(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Goes through putMyCommentThump, not the putCommentThump that MallModel uses.
     */
    public void putCommentThump(Map<String, String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .putMyCommentThump(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * Goes through postMineComment, separate from MallModel's postComment.
     */
    public void postComment(Map<String, String> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .postMineComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * Shares the postFocus service method with MallModel, so both screens send follow requests the
     * same way.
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
     * The caller builds each MultipartBody.Part, including any file bodies; this only forwards the
     * list.
     */
    public void postFormData(List<MultipartBody.Part> params, BaseObserver baseObserver) {
        RetrofitUtil.getInstance()
                .initRetrofit()
                .postFormData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    public void getUserInfo(String id, String myId, BaseObserver baseObserver) {
        // The shown user's id, then the current user's: v1/user/other/{id}/{myId}.
        String url = "https://api.app.example/v1/user/other/" + id + "/" + myId;
        // Shares showInfo with MineFragmentModel.getUserInfo, so both reply shapes must fit that
        // method's response type.
        RetrofitUtil.getInstance()
                .initRetrofit()
                .showInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
