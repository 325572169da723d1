/*
 * Order form for a villa. initView fills the name, summary and price from the launching intent and
 * prefills the address from the user's stored area; the radio buttons switch between a personal
 * form with ID fields and a company form with company name and number by setting type to 1 or 2.
 * Tapping the address opens a bottom address picker whose selection is concatenated into
 * tvAddress. On the pay button, initBtnPay checks that the fields for the current type are filled
 * and stores the outcome in btnPay's checked state, which onViewClicked reads to decide whether
 * addVillaOrder runs. addVillaOrder validates the phone and either the ID or the company fields,
 * then posts the form map through HouseModel; a response with a non-empty order id opens
 * PayVillaActivity with the price and id.
 */
package com.welrozo.view.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrara.library.bean.City;
import com.elrara.library.bean.County;
import com.elrara.library.bean.Province;
import com.elrara.library.bean.Street;
import com.elrara.library.widget.AddressSelector;
import com.elrara.library.widget.BottomDialog;
import com.elrara.library.widget.OnAddressSelectedListener;
import com.welrozo.Bean.VillaOrderBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.house.HouseModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;

import java.util.HashMap;
import java.util.Map;

public class VillaOrderActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener {

    @BindView(R.id.iv_return_left)
    ImageView ivReturnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_cart_price)
    TextView tvCartPrice;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.et_name_person)
    EditText etNamePerson;
    @BindView(R.id.et_name_company)
    EditText etNameCompany;
    @BindView(R.id.line_title)
    View lineTitle;
    @BindView(R.id.layout_company_name)
    LinearLayout layoutCompanyName;
    @BindView(R.id.et_num_company)
    EditText etNumCompany;
    @BindView(R.id.layout_company_num)
    LinearLayout layoutCompanyNum;
    @BindView(R.id.layout_person_id_type)
    LinearLayout layoutPersonIdType;
    @BindView(R.id.et_id_num)
    EditText etIdNum;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.layout_id_num)
    LinearLayout layoutIdNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_pay)
    RadioButton btnPay;


    /**
     * Form mode: 1 for personal, 2 for company. It starts at 1, so the personal form applies until
     * rb_company is tapped. It is sent as orderType and selects the validation branch in both
     * initBtnPay and addVillaOrder.
     */
    int type = 1;
    /**
     * Created on the first address tap and reused afterwards, so the picker keeps its state
     * between openings.
     */
    private BottomDialog dialog;
    /**
     * Both are copied from the intent extras in initView. price is shown with a currency sign,
     * sent in the order map and passed on to PayVillaActivity; villaId goes only into the map.
     */
    String price = "", villaId = "";

    @Override
    public void getBinder() {
        // Views must be bound before initView, which writes to them; with the calls reversed those
        // fields would still be null.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_villa_order;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    @Override
    protected void disarmState() {

    }

    private void initView() {
        tvTitle.setText("订单意向书");

        String name = getIntent().getStringExtra("name");
        String summary = getIntent().getStringExtra("str");
        // getStringExtra returns null for a missing extra, in which case the labels below show the
        // text "null" after the currency sign and the map later gets a null price.
        price = getIntent().getStringExtra("price");
        villaId = getIntent().getStringExtra("villaId");

        tvName.setText(name);
        tvIntro.setText(summary);
        tvPrice.setText("￥" + price);
        tvCartPrice.setText("预订价格：￥" + price);
        btnPay.setText("支付￥" + price);

        // A null area ends initView here. An empty area leaves the address blank, so initBtnPay
        // treats the form as incomplete until an address is picked.
        if (MyApp.getUserInfo().getArea() == null) {
            return;
        } else if (!MyApp.getUserInfo().getArea().isEmpty()) {
            tvAddress.setText(MyApp.getUserInfo().getArea());
        }
    }

    @OnClick({R.id.iv_return_left, R.id.rb_person, R.id.rb_company, R.id.tv_address, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.rb_person:
                // Switching modes only toggles which field groups are visible. Text already typed
                // in the hidden fields stays, but the other mode's type-specific fields are not
                // read on submit.
                type = 1;
                layoutPersonIdType.setVisibility(View.VISIBLE);
                layoutIdNum.setVisibility(View.VISIBLE);
                layoutCompanyName.setVisibility(View.GONE);
                layoutCompanyNum.setVisibility(View.GONE);
                break;
            case R.id.rb_company:
                type = 2;
                layoutPersonIdType.setVisibility(View.GONE);
                layoutIdNum.setVisibility(View.GONE);
                layoutCompanyName.setVisibility(View.VISIBLE);
                layoutCompanyNum.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_address:
                initAddressDialog();
                break;
            case R.id.btn_pay:
                // initBtnPay must run first because it sets the checked state tested just below;
                // btnPay's checked flag serves as the form-complete marker.
                initBtnPay();
                if (btnPay.isChecked())
                    addVillaOrder();
                else
                    MainUtil.toast(this, "信息填写不完整！");
                break;
        }
    }

    /**
     * Builds the request map and submits it, returning without posting when the phone check or the
     * type-specific check fails. Example: type 2 with a valid phone and both company fields filled
     * yields address, bookName, mobile, certificateType "0", companyName, companyNum, orderType
     * "2", price, userId and villaId.
     */
    private void addVillaOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("address", tvAddress.getText().toString().trim());
        map.put("bookName", etNamePerson.getText().toString().trim());

        // The validator gets the activity as its context; on a false result the method returns
        // before any type-specific field is read.
        if (!MainUtil.isChinaPhoneLegal(this, etPhoneNum.getText().toString().trim())) {
            return;
        }else {
            map.put("mobile", etPhoneNum.getText().toString().trim());
        }

        // type is only ever set to 1 or 2 in this class, so exactly one of these branches runs.
        switch (type) {
            case 1:
                // The certificateType code is "1" here and "0" in the company branch; orderType is
                // added separately from type after the switch.
                map.put("certificateType", "1");
                if (!MainUtil.isIDNumber(this, etIdNum.getText().toString().trim())) {
                    MainUtil.toast(this, "请输入正确的身份证号码！");
                    return;
                }else {
                    map.put("certificateNum", etIdNum.getText().toString().trim());
                }
                break;
            case 2:
                map.put("certificateType", "0");
                // Checked trimmed here, whereas initBtnPay tests the untrimmed text, so
                // whitespace-only company fields get past the button check but stop here with a
                // toast.
                if (etNameCompany.getText().toString().trim().isEmpty() || etNumCompany.getText().toString().trim().isEmpty()) {
                    MainUtil.toast(this, "请填写完整信息！");
                    return;
                }else {
                    map.put("companyName", etNameCompany.getText().toString().trim());
                    map.put("companyNum", etNumCompany.getText().toString().trim());
                }
                break;
        }

        map.put("orderType", String.valueOf(type));
        map.put("price", price);
        map.put("userId", MyApp.getCurrentUserId());
        map.put("villaId", villaId);

        // The observer receives the activity and a progress message. Response handling is done in
        // onNext, and onSuccess has an empty body.
        new HouseModel().postVillaOrder(map, new BaseObserver(this, "正在上传") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MainUtil.toast(VillaOrderActivity.this, "提交订单失败！");
            }

            @Override
            public void onNext(Object object) {
                // The raw response object is converted to VillaOrderBean. An empty id counts as a
                // failed submission; otherwise the payment screen opens and this activity stays on
                // the back stack, because finish is not called.
                VillaOrderBean orderBean = BeanConvertor.getBean(object, VillaOrderBean.class);
                if (orderBean.getId().isEmpty()) {
                    MainUtil.toast(VillaOrderActivity.this, "提交订单失败！");
                } else {
                    Intent intent = new Intent(VillaOrderActivity.this, PayVillaActivity.class);
                    intent.putExtra("price", price);
                    intent.putExtra("id", orderBean.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Sets btnPay checked only when the fields for the current type are non-empty. For type 1
     * these are the person name, ID number and address; for type 2 they are the company name,
     * person name, company number and address. The phone is not checked here; addVillaOrder
     * validates it.
     */
    private void initBtnPay() {
        switch (type) {
            case 1:
                if (etNamePerson.getText().toString().isEmpty() || etIdNum.getText().toString().isEmpty() || tvAddress.getText().toString().isEmpty()) {
                    btnPay.setChecked(false);
                    return;
                } else {
                    btnPay.setChecked(true);
                }
                break;
            case 2:
                if (etNameCompany.getText().toString().isEmpty() || etNamePerson.getText().toString().isEmpty()
                        || etNumCompany.getText().toString().isEmpty() || tvAddress.getText().toString().isEmpty()) {
                    btnPay.setChecked(false);
                    return;
                } else {
                    btnPay.setChecked(true);
                }
                break;
        }
    }

    private void initAddressDialog() {
        // An existing dialog is shown again and the setup below is skipped, so the listeners and
        // colours are applied only when the dialog is first created.
        if (dialog != null) {
            dialog.show();
            return;
        } else {
            dialog = new BottomDialog(this);
        }
        dialog.setOnAddressSelectedListener(this);
        dialog.setDialogDismisListener(this);
        dialog.setTextSize(14);
        dialog.setIndicatorBackgroundColor(R.color.colorGreen);
        dialog.setTextSelectedColor(R.color.colorGreen);
        dialog.setTextUnSelectedColor(R.color.color666666);
        dialog.show();
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Null levels become empty strings and the names are joined with no separator. For
        // example, a province "A" and a city "B" with no county or street give "A" + "B" + "" + ""
        // = "AB".
        String address = (province == null ? "" : province.name)
                + (city == null ? "" : city.name)
                + (county == null ? "" : county.name)
                + (street == null ? "" : street.name);

        tvAddress.setText(address);
        if (dialog != null) {
            dialog.dismiss();
        }
        // Re-checks completeness so btnPay's state reflects the new address at once.
        initBtnPay();
    }

    @Override
    public void dialogclose() {
        // Close callback from the picker. It only dismisses, keeping the instance for reuse by
        // initAddressDialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
