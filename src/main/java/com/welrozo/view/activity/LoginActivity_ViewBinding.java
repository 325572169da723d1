/*
 * Ties LoginActivity to its layout: the constructor looks up each view by id, checks its type,
 * stores it in the activity's fields, and sends clicks from four views to onViewClicked. unbind
 * reverses this by clearing those fields, removing the listeners and dropping the target, after
 * which any further unbind call throws.
 */
package com.welrozo.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners. tv_rule has no
   * matching field on the activity.
   */
  private View getCodeView;
  private View cbAgreeView;
  private View btLoginView;
  private View tvRuleView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views from the window's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws. The quoted text names the field in that error.
    target.ivReturnLeft = Utils.findRequiredViewAsType(source, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.etPhoneMunber = Utils.findRequiredViewAsType(source, R.id.et_phone_munber, "field 'etPhoneMunber'", EditText.class);
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    // get_code serves both as a field and as a click source: it is found first, then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", Button.class);
    getCodeView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox forwards clicks too, although onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree' and method 'onViewClicked'");
    target.cbAgree = Utils.castView(view, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    cbAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_rule is looked up only for its click.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.etPhoneMunber = null;
    target.etInputCode = null;
    target.getCode = null;
    target.cbAgree = null;
    target.btLogin = null;

    // Removing the listeners drops their references to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    cbAgreeView.setOnClickListener(null);
    cbAgreeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
