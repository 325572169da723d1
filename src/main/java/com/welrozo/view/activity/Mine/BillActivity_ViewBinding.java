/*
 * Connects BillActivity's annotated fields to views under a root view and sends taps on eight
 * views to its single onViewClicked, which tells them apart by id. The return arrow, confirm text
 * and remaining-sum text are both stored in fields and given listeners; eight lookups only fill
 * fields, and five views only get listeners. unbind() nulls all eleven fields and clears the eight
 * listeners, and a second call throws.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.consumView.listView.NotScrollListview;
import com.welrozo.mokehome.R;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind() can remove it.
   */
  private View view2131296599;

  private View view2131297286;

  private View view2131297269;

  private View view2131296305;

  private View view2131296319;

  private View view2131296318;

  private View view2131297073;

  private View view2131297074;

  public BillActivity_ViewBinding(BillActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View, then cast for the field, so the stored instance is the same
    // one that gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view2131296599 = view;
    // The debouncing listener drops a second tap that arrives right after the first, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Required lookups throw when the id is missing from the layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remaining_sum, "field 'tvRemainingSum' and method 'onViewClicked'");
    target.tvRemainingSum = Utils.castView(view, R.id.tv_remaining_sum, "field 'tvRemainingSum'", TextView.class);
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPutInMoney = Utils.findRequiredViewAsType(source, R.id.tv_put_in_money, "field 'tvPutInMoney'", TextView.class);
    target.tvPutOutMoney = Utils.findRequiredViewAsType(source, R.id.tv_put_out_money, "field 'tvPutOutMoney'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.swipe_listview, "field 'rvOrderList'", NotScrollListview.class);
    target.rvOrderListTwo = Utils.findRequiredViewAsType(source, R.id.swipe_listview_two, "field 'rvOrderListTwo'", NotScrollListview.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mUsersTopOne = Utils.findRequiredViewAsType(source, R.id.members_container, "field 'mUsersTopOne'", LinearLayout.class);
    target.mUsersTopTwo = Utils.findRequiredViewAsType(source, R.id.members_container_two, "field 'mUsersTopTwo'", LinearLayout.class);
    // Click-only views: no field receives them, only the listener.
    view = Utils.findRequiredView(source, R.id.all_layout, "method 'onViewClicked'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_remove_layout, "method 'onViewClicked'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_add_layout, "method 'onViewClicked'");
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_all_tv, "method 'onViewClicked'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_all_tv_two, "method 'onViewClicked'");
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    // A second unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the bound views.
    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.tvRemainingSum = null;
    target.tvPutInMoney = null;
    target.tvPutOutMoney = null;
    target.rvOrderList = null;
    target.rvOrderListTwo = null;
    target.refreshLayout = null;
    target.mUsersTopOne = null;
    target.mUsersTopTwo = null;

    // Removing each listener drops the view's reference to target held by the anonymous listener.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
  }
}
