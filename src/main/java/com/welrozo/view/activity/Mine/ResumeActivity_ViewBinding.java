/*
 * Binds ResumeActivity's profile form. It finds each required view under the root and assigns it
 * to the activity's fields. Clicks on the back icon, the save text, the avatar and both address
 * rows all go to onViewClicked. Those five clickable views are also held in fields here, so that
 * unbind can remove their listeners. unbind also nulls all twelve bound fields of the activity.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeActivity_ViewBinding implements Unbinder {
  private ResumeActivity target;

  private View view2131296599;

  private View view2131297286;

  private View view2131296383;

  private View view2131296680;

  private View view2131296682;

  /**
   * Looks views up under the window's decor view, so the content view must be set before this
   * runs.
   */
  public ResumeActivity_ViewBinding(ResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResumeActivity_ViewBinding(final ResumeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, with a message that names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view2131296599 = view;
    // Each clickable view gets its own debouncing listener. Rapid repeat taps are filtered out
    // before onViewClicked receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar is clickable, and onViewClicked sends it to the picture dialog.
    view = Utils.findRequiredView(source, R.id.civ_change_icon, "field 'civChangeIcon' and method 'onViewClicked'");
    target.civChangeIcon = Utils.castView(view, R.id.civ_change_icon, "field 'civChangeIcon'", CircleImageView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are assigned without listeners: the nickname and sign fields, both gender
    // buttons, ivAddress and, further down, tv_shipping_address.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_residential_address, "field 'llResidentialAddress' and method 'onViewClicked'");
    target.llResidentialAddress = Utils.castView(view, R.id.ll_residential_address, "field 'llResidentialAddress'", LinearLayout.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipping_address, "field 'llShippingAddress' and method 'onViewClicked'");
    target.llShippingAddress = Utils.castView(view, R.id.ll_shipping_address, "field 'llShippingAddress'", LinearLayout.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_shipping_address = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'tv_shipping_address'", TextView.class);
  }

  @Override
  public void unbind() {
    ResumeActivity target = this.target;
    // Clearing target first makes a repeat unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.civChangeIcon = null;
    target.etNickname = null;
    target.etSign = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.ivAddress = null;
    target.llResidentialAddress = null;
    target.llShippingAddress = null;
    target.tv_shipping_address = null;

    // Only the five views that got listeners need them removed; the others were only assigned.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
  }
}
