/*
 * ButterKnife view binding for NewsInfoActivity. The constructor looks up every annotated view by
 * id under a root view, casts it and stores it in the activity's fields. It also attaches click
 * listeners for the back arrow and the follow button that forward to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.welrozo.view.activity.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; setting it to null on unbind is how a second call is
   * detected.
   */
  private NewsInfoActivity target;

  /**
   * The clickable views are kept separately so their listeners can be detached in unbind.
   */
  private View ivBackView;
  private View btnFollowView;

  @UiThread
  public NewsInfoActivity_ViewBinding(NewsInfoActivity target) {
    // The activity's decor view serves as the lookup root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsInfoActivity_ViewBinding(final NewsInfoActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, naming the quoted field, when the id is missing from the
    // layout or the view has another type.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on back calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tvViewNum'", TextView.class);
    target.ivHeadPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'ivHeadPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
    btnFollowView = view;
    // Both clickable views go to the same handler, which tells them apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInfoActivity target = this.target;
    // A repeated call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvViewNum = null;
    target.ivHeadPhoto = null;
    target.tvUserName = null;
    target.btnFollow = null;
    target.webView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.etComment = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
  }
}
