/*
 * Fills CountryVillaFollowFg's RecyclerView field from the inflated view and nulls it on unbind. A
 * missing or wrongly typed recyclerview id throws at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.welrozo.view.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class CountryVillaFollowFg_ViewBinding implements Unbinder {
  private CountryVillaFollowFg target;

  @UiThread
  public CountryVillaFollowFg_ViewBinding(CountryVillaFollowFg target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryVillaFollowFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's mRecyclerView is null, so it must not be used after onDestroyView.
    target.mRecyclerView = null;
  }
}
