/*
 * Binds the three text views of an IntergralListAdapter.ViewHolder by looking up each id in the
 * item view, and clears them again on unbind. The constructor runs first. unbind works only once:
 * a second call finds the target already null and throws.
 */
package com.welrozo.view.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class IntergralListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IntergralListAdapter.ViewHolder target;

    @UiThread
    public IntergralListAdapter$ViewHolder_ViewBinding(IntergralListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvAddCount = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'tvAddCount'", TextView.class);
        target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntergralListAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a repeat call fails here instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddCount = null;
        target.tvSignTime = null;
        target.tv_source = null;
    }
}
