/*
 * Binds UserIntroActivity to its layout by finding each required view by id under a root view,
 * casting it to the field's type and storing it in the activity's field. The back arrow, the badge
 * and the bottom button also get click listeners that forward the clicked view to onViewClicked,
 * which switches on its id. unbind reverses all of this: it clears the activity's fields, removes
 * the three listeners and drops the stored activity, so the binding can be undone only once.
 */
package com.welrozo.view.activity.Mine;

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

public class UserIntroActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards.
   */
  private UserIntroActivity target;

  /**
   * The three views with listeners are kept so unbind can detach those listeners.
   */
  private View ivReturnLeftView;

  private View ivPartnerView;

  private View tvBottomView;

  /**
   * Searches the whole window by using the activity's decor view as the root.
   */
  public UserIntroActivity_ViewBinding(UserIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserIntroActivity_ViewBinding(final UserIntroActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the layout has no view
    // with this id.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_partner, "field 'ivPartner' and method 'onViewClicked'");
    target.ivPartner = Utils.castView(view, R.id.iv_partner, "field 'ivPartner'", SimpleDraweeView.class);
    ivPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutIntro = Utils.findRequiredViewAsType(source, R.id.layout_intro, "field 'layoutIntro'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserIntroActivity target = this.target;
    // A second unbind fails instead of passing silently.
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

    // Removing the listeners stops the views from holding a reference to the activity.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    ivPartnerView.setOnClickListener(null);
    ivPartnerView = null;
    tvBottomView.setOnClickListener(null);
    tvBottomView = null;
  }
}
