/*
 * Generic result callback; MvpModel uses onSuccess, onFailure and onError to report login.
 */
package com.welrozo.model;

public interface MvpCallback<T> {
    void onSuccess(T data);
    void onFailure(String errorMsg);
    void onComplete();
    void onError();
}
