/*
 * Fills SearchExperienceFragment's recycleView and refreshLayout fields from views found by id
 * under source. unbind releases them and refuses a repeat call.
 */
package com.welrozo.view.Fragment.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

/**
 * Binds SearchExperienceFragment's found-activity list and its refresh layout; unbind clears them.
 */
public class SearchExperienceFragment_ViewBinding implements Unbinder {
  private SearchExperienceFragment target;

  /**
   * source must be the fragment's inflated layout root, because both lookups search only beneath
   * it.
   */
  public SearchExperienceFragment_ViewBinding(SearchExperienceFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchExperienceFragment target = this.target;
    // The local copy is checked and this.target is cleared before the fields are nulled, so each
    // binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
