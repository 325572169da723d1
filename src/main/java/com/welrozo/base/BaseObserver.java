package com.welrozo.base;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * Observer of one request's BaseEntry. It is an Observer<Object> because the callers override
 * onNext(Object) and read the raw response through BeanConvertor / ResponseCodeUtil; the default
 * onNext hands the entry to onSuccess. Errors go to onFailure, flagged as network errors when
 * the connection itself failed (an IOException). The loading text is accepted and not shown.
 */
public abstract class BaseObserver<T> implements Observer<Object> {
    private static final String TAG = "BaseObserver";
    protected Context context;

    public BaseObserver(Context context) {
        this.context = context;
    }

    public BaseObserver(Context context, String loadingMsg) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object t) {
        try {
            onSuccess((BaseEntry<T>) t);
        } catch (Exception e) {
            Log.e(TAG, "onSuccess", e);
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            onFailure(e, e instanceof IOException);
        } catch (Exception ex) {
            Log.e(TAG, "onFailure", ex);
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(BaseEntry<T> t) throws Exception;

    protected abstract void onFailure(Throwable e, boolean isNetWorkError) throws Exception;
}
