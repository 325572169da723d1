/*
 * Lists the current user's shopping addresses and returns the tapped one to the caller as an
 * activity result. ButterKnife.bind in getBinder fills the view fields through
 * ChooseAddressActivity_ViewBinding, which also sends clicks to onViewClicked. The list is fetched
 * again on every onResume, so it shows any address added in AddressActivity. A row tap reads the
 * entry at the same index in shoppingAddressList, which the adapter was built from, packs it into
 * an Intent and finishes.
 */
package com.welrozo.view.activity.Mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.Bean.ShoppingAddressBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.ResidentialAddressModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.ChooseAddressAdapter;
import com.welrozo.view.activity.common.AddressActivity;

import java.util.List;

/**
 * Description:选择地址 <br>
 */
public class ChooseAddressActivity extends BaseActivity {

    /**
     * These view fields have no annotations; ChooseAddressActivity_ViewBinding assigns them during
     * ButterKnife.bind and sets them to null on unbind.
     */
    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    ListView lvResidentialAddress;
    Button btAddAddress;

    ResidentialAddressModel residentialAddressModel = new ResidentialAddressModel();

    /**
     * Replaced on each successful fetch; setDataBack indexes it by list position, so it must be
     * the same list handed to the current adapter.
     */
    List<ShoppingAddressBean> shoppingAddressList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_residential_address;
    }

    @Override
    public void getBinder() {
        // Must run before the views below are touched, since until then every view field is null.
        ButterKnife.bind(this);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("收货地址");

        // Only the row position is used; the address data comes from shoppingAddressList.
        lvResidentialAddress.setOnItemClickListener((parent, view, position, id) -> {
            setDataBack(position);
        });


    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    protected void disarmState() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on first start and again after returning from AddressActivity, so a newly added
        // address appears without extra wiring.
        getShoppingAddress();
    }

    /**
     * tvSure is also bound to this handler but has no case here, so a click on it does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.bt_add_address:
                Intent intent = new Intent(ChooseAddressActivity.this, AddressActivity.class);
                // Passes the extra "Style" with value "1" to AddressActivity; the list refreshes
                // through onResume when it returns.
                intent.putExtra("Style", "1");
                startActivity(intent);
                break;
        }
    }


    public void getShoppingAddress() {
        residentialAddressModel.getShoppingAddress(MyApp.getCurrentUserId(), new BaseObserver(this) {
            @Override
            public void onNext(Object obj) {
                // A new adapter is built on every response, replacing the previous one along with
                // its rows.
                shoppingAddressList = BeanConvertor.getPageBeanList(obj, ShoppingAddressBean.class);
                ChooseAddressAdapter residentialAddressAdapter = new ChooseAddressAdapter(context, shoppingAddressList);
                lvResidentialAddress.setAdapter(residentialAddressAdapter);
            }

            // The list is updated only in onNext; this override and onFailure leave the current
            // contents unchanged.
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }


    /**
     * Result keys are "id", "name", "phone" and "address"; the caller reads them after RESULT_OK.
     */
    private void setDataBack(int position) {
        String AddressId = shoppingAddressList.get(position).getId();
        String AddressName = shoppingAddressList.get(position).getUserName();
        String AddressPhone = shoppingAddressList.get(position).getTel();
        // Area and street are joined with no separator, e.g. area "A" and address "B" give "AB".
        String Address = shoppingAddressList.get(position).getArea()+shoppingAddressList.get(position).getAddress();

        Intent intent = new Intent();
        intent.putExtra("id", AddressId);
        intent.putExtra("name", AddressName);
        intent.putExtra("phone", AddressPhone);
        intent.putExtra("address", Address);
        setResult(RESULT_OK, intent);
        // Finishing right after setResult hands the Intent to the caller's onActivityResult.
        finish();
    }
}
