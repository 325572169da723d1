/*
 * Binds ActionInfoActivity's view fields to the inflated layout with ButterKnife and routes clicks
 * on the back, follow and apply views to its onViewClicked. The constructor finds each required
 * view by id, casts it to the declared type and assigns it to the activity. The three clickable
 * views are also kept here so their listeners can be cleared later. unbind nulls every bound field
 * on the activity, removes the three listeners and drops its own references. After it runs, the
 * activity's view fields are null, and a second call throws.
 */
package com.welrozo.view.activity.discover;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActionInfoActivity_ViewBinding implements Unbinder {
  private ActionInfoActivity target;

  private View viewIvBack;
  private View viewBtnFollow;
  private View viewBtnApply;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public ActionInfoActivity_ViewBinding(ActionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActionInfoActivity_ViewBinding(final ActionInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredViewAsType fail, with the quoted field name in its message,
    // instead of leaving the field null.
    target.ivThumpNail = Utils.findRequiredViewAsType(source, R.id.iv_thump_nail, "field 'ivThumpNail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // All three clickable views forward to the same onViewClicked, which tells them apart by id;
    // the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
    target.tvActivityType = Utils.findRequiredViewAsType(source, R.id.tv_activity_type, "field 'tvActivityType'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The view at this id is cast to CircleImageView, so the layout element must be of that type
    // or the cast check fails.
    target.ivHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'ivHeadPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
    viewBtnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSponsor = Utils.findRequiredViewAsType(source, R.id.tv_sponsor, "field 'tvSponsor'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActionInfoActivity target = this.target;
    // Guards against a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumpNail = null;
    target.ivBack = null;
    target.tvActionName = null;
    target.tvActivityType = null;
    target.tvNotice = null;
    target.tvActivityTime = null;
    target.tvAddress = null;
    target.ivHeadPhoto = null;
    target.tvUserName = null;
    target.btnFollow = null;
    target.tvSponsor = null;
    target.webView = null;
    target.btnApply = null;

    // Listeners are cleared through the stored views, because the activity's fields were already
    // nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}
