/*
 * Looks up the RecyclerView and SmartRefreshLayout in HotelChainFragment's view and assigns them
 * to its fields. unbind nulls them so the fragment no longer holds views from a destroyed layout.
 */
package com.welrozo.view.Fragment.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

/**
 * Binds HotelChainFragment's hotel goods list and its refresh layout; unbind clears them.
 */
public class HotelChainFragment_ViewBinding implements Unbinder {
  private HotelChainFragment target;

  /**
   * Both lookups are required, so a layout lacking either id fails here at bind time, not later at
   * first use.
   */
  public HotelChainFragment_ViewBinding(HotelChainFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotelChainFragment target = this.target;
    // The guard makes unbind single-use for each binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
