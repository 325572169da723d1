/*
 * Finds recycleView and the two action labels in source and stores them on the fragment. Both
 * labels are wired through debounced listeners to onViewClicked, which switches on the view id.
 * unbind clears the three fields, detaches both listeners and throws if called twice.
 */
package com.welrozo.view.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

/**
 * Binds HouseFragment's format list and routes the "more" and "apply" clicks to onViewClicked.
 */
public class HouseFragment_ViewBinding implements Unbinder {
  private HouseFragment target;

  /**
   * The raw views are kept here so unbind can remove their listeners apart from the fragment's
   * fields.
   */
  private View tvMoreFormatView;

  private View tvApplyLiveView;

  public HouseFragment_ViewBinding(final HouseFragment target, View source) {
    this.target = target;

    View view;
    // The list is bound as a field only and gets no click listener.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_format, "field 'tvMoreFormat' and method 'onViewClicked'");
    target.tvMoreFormat = Utils.castView(view, R.id.tv_more_format, "field 'tvMoreFormat'", TextView.class);
    tvMoreFormatView = view;
    // Debouncing stops a quick double tap from opening the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_live, "field 'tvApplyLive' and method 'onViewClicked'");
    target.tvApplyLive = Utils.castView(view, R.id.tv_apply_live, "field 'tvApplyLive'", TextView.class);
    tvApplyLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target afterwards marks the bindings cleared, so a second unbind throws.
    this.target = null;

    target.recycleView = null;
    target.tvMoreFormat = null;
    target.tvApplyLive = null;

    // Detaching the listeners drops the reference each one holds to the fragment.
    tvMoreFormatView.setOnClickListener(null);
    tvMoreFormatView = null;
    tvApplyLiveView.setOnClickListener(null);
    tvApplyLiveView = null;
  }
}
