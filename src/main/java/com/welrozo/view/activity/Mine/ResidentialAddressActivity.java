/*
 * Shows the user's residential addresses in a list filled by ResidentialAddressPresenter and opens
 * AddressActivity to add one. The presenter is created in getBinder and asked to fill the list
 * again on every onResume, so an address added on the next screen appears on return.
 */
package com.welrozo.view.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.ResidentialAddressPresenter;
import com.welrozo.view.activity.common.AddressActivity;

/**
 * @aboutContent: 我的居住地址
 */
public class ResidentialAddressActivity extends BaseActivity {


    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    ListView lvResidentialAddress;
    Button btAddAddress;

    private ResidentialAddressPresenter residentialAddressPresenter;

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("居住地址");
        tvSure.setVisibility(View.GONE);
        residentialAddressPresenter = new ResidentialAddressPresenter(ResidentialAddressActivity.this,this);

    }
    @Override
    protected void onResume() {
        // Runs on the first showing and after returning from AddressActivity, so the list always
        // reloads.
        residentialAddressPresenter.getShoppingAddress(lvResidentialAddress);
        super.onResume();
    }


    @Override
    protected void disarmState() {

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_residential_address;
    }

    /**
     * Handles the return arrow and the add button; any other id does nothing.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.bt_add_address:
                intent = new Intent(ResidentialAddressActivity.this, AddressActivity.class);
                intent.putExtra("Style","1");
                startActivity(intent);
                break;
        }
    }
}
