/*
 * ButterKnife binding for SearchActivity. It finds the four annotated views by id under a root
 * view, stores them in the activity, and sends clicks on the back arrow to onViewClicked through a
 * debouncing listener. unbind clears those fields and the listener, and it throws if called twice.
 */
package com.welrozo.view.activity.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivReturnLeftView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is looked up once; the same view is cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.vpFindContent = Utils.findRequiredViewAsType(source, R.id.vp_find_content, "field 'vpFindContent'", ViewPager.class);
    target.tlFindTitle = Utils.findRequiredViewAsType(source, R.id.tl_find_title, "field 'tlFindTitle'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.etSearch = null;
    target.vpFindContent = null;
    target.tlFindTitle = null;

    // Detaching the listener drops the reference it holds to the activity.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
  }
}
