/*
 * Lets the user edit a hometown area and street address and hands both back to the calling
 * activity. getBinder binds the views, shows the save text and fills the area text and address
 * field from the area and address extras. Tapping the address row opens a BottomDialog region
 * picker, and its onAddressSelected writes the chosen names into tvArea. Tapping save reads tvArea
 * and etAddress back, sets an OK result with both extras and finishes, while the return arrow
 * finishes without setting a result.
 */
package com.welrozo.view.activity.Mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrara.library.bean.City;
import com.elrara.library.bean.County;
import com.elrara.library.bean.Province;
import com.elrara.library.bean.Street;
import com.elrara.library.widget.AddressSelector;
import com.elrara.library.widget.BottomDialog;
import com.elrara.library.widget.OnAddressSelectedListener;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;

public class ChangeAddressActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener{


    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    TextView tvArea;
    LinearLayout layoutAddress;
    EditText etAddress;
    private BottomDialog dialog;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_address;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText("家乡地址");
        tvSure.setText("保存");
        tvSure.setVisibility(View.VISIBLE);
        tvSure.setTextColor(Color.parseColor("#00BC9B"));
        // The extras are read after ButterKnife.bind, since tvArea and etAddress must already be
        // bound to receive them.
        area = getIntent().getStringExtra("area");
        address = getIntent().getStringExtra("address");
        tvArea.setText(area);
        etAddress.setText(address);


    }
    String area;
    String address;
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.tv_sure:
                // Values are read from the views at save time, so a picked region reaches the
                // result only through tvArea's text.
                area =tvArea.getText().toString().trim();
                address = etAddress.getText().toString().trim();
                    // setDataBack must run before finish so the caller receives the OK result and
                    // its extras.
                    setDataBack();
                    finish();

                break;
            case R.id.layout_address:
                initAddressDialog();
                break;
        }
    }


    private void setDataBack() {
        Intent mIntent = new Intent();
        mIntent.putExtra("area", area);
        mIntent.putExtra("address", address);
        // 设置结果，并进行传送
        this.setResult(Activity.RESULT_OK, mIntent);


    }

    /**
     * The dialog is built on the first tap and reused on later taps, keeping its listeners and
     * colours.
     */
    private void initAddressDialog() {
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
        StringBuilder sb = new StringBuilder();
        // Names are joined with no separator, and a missing level adds nothing; e.g. province A,
        // city B, county and street null give AB.
        sb.append(province == null ? "" : province.name).append(city == null ? "" : city.name).append(county == null ? "" : county.name).append(street == null ? "" : street.name);
        tvArea.setText(sb.toString());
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

    @Override
    protected void disarmState() {

    }
}
