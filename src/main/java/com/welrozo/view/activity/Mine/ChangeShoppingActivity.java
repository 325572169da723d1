/*
 * An empty BaseActivity subclass: it returns 0 as its layout id and leaves the setup, binding and
 * teardown hooks empty.
 */
package com.welrozo.view.activity.Mine;

import android.os.Bundle;

import com.welrozo.base.BaseActivity;

public class ChangeShoppingActivity extends BaseActivity{

    @Override
    protected int getContentViewId() {
        return 0;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    public void getBinder() {

    }

    @Override
    protected void disarmState() {

    }
}
