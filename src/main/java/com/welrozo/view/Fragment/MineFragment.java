/*
 * Shows the user's own profile page and routes each tap on it to another screen. getBinder binds
 * the views through ButterKnife, creates the presenter and asks it to fetch user info. initView
 * copies whatever MyApp.getUserInfo() holds at that moment into the views; it runs on each resume
 * and again 1500 ms later. The click handler, the delayed refreshes and startPartner all need
 * getBinder to have run first. onDestroyView releases the bindings through the Unbinder that
 * getBinder stored.
 */
package com.welrozo.view.Fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.Bean.CopyBean;
import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseBean;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseFragment;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.OnLineModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.MineFragmentPresenter;
import com.welrozo.view.activity.Mine.FansActivity;
import com.welrozo.view.activity.Mine.FocusActivity;
import com.welrozo.view.activity.Mine.HouseOrderActivity;
import com.welrozo.view.activity.Mine.IntegralActivity;
import com.welrozo.view.activity.Mine.JoinActivity;
import com.welrozo.view.activity.Mine.MallOrderActivity;
import com.welrozo.view.activity.Mine.MyActionActivity;
import com.welrozo.view.activity.Mine.OnlineSupportActivity;
import com.welrozo.view.activity.Mine.ReleaseActivity;
import com.welrozo.view.activity.Mine.ResumeActivity;
import com.welrozo.view.activity.Mine.SettingActivity;
import com.welrozo.view.activity.Mine.SupportInfoActivity;
import com.welrozo.view.activity.Mine.UserBillActivity;
import com.welrozo.view.activity.Mine.UserIntroActivity;
import com.welrozo.view.activity.Mine.codeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.List;

public class MineFragment extends BaseFragment {


