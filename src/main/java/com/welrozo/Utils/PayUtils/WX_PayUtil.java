package com.welrozo.Utils.PayUtils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrozo.Utils.MainUtil;

/**
 * WeChat app pay: sends the order the server signed (nonceStr, timeStamp, prepayId, sign) to the
 * WeChat app through the OpenSDK. Without WeChat installed it only says so.
 */
public class WX_PayUtil {
    /**
     * The merchant's WeChat Open Platform app id and merchant (partner) id. The source tree names
     * neither; they are filled in when the app is registered with WeChat Pay.
     */
    public static final String APP_ID = "";
    private static final String PARTNER_ID = "";
    private final Activity activity;
    private final IWXAPI api;

    public WX_PayUtil(Activity activity) {
        this.activity = activity;
        this.api = WXAPIFactory.createWXAPI(activity, APP_ID);
    }

    public void pay(String nonceStr, String timeStamp, String prepayId, String sign) {
        if (!api.isWXAppInstalled()) {
            MainUtil.toast(activity, "未安装微信，无法使用微信支付");
            return;
        }
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
