/*
 * Connects HotelDetailsActivity to its layout. The constructor resolves each required view from
 * the source view and writes it into the activity's package-visible fields, and the lookup fails
 * if an id is missing. Six views get a debounced click listener that forwards the clicked view to
 * onViewClicked, which then switches on the view's id. Those six views are kept in the fields
 * below so unbind can detach their listeners. unbind also nulls every activity field it set and
 * throws if it is called again.
 */
package com.welrozo.view.activity.Mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.welrozo.mokehome.R;

public class HotelDetailsActivity_ViewBinding implements Unbinder {
  private HotelDetailsActivity target;

  /**
   * Each of these six fields holds one clickable view, kept only so that unbind can remove its
   * listener.
   */
  private View view2131297168;

  private View view2131296556;

  private View view2131296661;

  private View view2131296686;

  private View view2131296329;

  private View view2131296602;

  public HotelDetailsActivity_ViewBinding(HotelDetailsActivity target) {
    // Without an explicit source, the lookups run against the activity window's decor view, which
    // contains the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public HotelDetailsActivity_ViewBinding(final HotelDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", RelativeLayout.class);
    // For views that are both fields and click targets, findRequiredView fetches the view for the
    // listener, and castView then checks its type against the field.
    view = Utils.findRequiredView(source, R.id.tv_book_now, "field 'tvBookNow' and method 'onViewClicked'");
    target.tvBookNow = Utils.castView(view, R.id.tv_book_now, "field 'tvBookNow'", TextView.class);
    view2131297168 = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llControlHotel = Utils.findRequiredViewAsType(source, R.id.ll_control_hotel, "field 'llControlHotel'", RelativeLayout.class);
    target.tvTianshu = Utils.findRequiredViewAsType(source, R.id.tv_tianshu, "field 'tvTianshu'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", BGABanner.class);
    // The resource id is spelled tv_need_integrall while the field is tvNeedIntegral; both names
    // must match their declarations exactly.
    target.tvNeedIntegral = Utils.findRequiredViewAsType(source, R.id.tv_need_integrall, "field 'tvNeedIntegral'", TextView.class);
    target.tvNeedMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_money, "field 'tvNeedMoney'", TextView.class);
    target.tvNumberCount = Utils.findRequiredViewAsType(source, R.id.tv_number_count, "field 'tvNumberCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_number, "field 'llChooseNumber' and method 'onViewClicked'");
    target.llChooseNumber = Utils.castView(view, R.id.ll_choose_number, "field 'llChooseNumber'", LinearLayout.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_count, "field 'tvEvaluateCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_evaluate, "field 'llUserEvaluate' and method 'onViewClicked'");
    target.llUserEvaluate = Utils.castView(view, R.id.ll_user_evaluate, "field 'llUserEvaluate'", LinearLayout.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name webView is bound to the resource id wv_detail; only the id has to match the
    // layout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_shopping_car, "field 'btAddShoppingCar' and method 'onViewClicked'");
    target.btAddShoppingCar = Utils.castView(view, R.id.bt_add_shopping_car, "field 'btAddShoppingCar'", Button.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btBuyNow and tvCartCount are only looked up and assigned; no click listener is attached to
    // them.
    target.btBuyNow = Utils.findRequiredViewAsType(source, R.id.bt_buy_now, "field 'btBuyNow'", Button.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    // The cart icon has no field in the activity; only its listener is bound, and that listener is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "method 'onViewClicked'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotelDetailsActivity target = this.target;
    // Because the first unbind cleared target, a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled so the activity stops holding views from its old
    // layout.
    target.llControl = null;
    target.tvBookNow = null;
    target.llControlHotel = null;
    target.tvTianshu = null;
    target.tvGoodsName = null;
    target.ivBack = null;
    target.convenientBanner = null;
    target.tvNeedIntegral = null;
    target.tvNeedMoney = null;
    target.tvNumberCount = null;
    target.llChooseNumber = null;
    target.tvEvaluateCount = null;
    target.llUserEvaluate = null;
    target.webView = null;
    target.btAddShoppingCar = null;
    target.btBuyNow = null;
    target.tvCartCount = null;

    // Detaching each listener drops its reference to the activity held through the captured
    // target.
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
