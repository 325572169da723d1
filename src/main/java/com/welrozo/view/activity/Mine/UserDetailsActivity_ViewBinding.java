/*
 * Connects UserDetailsActivity's view fields to the views inside a root view and routes clicks on
 * the back arrow, the partner badge and the bottom button to onViewClicked. The constructor looks
 * each view up by id, checks its type and stores it on the target; unbind later nulls those fields
 * and removes the three listeners, and may run only once per binding.
 */
package com.welrozo.view.activity.Mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private UserDetailsActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View ivReturnLeftView;
  private View ivPartnerView;
  private View tvBottomView;

  @UiThread
  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description naming the field and
    // method in its message.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    // DebouncingOnClickListener passes one click and ignores others until the main thread has
    // moved on, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_partner, "field 'ivPartner' and method 'onViewClicked'");
    target.ivPartner = Utils.castView(view, R.id.iv_partner, "field 'ivPartner'", SimpleDraweeView.class);
    ivPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tv_focus_num, "field 'tvFocusNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_Portrait, "field 'ivPortrait'", CircleImageView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_orderList, "field 'rvOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    tvBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutIntro = Utils.findRequiredViewAsType(source, R.id.layout_intro, "field 'layoutIntro'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.ivPartner = null;
    target.tvName = null;
    target.tvIntro = null;
    target.tvFocusNum = null;
    target.tvFansNum = null;
    target.ivPortrait = null;
    target.rvOrderList = null;
    target.tvBottom = null;
    target.refreshLayout = null;
    target.layoutIntro = null;
    target.layout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    ivPartnerView.setOnClickListener(null);
    ivPartnerView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
  }
}
