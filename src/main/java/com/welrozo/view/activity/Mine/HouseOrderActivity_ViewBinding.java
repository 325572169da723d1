/*
 * Binds HouseOrderActivity's five annotated view fields from a source view. It also attaches
 * debounced click listeners to the return button and the order list, and both call onViewClicked
 * with the clicked view so the activity can switch on its id. Views are looked up by id and
 * checked against the field type. unbind clears the fields and both listeners, and throws if
 * called twice.
 */
package com.welrozo.view.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

public class HouseOrderActivity_ViewBinding implements Unbinder {
  private HouseOrderActivity target;

  private View ivReturnLeftView;

  private View rvOrderListView;

  @UiThread
  public HouseOrderActivity_ViewBinding(HouseOrderActivity target) {
    // With only the activity given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseOrderActivity_ViewBinding(final HouseOrderActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // The list view is kept in rvOrderListView so unbind can still remove its listener after the
    // target field is nulled.
    view = Utils.findRequiredView(source, R.id.rv_orderList, "field 'rvOrderList' and method 'onViewClicked'");
    target.rvOrderList = Utils.castView(view, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
    rvOrderListView = view;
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
    HouseOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.refreshLayout = null;
    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.rvOrderList = null;

    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    rvOrderListView.setOnClickListener(null);
    rvOrderListView = null;
  }
}
