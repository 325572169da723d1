/*
 * For each of the three ids, finds the required view, casts it into the fragment's TextView field,
 * keeps the raw view, and installs a debounced listener that calls onViewClicked. unbind nulls the
 * fields and detaches the three listeners; it works once, and a second call throws.
 */
package com.welrozo.view.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

/**
 * Binds GetPictureFragment's three choices and routes their clicks to onViewClicked.
 */
public class GetPictureFragment_ViewBinding implements Unbinder {
  private GetPictureFragment target;

  /**
   * The raw views are kept here so unbind can still detach their listeners after the fragment's
   * fields are nulled.
   */
  private View tvTakePhotoView;

  private View tvChoosePhotoView;

  private View tvCancelView;

  public GetPictureFragment_ViewBinding(final GetPictureFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, since the field and the click
    // method both depend on it.
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onViewClicked'");
    target.tvTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'", TextView.class);
    tvTakePhotoView = view;
    // The debouncing listener drops a click that follows right after another, so a double tap does
    // not start two activities for result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_photo, "field 'tvChoosePhoto' and method 'onViewClicked'");
    target.tvChoosePhoto = Utils.castView(view, R.id.tv_choose_photo, "field 'tvChoosePhoto'", TextView.class);
    tvChoosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GetPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target marks the bindings as cleared, so a second unbind throws.
    this.target = null;

    target.tvTakePhoto = null;
    target.tvChoosePhoto = null;
    target.tvCancel = null;

    // Removing each listener drops the reference it holds to the fragment.
    tvTakePhotoView.setOnClickListener(null);
    tvTakePhotoView = null;
    tvChoosePhotoView.setOnClickListener(null);
    tvChoosePhotoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
