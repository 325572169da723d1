/*
 * Shows the detail page of one activity item and lets the user follow its organiser and sign up
 * for it. getBinder reads the "id" and "position" extras and requests the details. The response
 * arrives in onNext, is converted to an ActivityBean and passed to initData. initData fills the
 * text and image views, sets the follow and apply buttons from the checkFocus and checkJoin codes,
 * and loads the HTML description into the WebView. Follow and apply clicks send a request only
 * once activityBean is loaded, and change the button labels when the response status is true. A
 * successful follow toggle also sets the activity result to the list position and the new focus
 * code.
 */
package com.welrozo.view.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.Bean.ActivityBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.model.discover.DiscoverModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.CustomView.MyWebViewClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class ActionInfoActivity extends BaseActivity {

    ImageView ivThumpNail;
    ImageView ivBack;
    TextView tvActionName;
    TextView tvActivityType;
    TextView tvNotice;
    TextView tvActivityTime;
    TextView tvAddress;
    CircleImageView ivHeadPhoto;
    TextView tvUserName;
    Button btnFollow;
    TextView tvSponsor;
    WebView webView;
    Button btnApply;

    /**
     * Null until the details request converts successfully; doApply and doFocus return early while
     * it is null.
     */
    ActivityBean activityBean;
    String id = "";
    /**
     * Echoed back unchanged in the result Intent by setDataBack.
     */
    int position = 0;
    /**
     * Follow code returned to the caller: 1 after a follow and 2 after an unfollow, the same codes
     * initData reads; it stays 0 until a toggle succeeds.
     */
    int checkFocus = 0;
    /**
     * Status of the latest follow request, read only inside doFocus's callback.
     */
    boolean isFocusSuccess = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_action_info;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);

        getActionInfo();
    }

    private void getActionInfo() {
        // The response is handled in onNext, and onSuccess and onFailure are empty, so a failed
        // request does nothing on this page.
        new DiscoverModel().getExperienceInfo(id, new BaseObserver(this, null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                activityBean = BeanConvertor.getBean(o, ActivityBean.class);
                // A response that does not convert to ActivityBean leaves the page unfilled.
                if (activityBean == null) return;
                initData(activityBean);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    private void initData(ActivityBean activityBean) {
        XImageLoader.getInstance(this).showImage(activityBean.getThumbnail(), ivThumpNail, R.mipmap.ic_activity);
        XImageLoader.getInstance(this).showImage(activityBean.getHeadPhoto(), ivHeadPhoto, R.mipmap.ic_default_portrait);
        tvActionName.setText(activityBean.getActivityName());
        tvActivityType.setText(activityBean.getActivityType());
        tvNotice.setText(activityBean.getNotice());
        tvActivityTime.setText(activityBean.getActivityTime());
        tvAddress.setText(activityBean.getAddress());
        tvUserName.setText(activityBean.getUserName());
        // Follow codes: 1 shows "已关注", 2 shows "关注", and 3 hides the button. Any other value keeps
        // the label from the layout.
        switch (activityBean.getCheckFocus()) {
            case 1:
                btnFollow.setText("已关注");
                break;
            case 2:
                btnFollow.setText("关注");
                break;
            case 3:
                btnFollow.setVisibility(View.GONE);
                break;
        }
        tvSponsor.setText(activityBean.getSponsor());
        initWebView(activityBean.getDetails());

        // Join code 0 offers sign-up. Code 1 shows "已报名", greys the button and makes it
        // unclickable. Other values leave the button as laid out.
        switch (activityBean.getCheckJoin()) {
            case 0:
                btnApply.setText("报名");
                break;
            case 1:
                btnApply.setText("已报名");
                btnApply.setTextColor(getResources().getColor(R.color.color666666));
                btnApply.setBackground(getResources().getDrawable(R.drawable.gray_bg_apply));
                btnApply.setClickable(false);
                break;
        }
    }


    private void initWebView(String details) {
        // Turns four HTML entities back into characters so the text renders as markup. "&amp;" is
        // replaced first, so "&amp;lt;" becomes "&lt;" and then "<".
        String newdetail = details.replaceAll("&amp;", "&").replaceAll("&quot;", "\"").replaceAll("&lt;", "<").replaceAll("&gt;", ">");
        webView.loadData(newdetail, "text/html", "UTF-8");
        webView.loadDataWithBaseURL(null, newdetail, "text/html", "UTF-8", null);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * These ids match the ones wired up in ActionInfoActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_follow:
               doFocus();
                break;
            case R.id.btn_apply:
                doApply();
                break;

        }
    }

    private void doApply() {
        Map<String, String> map = new HashMap<>();
        if (activityBean == null) return;
        map.put("activityId", activityBean.getId());
        map.put("userId", MyApp.getCurrentUserId());
        new DiscoverModel().applyActivity(map, new BaseObserver(this,null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                // Only a true status changes the button, and only while it still shows "报名". A
                // false status shows no message here, unlike doFocus.
                if(BeanConvertor.getStatus(o)){
                    if (btnApply.getText().toString().equals("报名")) {
                        btnApply.setText("已报名");
                        btnApply.setTextColor(getResources().getColor(R.color.color666666));
                        btnApply.setBackground(getResources().getDrawable(R.drawable.gray_bg_apply));
                        btnApply.setClickable(false);
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    private void doFocus() {
        Map<String, String> map = new HashMap<>();
        if (activityBean == null) return;
        map.put("beFocusId", activityBean.getUserId());
        map.put("userId", MyApp.getCurrentUserId());
        new MallModel().postFocus(map, new BaseObserver(this,null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                // The same request is sent for both follow and unfollow. The current button label
                // decides which way the view flips: "关注" becomes followed (code 1), and any other
                // label becomes unfollowed (code 2).
                isFocusSuccess = BeanConvertor.getStatus(o);
                if(isFocusSuccess)
                {
                    if (btnFollow.getText().toString().equals("关注")) {
                        btnFollow.setText("已关注");
                        checkFocus = 1;
                    } else {
                        btnFollow.setText("关注");
                        checkFocus = 2;
                    }

                    // The activity stays open; Android delivers the result to the caller when this
                    // screen finishes.
                    setDataBack();
                }else {
                    MainUtil.toast(context, "关注或者取消关注操作失败！");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    //资料回传
    private void setDataBack() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("checkFocus", checkFocus);
        // Each successful toggle replaces the previous result, so only the latest follow state
        // reaches the caller.
        setResult(RESULT_OK, intent);
    }
}
