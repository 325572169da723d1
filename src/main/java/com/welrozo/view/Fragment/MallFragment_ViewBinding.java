/*
 * Looks up the tab bar and the pager in the fragment's view. The required lookup throws if an id
 * is missing or the view is the wrong type. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.welrozo.view.Fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

/**
 * Binds MallFragment's tab bar and pager; unbind clears them.
 */
public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    target.tlMallTitle = Utils.findRequiredViewAsType(source, R.id.tl_mall_title, "field 'tlMallTitle'", TabLayout.class);
    target.vpMallContent = Utils.findRequiredViewAsType(source, R.id.vp_mall_content, "field 'vpMallContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is how a repeated unbind is detected.
    this.target = null;

    target.tlMallTitle = null;
    target.vpMallContent = null;
  }
}
