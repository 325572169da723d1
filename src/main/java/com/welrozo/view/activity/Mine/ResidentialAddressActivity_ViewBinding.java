/*
 * Connects a ResidentialAddressActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. Clicks on the back icon, the confirm
 * text and the add button all go to the activity's one onViewClicked method. The three clickable
 * views are also kept in fields here, so that unbind can detach their listeners later. unbind may
 * run only once per binding; a second call throws.
 */
package com.welrozo.view.activity.Mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrozo.mokehome.R;

public class ResidentialAddressActivity_ViewBinding implements Unbinder {
  private ResidentialAddressActivity target;

  private View view2131296599;

  private View view2131297286;

  private View view2131296328;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required-view lookups below fail.
   */
  public ResidentialAddressActivity_ViewBinding(ResidentialAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResidentialAddressActivity_ViewBinding(final ResidentialAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method. A
    // layout without this view fails when binding, not later on a click.
    view = Utils.findRequiredView(source, R.id.iv_return_left, "field 'ivReturnLeft' and method 'onViewClicked'");
    target.ivReturnLeft = Utils.castView(view, R.id.iv_return_left, "field 'ivReturnLeft'", ImageView.class);
    view2131296599 = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the view to
    // onViewClicked, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvResidentialAddress = Utils.findRequiredViewAsType(source, R.id.lv_residential_address, "field 'lvResidentialAddress'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_address, "field 'btAddAddress' and method 'onViewClicked'");
    target.btAddAddress = Utils.castView(view, R.id.bt_add_address, "field 'btAddAddress'", Button.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResidentialAddressActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturnLeft = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.lvResidentialAddress = null;
    target.btAddAddress = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer point back to it after unbinding.
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
  }
}
