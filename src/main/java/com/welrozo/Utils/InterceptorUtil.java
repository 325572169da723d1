package com.welrozo.Utils;

import android.util.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptors of the app's client.
 */
public class InterceptorUtil {
    private static final String TAG = "OkHttp";

    /**
     * Logs each request line and the response line with its time.
     */
    public static Interceptor LogInterceptor() {
        return chain -> {
            Request request = chain.request();
            Log.d(TAG, "--> " + request.method() + " " + request.url());
            long start = System.nanoTime();
            Response response = chain.proceed(request);
            long ms = (System.nanoTime() - start) / 1000000;
            Log.d(TAG, "<-- " + response.code() + " " + response.message() + " "
                    + response.request().url() + " (" + ms + "ms)");
            return response;
        };
    }

    /**
     * When the system property mokehome.api is set (e.g. "http://127.0.0.1:8089/"), sends the
     * requests for the app's hosts there (its scheme, host and port), same path and query.
     */
    public static Interceptor ApiHostInterceptor() {
        return chain -> {
            Request request = chain.request();
            String api = System.getProperty("mokehome.api");
            String host = request.url().host();
            if (api == null || !(host.equals("api.app.example") || host.equals("api.homestay.example"))) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(api);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        };
    }
}
