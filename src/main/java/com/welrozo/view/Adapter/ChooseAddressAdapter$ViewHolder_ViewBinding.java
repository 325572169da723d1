/*
 * Binds the four text views of an address row's holder by resource id and clears them on unbind.
 * Each lookup is required, so a view that is missing or of the wrong type fails when the holder is
 * built, and the field name appears in the error.
 */
package com.welrozo.view.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class ChooseAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseAddressAdapter.ViewHolder target;

  public ChooseAddressAdapter$ViewHolder_ViewBinding(ChooseAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRedact = Utils.findRequiredViewAsType(source, R.id.tv_redact, "field 'tvRedact'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared, so a
    // second unbind throws instead of silently doing nothing.
    ChooseAddressAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvAddress = null;
    target.tvRedact = null;
  }
}
