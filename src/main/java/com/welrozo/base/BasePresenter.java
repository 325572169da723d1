package com.welrozo.base;

/**
 * Parent of the presenters: holds the attached view.
 */
public class BasePresenter<V> {
    protected V mvpView;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        mvpView = null;
    }

    /**
     * The presenters hand their requests straight to a BaseObserver and keep no subscription
     * here, so there is nothing to dispose.
     */
    public void unSubscription() {
    }
}
