/*
 * Connects OrderConfirmActivity's view fields to the views found under a root view, and routes
 * clicks on ten of those views to the activity's single onViewClicked method through debounced
 * listeners. The constructor does every lookup and listener setup at once, so it must run on the
 * UI thread after the activity's layout is in place. The ten clickable views are kept in private
 * fields because unbind needs them to detach their listeners, and two of them are the payment
 * layouts that the activity itself has no field for. An instance can be unbound only once.
 */
package com.welrozo.view.activity.Mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.mokehome.R;

import io.rong.imkit.ListViewEx;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and a null value is what marks the
   * bindings as already cleared.
   */
  private OrderConfirmActivity target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener; for the
   * alipay and WeChat pay layouts they are the only references, since the activity keeps no field
   * for them.
   */
  private View view2131296599;

  private View view2131296641;

  private View view2131296364;

  private View view2131296370;

  private View view2131296344;

  private View view2131296629;

  private View view2131297195;

  private View view2131296628;

  private View view2131296623;

  private View view2131296645;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes the description text when the
    // id is absent under source, and castView throws if the view is not an ImageView, so a layout
    // mismatch fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view2131296599 = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been reset, which keeps a fast double tap from firing onViewClicked twice; the clicked
    // view is passed along as the only thing telling the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step and are not kept by the binding,
    // because unbind only has to null the activity's field for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvReceiverArea = Utils.findRequiredViewAsType(source, R.id.tv_receiver_area, "field 'tvReceiverArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_receiver_info, "field 'layoutReceiverInfo' and method 'onViewClicked'");
    target.layoutReceiverInfo = Utils.castView(view, R.id.layout_receiver_info, "field 'layoutReceiverInfo'", LinearLayout.class);
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvGoodsList = Utils.findRequiredViewAsType(source, R.id.lv_goods_list, "field 'lvGoodsList'", ListViewEx.class);
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onViewClicked'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    target.tvNeedIntegral = Utils.findRequiredViewAsType(source, R.id.tv_need_integral, "field 'tvNeedIntegral'", TextView.class);
    // Bound as a TextView, so the layout element only has to be a TextView or a subclass of it for
    // the cast to succeed.
    view = Utils.findRequiredView(source, R.id.bt_submit_order, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.bt_submit_order, "field 'btnCommit'", TextView.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFullIntegral = Utils.findRequiredViewAsType(source, R.id.iv_full_integral, "field 'ivFullIntegral'", SimpleDraweeView.class);
    target.tvFullIntegral = Utils.findRequiredViewAsType(source, R.id.tv_full_integral, "field 'tvFullIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_full_integral, "field 'layoutFullIntegral' and method 'onViewClicked'");
    target.layoutFullIntegral = Utils.castView(view, R.id.layout_full_integral, "field 'layoutFullIntegral'", LinearLayout.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_money, "field 'tvFullMoney' and method 'onViewClicked'");
    target.tvFullMoney = Utils.castView(view, R.id.tv_full_money, "field 'tvFullMoney'", TextView.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefineTip = Utils.findRequiredViewAsType(source, R.id.tv_define_tip, "field 'tvDefineTip'", TextView.class);
    target.ivDefineIntegral = Utils.findRequiredViewAsType(source, R.id.iv_define_integral, "field 'ivDefineIntegral'", SimpleDraweeView.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'etIntegral'", EditText.class);
    target.tvDefineIntegral = Utils.findRequiredViewAsType(source, R.id.tv_define_integral, "field 'tvDefineIntegral'", TextView.class);
    target.tvOverflow = Utils.findRequiredViewAsType(source, R.id.tv_overflow, "field 'tvOverflow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_define_integral, "field 'layoutDefineIntegral' and method 'onViewClicked'");
    target.layoutDefineIntegral = Utils.castView(view, R.id.layout_define_integral, "field 'layoutDefineIntegral'", LinearLayout.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is attached here because the description names no field, so nothing is
    // assigned on the activity and view2131296623 is the only reference this code keeps.
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onViewClicked'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding for the WeChat pay layout, held in view2131296645.
    view = Utils.findRequiredView(source, R.id.layout_weChat_pay, "method 'onViewClicked'");
    view2131296645 = view;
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
    OrderConfirmActivity target = this.target;
    // A second unbind call ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is nulled, so a repeated call fails fast at the check
    // above.
    this.target = null;

    // Nulling the activity's fields lets the bound views be released along with their hierarchy,
    // even if the activity object is kept longer.
    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvReceiverName = null;
    target.tvPhoneNumber = null;
    target.tvReceiverArea = null;
    target.layoutReceiverInfo = null;
    target.lvGoodsList = null;
    target.cbAlipay = null;
    target.cbWechat = null;
    target.tvMyIntegral = null;
    target.tvNeedIntegral = null;
    target.btnCommit = null;
    target.ivFullIntegral = null;
    target.tvFullIntegral = null;
    target.layoutFullIntegral = null;
    target.tvFullMoney = null;
    target.tvDefineTip = null;
    target.ivDefineIntegral = null;
    target.etIntegral = null;
    target.tvDefineIntegral = null;
    target.tvOverflow = null;
    target.layoutDefineIntegral = null;

    // Each clickable view drops its listener, which reaches the activity through the captured
    // target, and then the binding drops its reference to the view.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
  }
}
