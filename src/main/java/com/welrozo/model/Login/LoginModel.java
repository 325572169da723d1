/*
 * Sends a phone-code login request whose path tail the caller supplies, delivering the reply on
 * the main thread to the given observer.
 */
package com.welrozo.model.Login;

import android.util.Log;

import com.welrozo.Utils.RetrofitUtil;
import com.welrozo.base.BaseModel;
import com.welrozo.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginModel extends BaseModel {
    public void getPhoneCodeAndLogin(String params,BaseObserver baseObserver){
        // params is appended with no separator, so the caller must supply the leading "/" or "?";
        // params "/abc" gives v1/user/abc.
        String urlString = "https://api.app.example/v1/user" + params;
        // Logs the full URL at info level, including whatever the caller put in params.
        Log.i("xjc","url-->"+urlString);
        RetrofitUtil.getInstance()
                .initRetrofit()
                .getPhoneCode(urlString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
