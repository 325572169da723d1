/*
 * Connects CountryVillaRecommendFg's list and refresh fields to views found by id in its inflated
 * layout, and clears them again in unbind. The constructor fails if either view is missing or of
 * the wrong type.
 */
package com.welrozo.view.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

public class CountryVillaRecommendFg_ViewBinding implements Unbinder {
  private CountryVillaRecommendFg target;

  @UiThread
  public CountryVillaRecommendFg_ViewBinding(CountryVillaRecommendFg target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryVillaRecommendFg target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch either view field.
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
