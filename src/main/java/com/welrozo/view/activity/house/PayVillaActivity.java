/*
 * Lets the user pay for the order given in the intent, by WeChat or by Alipay. Tapping a payment
 * method highlights it, records payType and enables the pay button. Tapping pay then sends the
 * order id to HouseModel for the chosen channel. For WeChat, the nonce, timestamp, prepay id and
 * signature from the response go to WX_PayUtil. For Alipay, the returned order string is paid on a
 * worker thread, and the SDK result is posted back to mHandler. payOrderType, read from the
 * intent, decides which payType value is stored in InstanceInfo and which order list opens after
 * an Alipay success.
 */
package com.welrozo.view.activity.house;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.welrozo.Bean.PayBean;
import com.welrozo.Bean.PayResult;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.InstanceInfo;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.PayUtils.WX_PayUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.house.HouseModel;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.Mine.HouseOrderActivity;
import com.welrozo.view.activity.Mine.MallOrderActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付方式选择界面
 */
public class PayVillaActivity extends BaseActivity {

    ImageView ivReturnLeft;
    TextView tvTitle;
    LinearLayout layoutWeChatPay;
    LinearLayout layoutAlipay;
    TextView tvPay;
    TextView tvPrice;
    /**
     * Stays 0 until a method is tapped; a pay tap while it is 0 sends nothing, because the inner
     * switch has no matching case.
     */
    int payType = 0;//2 支付宝 1 微信
    int payOrderType = 0;//0 房屋订单 1 商城订单
    String price = "";
    String orderId = "";
    String nonceStr = "";
    String timeStamp = "";
    String prepayId = "";
    String sign = "";
    /**
     * The what value the worker thread puts on its message so handleMessage can recognise the
     * Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Holds the most recent Alipay result message built in alipay, and onDestroy uses it as the
     * token.
     */
    private Message msg;
    /**
     * 支付结果回调
     */
    private Handler mHandler = new Handler() {
        // The handler was created along with the activity on the main thread, so this runs there
        // and may show toasts and start activities.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the map returned by PayTask.payV2, which is why the unchecked cast is
                // needed.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    MainUtil.toast(PayVillaActivity.this, "支付成功");
                    // Records the success in the shared InstanceInfo singleton before the screen
                    // is left.
                    InstanceInfo.getInstance().isPaySuccess = true;
                    // A payOrderType of 0 opens the house order list, and any other value opens
                    // the mall order list.
                    if (payOrderType == 0) {
                        startActivity(new Intent(PayVillaActivity.this, HouseOrderActivity.class));
                    } else {
                        startActivity(new Intent(PayVillaActivity.this, MallOrderActivity.class));
                    }
                    finish();
                } else {
                    // Any other status shows the SDK's memo text and keeps the screen open, so the
                    // user can try again.
                    MainUtil.toast(PayVillaActivity.this, payResult.getMemo());
                }
            }
        }
    };

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        // initView writes to tvTitle and tvPrice, so it has to run after binding.
        initView();
    }

    private void initView() {
        tvTitle.setText("选择支付方式");
        price = getIntent().getStringExtra("price");
        orderId = getIntent().getStringExtra("id");
        // Defaults to 0, meaning a house order, when the intent has no such extra.
        payOrderType = getIntent().getIntExtra("payOrderType", 0);
        // The price extra must be present, because String.concat throws a NullPointerException for
        // a null argument.
        tvPrice.setText("￥".concat(price));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.layout_weChat_pay:
                // Choosing one method clears the other method's highlight, and the pay button is
                // coloured and made clickable only once a method has been chosen.
                layoutAlipay.setBackgroundColor(Color.TRANSPARENT);
                layoutWeChatPay.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                payType = 1;
                tvPay.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                tvPay.setClickable(true);
                break;
            case R.id.layout_alipay:
                layoutWeChatPay.setBackgroundColor(Color.TRANSPARENT);
                layoutAlipay.setBackgroundColor(getResources().getColor(R.color.lightGreen));
                payType = 2;
                tvPay.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                tvPay.setClickable(true);
                break;
            case R.id.tv_pay:
                Map<String, String> map = new HashMap<>();
                // Both channels send only the order id; the amount is not part of the request.
                map.put("ordersId", orderId);
                switch (payType) {
                    case 1:
                        // The stored payType becomes 1 for a house order and 3 for a mall order
                        // paid through WeChat.
                        if (payOrderType == 0) {
                            InstanceInfo.getInstance().payType = 1;
                        } else {
                            InstanceInfo.getInstance().payType = 3;
                        }
                        new HouseModel().weChatPay(map, new BaseObserver(this) {
                            @Override
                            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                                MainUtil.toast(PayVillaActivity.this, "申请付款失败！");
                            }

                            @Override
                            public void onNext(Object o) {
                                // The four signing values are stored in fields and then passed in
                                // this order to WX_PayUtil.pay.
                                PayBean payBean = BeanConvertor.getBean(o, PayBean.class);
                                nonceStr = payBean.getNonceStr();
                                timeStamp = payBean.getTimeStamp();
                                prepayId = payBean.getPrepayId();
                                sign = payBean.getSign();
                                WX_PayUtil wxPay = new WX_PayUtil(PayVillaActivity.this);
                                wxPay.pay(nonceStr, timeStamp, prepayId, sign);
                            }

                            @Override
                            protected void onSuccess(BaseEntry t) throws Exception {

                            }
                        });
                        break;
                    case 2:
                        new HouseModel().aliPay(map, new BaseObserver(this) {
                            @Override
                            protected void onFailure(Throwable e, boolean netWork) throws Exception {
                                MainUtil.toast(PayVillaActivity.this, "申请付款失败！");
                            }

                            @Override
                            public void onNext(Object o) {
                                PayBean payBean = BeanConvertor.getBean(o, PayBean.class);
                                // getData carries the order string that alipay hands to
                                // PayTask.payV2.
                                alipay(payBean.getData());
                            }

                            @Override
                            protected void onSuccess(BaseEntry t) throws Exception {

                            }
                        });
                        break;


                }
                break;
        }
    }

    /**
     * Runs PayTask.payV2 on a new thread, because that SDK call blocks until its payment flow
     * returns, and then passes the result map to mHandler.
     */
    private void alipay(String info) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            // The second argument asks the SDK to show its loading indicator while the payment is
            // in progress.
            Map<String, String> result = alipay.payV2(info, true);
            MainUtil.log(result.toString());
            msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Posting the result instead of handling it here moves the handling back onto the main
            // thread, where mHandler runs.
            mHandler.sendMessage(msg);
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes pending work that matches the msg token, then drops the handler reference.
            mHandler.removeCallbacksAndMessages(msg);
            mHandler = null;
        }
    }
}
