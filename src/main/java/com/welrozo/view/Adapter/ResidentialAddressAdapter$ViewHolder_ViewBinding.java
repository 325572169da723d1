/*
 * Looks up the name, phone and address text views of a ResidentialAddressAdapter.ViewHolder in the
 * row view and assigns them to its fields, then clears those fields in unbind. unbind works once;
 * another call throws IllegalStateException.
 */
package com.welrozo.view.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class ResidentialAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ResidentialAddressAdapter.ViewHolder target;

    @UiThread
    public ResidentialAddressAdapter$ViewHolder_ViewBinding(ResidentialAddressAdapter.ViewHolder target,
                                                            View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not a TextView,
        // and names the field in its message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResidentialAddressAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhoneNumber = null;
        target.tvAddress = null;
    }
}
