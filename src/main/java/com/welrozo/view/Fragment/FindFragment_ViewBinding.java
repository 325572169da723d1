/*
 * Attaches FindFragment's tab bar, pager and two image buttons to views in its layout, and routes
 * clicks on the weather, popup and search buttons to onViewClicked. Each click goes through
 * DebouncingOnClickListener, which drops further clicks that arrive before the current one
 * finishes, so a double tap doesn't open two screens. The clicked views are kept in fields only so
 * unbind can remove their listeners. unbind nulls the fragment's view fields and listeners, and a
 * second call throws because target is already cleared.
 */
package com.welrozo.view.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296611;

  private View view2131296572;

  private View view2131296600;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view isn't a TabLayout.
    target.tlFindTitle = Utils.findRequiredViewAsType(source, R.id.tl_find_title, "field 'tlFindTitle'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_weather, "field 'ivWeather' and method 'onViewClicked'");
    target.ivWeather = Utils.castView(view, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hinde, "field 'ivHinde' and method 'onViewClicked'");
    target.ivHinde = Utils.castView(view, R.id.iv_hinde, "field 'ivHinde'", ImageView.class);
    view2131296572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpFindContent = Utils.findRequiredViewAsType(source, R.id.vp_find_content, "field 'vpFindContent'", ViewPager.class);
    // The search button has a listener but no fragment field.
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
    FindFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlFindTitle = null;
    target.ivWeather = null;
    target.ivHinde = null;
    target.vpFindContent = null;

    // Removing listeners stops clicks from calling onViewClicked on a fragment whose views are
    // gone.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296572.setOnClickListener(null);
    view2131296572 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
  }
}
