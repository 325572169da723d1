/*
 * Before each request, reads the string set that CookiesSaveInterceptor last wrote and adds one
 * Cookie header per entry. With nothing stored, the request goes out unchanged.
 */
package com.welrozo.network;

import android.content.Context;

import com.welrozo.mokehome.MyApp;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies CookiesSaveInterceptor kept as Cookie headers.
 */
public class CookieReadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Set<String> cookies = MyApp.getApp()
                .getSharedPreferences(CookiesSaveInterceptor.PREFS, Context.MODE_PRIVATE)
                .getStringSet(CookiesSaveInterceptor.KEY, Collections.<String>emptySet());
        Request.Builder builder = chain.request().newBuilder();
        for (String cookie : cookies) {
            // Keeps only the part before the first semicolon: "a=1; Path=/" is sent as "a=1".
            builder.addHeader("Cookie", cookie.split(";")[0]);
        }
        return chain.proceed(builder.build());
    }
}
