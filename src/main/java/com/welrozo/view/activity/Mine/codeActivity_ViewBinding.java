/*
 * Binds codeActivity by looking up its back arrow, title, confirm text and code image by id under
 * a root view, which is the activity's decor view unless one is given, and storing each in the
 * activity's field. Only the back arrow gets a click listener, which calls the no-argument
 * onViewClicked. unbind clears the four fields and removes that listener, and a second call fails.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class codeActivity_ViewBinding implements Unbinder {
  private codeActivity target;

  private View ivReturnLeftView;

  public codeActivity_ViewBinding(codeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public codeActivity_ViewBinding(final codeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    // The clicked view is not passed on because the activity's onViewClicked takes no parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    codeActivity target = this.target;
    // A second unbind fails, since the activity reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.ivCode = null;

    // Detaching the listener stops the back arrow from holding a reference to the activity.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
  }
}
