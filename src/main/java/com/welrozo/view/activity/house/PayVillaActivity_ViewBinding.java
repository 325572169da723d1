/*
 * Connects a PayVillaActivity to its layout. The two-argument constructor looks up each required
 * view under the given root and stores it in the activity's fields. It also routes clicks on the
 * back icon, both payment layouts and the pay label to the activity's single onViewClicked handler
 * through debouncing listeners. The one-argument constructor uses the window's decor view as that
 * root. Each clickable view is also kept in a private field so unbind can later detach its
 * listener; unbind works once, and a second call throws because target is already null.
 */
package com.welrozo.view.activity.house;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class PayVillaActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private PayVillaActivity target;

  /**
   * Clickable views are held here as well as in the activity fields, because unbind nulls the
   * activity fields first and still needs these references to remove the listeners.
   */
  private View view2131296599;

  private View view2131296645;

  private View view2131296623;

  private View view2131297248;

  public PayVillaActivity_ViewBinding(PayVillaActivity target) {
    // Binds against the whole window content, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayVillaActivity_ViewBinding(final PayVillaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming this field and method if the id is absent from
    // the hierarchy, so a layout without the back icon fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view2131296599 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed are found and cast in one step with no listener, so no extra
    // reference is kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_weChat_pay, "field 'layoutWeChatPay' and method 'onViewClicked'");
    target.layoutWeChatPay = Utils.castView(view, R.id.layout_weChat_pay, "field 'layoutWeChatPay'", LinearLayout.class);
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay' and method 'onViewClicked'");
    target.layoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'layoutAlipay'", LinearLayout.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayVillaActivity target = this.target;
    // A second unbind call lands here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.layoutWeChatPay = null;
    target.layoutAlipay = null;
    target.tvPay = null;

    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
  }
}
