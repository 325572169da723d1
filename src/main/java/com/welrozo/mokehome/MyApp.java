/*
 * Application subclass that sets up app-wide libraries and keeps process-wide user state in static
 * fields. A static block installs the default pull-to-refresh header and footer for every
 * SmartRefreshLayout before any instance exists. onCreate then stores the instance in myApp,
 * initializes Fresco and RongIM, and swaps RongIM's default extension module for
 * MyExtensionModule. The user id, token and UserInfo live in static fields that all callers share,
 * and getCurrentUserId falls back to the USER_INFO preferences when the id is not yet set.
 * initOKHttp lazily builds one OkHttpClient that later calls reuse.
 */
package com.welrozo.mokehome;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.welrozo.Bean.UserInfo;
import com.welrozo.IM.MyExtensionModule;
import com.welrozo.Utils.InterceptorUtil;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.SharePreferencesHelper;
import com.welrozo.network.CookieReadInterceptor;
import com.welrozo.network.CookiesSaveInterceptor;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.litepal.LitePalApplication;

public class MyApp extends LitePalApplication {
    /**
     * Null until onCreate runs; getApp returns it, and getCurrentUserId needs it to open
     * preferences.
     */
    public static MyApp myApp;

    public static UserInfo userInfo = new UserInfo();
    /**
     * Cached id; stays null after a failed lookup, so each later getCurrentUserId call reads
     * preferences again.
     */
    public static String userId;
    public static String userToken;
    public static final int TIMEOUT = 60;
    /**
     * The shared client; initOKHttp creates it on first call and returns the same object
     * afterwards.
     */
    private static OkHttpClient mOkHttpClient;
    static {
        /**
         * 静态代码块！
         * 引入下拉刷新控件Smartrefreshlayout
         */
        //设定全局的header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Sets the header's primary colours from two color resources before the ClassicsHeader
            // is returned for that layout.
            layout.setPrimaryColorsId(R.color.white, R.color.color3C3C3C);
            return new ClassicsHeader(context);
        });

        //设置全局的Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(((context, layout) ->
                new ClassicsFooter(context).setDrawableSize(20)));
    }

    /**
     * Returns the cached id if set; otherwise it reads the USER_INFO preferences, caching UserId
     * only when isLogin is true, and otherwise shows a toast and returns null.
     */
    public static String getCurrentUserId() {
        if (userId == null) {
            SharePreferencesHelper sh = new SharePreferencesHelper(getApp().getApplicationContext(), "USER_INFO");
            // A missing isLogin key counts as false, so a fresh install takes the toast branch.
            boolean isLogin = (boolean) sh.getSharePreference("isLogin", false);
            if (isLogin) {
                userId = (String) sh.getSharePreference("UserId", null);
            } else {
                MainUtil.toast(getContext(), "未登录");
            }
        }
        return userId;
    }

    public static void setUserId(String userId) {
        MyApp.userId = userId;
    }

    public static void setUserToken(String userToken) {
        MyApp.userToken = userToken;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        MyApp.userInfo = userInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, before the library setup below, so static helpers
        // reached from here on can call getApp.
        myApp = this;
        Fresco.initialize(this);
        RongIM.init(this);
        // Runs after RongIM.init; setMyExtensionModule only swaps modules when the manager already
        // lists a DefaultExtensionModule.
        setMyExtensionModule();
        // The listener returns false for every received message and does nothing else with it.
        RongIM.setOnReceiveMessageListener((message, i) -> {
            return false;
        });
    }

    /**
     * 获取Application实例
     */
    public static MyApp getApp() {
        return myApp;
    }


    /**
     * 初始化okhttp
     */
    public static OkHttpClient initOKHttp() {
        if (mOkHttpClient == null) {
            // Connect, read and write timeouts are each TIMEOUT, so 60 seconds apiece.
            // Interceptors run in the order added: logging first, then the two cookie
            // interceptors, then the API host interceptor.
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(MyApp.TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(MyApp.TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(MyApp.TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(InterceptorUtil.LogInterceptor())
                    .addInterceptor(new CookieReadInterceptor())
                    .addInterceptor(new CookiesSaveInterceptor())
                    .addInterceptor(InterceptorUtil.ApiHostInterceptor())
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * 设置自定义扩展模块
     */
    public void setMyExtensionModule() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        // With a null list, or no DefaultExtensionModule in it, nothing is unregistered and
        // MyExtensionModule is not registered.
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                // The default module is removed before MyExtensionModule is added, so the two are
                // not registered at the same time.
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                /**
                 * 注册自己的扩展模块
                 */
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }

    }
}
