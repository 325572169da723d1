/*
 * Binds the photo and three text views of a MallRVAdapter.MallViewHolder from the item view by id,
 * and sets them back to null in unbind. Each lookup fails right away if the view is missing or has
 * the wrong type. A second unbind call throws because the stored target is already cleared.
 */
package com.welrozo.view.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class MallRVAdapter$MallViewHolder_ViewBinding implements Unbinder {
    private MallRVAdapter.MallViewHolder target;

    @UiThread
    public MallRVAdapter$MallViewHolder_ViewBinding(MallRVAdapter.MallViewHolder target, View source) {
        this.target = target;

        target.mallPhoto = Utils.findRequiredViewAsType(source, R.id.mall_photo, "field 'mallPhoto'", ImageView.class);
        target.tvIsOutPrint = Utils.findRequiredViewAsType(source, R.id.tv_is_out_print, "field 'tvIsOutPrint'", TextView.class);
        target.mallName = Utils.findRequiredViewAsType(source, R.id.mall_name, "field 'mallName'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MallRVAdapter.MallViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target marks the binding as released, which is what the null check
        // just above relies on.
        this.target = null;

        target.mallPhoto = null;
        target.tvIsOutPrint = null;
        target.mallName = null;
        target.tvIntegral = null;
    }
}
