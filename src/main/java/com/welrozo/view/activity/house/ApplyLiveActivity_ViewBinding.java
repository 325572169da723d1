/*
 * Binds ApplyLiveActivity's name, phone and address views from the layout, and sends clicks on the
 * address field, the back icon and the apply button to the activity's single onViewClicked,
 * passing the tapped view. Each clickable view is kept in its own field so that unbind can detach
 * its listener later, and unbind may run only once.
 */
package com.welrozo.view.activity.house;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class ApplyLiveActivity_ViewBinding implements Unbinder {
  private ApplyLiveActivity target;

  private View viewTvAddress;

  private View viewIvBack;

  private View viewBtnApply;

  public ApplyLiveActivity_ViewBinding(ApplyLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyLiveActivity_ViewBinding(final ApplyLiveActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The address view is both a field and a click source, so it is found once as a plain View and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed along so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyLiveActivity target = this.target;
    // Guards against a repeated unbind; target is cleared right after the check, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;

    // Each listener refers to the activity, so every one is removed and its view reference is
    // dropped.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}
