/*
 * Connects a VideoCommentDetailsAdapter.VideoHolder to its row view by looking up the author text,
 * the expand/collapse switch text and the container of nested comment rows. unbind clears all
 * three fields, and it may run only once per binding.
 */
package com.welrozo.view.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class VideoCommentDetailsAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoCommentDetailsAdapter.VideoHolder target;

  @UiThread
  public VideoCommentDetailsAdapter$VideoHolder_ViewBinding(VideoCommentDetailsAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, with the field name
    // in the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTitle'", TextView.class);
    target.mOpenSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mOpenSwitch'", TextView.class);
    target.mOnLineUsersLl = Utils.findRequiredViewAsType(source, R.id.more_comment_layout, "field 'mOnLineUsersLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentDetailsAdapter.VideoHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mOpenSwitch = null;
    target.mOnLineUsersLl = null;
  }
}
