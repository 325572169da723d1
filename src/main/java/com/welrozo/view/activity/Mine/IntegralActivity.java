/*
 * Shows the user's current points and their history. The total comes from the user info cached in
 * MyApp, and IntegralPresenter loads the log into the ListView. Views and clicks are bound through
 * ButterKnife annotations. The tv_sure button, gated against fast repeat taps, fetches copy
 * entries with argument 9 and opens SupportInfoActivity with the first entry.
 */
package com.welrozo.view.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.Bean.CopyBean;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseBean;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.OnLineModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.IntegralPresenter;

import java.lang.reflect.Type;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.iv_return_left)
    ImageView ivReturnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_now_integral)
    TextView tvNowIntegral;
    @BindView(R.id.lv_integral_log)
    ListView lvIntegralLog;
    @BindView(R.id.tv_sure)
    ImageView tvSure;

    /**
     * Created once in getBinder, after the views are bound. It fills lvIntegralLog itself.
     */
    private IntegralPresenter integralPresenter;

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.integral_detail));
        // Read from the cached user info without a refresh, so it shows whatever MyApp last
        // stored.
        String integral = String.valueOf(MyApp.getUserInfo().getIntegral());
        tvNowIntegral.setText(integral);
        integralPresenter = new IntegralPresenter(this, this);
        integralPresenter.getInteralList(lvIntegralLog, MyApp.getCurrentUserId());
    }

    @Override
    protected void disarmState() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_return_left, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.tv_sure:
                // notFastClick filters out rapid repeat taps, so one burst of taps does not send
                // several requests or open several screens.
                if (MainUtil.notFastClick()){
                    getCopy();
                }
                break;
        }
    }

    private void getCopy() {
        // The result is handled in onNext; onSuccess and onFailure are empty, so a failed request
        // does nothing visible.
        new OnLineModel().getCopy(9, new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry baseObj) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                Type type = new TypeToken<BaseBean<CopyBean>>() {
                }.getType();
                Gson gson = new Gson();
                BaseBean<CopyBean> baseBeanT = gson.fromJson(JSONObject.toJSONString(o), type);
                // Only the first copy entry is used. Its content, type, HTML content and title
                // travel to SupportInfoActivity as Intent extras.
                CopyBean copyBean = baseBeanT.getData().get(0);
                Intent intent = new Intent(IntegralActivity.this, SupportInfoActivity.class);
                intent.putExtra("content", copyBean.getContent());
                intent.putExtra("copyType", copyBean.getCopyType());
                intent.putExtra("contentHtml", copyBean.getContentHtml());
                intent.putExtra("title", copyBean.getTitle());
                IntegralActivity.this.startActivity(intent);

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }
}
