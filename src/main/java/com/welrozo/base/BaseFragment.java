package com.welrozo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrozo.Utils.MainUtil;

/**
 * Parent of the app's fragments: inflates getContentViewId() into mRootView; getBinder() runs once
 * the view is created.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    protected Context context;
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        context = getActivity();
        return mRootView;
    }

    /**
     * After onCreateView, so that subclasses that bind their views in their own onCreateView
     * find them bound.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinder();
    }

    public abstract int getContentViewId();

    public abstract void getBinder();

    protected abstract void disarmState();

    public void showToast(String msg) {
        MainUtil.toast(context, msg);
    }
}
