/*
 * Connects ErrorFeedbackActivity to its layout: the constructor finds the return arrow, title,
 * save text, commit button and message field by id and stores them in the activity's fields, and
 * unbind clears them. Only the arrow and the commit button get listeners. Both go to
 * target.onViewClicked(view), which picks back or commit by view id. Each is kept in a view7f…
 * field so unbind can detach it.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class ErrorFeedbackActivity_ViewBinding implements Unbinder {
  private ErrorFeedbackActivity target;

  private View view7f090319;

  private View view7f0901e9;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity content.
   */
  public ErrorFeedbackActivity_ViewBinding(ErrorFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorFeedbackActivity_ViewBinding(final ErrorFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the quoted text only labels that error with
    // the field and handler it was for.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view7f090319 = view;
    // Clicks pass through DebouncingOnClickListener, which drops a click arriving before the
    // previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvSure is bound without a listener; the activity only hides it.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etErrorMsg = Utils.findRequiredViewAsType(source, R.id.et_error_msg, "field 'etErrorMsg'", EditText.class);
  }

  @Override
  public void unbind() {
    ErrorFeedbackActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.btCommit = null;
    target.etErrorMsg = null;

    // Detaching both listeners releases their hold on the activity.
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
  }
}
