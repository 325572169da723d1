/*
 * Looks up the order screen's refresh layout, back arrow, title, confirm text and order list in a
 * root view, and stores them in the activity's fields. It also sends taps on the back arrow to the
 * activity's onViewClicked. Each lookup is required, so a layout missing one of these ids fails
 * when the binding is constructed. unbind clears every field and the back arrow's listener, and
 * may run only once.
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

public class MallOrderActivity_ViewBinding implements Unbinder {
  private MallOrderActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View viewReturnLeft;

  public MallOrderActivity_ViewBinding(MallOrderActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MallOrderActivity_ViewBinding(final MallOrderActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    viewReturnLeft = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallOrderActivity target = this.target;
    // Clearing target below makes a second unbind fail here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.rvOrderList = null;

    viewReturnLeft.setOnClickListener(null);
    viewReturnLeft = null;
  }
}
