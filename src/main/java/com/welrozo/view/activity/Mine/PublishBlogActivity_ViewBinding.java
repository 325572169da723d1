/*
 * Connects PublishBlogActivity's view fields to views found by id under a root view and sends
 * clicks on the back and publish views to its onViewClicked; unbind clears those fields and
 * listeners again.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.welrozo.mokehome.R;

public class PublishBlogActivity_ViewBinding implements Unbinder {
  private PublishBlogActivity target;

  private View ivReturnLeftView;
  private View tvPublishView;

  public PublishBlogActivity_ViewBinding(PublishBlogActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PublishBlogActivity_ViewBinding(final PublishBlogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method from this
    // description string.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    ivReturnLeftView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it has re-enabled itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.snplAddPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_add_photos, "field 'snplAddPhotos'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    PublishBlogActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvPublish = null;
    target.tv_address = null;
    target.etContent = null;
    target.snplAddPhotos = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    ivReturnLeftView.setOnClickListener(null);
    ivReturnLeftView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
