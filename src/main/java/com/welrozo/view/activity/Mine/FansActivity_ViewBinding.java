/*
 * Connects FansActivity to its layout: the constructor finds the return arrow, title, save text,
 * list and refresh layout by id and stores them in the activity's fields, and unbind clears them.
 * Only the arrow gets a listener, which calls the activity's no-argument onViewClicked. The arrow
 * view is kept in view7f090319 so unbind can detach it.
 */
package com.welrozo.view.activity.Mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  private View view7f090319;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity content.
   */
  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.rvOrderList = null;
    target.refreshLayout = null;

    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
