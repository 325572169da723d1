/*
 * Connects a VideoCommentAdapter.VideoHolder to its row view by looking up the author TextView and
 * storing it in the holder's mTitle field, then clears that field when unbind is called.
 */
package com.welrozo.view.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class VideoCommentAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoCommentAdapter.VideoHolder target;

  @UiThread
  public VideoCommentAdapter$VideoHolder_ViewBinding(VideoCommentAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentAdapter.VideoHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
