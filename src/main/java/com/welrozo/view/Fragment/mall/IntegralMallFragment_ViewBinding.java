/*
 * Looks up IntegralMallFragment's RecyclerView and SmartRefreshLayout under the given root and
 * stores them on the fragment. unbind nulls them, and a second unbind call throws.
 */
package com.welrozo.view.Fragment.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

/**
 * Binds IntegralMallFragment's points goods list and its refresh layout; unbind clears them.
 */
public class IntegralMallFragment_ViewBinding implements Unbinder {
  private IntegralMallFragment target;

  /**
   * Both views are found under source, the fragment's own inflated root, not under its activity's
   * window.
   */
  public IntegralMallFragment_ViewBinding(IntegralMallFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first means any later unbind sees null and throws.
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
