/*
 * Connects AddMemberUI's title, list, side bar and card icon fields to views found under a root
 * view, and routes taps on the return arrow to its onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that root. unbind() nulls the fields and removes the
 * click listener, and calling it a second time throws.
 */
package com.welrozo.view.activity.Mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welrozo.consumView.SideBar;
import com.welrozo.mokehome.R;

public class AddMemberUI_ViewBinding implements Unbinder {
  private AddMemberUI target;

  /**
   * Kept so unbind() can detach the click listener this view receives.
   */
  private View view2131296599;

  public AddMemberUI_ViewBinding(AddMemberUI target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMemberUI_ViewBinding(final AddMemberUI target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view has another
    // type, so a layout change shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.sideBar, "field 'sideBar'", SideBar.class);
    target.mCardIcon = Utils.findRequiredViewAsType(source, com.welrozo.mokehome.R.id.card_icon, "field 'mCardIcon'", RoundedImageView.class);
    view = Utils.findRequiredView(source, com.welrozo.mokehome.R.id.iv_return_left, "method 'onViewClicked'");
    view2131296599 = view;
    // The debouncing listener drops a repeat tap that arrives right after the first, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddMemberUI target = this.target;
    // A second unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.sideBar = null;
    target.mCardIcon = null;

    // Removing the listener drops the view's reference to target held by the anonymous listener.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
  }
}
