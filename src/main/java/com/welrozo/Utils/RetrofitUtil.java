/*
 * The holder and its AllApi are each created lazily inside a synchronized method, so concurrent
 * first calls share one instance. Callers use getInstance().initRetrofit(). The Retrofit instance
 * parses bodies with Gson and returns RxJava 2 types.
 */
package com.welrozo.Utils;

import com.welrozo.mokehome.MyApp;
import com.welrozo.network.AllApi;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's AllApi once, on MyApp's OkHttp client.
 */
public class RetrofitUtil {
    private static final String BASE_URL = "https://api.app.example/";
    private static RetrofitUtil instance;
    private AllApi allApi;

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public synchronized AllApi initRetrofit() {
        // Only the first call builds Retrofit and reads MyApp.initOKHttp(); later calls return the
        // cached AllApi, so the client and base URL are fixed for the life of the process.
        if (allApi == null) {
            allApi = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(MyApp.initOKHttp())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(AllApi.class);
        }
        return allApi;
    }
}
