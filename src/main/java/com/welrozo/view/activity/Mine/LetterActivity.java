/*
 * Fills a read-only page from the logged-in user's stored profile and a type string passed in the
 * starting Intent; the back icon's click, wired by the binding, finishes the activity.
 */
package com.welrozo.view.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.Bean.UserInfo;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;

public class LetterActivity extends BaseActivity {

    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    LinearLayout layoutPartner;
    TextView tvCode;
    TextView tvType;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddress;
    TextView tvUserName;

    String strVillaType;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_letter;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        // If the caller passes no such extra, strVillaType is null, and setText then shows empty
        // text.
        strVillaType = getIntent().getStringExtra("strVillaType");
        tvTitle.setText("《意向书》");
        UserInfo userInfo = MyApp.getUserInfo();
        // An empty founder code hides the whole partner section; otherwise the code is shown
        // inside it.
        if (userInfo.getFounderCode().isEmpty()) {
            layoutPartner.setVisibility(View.GONE);
        } else {
            tvCode.setText(userInfo.getFounderCode());
        }
        tvType.setText(strVillaType);
        tvName.setText(userInfo.getUserName());
        tvUserName.setText(userInfo.getUserName());
        tvPhone.setText(userInfo.getLoginId());
        // Area and address are joined with no separator, so area "A" and address "12 B St" show as
        // "A12 B St".
        tvAddress.setText(userInfo.getArea() + userInfo.getAddress());
    }

    @Override
    protected void disarmState() {

    }

    public void onViewClicked() {
        finish();
    }
}
