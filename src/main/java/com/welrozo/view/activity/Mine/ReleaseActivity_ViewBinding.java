/*
 * Connects ReleaseActivity's back and publish image views, list and refresh layout to views found
 * by id, and routes clicks on the two image views to its onViewClicked; unbind undoes this.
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

public class ReleaseActivity_ViewBinding implements Unbinder {
  private ReleaseActivity target;

  private View ivReturnLeftView;
  private View ivPublishView;

  public ReleaseActivity_ViewBinding(ReleaseActivity target) {
    // Uses the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseActivity_ViewBinding(final ReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids throw from findRequiredView with this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    // Held so unbind can detach the listener.
    ivReturnLeftView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onViewClicked'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    ivPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.ivPublish = null;
    target.rvOrderList = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    ivPublishView.setOnClickListener(null);
    ivPublishView = null;
  }
}
