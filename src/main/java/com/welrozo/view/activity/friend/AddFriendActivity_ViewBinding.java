/*
 * Binds AddFriendActivity's back icon, title, search box and search label. The back icon and the
 * label get debounced click listeners that call onViewClicked, which switches on the view id.
 * unbind nulls the four fields and then detaches both listeners.
 */
package com.welrozo.view.activity.friend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

/**
 * Binds AddFriendActivity's title bar and search box, and routes back and search clicks to onViewClicked.
 */
public class AddFriendActivity_ViewBinding implements Unbinder {
  private AddFriendActivity target;

  /**
   * The clickable views are kept raw here because unbind needs them after the activity's typed
   * fields are already null.
   */
  private View ivReturnLeftView;

  private View tvSearchView;

  /**
   * Must be used after the content view is set, because lookups start at the decor view.
   */
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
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
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The search label is clickable too, and its id is the one onViewClicked treats as the search
    // action.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Debouncing means a quick second tap does not start a second search right away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tvSearch = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
