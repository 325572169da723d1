/*
 * Fills BuildGroupActivity's view fields from a root view and routes clicks on the back icon and
 * the confirm text to the activity's onViewClicked, which tells them apart by the clicked view.
 * The one-argument constructor binds against the window's decor view, so the activity's content
 * view must already be set. Both clicks go through ButterKnife's DebouncingOnClickListener, which
 * drops a click that follows another before the main thread has run again. unbind reverses the
 * work: it nulls the fields, detaches both listeners and refuses a second call.
 */
package com.welrozo.view.activity.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

/**
 * Binds BuildGroupActivity's title bar, group name and friend list, and routes back and create clicks to onViewClicked.
 */
public class BuildGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that it
   * already ran.
   */
  private BuildGroupActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View ivReturnLeftView;

  private View tvSureView;

  public BuildGroupActivity_ViewBinding(BuildGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuildGroupActivity_ViewBinding(final BuildGroupActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds and casts in one step; this view gets no listener, so it is not kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BuildGroupActivity target = this.target;
    // A second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.etGroupName = null;
    target.recycleView = null;

    // The anonymous listeners capture target, so clearing them stops these views from keeping the
    // activity reachable.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
