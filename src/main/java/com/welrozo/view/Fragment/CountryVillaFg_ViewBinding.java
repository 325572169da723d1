/*
 * Connects CountryVillaFg to its inflated layout. It fills the indicator and pager fields, and
 * attaches click handlers to the add and search views that forward to onViewClicked. The two
 * clicked views are kept in fields so that unbind can detach their listeners. After the first
 * unbind, a second one throws IllegalStateException.
 */
package com.welrozo.view.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CountryVillaFg_ViewBinding implements Unbinder {
  private CountryVillaFg target;

  /**
   * This field and the next one hold the clicked views so that unbind can remove their listeners.
   */
  private View view2131296552;

  private View view2131296600;

  @UiThread
  public CountryVillaFg_ViewBinding(final CountryVillaFg target, View source) {
    this.target = target;

    View view;
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.fg_home_magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fg_home_viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131296552 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryVillaFg target = this.target;
    // unbind may run only once. Because target is nulled below, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;

    // Clearing the listeners drops the anonymous listeners that hold the fragment, so these views
    // no longer keep it reachable.
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
