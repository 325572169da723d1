/*
 * Runs after the response returns. A response carrying any Set-Cookie header replaces the whole
 * stored set, so the set holds only the cookies of the latest response that sent some. Responses
 * without one leave it as it is.
 */
package com.welrozo.network;

import android.content.Context;

import com.welrozo.mokehome.MyApp;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the Set-Cookie headers of a response in the "COOKIES" preferences, for
 * CookieReadInterceptor to send back.
 */
public class CookiesSaveInterceptor implements Interceptor {
    static final String PREFS = "COOKIES";
    static final String KEY = "cookies";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            MyApp.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putStringSet(KEY, new HashSet<>(cookies))
                    .apply();
        }
        return response;
    }
}
