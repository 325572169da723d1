/*
 * Binds HouseOrderInfoActivity to its layout in the ButterKnife style. The constructor looks up
 * each view by id under a source view and assigns it to the activity's package-visible fields. It
 * then attaches debounced click listeners to two views, both forwarding to onViewClicked. unbind
 * reverses all of this: it nulls every field, detaches both listeners, and may be called only
 * once. The activity must be bound before any of its methods touch these fields.
 */
package com.welrozo.view.activity.Mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.mokehome.R;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class HouseOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null marks the bindings as cleared.
   */
  private HouseOrderInfoActivity target;

  /**
   * Keeps the item_layout view so unbind can remove its click listener.
   */
  private View view2131296525;

  /**
   * Keeps the iv_return_left view for the same purpose.
   */
  private View view2131296599;

  public HouseOrderInfoActivity_ViewBinding(HouseOrderInfoActivity target) {
    // Uses the window's decor view as the source, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public HouseOrderInfoActivity_ViewBinding(final HouseOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong type; the quoted description names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // lineTitle is typed only as View, so this lookup needs no cast check.
    target.lineTitle = Utils.findRequiredView(source, com.welrozo.mokehome.R.id.line_title, "field 'lineTitle'");
    target.ivIcon = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.tvSumPriceInfo = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_sum_price_info, "field 'tvSumPriceInfo'", TextView.class);
    target.tvTypeInfo = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_type_info, "field 'tvTypeInfo'", TextView.class);
    target.tvAreaInfo = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_area_info, "field 'tvAreaInfo'", TextView.class);
    target.tvSumAreaInfo = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_sum_area_info, "field 'tvSumAreaInfo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrepaidUser = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_prepaid_user, "field 'tvPrepaidUser'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
    target.tv_partner_num = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_partner_num, "field 'tv_partner_num'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_order_address, "field 'tvOrderAddress'", CBAlignTextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvFirstPrice = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_first_price, "field 'tvFirstPrice'", TextView.class);
    target.tvSecondPrice = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_second_price, "field 'tvSecondPrice'", TextView.class);
    target.tvThirdPrice = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_third_price, "field 'tvThirdPrice'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_third, "field 'tvThird'", TextView.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.iv_first, "field 'ivFirst'", SimpleDraweeView.class);
    target.line1 = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.line1, "field 'line1'", TextView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.iv_second, "field 'ivSecond'", SimpleDraweeView.class);
    target.line2 = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.line2, "field 'line2'", TextView.class);
    target.ivThird = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.iv_third, "field 'ivThird'", SimpleDraweeView.class);
    target.tvFirstDate = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_first_date, "field 'tvFirstDate'", TextView.class);
    target.tvSecondDate = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_second_date, "field 'tvSecondDate'", TextView.class);
    target.tvThirdDate = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.tv_third_date, "field 'tvThirdDate'", TextView.class);
    // The "method 'onViewClicked'" description goes into the error message if item_layout is
    // missing.
    view = Utils.findRequiredView(source, com.welrozo.mokehome.R.id.item_layout, "method 'onViewClicked'");
    view2131296525 = view;
    // DebouncingOnClickListener drops a second click that comes before the first has been handled,
    // which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same method, which tells the views apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.welrozo.mokehome.R.id.iv_return_left, "method 'onViewClicked'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HouseOrderInfoActivity target = this.target;
    // A second unbind fails fast instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above.
    this.target = null;

    // After this the activity's view fields are null, so any code that runs later and touches them
    // throws NullPointerException.
    target.tvTitle = null;
    target.lineTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvSumPrice = null;
    target.tvSumPriceInfo = null;
    target.tvTypeInfo = null;
    target.tvAreaInfo = null;
    target.tvSumAreaInfo = null;
    target.tvType = null;
    target.tvPrepaidUser = null;
    target.tvBuyType = null;
    target.tv_partner_num = null;
    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvOrderAddress = null;
    target.recycleView = null;
    target.tvFirstPrice = null;
    target.tvSecondPrice = null;
    target.tvThirdPrice = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.ivFirst = null;
    target.line1 = null;
    target.ivSecond = null;
    target.line2 = null;
    target.ivThird = null;
    target.tvFirstDate = null;
    target.tvSecondDate = null;
    target.tvThirdDate = null;

    // Removing the listeners drops their references to the activity; the views are then released
    // too.
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
  }
}
