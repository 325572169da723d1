/*
 * onCreate fixes the setup order. The layout goes first, so views looked up in getBinder exist.
 * Then the context field is set, then getBinder, then initAllMembersView with the saved state.
 * disarmState is declared for subclasses but not called here.
 */
package com.welrozo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.welrozo.Utils.MainUtil;

/**
 * Parent of the app's screens: sets the layout (unless getContentViewId() is 0), then calls
 * getBinder() and initAllMembersView().
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getContentViewId is called twice, so it should return the same id each time; a subclass
        // returning 0 gets no layout from here.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        // Set after the layout and before both hooks, so context is non-null inside them.
        context = this;
        getBinder();
        initAllMembersView(savedInstanceState);
    }

    protected abstract int getContentViewId();

    protected abstract void initAllMembersView(Bundle savedInstanceState);

    public abstract void getBinder();

    protected abstract void disarmState();

    public void showToast(String msg) {
        MainUtil.toast(this, msg);
    }

    public Context getContext() {
        return this;
    }

    public Activity getBaseActivity() {
        return this;
    }
}
