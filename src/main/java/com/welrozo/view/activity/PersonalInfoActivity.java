/*
 * Collects a new user's nickname, sex and introduction after registration. The phone number from
 * the "UserPhone" extra is used as loginId. On submit, these values go into a map that
 * PersonalInfoPersenter.loadUpInfo sends.
 */
package com.welrozo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Login.PersonalInfoPersenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration details of a new user (extra "UserPhone", started by LoginPresenter): nickname, sex
 * and introduction, sent with the phone as loginId through PersonalInfoPersenter.loadUpInfo.
 */
public class PersonalInfoActivity extends BaseActivity {
    TextView tvTitle;
    EditText etNickname;
    RadioButton rbMan;
    RadioButton rbWoman;
    EditText etIntro;
    Button btSubmit;
    private String userPhone;
    private PersonalInfoPersenter personalInfoPersenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText("完善个人信息");
        // The phone is read once at bind time. If the extra is absent, loginId is sent as null.
        userPhone = getIntent().getStringExtra("UserPhone");
        personalInfoPersenter = new PersonalInfoPersenter(this, this);
    }

    @Override
    protected void disarmState() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                String name = etNickname.getText().toString().trim();
                // The nickname is the only required field; the introduction may be empty.
                if (name.isEmpty()) {
                    showToast("请输入昵称");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("loginId", userPhone);
                map.put("userName", name);
                // sex is an Integer in the map: 1 when rbMan is checked, and 0 otherwise,
                // including when neither button is checked.
                map.put("sex", rbMan.isChecked() ? 1 : 0);
                map.put("introduction", etIntro.getText().toString().trim());
                personalInfoPersenter.loadUpInfo(map);
                break;
        }
    }
}
