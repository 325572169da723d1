/*
 * Drives a checkout screen that takes cart items passed in through the intent, totals their
 * quantities, prices and point costs, and lets the user choose a delivery address, a way to split
 * the cost between points and money, and a payment channel. Choices made in click handlers and a
 * text watcher are stored in shared fields (payType, payStyle, payIntegral, payPrice,
 * shoppingAddressId), which commitOrder reads when it submits the order. Once the server returns
 * an order id, the matching local cart rows are deleted and a WeChat or Alipay payment is
 * requested. The Alipay result comes back from a worker thread through mHandler, which reports the
 * outcome and on success moves to the order list.
 */
package com.welrozo.view.activity.Mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.Bean.Goods;
import com.welrozo.Bean.PayBean;
import com.welrozo.Bean.PayResult;
import com.welrozo.Bean.ShopCartLocalBean;
import com.welrozo.Bean.ShoppingAddressBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.InstanceInfo;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.PayUtils.WX_PayUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.model.Mine.ResidentialAddressModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.GoodsListAdapter;
import com.welrozo.view.activity.Mine.MallOrderActivity;

import io.rong.imkit.ListViewEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * Views are injected by ButterKnife in getBinder, so no bound field may be used before that bind
 * call has run.
 */
public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.iv_return_left)
    ImageView ivReturnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_receiver_area)
    TextView tvReceiverArea;
    @BindView(R.id.layout_receiver_info)
    LinearLayout layoutReceiverInfo;
    @BindView(R.id.lv_goods_list)
    ListViewEx lvGoodsList;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.tv_need_integral)
    TextView tvNeedIntegral;
    @BindView(R.id.iv_full_integral)
    SimpleDraweeView ivFullIntegral;
    @BindView(R.id.tv_full_integral)
    TextView tvFullIntegral;
    @BindView(R.id.tv_full_money)
    TextView tvFullMoney;
    @BindView(R.id.layout_full_integral)
    LinearLayout layoutFullIntegral;
    @BindView(R.id.tv_define_tip)
    TextView tvDefineTip;
    @BindView(R.id.iv_define_integral)
    SimpleDraweeView ivDefineIntegral;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    @BindView(R.id.layout_define_integral)
    LinearLayout layoutDefineIntegral;
    @BindView(R.id.tv_define_integral)
    TextView tvDefineIntegral;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_alipay)
    CheckBox cbAlipay;
    @BindView(R.id.bt_submit_order)
    TextView btnCommit;
    @BindView(R.id.tv_overflow)
    TextView tvOverflow;

    int payType = 2;//支付类型，默认为支付宝
    int ADDRESS_REQUEST_CODE = 0;//获取地址请求码

    /**
     * Replaced wholesale in initView by the list from the "carBean" intent extra; the same
     * instances are used later to delete local cart rows after the order is created.
     */
    List<ShopCartLocalBean> carBeans = new ArrayList<>();//购物车商品本地数据实体类集合

    /**
     * Read once when the activity is constructed, so the balance shown and every comparison below
     * use this snapshot, even if the user's points change while the screen is open.
     */
    int myCurrentIntegral = MyApp.getUserInfo().getIntegral();//目前我所有的积分数量
    int needIntegral = 0;//需要使用的总积分数量
    int goodsSumNum = 0;//总商品数量
    float goodsSumPrice = 0;//订单总金额
    /**
     * One entry per cart line (goods id and count), sent as the "goods" parameter when the order
     * is submitted.
     */
    List<Goods> goods = new ArrayList<>();

    //收货地址集合
    private List<ShoppingAddressBean> shoppingAddressList;
    /**
     * Stays empty if the user has no saved address and never picks one, and is then submitted as
     * an empty string.
     */
    String shoppingAddressId = "";


    String nonceStr = "";//微信调起支付的随机串
    String timeStamp = "";//微信调起支付的时间戳
    String prepayId = "";//微信调起支付的预支付id
    String sign = "";//微信调起支付的签名
    /**
     * Set to 3 by the full-points option, 2 by the all-money option and 1 by the custom-points
     * text watcher; not included in the submitted parameters.
     */
    int payStyle = 0;//支付类型
    /**
     * Both stay 0 until one of the three cost options is chosen, so an order submitted before that
     * sends zero points and zero price.
     */
    int payIntegral = 0;//实际付款使用的积分
    float payPrice = 0f;//实际付款的金额

    //支付宝支付结果的消息标识
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Reassigned on the Alipay worker thread for each payment attempt before it is handed to
     * mHandler.
     */
    private Message msg;

    @Override
    public void getBinder() {
        // The bind must come first because initView and the address callback write to the injected
        // views.
        ButterKnife.bind(this);
        initView();
        initAddress();
    }

    /**
     * Loads the user's saved addresses asynchronously and fills the receiver block with the first
     * one; a later pick in ChooseAddressActivity overrides it in onActivityResult.
     */
    private void initAddress() {
        ResidentialAddressModel model = new ResidentialAddressModel();
        model.getShoppingAddress(MyApp.getCurrentUserId(), new BaseObserver(OrderConfirmActivity.this) {
            @Override
            public void onNext(Object response) {
                shoppingAddressList = BeanConvertor.getPageBeanList(response, ShoppingAddressBean.class);
                // With no saved addresses the receiver views keep their layout text and
                // shoppingAddressId stays empty.
                if (shoppingAddressList.size() == 0) {
                    return;
                }
                tvReceiverName.setText(shoppingAddressList.get(0).getUserName());
                tvPhoneNumber.setText(shoppingAddressList.get(0).getTel());
                // Area and detailed address are joined with no separator between them.
                tvReceiverArea.setText(shoppingAddressList.get(0).getArea() + shoppingAddressList.get(0).getAddress());
                //默认获取第一个收货地址信息的id
                shoppingAddressId = shoppingAddressList.get(0).getId();
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {

            }
        });

    }

    @Override
    protected void disarmState() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        tvTitle.setText("确认订单");
        tvMyIntegral.setText("你有" + myCurrentIntegral + "积分可用");
        // The extra must hold a serializable list of ShopCartLocalBean; the loop below reads every
        // entry.
        carBeans = (List<ShopCartLocalBean>) getIntent().getSerializableExtra("carBean");
        GoodsListAdapter goodsListAdapter = new GoodsListAdapter(this, carBeans);
        lvGoodsList.setAdapter(goodsListAdapter);
        for (ShopCartLocalBean cartBean : carBeans) {
            // Counts, point costs and prices are stored as strings and parsed here. Example: items
            // with 50 points × 2 and 30 points × 1, priced 12.5 and 8, give needIntegral 130,
            // goodsSumNum 3 and goodsSumPrice 33.0.
            needIntegral += Integer.valueOf(cartBean.getGoodsIntegral()) * Integer.valueOf(cartBean.getGoodsNumber());
            goodsSumNum += Integer.valueOf(cartBean.getGoodsNumber());
            goodsSumPrice += Float.valueOf(cartBean.getGoodsPrice()) * Integer.valueOf(cartBean.getGoodsNumber());
            Goods goodsItem = new Goods(cartBean.getGoodsID(), cartBean.getGoodsNumber());
            goods.add(goodsItem);
        }
        // Starts as the full point cost; each option handler later rewrites this label with the
        // chosen split.
        tvNeedIntegral.setText(String.valueOf(needIntegral));
        initDefaultPayWayView();
    }

    /**
     * 初始化默认支付方式
     */
    private void initDefaultPayWayView() {
        //修改线性布局背景为灰色
        layoutFullIntegral.setBackground(getResources().getDrawable(R.drawable.bg_corner_gray));
        // Resets all three cost options to the unselected grey look; every option handler calls
        // this first and then highlights its own view, so only one option appears selected.
        layoutDefineIntegral.setBackground(getResources().getDrawable(R.drawable.bg_corner_gray));
        tvFullMoney.setBackground(getResources().getDrawable(R.drawable.bg_corner_gray));
        //设置图片图标
        ivFullIntegral.setImageURI("res:///" + R.drawable.integral_unchosen);
        //修改文字颜色为灰色
        tvFullIntegral.setTextColor(getResources().getColor(R.color.color999999));
        //显示积分数量或者补贴金额
        if (myCurrentIntegral < needIntegral) {
            // When points fall short, the label shows the available points followed by the
            // shortfall divided by 10. Example: need 250, have 100, so the label reads "100￥15.0".
            tvFullIntegral.setText(myCurrentIntegral + "￥" + ((float) (needIntegral - myCurrentIntegral)) / 10);
        } else {
            tvFullIntegral.setText(String.valueOf(needIntegral));
        }
        // The all-money option is the whole point cost divided by 10, for example 250 points gives
        // "￥25.0".
        tvFullMoney.setText("￥" + (float) needIntegral / 10);
        tvFullMoney.setTextColor(getResources().getColor(R.color.color999999));
        //自定义支持初始化
        tvDefineTip.setVisibility(View.VISIBLE);
        ivDefineIntegral.setVisibility(View.GONE);
        ivDefineIntegral.setImageURI("res:///" + R.drawable.integral_chosen);
        etIntegral.setVisibility(View.GONE);
        // Collapses the custom-points input back to wrap-content width; selecting the custom
        // option widens it again to 300px.
        etIntegral.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvDefineIntegral.setVisibility(View.GONE);
        // Before anything is typed, the custom option shows the whole cost as money, matching an
        // entry of 0 points.
        tvDefineIntegral.setText("+￥" + (float) needIntegral / 10);
        tvDefineIntegral.setTextColor(getResources().getColor(R.color.hintGreen));
        tvOverflow.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created during construction on the main thread, so its messages are handled there and may
     * update views; the Alipay worker thread posts its result here.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MainUtil.toast(OrderConfirmActivity.this, "支付成功");
                        // The shared flag is set before this activity finishes, so any screen that
                        // reads InstanceInfo sees the payment as done.
                        InstanceInfo.getInstance().isPaySuccess = true;
                        startActivity(new Intent(OrderConfirmActivity.this, MallOrderActivity.class));
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        MainUtil.toast(OrderConfirmActivity.this, payResult.getMemo());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * One handler serves every clickable view; the layout row and the checkbox of each payment
     * channel share a case, so tapping either one keeps the two checkboxes mutually exclusive.
     */
    @OnClick({R.id.iv_return_left, R.id.layout_receiver_info, R.id.layout_full_integral, R.id.tv_full_money, R.id.layout_define_integral, R.id.layout_weChat_pay, R.id.layout_alipay, R.id.cb_wechat, R.id.cb_alipay, R.id.bt_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.layout_receiver_info:
                startActivityForResult(new Intent(OrderConfirmActivity.this, ChooseAddressActivity.class), ADDRESS_REQUEST_CODE);
                break;
            case R.id.layout_weChat_pay:
            case R.id.cb_wechat:
                // 1 selects the WeChat branch in commitOrder and 2 selects the Alipay branch.
                payType = 1;
                cbWechat.setChecked(true);
                cbAlipay.setChecked(false);
                break;
            case R.id.layout_alipay:
            case R.id.cb_alipay:
                payType = 2;
                cbWechat.setChecked(false);
                cbAlipay.setChecked(true);
                break;
            case R.id.bt_submit_order:
                commitOrder();
                break;
            case R.id.layout_full_integral://整包积分
                payStyle = 3;
                // Uses points alone when the balance covers the cost; otherwise it uses every
                // available point plus money for the rest. Example: need 250, have 100, gives
                // payIntegral 100 and payPrice 15.0.
                if (needIntegral <= myCurrentIntegral) {
                    payIntegral = needIntegral;
                    payPrice = 0;
                    tvNeedIntegral.setText(String.valueOf(needIntegral));
                } else {
                    payIntegral = myCurrentIntegral;
                    payPrice = ((float) (needIntegral - myCurrentIntegral)) / 10;
                    tvNeedIntegral.setText(payIntegral + " + ￥" + payPrice);
                }
                initDefaultPayWayView();
                layoutFullIntegral.setBackground(getResources().getDrawable(R.drawable.bg_corner_green));
                ivFullIntegral.setImageURI("res:///" + R.drawable.integral_chosen);
                tvFullIntegral.setTextColor(getResources().getColor(R.color.colorGreen));
                btnCommit.setEnabled(true);
                btnCommit.setBackground(getResources().getDrawable(R.drawable.bg_apply));
                break;
            case R.id.tv_full_money://补贴金额
                payStyle = 2;
                payIntegral = 0;
                // Pays the whole cost in money and uses no points, for example 130 points gives
                // payPrice 13.0.
                payPrice = (float) needIntegral / 10;
                tvNeedIntegral.setText(payIntegral + " + ￥" + payPrice);
                initDefaultPayWayView();
                tvFullMoney.setBackground(getResources().getDrawable(R.drawable.bg_corner_green));
                tvFullMoney.setTextColor(getResources().getColor(R.color.colorGreen));
                btnCommit.setEnabled(true);
                btnCommit.setBackground(getResources().getDrawable(R.drawable.bg_apply));
                break;
            case R.id.layout_define_integral://自定义积分
                // Run before the custom view is shown, so the grey reset does not hide the input
                // that is made visible below.
                initDefaultPayWayView();
                // Cleared before the listener below is attached, so this reset does not trigger
                // the listener created in this call.
                etIntegral.setText("");
                //改变背景为绿色
                layoutDefineIntegral.setBackground(getResources().getDrawable(R.drawable.bg_corner_green));
                tvDefineTip.setVisibility(View.GONE);
                ivDefineIntegral.setVisibility(View.VISIBLE);
                ivDefineIntegral.setImageURI("res:///" + R.drawable.integral_chosen);
                etIntegral.setVisibility(View.VISIBLE);
                etIntegral.setLayoutParams(new LinearLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));//默认宽度为300px
                etIntegral.setFocusedByDefault(true);//是否以默认方式获取焦点
                //文本输入监听器
                etIntegral.addTextChangedListener(new TextWatcher() {
                    @SuppressLint({"SetTextI18n", "ResourceType"})
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        payStyle = 1;
                        // Reads the field's current text instead of s; an empty field counts as 0
                        // points and restores the 300px default width.
                        long defineIntegral = 0;
                        if (!etIntegral.getText().toString().trim().isEmpty()) {
                            defineIntegral = Long.valueOf(etIntegral.getText().toString().trim());
                        } else {
                            etIntegral.setLayoutParams(new LinearLayout.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));//默认宽度为300px
                            etIntegral.setEnabled(true);
                        }
                        // Width follows the digit count at 30px per digit, so "150" gives 90px.
                        etIntegral.setWidth(String.valueOf(defineIntegral).length() * 15 * 2);//设置edittext随着输入数据而变化
                        // Within the balance, the entry is used as points and the rest of the cost
                        // becomes money. Example: need 130, have 100, entry 80 gives "+￥5.0",
                        // payIntegral 80 and payPrice 5.0.
                        if (defineIntegral <= myCurrentIntegral) {
                            tvOverflow.setVisibility(View.GONE);
                            //相差部分需要的补贴金额
                            tvDefineIntegral.setVisibility(View.VISIBLE);
                            tvDefineIntegral.setText("+￥" + (float) (needIntegral - defineIntegral) / 10);
                            tvDefineIntegral.setTextColor(getResources().getColor(R.color.hintGreen));
                            payIntegral = (int) defineIntegral;
                            payPrice = ((float) (needIntegral - defineIntegral) / 10);
                            tvNeedIntegral.setText(payIntegral + " + ￥" + payPrice);
                            btnCommit.setEnabled(true);
                            btnCommit.setBackground(getResources().getDrawable(R.drawable.bg_apply));
                        } else {
                            tvDefineIntegral.setVisibility(View.GONE);
                            tvOverflow.setVisibility(View.VISIBLE);//显示数目超出原来的数量
                            etIntegral.setEnabled(false);//去除输入框焦点
                            etIntegral.setEnabled(true);
                            // An entry above the balance shows the overflow notice and disables
                            // submit, while the payment fields fall back to the full point cost.
                            payIntegral = needIntegral;
                            payPrice = 0;
                            tvNeedIntegral.setText(String.valueOf(needIntegral));
                            btnCommit.setEnabled(false);//设置不可提交
                            btnCommit.setBackground(getResources().getDrawable(R.drawable.gray_bg_apply));
                        }
                        // Runs after the branch above and caps an entry larger than the cost.
                        // Example: need 130, have 200, entry 150 first sets 150 points, then this
                        // block resets it to 130 points and price 0 and keeps submit enabled.
                        if (defineIntegral > needIntegral) {
                            if (needIntegral <= myCurrentIntegral) {
                                tvDefineIntegral.setVisibility(View.GONE);
                                payIntegral = needIntegral;
                                payPrice = 0;
                                tvNeedIntegral.setText(String.valueOf(needIntegral));
                                btnCommit.setEnabled(true);
                                btnCommit.setBackground(getResources().getDrawable(R.drawable.bg_apply));
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
        }
    }

    /**
     * Submits whatever cost split, address and item list the fields hold at the moment of the
     * click; nothing here checks that a cost option or an address was chosen.
     */
    private void commitOrder() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods", goods);
        paramsMap.put("itemCount", goodsSumNum);
        paramsMap.put("integral", payIntegral);
        // Sent as a float, the amount still to pay in money after points, as set by the last
        // chosen option.
        paramsMap.put("price", payPrice);
        paramsMap.put("shoppingAddressId", shoppingAddressId);
        paramsMap.put("userId", MyApp.getCurrentUserId());
        MallModel mallModel = new MallModel();
        mallModel.commitGoods(paramsMap, new BaseObserver(OrderConfirmActivity.this) {
            @Override
            public void onNext(Object response) {
                String id = BeanConvertor.getId(response);
                // An empty id ends the flow silently: no cart rows are deleted and no payment is
                // started.
                if (!id.isEmpty()) {
                    for (ShopCartLocalBean cartBean : carBeans) {
                        // Local cart rows are removed as soon as the order exists, before payment
                        // is requested, so they stay deleted even if the payment later fails.
                        LitePal.delete(ShopCartLocalBean.class, cartBean.getId());//删除购物车内的本地数据
                    }
                    final Map<String, String> params = new HashMap<>();
                    params.put("ordersId", id);
                    // Both payment requests send only the new order id; the server response
                    // supplies the data each payment SDK needs.
                    switch (payType) {
                        case 1:
                            // Set before the WeChat request is made and left unchanged by the
                            // Alipay branch.
                            InstanceInfo.getInstance().payType = 3;
                            MallModel mallModel = new MallModel();
                            mallModel.weChatPay(params, new BaseObserver(OrderConfirmActivity.this) {
                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                    MainUtil.toast(OrderConfirmActivity.this, "申请付款失败！");
                                }

                                @Override
                                public void onNext(Object response) {
                                    PayBean bean = BeanConvertor.getBean(response, PayBean.class);
                                    nonceStr = bean.getNonceStr();
                                    timeStamp = bean.getTimeStamp();
                                    prepayId = bean.getPrepayId();
                                    sign = bean.getSign();
                                    WX_PayUtil wxPayUtil = new WX_PayUtil(OrderConfirmActivity.this);
                                    // Completion for WeChat is not handled in this activity; this
                                    // call only starts the payment with the four fields returned
                                    // by the server.
                                    wxPayUtil.pay(nonceStr, timeStamp, prepayId, sign);
                                }

                                @Override
                                protected void onSuccess(BaseEntry entry) throws Exception {

                                }
                            });
                            break;
                        case 2:
                            new MallModel().aliPay(params, new BaseObserver(OrderConfirmActivity.this) {
                                @Override
                                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                    MainUtil.toast(OrderConfirmActivity.this, "申请付款失败！");
                                }

                                @Override
                                public void onNext(Object response) {
                                    PayBean bean = BeanConvertor.getBean(response, PayBean.class);
                                    String orderInfo = bean.getData();
                                    // The server-built order string is passed unchanged to the
                                    // Alipay SDK.
                                    alipay(orderInfo);
                                }

                                @Override
                                protected void onSuccess(BaseEntry entry) throws Exception {

                                }
                            });
                            break;
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {

            }
        });

    }

    /**
     * 支付宝支付
     *
     * @param orderInfo 订单信息
     */
    private void alipay(final String orderInfo) {
        // PayTask.payV2 does not return until the Alipay flow ends, so it runs on a new thread and
        // its result reaches the UI only through mHandler.
        Runnable payRunnable = () -> {
            PayTask payTask = new PayTask(OrderConfirmActivity.this);
            Map<String, String> payResult = payTask.payV2(orderInfo, true);
            MainUtil.log(payResult.toString());
            msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = payResult;
            // The result map is read back in handleMessage under the SDK_PAY_FLAG case; any other
            // what value is ignored there.
            mHandler.sendMessage(msg);
        };
        // A new thread is started for each payment attempt.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick with data replaces the address; a cancelled pick keeps the current
        // receiver and id. The "address" extra is shown as is, without area concatenation.
        if (requestCode == ADDRESS_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            shoppingAddressId = data.getStringExtra("id");
            String userName = data.getStringExtra("name");
            String userPhone = data.getStringExtra("phone");
            String userArea = data.getStringExtra("address");
            tvReceiverName.setText(userName);
            tvPhoneNumber.setText(userPhone);
            tvReceiverArea.setText(userArea);
        }
    }

}
