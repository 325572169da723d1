/*
 * Binds PersonalInfoActivity's title, nickname, sex buttons and introduction fields by id. It
 * attaches one debounced listener, on the submit button, that calls onViewClicked. unbind clears
 * every field, then removes that listener, and it refuses to run twice.
 */
package com.welrozo.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

/**
 * Binds PersonalInfoActivity's form fields and routes the submit click to onViewClicked.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * This is kept only so unbind can detach the submit listener.
   */
  private View btSubmitView;

  /**
   * Searches the window's decor view, which requires the activity's content to be set before
   * binding.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // The sex buttons are bound only as fields without click handlers, because the activity reads
    // their checked state at submit time.
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    // Found as a plain View first so the same reference can be stored and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    // The debouncing listener ignores repeat taps until its posted reset runs, which limits
    // duplicate profile submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before clearing anything makes a second unbind fail fast.
    this.target = null;

    target.tvTitle = null;
    target.etNickname = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.etIntro = null;
    target.btSubmit = null;

    // Removing the listener releases the captured activity reference held by the anonymous class.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
