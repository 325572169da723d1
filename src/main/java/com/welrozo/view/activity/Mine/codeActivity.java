/*
 * Shows a QR code that encodes the signed-in user's id and is drawn at size 520. The shared title
 * bar shows this screen's title with its confirm text hidden, and the back arrow closes the
 * screen. If no code image is produced, the image view stays empty.
 */
package com.welrozo.view.activity.Mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.yzq.zxinglibrary.encode.CodeCreator;

public class codeActivity extends BaseActivity {
    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    ImageView ivCode;
    private Bitmap bitmap = null;


    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("二维码名片");
        tvSure.setVisibility(View.GONE);
        Bitmap qrCode = CodeCreator.createQRCode(MyApp.getCurrentUserId(), 520, null);
        if (qrCode != null) {
            ivCode.setImageBitmap(qrCode);
        }

    }

    /**
     * Called with no arguments by the back arrow's click listener.
     */
    public void onViewClicked() {
        finish();
        bitmap = null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_code;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {

    }
}
