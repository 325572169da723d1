package com.welrozo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welrozo.Bean.UserInfo;
import com.welrozo.Bean.VillaOrderBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.SharePreferencesHelper;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.model.house.HouseModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.server.BackendServer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test support: the backend stand-in on a free port, and waiting for the app's requests. */
public final class Backend {
    private Backend() {
    }

    /** Starts the stand-in and points the app's OkHttp client at it (mokehome.api). */
    public static BackendServer start() {
        BackendServer server = BackendServer.start(0);
        online(server);
        return server;
    }

    /** Points the app at a closed loopback port: its requests then fail as on a lost network. */
    public static void offline() {
        System.setProperty("mokehome.api", "http://127.0.0.1:9/");
    }

    /** Points the app at the stand-in again after offline(). */
    public static void online(BackendServer server) {
        System.setProperty("mokehome.api", server.baseUrl());
    }

    /**
     * Logs the user in as the app's login does (USER_INFO preferences), so that MyApp.getCurrentUserId()
     * reads it; null logs out. App statics outlive a test, hence the reset of MyApp's cached id.
     */
    public static void loginAs(String userId) {
        SharePreferencesHelper prefs = new SharePreferencesHelper(RuntimeEnvironment.getApplication(), "USER_INFO");
        prefs.put("isLogin", userId != null);
        prefs.put("UserId", userId);
        MyApp.setUserId(null);
        MyApp.setUserInfo(new UserInfo());
    }

    /** Runs the main looper until the condition holds (requests run on RxJava's io threads). */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click after a pause, as a user makes it: MainUtil.notFastClick drops one within 500 ms of the last. */
    public static void clickAfterPause(View view) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks province, city, county and street by name in the area picker dialog. */
    public static void pickArea(String... names) {
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (String name : names) {
            int position = 0;
            while (!name.equals(((TextView) list.getAdapter().getView(position, null, list)).getText().toString())) {
                position++;
            }
            list.performItemClick(null, position, position);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** A new unpaid villa order of user 1, as the order form posts it; returns its id. */
    public static String bookVilla(String bookName) {
        Map<String, String> form = new HashMap<>();
        form.put("address", "北京市市辖区东城区东华门街道");
        form.put("bookName", bookName);
        form.put("mobile", "13800000000");
        form.put("certificateType", "1");
        form.put("certificateNum", "11010519491231002X");
        form.put("orderType", "1");
        form.put("price", "20000.00");
        form.put("userId", "1");
        form.put("villaId", "201");
        Reply reply = new Reply();
        new HouseModel().postVillaOrder(form, reply);
        return BeanConvertor.getBean(reply.await(), VillaOrderBean.class).getId();
    }

    /** Posts count blogs of user 1, "第1条" to "第<count>条", as the publish screen sends them. */
    public static void postBlogs(int count) {
        for (int i = 1; i <= count; i++) {
            Map<String, String> post = new HashMap<>();
            post.put("comment", "第" + i + "条");
            post.put("userId", "1");
            post.put("commentType", "1");
            Reply reply = new Reply();
            new MineModel().postComment(post, reply);
            reply.await();
        }
    }

    /** An observer that keeps the response, as the app's observers read it in onNext. */
    public static class Reply extends BaseObserver<Object> {
        public Object response;
        public Throwable error;

        public Reply() {
            super(null);
        }

        @Override
        public void onNext(Object o) {
            response = o;
        }

        @Override
        protected void onSuccess(BaseEntry<Object> t) {
        }

        @Override
        protected void onFailure(Throwable e, boolean isNetWorkError) {
            error = e;
        }

        public Object await() {
            waitUntil(() -> response != null || error != null);
            if (error != null) {
                throw new AssertionError(error);
            }
            return response;
        }
    }
}
