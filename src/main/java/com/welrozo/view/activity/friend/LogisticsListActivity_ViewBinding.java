/*
 * Connects LogisticsListActivity to its layout. It looks up the refresh layout, the title and the
 * order list by resource id, stores them in the activity's fields, and sends back-arrow clicks to
 * onViewClicked. unbind undoes this once, clearing those fields and the click listener.
 */
package com.welrozo.view.activity.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

public class LogisticsListActivity_ViewBinding implements Unbinder {
  private LogisticsListActivity target;

  private View viewIvReturnLeft;

  public LogisticsListActivity_ViewBinding(LogisticsListActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsListActivity_ViewBinding(final LogisticsListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_return_left, "method 'onViewClicked'");
    viewIvReturnLeft = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so one burst of taps closes the
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsListActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvTitle = null;
    target.rvOrderList = null;

    // The listener refers to the activity, so it is detached before the view reference is dropped.
    viewIvReturnLeft.setOnClickListener(null);
    viewIvReturnLeft = null;
  }
}
