/*
 * Collects free-text error feedback and uploads it. getBinder binds the views, sets the title,
 * hides the save text and creates the ErrorFeedBackModel. A commit click then sends the text
 * through that model with a progress observer. The activity closes when a response arrives and
 * stays open on failure.
 */
package com.welrozo.view.activity.Mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.ErrorFeedBackModel;
import com.welrozo.mokehome.R;

import java.util.HashMap;
import java.util.Map;

public class ErrorFeedbackActivity extends BaseActivity {
    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    Button btCommit;
    EditText etErrorMsg;

    private ErrorFeedBackModel errorFeedBackModel;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_error_feedback;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText(R.string.setting);
        tvSure.setVisibility(View.GONE);
        errorFeedBackModel = new ErrorFeedBackModel();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                 onBackPressed();
                break;
            case R.id.bt_commit:
                // The text is sent as typed, without trimming, and empty text is not stopped here.
                commitError(etErrorMsg.getText().toString());
                break;
        }
    }

    private void commitError(String errorMsg) {

        Map<String, String> map = new HashMap<>();
        // The request carries the text under the single key feedback.
        map.put("feedback", errorMsg);
        errorFeedBackModel.commitError(map, new BaseObserver(this, "正在上传") {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                // Failure is only logged; the screen stays open with the text intact, so the user
                // can submit again.
                Log.e("m_tag", "onFailure错误反馈: 返回失败" + e.toString() + isNetWorkError);

            }

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            public void onNext(Object value) {
                // Any response reaching onNext counts as success: it is logged as JSON and the
                // activity closes.
                Log.e("m_tag", "onNext错误反馈: 返回成功" + JSONObject.toJSONString(value));
                ErrorFeedbackActivity.this.finish();
            }
        });
    }

    @Override
    protected void disarmState() {

    }
}
