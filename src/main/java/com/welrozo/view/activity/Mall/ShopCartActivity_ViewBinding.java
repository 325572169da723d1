/*
 * Binds ShopCartActivity's nine view fields to views found under a root view, and sends clicks on
 * five of them through debounced listeners to the activity's onViewClicked. The constructor does
 * every lookup at once on the UI thread and throws if any required id is missing or has the wrong
 * type. unbind nulls the fields and detaches the listeners, and it may be called only once.
 */
package com.welrozo.view.activity.Mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings were already cleared.
   */
  private ShopCartActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four view fields serve
   * the same purpose for their views.
   */
  private View view2131296599;

  private View view2131297286;

  private View view2131296386;

  private View view2131296330;

  private View view2131296336;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view2131296599 = view;
    // The listener passes the clicked view so that the single onViewClicked can switch on its id;
    // debouncing drops a rapid second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMineIntegra = Utils.findRequiredViewAsType(source, R.id.tv_mine_integra, "field 'tvMineIntegra'", TextView.class);
    target.rvShopcartList = Utils.findRequiredViewAsType(source, R.id.rv_shopcart_list, "field 'rvShopcartList'", RecyclerView.class);
    // The check-all box gets a plain click listener; by the time it fires, Android has already
    // toggled the box, and onViewClicked reads the new state through isChecked.
    view = Utils.findRequiredView(source, R.id.ck_check_all, "field 'ckCheckAll' and method 'onViewClicked'");
    target.ckCheckAll = Utils.castView(view, R.id.ck_check_all, "field 'ckCheckAll'", CheckBox.class);
    view2131296386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllIntegral = Utils.findRequiredViewAsType(source, R.id.tv_all_integral, "field 'tvAllIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy_now, "field 'btBuyNow' and method 'onViewClicked'");
    target.btBuyNow = Utils.castView(view, R.id.bt_buy_now, "field 'btBuyNow'", Button.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
    target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    view2131296336 = view;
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
    ShopCartActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.tvMineIntegra = null;
    target.rvShopcartList = null;
    target.ckCheckAll = null;
    target.tvAllIntegral = null;
    target.btBuyNow = null;
    target.btDelete = null;

    // Listeners are removed so the views stop referencing the activity through the captured
    // target.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
