/*
 * Shows the payment-success screen. The back arrow and the confirm button both call onViewClicked.
 * When the InstanceInfo singleton reports a successful payment, it routes by payType: 1 opens
 * HouseOrderActivity, 2 simply closes the screen, 3 opens MallOrderActivity.
 */
package com.welrozo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.Utils.InstanceInfo;
import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;
import com.welrozo.view.activity.Mine.HouseOrderActivity;
import com.welrozo.view.activity.Mine.MallOrderActivity;

public class PaySuccessActivity extends BaseActivity {
    TextView tvTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {

    }

    @Override
    public void getBinder() {
        // PaySuccessActivity_ViewBinding fills tvTitle and wires both click views.
        ButterKnife.bind(this);
        tvTitle.setText("支付成功");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same handling.
            case R.id.iv_return_left:
            case R.id.btn_sure:
                // When isPaySuccess is false neither button does anything, and the screen stays
                // open.
                if (InstanceInfo.getInstance().isPaySuccess){
                    // A payType other than 1, 2 or 3 matches no case and also leaves the screen
                    // open.
                    switch (InstanceInfo.getInstance().payType){
                        case 1:
                            // 别墅或者酒店预定成功
                            startActivity(new Intent(this, HouseOrderActivity.class));
                            finish();
                            break;
                        case 2:
                            // 点菜成功
                            finish();
                            break;
                        case 3:
                            // 商城上单购物
                            startActivity(new Intent(this, MallOrderActivity.class));
                            finish();
                            break;

                    }
                }

                break;
        }
    }
}
