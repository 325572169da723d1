/*
 * Connects AddressActivity's view fields and clicks to the inflated layout with ButterKnife. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * activity. Each of the four clickable views gets a debouncing listener that forwards to
 * onViewClicked, which branches on the view id. References to those four views are kept here so
 * that unbind can null every activity field and then remove the listeners; unbind may run only
 * once.
 */
package com.welrozo.view.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View viewReturnLeft;
  private View viewSure;
  private View viewDefaultAddress;
  private View viewLayoutAddress;

  /**
   * Searches from the window's decor view, so every id below must exist in the activity's content
   * view.
   */
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    viewReturnLeft = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked, so a
    // quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etTell = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etTell'", EditText.class);
    target.tvShowAddress = Utils.findRequiredViewAsType(source, R.id.tv_show_address, "field 'tvShowAddress'", TextView.class);
    target.ivAddAddress = Utils.findRequiredViewAsType(source, R.id.iv_add_address, "field 'ivAddAddress'", ImageView.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_default_address, "field 'cbDefaultAddress' and method 'onViewClicked'");
    target.cbDefaultAddress = Utils.castView(view, R.id.cb_default_address, "field 'cbDefaultAddress'", Button.class);
    viewDefaultAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address row has no field on the activity; only its view is kept, in viewLayoutAddress,
    // so its listener can be cleared.
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    viewLayoutAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.etNickname = null;
    target.etTell = null;
    target.tvShowAddress = null;
    target.ivAddAddress = null;
    target.etDetailedAddress = null;
    target.cbDefaultAddress = null;

    // Listeners are removed through the stored views rather than the activity fields, since those
    // were nulled above.
    viewReturnLeft.setOnClickListener(null);
    viewReturnLeft = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewDefaultAddress.setOnClickListener(null);
    viewDefaultAddress = null;
    viewLayoutAddress.setOnClickListener(null);
    viewLayoutAddress = null;
  }
}
