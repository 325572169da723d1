/*
 * Connects EditGroupActivity's view fields to the views in its layout and routes taps on the two
 * switches, the back icon, the group-name row and the quit button to onViewClicked. The
 * constructor looks up each id and then assigns the field, wires the click, or does both. unbind
 * later clears those fields and removes the listeners, and it may run only once per binding.
 */
package com.welrozo.view.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class EditGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can null the activity's fields; unbind sets it to null, which marks the
   * binding as cleared.
   */
  private EditGroupActivity target;

  /**
   * These references are kept only so that unbind can remove the click listeners from these views.
   */
  private View scMutedView;
  private View scTopView;
  private View ivReturnLeftView;
  private View itemGroupNameView;
  private View tvQuitView;

  @UiThread
  public EditGroupActivity_ViewBinding(EditGroupActivity target) {
    // With no explicit root, the window's decor view is searched, and it contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGroupActivity_ViewBinding(final EditGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must contain every id looked up
    // here.
    view = Utils.findRequiredView(source, R.id.sc_muted, "field 'scMuted' and method 'onViewClicked'");
    target.scMuted = Utils.castView(view, R.id.sc_muted, "field 'scMuted'", Switch.class);
    scMutedView = view;
    // DebouncingOnClickListener filters rapid repeat taps before passing the view to
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_top, "field 'scTop' and method 'onViewClicked'");
    target.scTop = Utils.castView(view, R.id.sc_top, "field 'scTop'", Switch.class);
    scTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The next three views are wired for clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "method 'onViewClicked'");
    ivReturnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_group_name, "method 'onViewClicked'");
    itemGroupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quit, "method 'onViewClicked'");
    tvQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scMuted = null;
    target.scTop = null;
    target.tvTitle = null;
    target.tvGroupName = null;
    target.tvSure = null;
    target.recycleView = null;

    scMutedView.setOnClickListener(null);
    scMutedView = null;
    scTopView.setOnClickListener(null);
    scTopView = null;
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    itemGroupNameView.setOnClickListener(null);
    itemGroupNameView = null;
    tvQuitView.setOnClickListener(null);
    tvQuitView = null;
  }
}
