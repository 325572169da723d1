/*
 * Connects MineFragment's layout to the fragment's fields and its click handler. The constructor
 * looks up each id in the source view, casts it to the field's type and assigns it straight into
 * the fragment. For the 18 clickable ids it also keeps the view and attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses all of this: it
 * clears its target reference, nulls the 24 fragment fields, and detaches and drops every stored
 * click view.
 */
package com.welrozo.view.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.mokehome.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife.bind(this, mRootView) in MineFragment.getBinder creates this class by its name and
 * returns it as the fragment's Unbinder.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings are
   * already cleared.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener. Those listeners capture
   * target, so leaving them attached would keep the fragment reachable from its views.
   */
  private View releaseClickView;
  private View focusClickView;
  private View fansClickView;
  private View headPortraitClickView;
  private View mineNameClickView;
  private View partnerClickView;
  private View editClickView;
  private View integralClickView;
  private View townshipClickView;
  private View mallOrderClickView;
  private View mineBillClickView;
  private View mineActionClickView;
  private View inviteFriendsClickView;
  private View codeClickView;
  private View onlineSupportClickView;
  private View joinClickView;
  private View settingClickView;
  private View signInClickView;

  /**
   * source must contain every id below. findRequiredView throws when an id is absent, and castView
   * throws when the view is of another class; the description strings only feed those error
   * messages.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable id: find it, cast it into the fragment field, remember it, then
    // attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClicked'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    releaseClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any of its
    // listeners is still pending on the main thread. This happens before onViewClicked applies its
    // own notFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    focusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    fansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar is both the image target of initView and a button that opens ResumeActivity.
    view = Utils.findRequiredView(source, R.id.civ_head_Portrait, "field 'civHeadPortrait' and method 'onViewClicked'");
    target.civHeadPortrait = Utils.castView(view, R.id.civ_head_Portrait, "field 'civHeadPortrait'", CircleImageView.class);
    headPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name text is written by initView and is also clickable; onViewClicked handles it in the
    // same case as ll_edit.
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName' and method 'onViewClicked'");
    target.tvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    mineNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_partner, "field 'iv_partner' and method 'onViewClicked'");
    target.iv_partner = Utils.castView(view, R.id.iv_partner, "field 'iv_partner'", SimpleDraweeView.class);
    partnerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one use findRequiredViewAsType, which finds and casts in one
    // step and attaches no listener, so unbind only nulls their fields.
    target.myIntegral = Utils.findRequiredViewAsType(source, R.id.my_integral, "field 'myIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    integralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three counters and the intro and address texts are also display-only, with no click view
    // stored.
    target.tvIssueNumber = Utils.findRequiredViewAsType(source, R.id.tv_issue_number, "field 'tvIssueNumber'", TextView.class);
    target.tvAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attention_number, "field 'tvAttentionNumber'", TextView.class);
    target.tvFensNumber = Utils.findRequiredViewAsType(source, R.id.tv_fens_number, "field 'tvFensNumber'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tvShowAddress = Utils.findRequiredViewAsType(source, R.id.tv_show_address, "field 'tvShowAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_township, "field 'llTownship' and method 'onViewClicked'");
    target.llTownship = Utils.castView(view, R.id.ll_township, "field 'llTownship'", LinearLayout.class);
    townshipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mall_order, "field 'llMallOrder' and method 'onViewClicked'");
    target.llMallOrder = Utils.castView(view, R.id.ll_mall_order, "field 'llMallOrder'", LinearLayout.class);
    mallOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_bill, "field 'llMineBill' and method 'onViewClicked'");
    target.llMineBill = Utils.castView(view, R.id.ll_mine_bill, "field 'llMineBill'", LinearLayout.class);
    mineBillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_action, "field 'llMineAction' and method 'onViewClicked'");
    target.llMineAction = Utils.castView(view, R.id.ll_mine_action, "field 'llMineAction'", LinearLayout.class);
    mineActionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friends, "field 'llInviteFriends' and method 'onViewClicked'");
    target.llInviteFriends = Utils.castView(view, R.id.ll_invite_friends, "field 'llInviteFriends'", LinearLayout.class);
    inviteFriendsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onViewClicked'");
    target.llCode = Utils.castView(view, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    codeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_support, "field 'llOnlineSupport' and method 'onViewClicked'");
    target.llOnlineSupport = Utils.castView(view, R.id.ll_online_support, "field 'llOnlineSupport'", LinearLayout.class);
    onlineSupportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_join, "field 'llJoin' and method 'onViewClicked'");
    target.llJoin = Utils.castView(view, R.id.ll_join, "field 'llJoin'", LinearLayout.class);
    joinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sign-in button is bound last but handled the same way. Its click reaches the bt_sign_in
    // case, which calls the presenter's UserSignIn.
    view = Utils.findRequiredView(source, R.id.bt_sign_in, "field 'btSignIn' and method 'onViewClicked'");
    target.btSignIn = Utils.castView(view, R.id.bt_sign_in, "field 'btSignIn'", Button.class);
    signInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field first, so a second unbind finds null and
    // throws instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 assigned fields are cleared, so the fragment no longer holds views of a destroyed
    // layout; reading them afterwards gives null.
    target.llRelease = null;
    target.llFocus = null;
    target.llFans = null;
    target.civHeadPortrait = null;
    target.tvMineName = null;
    target.iv_partner = null;
    target.llEdit = null;
    target.myIntegral = null;
    target.llIntegral = null;
    target.tvIssueNumber = null;
    target.tvAttentionNumber = null;
    target.tvFensNumber = null;
    target.tv_intro = null;
    target.tvShowAddress = null;
    target.llTownship = null;
    target.llMallOrder = null;
    target.llMineBill = null;
    target.llMineAction = null;
    target.llInviteFriends = null;
    target.llCode = null;
    target.llOnlineSupport = null;
    target.llJoin = null;
    target.llSetting = null;
    target.btSignIn = null;

    // Removing each listener breaks the link from the view to the fragment that the anonymous
    // listener holds; then the stored view is dropped. A completed constructor has set all 18
    // click-view fields, so no null checks are needed here.
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
    focusClickView.setOnClickListener(null);
    focusClickView = null;
    fansClickView.setOnClickListener(null);
    fansClickView = null;
    headPortraitClickView.setOnClickListener(null);
    headPortraitClickView = null;
    mineNameClickView.setOnClickListener(null);
    mineNameClickView = null;
    partnerClickView.setOnClickListener(null);
    partnerClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    integralClickView.setOnClickListener(null);
    integralClickView = null;
    townshipClickView.setOnClickListener(null);
    townshipClickView = null;
    mallOrderClickView.setOnClickListener(null);
    mallOrderClickView = null;
    mineBillClickView.setOnClickListener(null);
    mineBillClickView = null;
    mineActionClickView.setOnClickListener(null);
    mineActionClickView = null;
    inviteFriendsClickView.setOnClickListener(null);
    inviteFriendsClickView = null;
    codeClickView.setOnClickListener(null);
    codeClickView = null;
    onlineSupportClickView.setOnClickListener(null);
    onlineSupportClickView = null;
    joinClickView.setOnClickListener(null);
    joinClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    // The sign-in button is detached last, in the same order in which it was bound.
    signInClickView.setOnClickListener(null);
    signInClickView = null;
  }
}
