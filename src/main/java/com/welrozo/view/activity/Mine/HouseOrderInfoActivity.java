/*
 * Shows the details of one villa order. initView fills the header from the launching Intent's
 * extras and sets all three payment steps to the unpaid icon. Two requests then run side by side:
 * one loads the order record and fills the buyer, order and payment views, and the other loads
 * copy entries into the RecyclerView. The partner-number row uses the cached founder code, or
 * fetches fresh user info when that code is null or empty. getBinder fixes the order of calls, and
 * onViewClicked handles back and opening LetterActivity with the villa type label chosen in
 * initView.
 */
package com.welrozo.view.activity.Mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.Bean.CopyBean;
import com.welrozo.Bean.UserInfo;
import com.welrozo.Bean.VillaOrderBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseBean;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.MineFragmentModel;
import com.welrozo.model.Mine.OnLineModel;
import com.welrozo.model.house.HouseModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.VillaOrderCopyAdapter;

import java.lang.reflect.Type;
import java.util.List;

import me.codeboy.android.aligntextview.CBAlignTextView;

public class HouseOrderInfoActivity extends BaseActivity {

    TextView tvTitle;
    View lineTitle;
    SimpleDraweeView ivIcon;
    TextView tvName;
    TextView tvSumPrice;
    TextView tvSumPriceInfo;
    TextView tvTypeInfo;
    TextView tvAreaInfo;
    TextView tvSumAreaInfo;
    TextView tvType;
    TextView tvPrepaidUser;
    TextView tvBuyType;
    TextView tv_partner_num;
    TextView tvOrderId;
    TextView tvOrderTime;
    CBAlignTextView tvOrderAddress;
    RecyclerView recycleView;
    TextView tvFirstPrice;
    TextView tvSecondPrice;
    TextView tvThirdPrice;
    TextView tvFirst;
    TextView tvSecond;
    TextView tvThird;
    SimpleDraweeView ivFirst;
    TextView line1;
    SimpleDraweeView ivSecond;
    TextView line2;
    SimpleDraweeView ivThird;
    TextView tvFirstDate;
    TextView tvSecondDate;
    TextView tvThirdDate;
    /**
     * Overwritten in getVillaOrderInfo by the "id" Intent extra, which is null when the extra is
     * absent; that value is passed to the request unchanged.
     */
    String id = "";
    List<CopyBean> copyBeans;
    VillaOrderCopyAdapter adapter;
    /**
     * Set only for villaType 1, 2 or 3 in initView; for any other value it stays null and is still
     * passed to LetterActivity.
     */
    String strVillaType;

    @Override
    public void getBinder() {
        // Must run first: the binding class assigns every view field, so initView and the response
        // handlers would meet null views without it.
        ButterKnife.bind(this);
        initView();
        // Neither request waits for the other; their responses may arrive in either order and
        // touch separate views, so the order of these two calls does not matter.
        getVillaOrderInfo();
        getCopyInfo();
    }

