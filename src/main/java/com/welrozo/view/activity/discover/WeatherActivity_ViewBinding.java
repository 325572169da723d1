/*
 * Connects WeatherActivity's annotated fields and its click handler to the views in its layout,
 * and undoes that in unbind. The constructors look up each id, fail if a view is missing or of the
 * wrong type, and assign the result straight into the activity's package-visible fields. The two
 * clickable views also get listeners that forward to onViewClicked. They are kept here so unbind
 * can detach those listeners.
 */
package com.welrozo.view.activity.discover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.mokehome.R;

public class WeatherActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private WeatherActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View viewIvReturnLeft;
  private View viewIvChange;

  /**
   * Uses the window's decor view as the search root, so the views are found only if the activity's
   * content view is already in place.
   */
  public WeatherActivity_ViewBinding(WeatherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws with a message naming
   * the field, so the layout and the fields must stay in step.
   */
  public WeatherActivity_ViewBinding(final WeatherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    viewIvReturnLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'iv_change' and method 'onViewClicked'");
    target.iv_change = Utils.castView(view, R.id.iv_change, "field 'iv_change'", ImageView.class);
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views have no click handler, so each needs only a lookup and a type check in
    // one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTodayLow = Utils.findRequiredViewAsType(source, R.id.tv_today_low, "field 'tvTodayLow'", TextView.class);
    target.tvTodayHigh = Utils.findRequiredViewAsType(source, R.id.tv_today_high, "field 'tvTodayHigh'", TextView.class);
    target.tvTodayType = Utils.findRequiredViewAsType(source, R.id.tv_today_type, "field 'tvTodayType'", TextView.class);
    target.tvYmdY = Utils.findRequiredViewAsType(source, R.id.tv_ymd_y, "field 'tvYmdY'", TextView.class);
    target.tvTypeY = Utils.findRequiredViewAsType(source, R.id.tv_type_y, "field 'tvTypeY'", TextView.class);
    target.tvHighY = Utils.findRequiredViewAsType(source, R.id.tv_high_y, "field 'tvHighY'", TextView.class);
    target.tvLowY = Utils.findRequiredViewAsType(source, R.id.tv_low_y, "field 'tvLowY'", TextView.class);
    target.tvFxY = Utils.findRequiredViewAsType(source, R.id.tv_fx_y, "field 'tvFxY'", TextView.class);
    target.tvFlY = Utils.findRequiredViewAsType(source, R.id.tv_fl_y, "field 'tvFlY'", TextView.class);
    target.tvYmd1 = Utils.findRequiredViewAsType(source, R.id.tv_ymd_1, "field 'tvYmd1'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    target.tvHigh1 = Utils.findRequiredViewAsType(source, R.id.tv_high_1, "field 'tvHigh1'", TextView.class);
    target.tvLow1 = Utils.findRequiredViewAsType(source, R.id.tv_low_1, "field 'tvLow1'", TextView.class);
    target.tvFx1 = Utils.findRequiredViewAsType(source, R.id.tv_fx_1, "field 'tvFx1'", TextView.class);
    target.tvFl1 = Utils.findRequiredViewAsType(source, R.id.tv_fl_1, "field 'tvFl1'", TextView.class);
    target.tvYmd2 = Utils.findRequiredViewAsType(source, R.id.tv_ymd_2, "field 'tvYmd2'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType2'", TextView.class);
    target.tvHigh2 = Utils.findRequiredViewAsType(source, R.id.tv_high_2, "field 'tvHigh2'", TextView.class);
    target.tvLow2 = Utils.findRequiredViewAsType(source, R.id.tv_low_2, "field 'tvLow2'", TextView.class);
    target.tvFx2 = Utils.findRequiredViewAsType(source, R.id.tv_fx_2, "field 'tvFx2'", TextView.class);
    target.tvFl2 = Utils.findRequiredViewAsType(source, R.id.tv_fl_2, "field 'tvFl2'", TextView.class);
    target.tvYmd3 = Utils.findRequiredViewAsType(source, R.id.tv_ymd_3, "field 'tvYmd3'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type_3, "field 'tvType3'", TextView.class);
    target.tvHigh3 = Utils.findRequiredViewAsType(source, R.id.tv_high_3, "field 'tvHigh3'", TextView.class);
    target.tvLow3 = Utils.findRequiredViewAsType(source, R.id.tv_low_3, "field 'tvLow3'", TextView.class);
    target.tvFx3 = Utils.findRequiredViewAsType(source, R.id.tv_fx_3, "field 'tvFx3'", TextView.class);
    target.tvFl3 = Utils.findRequiredViewAsType(source, R.id.tv_fl_3, "field 'tvFl3'", TextView.class);
    target.ivY0 = Utils.findRequiredViewAsType(source, R.id.iv_y0, "field 'ivY0'", SimpleDraweeView.class);
    target.ivY1 = Utils.findRequiredViewAsType(source, R.id.iv_y1, "field 'ivY1'", SimpleDraweeView.class);
    target.iv10 = Utils.findRequiredViewAsType(source, R.id.iv_10, "field 'iv10'", SimpleDraweeView.class);
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv11'", SimpleDraweeView.class);
    target.iv20 = Utils.findRequiredViewAsType(source, R.id.iv_20, "field 'iv20'", SimpleDraweeView.class);
    target.iv21 = Utils.findRequiredViewAsType(source, R.id.iv_21, "field 'iv21'", SimpleDraweeView.class);
    target.iv30 = Utils.findRequiredViewAsType(source, R.id.iv_30, "field 'iv30'", SimpleDraweeView.class);
    target.iv31 = Utils.findRequiredViewAsType(source, R.id.iv_31, "field 'iv31'", SimpleDraweeView.class);
    target.ivToday2 = Utils.findRequiredViewAsType(source, R.id.iv_today2, "field 'ivToday2'", SimpleDraweeView.class);
    target.tvYmdToday = Utils.findRequiredViewAsType(source, R.id.tv_ymd_today, "field 'tvYmdToday'", TextView.class);
    target.tvTypeToday = Utils.findRequiredViewAsType(source, R.id.tv_type_today, "field 'tvTypeToday'", TextView.class);
    target.ivToday0 = Utils.findRequiredViewAsType(source, R.id.iv_today0, "field 'ivToday0'", SimpleDraweeView.class);
    target.tvHighToday = Utils.findRequiredViewAsType(source, R.id.tv_high_today, "field 'tvHighToday'", TextView.class);
    target.tvLowToday = Utils.findRequiredViewAsType(source, R.id.tv_low_today, "field 'tvLowToday'", TextView.class);
    target.ivToday1 = Utils.findRequiredViewAsType(source, R.id.iv_today1, "field 'ivToday1'", SimpleDraweeView.class);
    target.tvFxToday = Utils.findRequiredViewAsType(source, R.id.tv_fx_today, "field 'tvFxToday'", TextView.class);
    target.tvFlToday = Utils.findRequiredViewAsType(source, R.id.tv_fl_today, "field 'tvFlToday'", TextView.class);
  }

  /**
   * Runs once per binding: the target is taken and cleared first, so a second call throws
   * IllegalStateException. It then nulls each view field on the activity and removes both
   * listeners, so the views no longer call back into it.
   */
  @Override
  public void unbind() {
    WeatherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.iv_change = null;
    target.tvTitle = null;
    target.tvTodayLow = null;
    target.tvTodayHigh = null;
    target.tvTodayType = null;
    target.tvYmdY = null;
    target.tvTypeY = null;
    target.tvHighY = null;
    target.tvLowY = null;
    target.tvFxY = null;
    target.tvFlY = null;
    target.tvYmd1 = null;
    target.tvType1 = null;
    target.tvHigh1 = null;
    target.tvLow1 = null;
    target.tvFx1 = null;
    target.tvFl1 = null;
    target.tvYmd2 = null;
    target.tvType2 = null;
    target.tvHigh2 = null;
    target.tvLow2 = null;
    target.tvFx2 = null;
    target.tvFl2 = null;
    target.tvYmd3 = null;
    target.tvType3 = null;
    target.tvHigh3 = null;
    target.tvLow3 = null;
    target.tvFx3 = null;
    target.tvFl3 = null;
    target.ivY0 = null;
    target.ivY1 = null;
    target.iv10 = null;
    target.iv11 = null;
    target.iv20 = null;
    target.iv21 = null;
    target.iv30 = null;
    target.iv31 = null;
    target.ivToday2 = null;
    target.tvYmdToday = null;
    target.tvTypeToday = null;
    target.ivToday0 = null;
    target.tvHighToday = null;
    target.tvLowToday = null;
    target.ivToday1 = null;
    target.tvFxToday = null;
    target.tvFlToday = null;

    // Listeners are removed through the saved views rather than the activity's fields, which were
    // just set to null.
    viewIvReturnLeft.setOnClickListener(null);
    viewIvReturnLeft = null;
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
  }
}
