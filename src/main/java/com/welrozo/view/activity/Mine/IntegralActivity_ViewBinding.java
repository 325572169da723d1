/*
 * Connects an IntegralActivity to its layout. The constructor looks up each required view by ID
 * under a root view, stores it in the activity's fields, and attaches click listeners to the back
 * icon and the sure view. unbind later clears those fields and listeners in one pass.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View ivReturnLeftView;

  private View tvSureView;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the layout must
    // already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout; the description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // dispatching, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    // The sure view is cast to ImageView here, so castView throws if the layout declares it as
    // another widget type.
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", ImageView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowIntegral = Utils.findRequiredViewAsType(source, R.id.tv_now_integral, "field 'tvNowIntegral'", TextView.class);
    target.lvIntegralLog = Utils.findRequiredViewAsType(source, R.id.lv_integral_log, "field 'lvIntegralLog'", ListView.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.tvNowIntegral = null;
    target.lvIntegralLog = null;

    // Listeners are detached because each one captures target; leaving them would keep the
    // activity reachable from the views.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