    private void getCopyInfo() {
        // The response is handled in onNext; onSuccess and onFailure are empty, so a failed
        // request just leaves the list empty.
        new OnLineModel().getCopy(8, new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry baseObj) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                Type type = new TypeToken<BaseBean<CopyBean>>() {
                }.getType();
                Gson gson = new Gson();
                // The raw response is serialized back to JSON with fastjson and re-parsed with
                // Gson, so that the TypeToken keeps the generic CopyBean element type.
                BaseBean<CopyBean> baseBeanT = gson.fromJson(JSONObject.toJSONString(o), type);
                copyBeans = baseBeanT.getData();
                // With no data list, the RecyclerView gets no layout manager or adapter and shows
                // nothing.
                if (copyBeans == null) return;
                adapter = new VillaOrderCopyAdapter(copyBeans, HouseOrderInfoActivity.this);
                recycleView.setLayoutManager(new LinearLayoutManager(HouseOrderInfoActivity.this));
                recycleView.setAdapter(adapter);


            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    private void getVillaOrderInfo() {
        id = getIntent().getStringExtra("id");
        new HouseModel().getVillaOrderInfo(id, new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry baseObj) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                // BeanConvertor maps the raw response onto VillaOrderBean, which is handed to
                // initOrderInfo without a null check.
                VillaOrderBean villaOrderBean = BeanConvertor.getBean(o, VillaOrderBean.class);
                initOrderInfo(villaOrderBean);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    private void initOrderInfo(VillaOrderBean villaOrderBean) {
        tvPrepaidUser.setText("预订人：" + villaOrderBean.getBookName() + "  " + villaOrderBean.getMobile());
        // A non-empty founder code cached in MyApp is shown directly. A null or empty code, such
        // as right after login, triggers a fresh user-info request instead.
        if (MyApp.getUserInfo().getFounderCode() != null) {
            if (!MyApp.getUserInfo().getFounderCode().isEmpty()) {
                tv_partner_num.setText("合伙人编号：" + MyApp.getUserInfo().getFounderCode());
            } else {
                // On response code 1, the fresh UserInfo replaces the cached one in MyApp, so
                // later screens also see it. Then the row shows the founder code or is hidden. Any
                // other code leaves the row as the layout defines it.
                new MineFragmentModel().getUserInfo(MyApp.getCurrentUserId(), new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        int code = ResponseCodeUtil.getCode(o);
                        if (code == 1) {
                            UserInfo u = BeanConvertor.getBean(o, UserInfo.class);
                            MyApp.setUserInfo(u);

                            if (u.getFounderCode() != null) {
                                if (!u.getFounderCode().isEmpty())
                                    tv_partner_num.setText("合伙人编号：" + MyApp.getUserInfo().getFounderCode());
                                else {
                                    tv_partner_num.setVisibility(View.GONE);
                                }
                            } else {
                                tv_partner_num.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(BaseEntry baseObj) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        // A failed user-info request hides the partner row instead of leaving its
                        // placeholder text.
                        tv_partner_num.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            // Same handling as the empty-code branch above, reached when the cached founder code
            // is null.
            new MineFragmentModel().getUserInfo(MyApp.getCurrentUserId(), new BaseObserver(this) {
                @Override
                public void onNext(Object o) {
                    int code = ResponseCodeUtil.getCode(o);
                    if (code == 1) {
                        UserInfo u = BeanConvertor.getBean(o, UserInfo.class);
                        MyApp.setUserInfo(u);

                        if (u.getFounderCode() != null) {
                            if (!u.getFounderCode().isEmpty())
                                tv_partner_num.setText("合伙人编号：" + MyApp.getUserInfo().getFounderCode());
                            else {
                                tv_partner_num.setVisibility(View.GONE);
                            }
                        } else {
                            tv_partner_num.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                protected void onSuccess(BaseEntry baseObj) throws Exception {

                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    tv_partner_num.setVisibility(View.GONE);
                }
            });
        }
        // 0 shows the enterprise label and 1 the individual label. Any other value leaves
        // tvBuyType with its layout text.
        int certificateType = villaOrderBean.getCertificateType();
        switch (certificateType) {
            case 0:
                tvBuyType.setText("购买类型：企业");
                break;
            case 1:
                tvBuyType.setText("购买类型：个人");
                break;
        }
        tvOrderId.setText("订单号：" + villaOrderBean.getId());
        // Every 'T' in the timestamp becomes a space, so an ISO-style "dateTtime" value reads as
        // "date time".
        tvOrderTime.setText("下单时间：" + villaOrderBean.getCreateTime().replaceAll("T", " "));
        tvOrderAddress.setText(villaOrderBean.getAddress());
        // The three amounts fill the three payment steps: full price, large deposit, then balance
        // payment.
        tvFirstPrice.setText("￥" + villaOrderBean.getPrice());
        tvSecondPrice.setText("￥" + villaOrderBean.getLargeDeposit());
        tvThirdPrice.setText("￥" + villaOrderBean.getBalancePayment());
        // Statuses build on each other: 1 marks step one paid, 2 marks steps one and two, and 3
        // marks all three. Any other status keeps the unpaid icons set in initView.
        int status = villaOrderBean.getOrderStatus();
        switch (status) {
            case 1:
                greenFirst();
                break;
            case 2:
                greenFirst();
                greenSecond();
                break;
            case 3:
                greenFirst();
                greenSecond();
                greenThird();
                break;

        }

    }

    // "res:///<id>" loads the paid-state icon from app resources
    private void greenFirst() {
        // Turns step one's price, label and date text green, swaps in the paid icon, and replaces
        // the date text with the paid label.
        tvFirstPrice.setTextColor(getResources().getColor(R.color.colorGreen));
        tvFirst.setTextColor(getResources().getColor(R.color.colorGreen));
        tvFirstDate.setTextColor(getResources().getColor(R.color.colorGreen));
        ivFirst.setImageURI("res:///" + R.mipmap.step_paid);
        tvFirstDate.setText("已支付");

    }

    private void greenSecond() {
        // Also colors connector line1 green. Callers always run greenFirst before this, so the
        // steps light up left to right.
        line1.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        tvSecondPrice.setTextColor(getResources().getColor(R.color.colorGreen));
        tvSecond.setTextColor(getResources().getColor(R.color.colorGreen));
        tvSecondDate.setTextColor(getResources().getColor(R.color.colorGreen));
        ivSecond.setImageURI("res:///" + R.mipmap.step_paid);
        tvSecondDate.setText("已支付");

    }

    private void greenThird() {
        // Same as greenSecond for step three, including connector line2 between steps two and
        // three.
        line2.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        tvThirdPrice.setTextColor(getResources().getColor(R.color.colorGreen));
        tvThird.setTextColor(getResources().getColor(R.color.colorGreen));
        tvThirdDate.setTextColor(getResources().getColor(R.color.colorGreen));
        ivThird.setImageURI("res:///" + R.mipmap.step_paid);
        tvThirdDate.setText("已支付");

    }

    /**
     * Every extra read below is used without a null check, so the launching screen must supply all
     * of them.
     */
    private void initView() {
        tvTitle.setText("订单详情");
        Intent intent = getIntent();
        String villaName = intent.getStringExtra("villaName");
        String totalPrice = intent.getStringExtra("totalPrice");
        String thumbnail = intent.getStringExtra("thumbnail");
        String villaStyle = intent.getStringExtra("villaStyle");
        String area = intent.getStringExtra("area");
        String totalArea = intent.getStringExtra("totalArea");
        String villaType = intent.getStringExtra("villaType");
        // Only the first URL of the comma-separated thumbnail list is shown; for "a.jpg,b.jpg" the
        // icon loads "a.jpg".
        ivIcon.setImageURI(Uri.parse(thumbnail.split(",")[0]));
        tvName.setText(villaName);
        tvSumPrice.setText("总价：￥" + totalPrice);
        tvSumPriceInfo.setText("总价：￥" + totalPrice);
        tvTypeInfo.setText("型号：" + villaStyle);
        tvAreaInfo.setText("占地面积：" + area + "㎡");
        tvSumAreaInfo.setText("总面积：" + totalArea + "㎡");
        // villaType arrives as a string and must parse as an integer. Values 1 to 3 set both the
        // visible label and strVillaType.
        switch (Integer.valueOf(villaType)) {
            case 1:
                tvType.setText("版式：框架版");
                strVillaType = "框架版";
                break;
            case 2:
                tvType.setText("版式：标准版");
                strVillaType = "标准版";
                break;
            case 3:
                tvType.setText("版式：定制版");
                strVillaType = "定制版";
                break;
        }
        // unpaid-state icon for all three payment steps
        ivFirst.setImageURI("res:///" + R.mipmap.step_unpaid);
        ivSecond.setImageURI("res:///" + R.mipmap.step_unpaid);
        ivThird.setImageURI("res:///" + R.mipmap.step_unpaid);


    }

    /**
     * The binding class attaches this to item_layout and iv_return_left and dispatches on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.item_layout:
                Intent intent = new Intent(this, LetterActivity.class);
                // Carries the label picked in initView, not the numeric villaType extra.
                intent.putExtra("strVillaType", strVillaType);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void disarmState() {

    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every id the binding class looks up, or binding fails with an
        // IllegalStateException.
        return R.layout.activity_house_order_info;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }
}
