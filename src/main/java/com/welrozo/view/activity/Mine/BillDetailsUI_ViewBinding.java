/*
 * Connects BillDetailsUI to its layout: the constructor finds the title, four PieChartView fields
 * and four period text views by id and stores them in the activity's fields, and unbind later
 * clears them. Four period views and the return arrow also get click listeners that all forward to
 * target.onViewClicked(view), so that one method must tell the five senders apart by view id. The
 * view7f… fields are kept only so unbind can detach those listeners. The activity's fields are
 * usable only after construction, and unbind may run only once.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.consumView.PieChartView;
import com.welrozo.mokehome.R;

public class BillDetailsUI_ViewBinding implements Unbinder {
  private BillDetailsUI target;

  private View view7f090469;

  private View view7f090585;

  private View view7f090584;

  private View view7f090583;

  private View view7f090319;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * layout.
   */
  public BillDetailsUI_ViewBinding(BillDetailsUI target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailsUI_ViewBinding(final BillDetailsUI target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_char, "field 'pieChartView'", PieChartView.class);
    target.pieChartView2 = Utils.findRequiredViewAsType(source, R.id.pie_char2, "field 'pieChartView2'", PieChartView.class);
    target.pieChartView3 = Utils.findRequiredViewAsType(source, R.id.pie_char3, "field 'pieChartView3'", PieChartView.class);
    target.pieChartView4 = Utils.findRequiredViewAsType(source, R.id.pie_char4, "field 'pieChartView4'", PieChartView.class);
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // and handler only for that error message.
    view = Utils.findRequiredView(source, R.id.personal_week_bill_tv, "field 'mPersonalWeekTv' and method 'onViewClicked'");
    target.mPersonalWeekTv = Utils.castView(view, R.id.personal_week_bill_tv, "field 'mPersonalWeekTv'", TextView.class);
    // Kept so unbind can remove this listener; the cast field on target is cleared separately.
    view7f090469 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_month_bill_tv, "field 'mPersonalMonthTv' and method 'onViewClicked'");
    target.mPersonalMonthTv = Utils.castView(view, R.id.personal_month_bill_tv, "field 'mPersonalMonthTv'", TextView.class);
    view7f090585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_season_bill_tv, "field 'mPersonalSeasonTv' and method 'onViewClicked'");
    target.mPersonalSeasonTv = Utils.castView(view, R.id.personal_season_bill_tv, "field 'mPersonalSeasonTv'", TextView.class);
    view7f090584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_year_bill_tv, "field 'mPersonalYearTv' and method 'onViewClicked'");
    target.mPersonalYearTv = Utils.castView(view, R.id.personal_year_bill_tv, "field 'mPersonalYearTv'", TextView.class);
    view7f090583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The return arrow is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "method 'onViewClicked'");
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillDetailsUI target = this.target;
    // target is nulled on the first call, so a repeat unbind throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.pieChartView = null;
    target.pieChartView2 = null;
    target.pieChartView3 = null;
    target.pieChartView4 = null;
    target.mPersonalWeekTv = null;
    target.mPersonalMonthTv = null;
    target.mPersonalSeasonTv = null;
    target.mPersonalYearTv = null;

    // Detaching each listener drops the anonymous class's reference to target, so the views no
    // longer hold the activity.
    view7f090469.setOnClickListener(null);
    view7f090469 = null;
    view7f090585.setOnClickListener(null);
    view7f090585 = null;
    view7f090584.setOnClickListener(null);
    view7f090584 = null;
    view7f090583.setOnClickListener(null);
    view7f090583 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
  }
}
