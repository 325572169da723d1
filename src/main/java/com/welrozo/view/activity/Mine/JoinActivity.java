/*
 * Shows a page whose HTML body is fetched from OnLineModel and rendered in a WebView, with a join
 * button that sends the current user's ID to FriendModel.addPartner and toasts the outcome.
 * getBinder binds the views, hides the sure view and starts the content request. The first
 * CopyBean in the reply is handed to initWebView. Clicks reach onViewClicked through the binding,
 * which finishes the activity on the back icon and runs toJoin on the join button.
 */
package com.welrozo.view.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrozo.Bean.CopyBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseBean;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.FriendModel;
import com.welrozo.model.Mine.OnLineModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.CustomView.MyWebViewClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinActivity extends BaseActivity {

    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    WebView webView;
    TextView tvJoin;
    View lineTitle;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_join;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText("加入创始人");
        tvSure.setVisibility(View.GONE);
        getCopy();
    }

    @Override
    protected void disarmState() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.tv_join:
                // MainUtil adds its own guard against repeated taps on top of the binding's
                // debouncing; toJoin runs only when notFastClick returns true.
                if (MainUtil.notFastClick()) {
                    toJoin();
                }
                break;
        }
    }

    private void toJoin() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApp.getCurrentUserId());
        new FriendModel().addPartner(map, new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            // The raw response is handled here in onNext. Any status that getStatus reports as
            // false shows the second toast.
            @Override
            public void onNext(Object response) {
                if (BeanConvertor.getStatus(response)) {
                    MainUtil.toast(context, "成功加入墨客！");
                } else {
                    MainUtil.toast(context, "您已加入墨客！");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkNotConnected) throws Exception {

            }
        });
    }

    private void getCopy() {
        OnLineModel model = new OnLineModel();
        model.getCopy(10, new BaseObserver(JoinActivity.this) {
            @Override
            protected void onSuccess(BaseEntry be) throws Exception {
            }

            @Override
            public void onNext(Object response) {
                // The target type is captured with a TypeToken because BaseBean<CopyBean> cannot
                // be written as a class literal. The response object is first serialized to JSON
                // with fastjson and then parsed back by Gson into that type.
                Type type = new TypeToken<BaseBean<CopyBean>>() {
                }.getType();
                BaseBean<CopyBean> bean = new Gson().fromJson(JSONObject.toJSONString(response),
                        type);
                List<CopyBean> list = bean.getData();
                // Only the first entry is shown; with none there is nothing to show.
                if (list == null || list.isEmpty()) {
                    return;
                }
                initWebView(list.get(0).getContent());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkNotConnected) throws Exception {

            }
        });
    }

    private void initWebView(String content) {
        // content must be non-null, since trim is called on it directly. replaceAll takes regular
        // expressions, but these entity patterns contain no metacharacters, so each one matches
        // literally.
        content = content.trim();
        // Order matters here. "&amp;" is decoded last, so "&amp;lt;" ends up as "&lt;" and not "<".
        content = content.replaceAll("&quot;", "\"");
        content = content.replaceAll("&lt;", "<");
        content = content.replaceAll("&gt;", ">");
        content = content.replaceAll("&amp;", "&");
        webView.loadData(content, "text/html", "UTF-8");
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置连接js
        settings.setSupportZoom(true);//支持缩放
        webView.setWebViewClient(new MyWebViewClient());
    }
}
