/*
 * Binds the support screen's seven tappable views and its list into the activity's fields, and
 * sends every tap to onViewClicked with the tapped view. The activity then switches on that view's
 * id. Each view is found by a required lookup in the given root, so a layout missing one of the
 * ids fails when the binding is constructed. The tapped views are also kept in private fields so
 * unbind can detach their listeners. unbind nulls the activity fields first, then removes the
 * listeners, and throws if it is called again.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class OnlineSupportActivity_ViewBinding implements Unbinder {
  private OnlineSupportActivity target;

  /**
   * Each of these fields holds the same view as the matching activity field, so unbind can still
   * reach it after the activity fields are nulled.
   */
  private View viewReturnLeft;

  private View viewSure;

  private View viewConsultant;

  private View viewActivity;

  private View viewShoppingHouse;

  private View viewService;

  private View viewGift;

  public OnlineSupportActivity_ViewBinding(OnlineSupportActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineSupportActivity_ViewBinding(final OnlineSupportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    viewReturnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets a single handler in the activity serve all seven buttons.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    // tv_sure is cast to ImageView, so castView fails at bind time if the layout declares another
    // view type for that id.
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", ImageView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consultant, "field 'iv_consultant' and method 'onViewClicked'");
    target.iv_consultant = Utils.castView(view, R.id.iv_consultant, "field 'iv_consultant'", ImageView.class);
    viewConsultant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain click listener on a radio button fires on every tap, including a tap on the button
    // that is already checked, so the content reloads each time.
    view = Utils.findRequiredView(source, R.id.rb_activity, "field 'rbActivity' and method 'onViewClicked'");
    target.rbActivity = Utils.castView(view, R.id.rb_activity, "field 'rbActivity'", RadioButton.class);
    viewActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shoppinghouse, "field 'rbShoppingHouse' and method 'onViewClicked'");
    target.rbShoppingHouse = Utils.castView(view, R.id.rb_shoppinghouse, "field 'rbShoppingHouse'", RadioButton.class);
    viewShoppingHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_service, "field 'rbService' and method 'onViewClicked'");
    target.rbService = Utils.castView(view, R.id.rb_service, "field 'rbService'", RadioButton.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_gift, "field 'rbGift' and method 'onViewClicked'");
    target.rbGift = Utils.castView(view, R.id.rb_gift, "field 'rbGift'", RadioButton.class);
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No click binding here; the activity sets the list's item listener itself.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    OnlineSupportActivity target = this.target;
    // Clearing target next makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvSure = null;
    target.iv_consultant = null;
    target.rbActivity = null;
    target.rbShoppingHouse = null;
    target.rbService = null;
    target.rbGift = null;
    target.listView = null;

    // Removing the listeners stops the views from calling into the released activity.
    viewReturnLeft.setOnClickListener(null);
    viewReturnLeft = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewConsultant.setOnClickListener(null);
    viewConsultant = null;
    viewActivity.setOnClickListener(null);
    viewActivity = null;
    viewShoppingHouse.setOnClickListener(null);
    viewShoppingHouse = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
  }
}
