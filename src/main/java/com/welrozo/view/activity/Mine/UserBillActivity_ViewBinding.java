/*
 * Finds the bill screen's eight views in a root view and assigns them to UserBillActivity's
 * fields. Clicks on both the back arrow and the confirm text go to onViewClicked(View), which
 * tells them apart by id. unbind clears every field, removes both listeners and may run only once.
 * After that, activity code that reads these fields gets null.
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

public class UserBillActivity_ViewBinding implements Unbinder {
  private UserBillActivity target;

  private View view2131296599;

  private View view2131297286;

  public UserBillActivity_ViewBinding(UserBillActivity target) {
    // The decor view is used as the root, so setContentView must have run first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserBillActivity_ViewBinding(final UserBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the root. The quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view2131296599 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // Kept so that unbind can detach this second listener as well.
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRemainingSum = Utils.findRequiredViewAsType(source, R.id.tv_remaining_sum, "field 'tvRemainingSum'", TextView.class);
    target.tvPutInMoney = Utils.findRequiredViewAsType(source, R.id.tv_put_in_money, "field 'tvPutInMoney'", TextView.class);
    target.tvPutOutMoney = Utils.findRequiredViewAsType(source, R.id.tv_put_out_money, "field 'tvPutOutMoney'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserBillActivity target = this.target;
    // A second call throws here, before the already-null view fields would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.tvRemainingSum = null;
    target.tvPutInMoney = null;
    target.tvPutOutMoney = null;
    target.rvOrderList = null;
    target.refreshLayout = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
  }
}
