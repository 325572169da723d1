package com.welrozo.view.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

/**
 * Fills BottomCommentDialog's view fields from its window content and clears them again on unbind.
 * Every lookup goes through a findRequired call, which throws if the id is missing or, for the
 * typed lookups, if the view has the wrong class. A layout that lacks any of these ids therefore
 * fails at bind time, not later.
 */
public class BottomCommentDialog_ViewBinding implements Unbinder {
  private BottomCommentDialog target;

  @UiThread
  public BottomCommentDialog_ViewBinding(BottomCommentDialog target) {
    // A dialog supplies no root view, so its window's decor view is searched instead. This
    // requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomCommentDialog_ViewBinding(BottomCommentDialog target, View source) {
    this.target = target;

    target.outContainer = Utils.findRequiredView(source, R.id.dialog_date_picker_outcontainer, "field 'outContainer'");
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_comment_layout, "field 'mBottomLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.dg_comment_tv, "field 'mCommentTv'", TextView.class);
    target.mCommentNumTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mCommentNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomCommentDialog target = this.target;
    // unbind works only once. target is nulled right after this check, so a second call reaches
    // this line and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog drop its view references. Any later use of them throws
    // NullPointerException.
    target.outContainer = null;
    target.mBottomLl = null;
    target.mRecyclerView = null;
    target.mCommentTv = null;
    target.mCommentNumTv = null;
  }
}
