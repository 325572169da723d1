/*
 * Shows a policy text from the intent extra "content" in a WebView with a fixed title. initView
 * rewrites some phrases and hides the plain text view. initWebView turns escaped entities back
 * into markup and loads the result as HTML with JavaScript and zoom enabled.
 */
package com.welrozo.view.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welrozo.base.BaseActivity;
import com.welrozo.mokehome.R;
import com.welrozo.view.CustomView.MyWebViewClient;

public class SupportInfoActivity extends BaseActivity {
    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    TextView tvContent;
    WebView webView;

    String content;
    String contentHtml;
    int copyType;
    String title;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_support_info;
    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void disarmState() {

    }

    private void initView(){
        // The extra is used at once, so the caller must supply "content", or replaceAll fails on
        // null.
        content = getIntent().getStringExtra("content");
        // Order matters: the full phrase is replaced before its shorter part. "《隐私条款》" becomes
        // "《隐私政策》" and is then removed by the last step.
        content = content.replaceAll("墨客之家","乡墅");
        content = content.replaceAll("隐私条款","隐私政策");
        content = content.replaceAll("条款","政策");
        content = content.replaceAll("《隐私政策》","");
        contentHtml = getIntent().getStringExtra("contentHtml");
        copyType = getIntent().getIntExtra("copyType",0);
        // The title does not depend on the extras; it is always the same text.
        tvTitle.setText("《隐私政策》");
        tvContent.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        initWebView(content);
    }

    private void initWebView(String content) {
        // Decodes &quot;, &lt; and &gt; so escaped markup is rendered as HTML tags, then &amp;
        // last, so "&amp;lt;" ends up as "&lt;" and not "<".
        content = content.trim().replaceAll("&quot;","\"")
                .replaceAll("&lt;","<")
                .replaceAll("&gt;",">").replaceAll("&amp;","&");
        webView.loadData(content, "text/html","UTF-8");
        webView.loadDataWithBaseURL(null, content, "text/html","UTF-8", null);
        // Settings and the client are applied to the same WebView after the content is handed to
        // it.
        WebSettings webSettings = webView.getSettings();
        //设置支持使用JavaScript交互
        webSettings.setJavaScriptEnabled(true);
        //设置支持使用缩放
        webSettings.setSupportZoom(true);
        webView.setWebViewClient(new MyWebViewClient());
    }
    /**
     * Closes the screen; it takes no view and tells no clicks apart.
     */
    public void onViewClicked() {
        finish();
    }
}
