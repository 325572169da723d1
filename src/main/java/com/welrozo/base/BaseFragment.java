package com.welrozo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrozo.Utils.MainUtil;

/**
 * Parent of the app's fragments: inflates getContentViewId() into mRootView, then calls
 * getBinder().
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    protected Context context;
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getContentViewId(), container, false);
        context = getActivity();
        getBinder();
        return mRootView;
    }

    public abstract int getContentViewId();

    public abstract void getBinder();

    protected abstract void disarmState();

    public void showToast(String msg) {
        MainUtil.toast(context, msg);
    }
}
