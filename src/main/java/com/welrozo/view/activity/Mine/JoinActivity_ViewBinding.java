/*
 * Wires a JoinActivity's view fields to its layout and routes clicks on the back icon and the join
 * text to the activity's onViewClicked, which tells them apart by view ID. unbind reverses this
 * once, nulling the fields and detaching both listeners.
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

public class JoinActivity_ViewBinding implements Unbinder {
  private JoinActivity target;

  private View ivReturnLeftView;

  private View tvJoinView;

  public JoinActivity_ViewBinding(JoinActivity target) {
    // Without an explicit root, views are searched in the window's decor view, which requires the
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public JoinActivity_ViewBinding(final JoinActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // lineTitle is kept as a plain View, so no cast is done and any widget type with that ID is
    // accepted.
    target.lineTitle = Utils.findRequiredView(source, R.id.line_title, "field 'lineTitle'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    // Both listeners pass the clicked view, so JoinActivity.onViewClicked can switch on its ID.
    // The debouncing base class ignores a repeat click that comes before the first has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinActivity target = this.target;
    // Calling unbind a second time throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.lineTitle = null;
    target.webView = null;
    target.tvJoin = null;

    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
  }
}