    /**
     * Set by ButterKnife.bind in getBinder and released in onDestroyView, so it stays null until
     * getBinder has run.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.civ_head_Portrait)
    CircleImageView civHeadPortrait;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.iv_partner)
    SimpleDraweeView iv_partner;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.my_integral)
    TextView myIntegral;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.bt_sign_in)
    Button btSignIn;
    @BindView(R.id.tv_issue_number)
    TextView tvIssueNumber;
    @BindView(R.id.tv_attention_number)
    TextView tvAttentionNumber;
    @BindView(R.id.tv_fens_number)
    TextView tvFensNumber;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_show_address)
    TextView tvShowAddress;
    @BindView(R.id.ll_township)
    LinearLayout llTownship;
    @BindView(R.id.ll_mall_order)
    LinearLayout llMallOrder;
    @BindView(R.id.ll_mine_bill)
    LinearLayout llMineBill;
    @BindView(R.id.ll_mine_action)
    LinearLayout llMineAction;
    @BindView(R.id.ll_invite_friends)
    LinearLayout llInviteFriends;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_online_support)
    LinearLayout llOnlineSupport;
    @BindView(R.id.ll_join)
    LinearLayout llJoin;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;

    /**
     * Built in getBinder with the fragment's context and used for the first GetUserInfo request
     * and for sign-in.
     */
    private MineFragmentPresenter mineFragmentPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }
    @Override
    public void getBinder() {
        // Binding has to come before anything reads a view field. mRootView is inherited and must
        // already hold the inflated fragment_mine layout.
        unbinder = ButterKnife.bind(this, mRootView);
        mineFragmentPresenter = new MineFragmentPresenter(getContext());
        // Starts the user-info request. Nothing comes back to this fragment, so the views change
        // only when initView later re-reads MyApp.getUserInfo().
        mineFragmentPresenter.GetUserInfo();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The immediate pass shows whatever user info is already stored, so the page is filled
        // while the delayed pass is still pending.
        initView();
        // A second pass 1500 ms later shows any user info stored after the first pass, such as
        // data from GetUserInfo; it is skipped if the view has been destroyed by then.
        new Handler().postDelayed(() -> { if (getView() != null) initView(); }, 1500);
    }

    /**
     * Only sets what the stored data provides and never resets a view. A badge or a disabled
     * sign-in button left by an earlier pass therefore stays as it was.
     */
    private void initView() {
        UserInfo userInfo = MyApp.getUserInfo();
        // MyApp.getUserInfo() must return an object, and all display work is skipped when its
        // toString() is empty.
        if (userInfo.toString().length() > 0){
            if (userInfo.getHeadPhoto() != null){
                XImageLoader.getInstance(getActivity()).showImage(userInfo.getHeadPhoto(),civHeadPortrait, R.mipmap.ic_default_portrait);
            }
            // badge drawable for the user's identity level
            switch (userInfo.getIdentity()){
                case 1:
                    iv_partner.setImageURI("res:///" + R.drawable.partner_level_1);
                    break;
                case 2:
                    iv_partner.setImageURI("res:///" + R.drawable.partner_level_2);
                    break;
                case 3:
                    iv_partner.setImageURI("res:///" + R.drawable.partner_level_3);
                    break;
                case 4:
                    iv_partner.setImageURI("res:///" + R.drawable.partner_level_4);
                    break;
            }
            tvMineName.setText(userInfo.getUserName());
            tv_intro.setText(userInfo.getIntroduction());
            // Appends the 积分 suffix to the number, so an integral of 120 is shown as "120积分".
            myIntegral.setText(userInfo.getIntegral()+"积分");
            // A checkSign of "1" disables the button, labels it 已签到 and gives it the check2
            // background. Any other non-null value changes nothing here. A null value shows the
            // 无网络 toast instead.
            if (userInfo.getCheckSign() != null){
                if (userInfo.getCheckSign().equals("1")){
                    btSignIn.setEnabled(false);
                    btSignIn.setText("已签到");
                    Drawable drawable = getResources().getDrawable(R.drawable.check2);
                    btSignIn.setBackground(drawable);
                }
            }else{
                showToast("无网络");
            }
            tvIssueNumber.setText(userInfo.getReleaseNum());
            tvAttentionNumber.setText(userInfo.getFocusNum());
            tvFensNumber.setText(userInfo.getFansNum());
        }

    }


    /**
     * One handler serves all 18 clickable ids, each wired to it by MineFragment_ViewBinding. Every
     * branch acts only when MainUtil.notFastClick() returns true.
     */
    @OnClick({R.id.ll_release, R.id.ll_focus, R.id.ll_fans, R.id.civ_head_Portrait, R.id.tv_mine_name
    , R.id.ll_edit, R.id.ll_integral, R.id.bt_sign_in, R.id.ll_township, R.id.ll_mall_order, R.id.ll_mine_bill,
            R.id.ll_mine_action, R.id.ll_invite_friends, R.id.ll_code, R.id.ll_online_support, R.id.ll_join, R.id.ll_setting,R.id.iv_partner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_release:
                if (MainUtil.notFastClick()){
                    startActivity(new Intent(getActivity(), ReleaseActivity.class));
                }
                break;
            case R.id.ll_focus:
                if (MainUtil.notFastClick()){
                    startActivity(new Intent(getActivity(), FocusActivity.class));
                }
                break;
            case R.id.ll_fans:
                if (MainUtil.notFastClick()) {
                    startActivity(new Intent(getActivity(), FansActivity.class));
                }
                break;
            case R.id.iv_partner:
                if (MainUtil.notFastClick()){
                    startPartner();
                }
                break;
            case R.id.civ_head_Portrait:
                if (MainUtil.notFastClick()) {
                    startActivity(new Intent(getActivity(), ResumeActivity.class));
                }
                break;
            // The edit row and the user name both open UserIntroActivity with isOther set to
            // false.
            case R.id.ll_edit:
            case R.id.tv_mine_name:
                if (MainUtil.notFastClick()) {
                    Intent intent = new Intent(getActivity(), UserIntroActivity.class);
                    intent.putExtra("isOther",false);
                    startActivity(intent);
                }
                break;
            case R.id.ll_integral:
                if (MainUtil.notFastClick()){
                    startActivity(new Intent(getActivity(), IntegralActivity.class));
                }
                break;
            case R.id.bt_sign_in:
                if (MainUtil.notFastClick()) {
                    // The presenter receives the button itself. The refresh 1500 ms later re-reads
                    // stored user info, so a sign-in state saved by then disables the button
                    // through initView. The refresh is skipped if the view is gone.
                    mineFragmentPresenter.UserSignIn(btSignIn);
                    new Handler().postDelayed(() -> { if (getView() != null) initView(); }, 1500);
                }
                break;
            case R.id.ll_township:
                if (MainUtil.notFastClick()){
                    startActivity(new Intent(getActivity(), HouseOrderActivity.class));
                }
                break;
            case R.id.ll_mall_order:
                if (MainUtil.notFastClick()){
                    startActivity(new Intent(getActivity(), MallOrderActivity.class));
                }
                break;
            case R.id.ll_mine_bill:
                if (MainUtil.notFastClick()){
                    startActivity(new Intent(getActivity(), UserBillActivity.class));
                }
                break;
            case R.id.ll_mine_action:
                if (MainUtil.notFastClick()) {
                    startActivity(new Intent(getActivity(), MyActionActivity.class));
                }
                break;
            case R.id.ll_invite_friends:
                if (MainUtil.notFastClick()) {
                    // Sends the stored share URL as plain text through the system chooser titled
                    // 邀请好友, where the user picks the receiving app.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, MyApp.getUserInfo().getShareUrl());
                    startActivity(Intent.createChooser(shareIntent, "邀请好友"));
                }
                break;
            case R.id.ll_code:
                if (MainUtil.notFastClick()){
                    startActivity(new Intent(getActivity(), codeActivity.class));
                }
                break;
            case R.id.ll_online_support:
                if (MainUtil.notFastClick()){
                    startActivity(new Intent(getActivity(), OnlineSupportActivity.class));
                }
                break;
            case R.id.ll_join:
                if (MainUtil.notFastClick()){
                    startActivity(new Intent(getActivity(), JoinActivity.class));
                }
                break;
            case R.id.ll_setting:
                if (MainUtil.notFastClick()){
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }
                break;
        }
    }

    /**
     * Calls OnLineModel.getCopy with 11 and, on a usable reply, opens SupportInfoActivity. On
     * failure it only shows a toast and stays on this page.
     */
    private void startPartner() {
        OnLineModel onLineModel = new OnLineModel();
        onLineModel.getCopy(11,new BaseObserver(getActivity()) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Network errors and other failures get different toasts; context here is the one
                // handed to BaseObserver.
                if (isNetWorkError) {
                    MainUtil.toast(context, "连接服务器失败！");
                } else {
                    MainUtil.toast(context, "数据获取失败！");
                }
            }
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception { }
            @Override
            public void onNext(Object value) {
                Type type = new TypeToken<BaseBean<CopyBean>>() {
                }.getType();
                BaseBean<CopyBean> b = new Gson().fromJson(JSONObject.toJSONString(value), type);
                List<CopyBean> listNodes = b.getData();
                // A null or empty data list shows the failure toast and opens nothing. Otherwise
                // only element 0 is used and any further entries are ignored.
                if (listNodes == null || listNodes.isEmpty()) {
                    MainUtil.toast(context, "数据获取失败！");
                    return;
                }
                Intent intent = new Intent(getActivity(), SupportInfoActivity.class);
                intent.putExtra("content", listNodes.get(0).getContent());
                intent.putExtra("copyType", listNodes.get(0).getCopyType());
                intent.putExtra("contentHtml", listNodes.get(0).getContentHtml());
                intent.putExtra("title", listNodes.get(0).getTitle());
                startActivity(intent);
            }
        });

    }

    /**
     * Left empty; this fragment does nothing in disarmState.
     */
    @Override
    protected void disarmState() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners set during getBinder. It needs the unbinder
        // from getBinder, and a second unbind of the same binding throws.
        unbinder.unbind();
    }
}
