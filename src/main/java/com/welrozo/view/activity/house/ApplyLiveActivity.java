/*
 * Collects a name, a phone number and an address picked from a bottom region dialog, then submits
 * them as an appointment request through HouseModel. onViewClicked tells the three tappable views
 * apart by id: the apply button validates and posts, the back icon closes the screen, and the
 * address field opens the picker. The picker is built on the first tap and reused after that. Its
 * selection callback writes the joined region names into the address field, which postApply reads
 * later. The screen closes only when the response reports a successful status.
 */
package com.welrozo.view.activity.house;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrara.library.bean.City;
import com.elrara.library.bean.County;
import com.elrara.library.bean.Province;
import com.elrara.library.bean.Street;
import com.elrara.library.widget.AddressSelector;
import com.elrara.library.widget.BottomDialog;
import com.elrara.library.widget.OnAddressSelectedListener;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.house.HouseModel;
import com.welrozo.mokehome.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交预约申请
 */
public class ApplyLiveActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

    EditText etName;
    EditText etPhone;
    TextView tvAddress;
    /**
     * Null until the first tap on the address field, then kept and shown again on later taps.
     */
    private BottomDialog dialog;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_apply_live;
    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
    }

    @Override
    protected void disarmState() {

    }

    /**
     * Every clickable view is routed here by the view binding, and the view id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                postApply();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address:
                initAddressDialog();
                break;
            default:
                break;
        }
    }

    private void postApply() {
        Map<String, String> map = new HashMap<>();
        String address = tvAddress.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String name = etName.getText().toString().trim();
        // A blank address, a phone number that MainUtil.isChinaPhoneLegal rejects, or a blank name
        // each stop the submission with the same toast, and no request is sent.
        if (address.isEmpty() || !MainUtil.isChinaPhoneLegal(this, phone) || name.isEmpty()) {
            MainUtil.toast(this, "请填写完整正确的信息！");
            return;
        }
        map.put("address", address);
        map.put("mobile", phone);
        map.put("userName", name);
        new HouseModel().postApply(map, new BaseObserver(this) {
            @Override
            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                MainUtil.toast(ApplyLiveActivity.this, "预约提交失败！");
            }

            @Override
            public void onNext(Object o) {
                // A response that arrives can still be a rejection, so its status decides between
                // the success toast with closing the screen and the failure toast.
                if (BeanConvertor.getStatus(o)) {
                    MainUtil.toast(ApplyLiveActivity.this, "预约提交成功！");
                    finish();
                } else {
                    MainUtil.toast(ApplyLiveActivity.this, "预约提交失败！");
                }

            }

            // The response is handled in the overridden onNext above, so this hook stays empty.
            @Override
            protected void onSuccess(BaseEntry t) throws Exception {

            }
        });

    }

    /**
     * 初始化地址选择器
     */
    private void initAddressDialog() {
        // Later taps only show the existing dialog again, so the listener and styling setup below
        // runs once.
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(this);
            dialog.setOnAddressSelectedListener(this);
            dialog.setDialogDismisListener(this);
            dialog.setTextSize(14);
            dialog.setIndicatorBackgroundColor(R.color.colorGreen);
            dialog.setTextSelectedColor(R.color.colorGreen);
            dialog.setTextUnSelectedColor(R.color.color666666);
            dialog.show();
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Missing levels add nothing and the names are joined without separators; for example
        // province "A", city "B", and no county or street give "AB".
        String address = (province == null ? "" : province.name)
                + (city == null ? "" : (city.name))
                + (county == null ? "" : (county.name))
                + (street == null ? "" : (street.name));
        tvAddress.setText(address);

        // Closes the picker as soon as a selection has been made.
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
