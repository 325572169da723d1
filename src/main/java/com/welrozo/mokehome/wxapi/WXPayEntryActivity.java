/*
 * onCreate hands its launch intent to an OpenSDK API built with WX_PayUtil.APP_ID, which calls
 * back onReq or onResp. onResp acts only on pay results and finishes the activity after every
 * response.
 */
package com.welrozo.mokehome.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welrozo.Utils.InstanceInfo;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.PayUtils.WX_PayUtil;
import com.welrozo.view.activity.PaySuccessActivity;

/**
 * The screen WeChat's OpenSDK opens with the result of a WeChat Pay: a paid order opens
 * PaySuccessActivity, which routes by InstanceInfo.payType.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_PayUtil.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses to other request types only finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The flag stays set on the shared InstanceInfo after this activity finishes.
                InstanceInfo.getInstance().isPaySuccess = true;
                startActivity(new Intent(this, PaySuccessActivity.class));
            } else {
                // Any code other than ERR_OK shows the failure toast, a user cancel included.
                MainUtil.toast(this, "支付失败");
            }
        }
        finish();
    }
}
