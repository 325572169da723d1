/*
 * Binds SettingActivity's views. Each required view is found under the root and stored in an
 * activity field. Clicks on the back icon, the feedback row and the logout row are sent to
 * onViewClicked. Those three clickable views are also kept here, so unbind can remove their
 * listeners and null the six bound fields.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296599;

  private View view2131296667;

  private View view2131296685;

  /**
   * The root is the window's decor view, so the content view must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvSure is only assigned, with no listener; SettingActivity hides it.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_error_feedback, "field 'llErrorFeedback' and method 'onViewClicked'");
    target.llErrorFeedback = Utils.castView(view, R.id.ll_error_feedback, "field 'llErrorFeedback'", LinearLayout.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersions = Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'tvVersions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_unLogin, "field 'llUnLogin' and method 'onViewClicked'");
    target.llUnLogin = Utils.castView(view, R.id.ll_unLogin, "field 'llUnLogin'", LinearLayout.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.llErrorFeedback = null;
    target.tvVersions = null;
    target.llUnLogin = null;

    // Listeners are detached, so the views stop holding the activity through the anonymous
    // classes.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
