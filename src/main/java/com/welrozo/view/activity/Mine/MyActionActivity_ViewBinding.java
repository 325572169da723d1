/*
 * Finds the back arrow, list and refresh layout in the given root view, stores them in the
 * activity's package-visible fields and sends back-arrow taps to onViewClicked. Each lookup is
 * required, so a layout lacking one of the ids fails at bind time. unbind clears the fields and
 * the listener and may be called only once.
 */
package com.welrozo.view.activity.Mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

public class MyActionActivity_ViewBinding implements Unbinder {
  private MyActionActivity target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View viewReturnLeft;

  public MyActionActivity_ViewBinding(MyActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyActionActivity_ViewBinding(final MyActionActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error for a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    viewReturnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyActionActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.recycleView = null;
    target.refreshLayout = null;

    viewReturnLeft.setOnClickListener(null);
    viewReturnLeft = null;
  }
}
