/*
 * Looks up the support-info screen's views in a given root view and stores them in the
 * SupportInfoActivity's fields. The back arrow is wired to the activity's no-argument
 * onViewClicked. unbind reverses this by clearing the fields and detaching the click listener, and
 * it may run only once.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class SupportInfoActivity_ViewBinding implements Unbinder {
  private SupportInfoActivity target;

  private View view2131296599;

  /**
   * With only the activity given, the window's decor view is the search root, so the activity's
   * content view must already be set or the required lookups fail.
   */
  public SupportInfoActivity_ViewBinding(SupportInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupportInfoActivity_ViewBinding(final SupportInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The back-arrow view is also kept in view2131296599 so that unbind can remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    SupportInfoActivity target = this.target;
    // A second unbind stops here with an exception, before it would call setOnClickListener on the
    // already-cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.webView = null;
    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;

    view2131296599.setOnClickListener(null);
    view2131296599 = null;
  }
}
