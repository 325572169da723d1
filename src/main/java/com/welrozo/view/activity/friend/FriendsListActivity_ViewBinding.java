/*
 * Assigns FriendsListActivity's view fields from its layout and sends taps on the back and
 * add-friend icons to onViewClicked. The constructor resolves every id and throws if one is
 * missing from the layout. unbind nulls the fields and detaches both listeners, and a second call
 * throws because target is already cleared.
 */
package com.welrozo.view.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.mokehome.R;

import io.rong.imkit.ListViewEx;

public class FriendsListActivity_ViewBinding implements Unbinder {
  private FriendsListActivity target;

  /**
   * These references are held only so that unbind can detach their click listeners.
   */
  private View ivBackView;
  private View ivAddFriendView;

  @UiThread
  public FriendsListActivity_ViewBinding(FriendsListActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsListActivity_ViewBinding(final FriendsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_friend, "field 'ivAddFriend' and method 'onViewClicked'");
    target.ivAddFriend = Utils.castView(view, R.id.iv_add_friend, "field 'ivAddFriend'", ImageView.class);
    ivAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The friend list, the refresh layout and the customer list are only assigned here and get no
    // click listener; the activity sets up their behaviour itself.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvCustomer = Utils.findRequiredViewAsType(source, R.id.lv_customer, "field 'lvCustomer'", ListViewEx.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivAddFriend = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.lvCustomer = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddFriendView.setOnClickListener(null);
    ivAddFriendView = null;
  }
}
