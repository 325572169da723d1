/*
 * Looks up each view field of a LetterActivity in its layout and stores it in the activity. Only
 * the back icon gets a click listener, which calls the activity's no-argument onViewClicked.
 * unbind then nulls every field and removes that listener.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class LetterActivity_ViewBinding implements Unbinder {
  private LetterActivity target;

  private View ivReturnLeftView;

  public LetterActivity_ViewBinding(LetterActivity target) {
    // The one-argument form uses the activity window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public LetterActivity_ViewBinding(final LetterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the ID is absent, and castView
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    // The clicked view is discarded because LetterActivity.onViewClicked takes no argument. The
    // debouncing listener drops a repeat click that comes before the first is done.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.layoutPartner = Utils.findRequiredViewAsType(source, R.id.layout_partner, "field 'layoutPartner'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    LetterActivity target = this.target;
    // The target check makes unbind single-use: a second call throws instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.tvCode = null;
    target.layoutPartner = null;
    target.tvType = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvUserName = null;

    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
  }
}
