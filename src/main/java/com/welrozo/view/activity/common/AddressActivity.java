/*
 * Edits one shipping address through a form with name, phone, region and detailed address fields,
 * and serves both to create a new address and to change or delete an existing one. getBinder reads
 * the launching Intent. A non-null "Style" extra selects create mode and hides cbDefaultAddress.
 * Otherwise the "itemId" extra is stored and the presenter is asked to load that address, which
 * comes back through getUserAddress to fill the form. The region text comes from a bottom dialog
 * whose selection callback joins the chosen names into tvShowAddress. On save, onViewClicked
 * checks the fields, builds a map with getInfoBody, and passes it to the presenter's add or change
 * call.
 */
package com.welrozo.view.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrara.library.bean.City;
import com.elrara.library.bean.County;
import com.elrara.library.bean.Province;
import com.elrara.library.bean.Street;
import com.elrara.library.widget.AddressSelector;
import com.elrara.library.widget.BottomDialog;
import com.elrara.library.widget.OnAddressSelectedListener;
import com.airsaid.pickerviewlibrary.OptionsPickerView;
import com.welrozo.Bean.ShoppingAddressBean;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.AddAddressPresenter;
import com.welrozo.view.Views.AddAddressView;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 收货地址 页面
 */
public class AddressActivity extends BaseActivity implements AddAddressView, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

    /**
     * View fields are assigned by ButterKnife.bind in getBinder through
     * AddressActivity_ViewBinding, so they are null before that call, and the binding's unbind
     * sets them back to null.
     */
    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    EditText etNickname;
    EditText etTell;
    TextView tvShowAddress;
    ImageView ivAddAddress;
    EditText etDetailedAddress;
    Button cbDefaultAddress;
    /**
     * Created in getBinder; every load, save and delete of the address goes through this
     * presenter.
     */
    private AddAddressPresenter addAddressPresenter;
    /**
     * Launching Intent cached by getBinder; onViewClicked and getInfoBody read its "Style" and
     * "itemId" extras from here, so both rely on getBinder having run first.
     */
    private Intent intent;
    private OptionsPickerView pvOptions;
    /**
     * Id of the address being edited, taken from the "itemId" extra only in change mode; it stays
     * null in create mode.
     */
    private String itemId;
    /**
     * Built on the first tap of the address row and reused on later taps instead of being rebuilt.
     */
    private BottomDialog dialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    /**
     * @Description: 点击事件
     */
    public void onViewClicked(View view) {
        // Each case matches a view id wired up in AddressActivity_ViewBinding; a click on any
        // other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.layout_address:
                initAddressDialog();
                break;
            case R.id.iv_return_left:
                onBackPressed();
                break;
            case R.id.tv_sure:
                // The checks run in order and stop at the first empty field, so each tap shows at
                // most one toast: name first, then phone, then either part of the address. Only
                // when all fields are filled does the "Style" extra pick between add and change.
                if (etNickname.getText().length() == 0) {
                    showToast("请输入名称");
                } else if (etTell.getText().length() == 0) {
                    showToast("请输入电话号码");
                } else if (tvShowAddress.getText().length() == 0 || etDetailedAddress.getText().length() == 0) {
                    showToast("请输入有效地址");
                } else {
                    //判断是新建还是修改
                    if (intent.getStringExtra("Style") != null) {
                        //新建
                        addAddressPresenter.addAddress(getInfoBody());
                    } else {
                        //修改
                        addAddressPresenter.changeShoppingAddress(getInfoBody());
                    }
                }
                break;
            case R.id.cb_default_address:
                // Deletes the address identified by itemId; this button is hidden in create mode,
                // where itemId stays null.
                addAddressPresenter.DeleteAddress(itemId);
                break;
        }
    }

    /**
     * @Description: 添加收货地址参数
     */
    private Map getInfoBody() {
        // Raw map with String values, passed as-is to the presenter's add or change call.
        Map map = new HashMap();
        map.put("userName", etNickname.getText().toString());
        map.put("tel", etTell.getText().toString());
        map.put("userId", MyApp.getCurrentUserId());
        map.put("area", tvShowAddress.getText().toString());
        // "id" is added only when the Intent carries "itemId", so a create request has no id, and
        // a change request names the address to update.
        if (intent.getStringExtra("itemId") != null) {
            map.put("id", itemId);
        }
        map.put("address", etDetailedAddress.getText().toString());
        return map;
    }

    @Override
    public void getBinder() {
        // Must run before the field accesses below, because the views are assigned by the binding.
        ButterKnife.bind(this);
        //初始化地址数据转换选择器
        pvOptions = new OptionsPickerView(AddressActivity.this);
        addAddressPresenter = new AddAddressPresenter(AddressActivity.this, AddressActivity.this, AddressActivity.this);
        //判断是新建还是修改
        intent = getIntent();
        // Any non-null "Style" value selects create mode; onViewClicked repeats the same test to
        // choose between add and change.
        if (intent.getStringExtra("Style") != null) {
            //新建
            cbDefaultAddress.setVisibility(View.GONE);
            tvTitle.setText(getString(R.string.add_new_address));
        } else {
            //修改
            tvTitle.setText(R.string.change_address);
            // The form starts empty and is filled later, when the presenter calls getUserAddress
            // with the loaded address.
            itemId = intent.getStringExtra("itemId");
            addAddressPresenter.getUserAddress(itemId);
        }
        tvSure.setText(getString(R.string.save));
    }


    @Override
    public void getUserAddress(ShoppingAddressBean shoppingAddressBean) {
        // Presenter callback in change mode; it replaces whatever the user may already have typed
        // into these fields.
        etNickname.setText(shoppingAddressBean.getUserName());
        etTell.setText(shoppingAddressBean.getTel());
        tvShowAddress.setText(shoppingAddressBean.getArea());
        etDetailedAddress.setText(shoppingAddressBean.getAddress());
    }

    @Override
    protected void disarmState() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //地址弹窗
    private void initAddressDialog() {
        //如果 dialog 不为 null，说明之前创建过，那么直接显示即可
        if (dialog != null) {
            dialog.show();
        } else {
            // 创建一个显示在底部的dialog
            dialog = new BottomDialog(this);
            // 设置监听，用以获取选中的省市区
            dialog.setOnAddressSelectedListener(this);
            // This activity handles both callbacks, so a finished pick and a close request both
            // end in dismiss.
            dialog.setDialogDismisListener(this);
            // 设置字体大小
            dialog.setTextSize(14);
            // 设置指示器的背景颜色
            dialog.setIndicatorBackgroundColor(R.color.colorGreen);
            // 设置已选中条目的文字颜色
            dialog.setTextSelectedColor(R.color.colorGreen);
            // 设置未被选中条目的文字颜色
            dialog.setTextUnSelectedColor(R.color.color666666);
            // 显示对话框
            dialog.show();
        }
    }

    /**
     * 省市区选择完成的回调，可在此方法中获取用户选择省市区之后的数据。
     *
     * @param province 省级数据，包含省份 ID、省份名称
     * @param city     市级数据，包含市级 ID、市级名称
     * @param county   县级数据，包含县级 ID、县级名称
     * @param street   街道数据（用于地址详细到街道的情况下）
     */
    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Null levels contribute nothing, and the names are joined with no separator. For example,
        // province "A", city "B" and a null county and street give "AB".
        StringBuilder builder = new StringBuilder();
        builder.append(province == null ? "" : province.name).append(city == null ? "" : city.name)
                .append(county == null ? "" : county.name).append(street == null ? "" : street.name);
        tvShowAddress.setText(builder.toString());

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void dialogclose() {
        // Only dismisses the dialog; the instance is kept, so the next tap on the address row
        // shows it again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
