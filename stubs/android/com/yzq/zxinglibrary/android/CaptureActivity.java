// Stand-in for the yzq zxing library (com.github.yuzhiqiang1993:zxing): the camera scanner needs a camera, so
// this is a plain screen saying so; it returns no result (RESULT_CANCELED).
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("扫码需要相机，当前不可用");
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
