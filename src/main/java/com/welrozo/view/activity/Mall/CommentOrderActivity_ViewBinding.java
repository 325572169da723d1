/*
 * Binds CommentOrderActivity's view fields to layout ids and sends clicks on the back icon and the
 * publish text to its onViewClicked. The constructor treats every view as required, so a missing
 * id fails at bind time. unbind clears the fields and the two click listeners and can run only
 * once.
 */
package com.welrozo.view.activity.Mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.welrozo.mokehome.R;

public class CommentOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private CommentOrderActivity target;

  /**
   * Only the two clickable views are stored, because only they need their listeners removed.
   */
  private View ivReturnLeftView;
  private View tvPublishView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public CommentOrderActivity_ViewBinding(CommentOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentOrderActivity_ViewBinding(final CommentOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the message names the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    ivReturnLeftView = view;
    // The debouncing listener drops rapid repeat clicks before delegating to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text field and photo grid get no listener here; the activity sets the grid's delegate
    // itself in initSetting.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.snplAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_add_photos, "field 'snplAddPhotos'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling the stored target before clearing anything makes a second call throw
    // IllegalStateException.
    CommentOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvPublish = null;
    target.etContent = null;
    target.snplAddPhotos = null;

    // Detaching the listeners drops their references to the activity.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
