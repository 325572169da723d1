/*
 * Fills NavigationActivity's view fields from a view tree and clears them again;
 * ButterKnife.bind(this) in the activity creates this object through its two-argument constructor.
 * Each required view is looked up by id and checked against its field's type, and unbind nulls
 * every field once and refuses a second call.
 */
package com.welrozo.mokehome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;

import pl.droidsonroids.gif.GifImageView;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    public NavigationActivity_ViewBinding(NavigationActivity target) {
        // Uses the window's decor view as the tree to search, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.bannerGuide = Utils.findRequiredViewAsType(source, R.id.banner_guide_content, "field 'bannerGuide'", BGABanner.class);
        target.skidTv = Utils.findRequiredViewAsType(source, R.id.skid_tv, "field 'skidTv'", TextView.class);
        target.enterTv = Utils.findRequiredViewAsType(source, R.id.enter_tv, "field 'enterTv'", TextView.class);
        target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", GifImageView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", GifImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", GifImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", GifImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", GifImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", GifImageView.class);
        target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", GifImageView.class);
        target.iv_moon = Utils.findRequiredViewAsType(source, R.id.iv_moon, "field 'iv_moon'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        NavigationActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above holds even if a later step fails.
        this.target = null;

        // After this, code in NavigationActivity that touches these fields gets null.
        target.bannerGuide = null;
        target.skidTv = null;
        target.enterTv = null;
        target.iv0 = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.iv6 = null;
        target.iv_moon = null;
    }
}
