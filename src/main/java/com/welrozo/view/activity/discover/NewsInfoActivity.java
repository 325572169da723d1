/*
 * Shows one news article and its comment thread. The article id arrives in the launching Intent;
 * getNewsInfo fetches the article and fills the header and a WebView with its HTML.
 * getSecondComment and getMoreSecondComment page comments into a RecyclerView driven by a
 * SmartRefreshLayout. The loaded NewsBean is shared state: posting a comment and following the
 * author both do nothing until it has arrived. Sending from the comment box posts a comment and
 * reloads page one, and a successful follow toggle stores the new state with the list position as
 * the activity result.
 */
package com.welrozo.view.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.MallEvaluateBean;
import com.welrozo.Bean.NewsBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.model.discover.DiscoverModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.mallOrder.SecondEvaluateAdapter;
import com.welrozo.view.CustomView.FullyLinearLayoutManager;
import com.welrozo.view.CustomView.MyWebViewClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsInfoActivity extends BaseActivity {

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_view_num)
    TextView tvViewNum;
    @BindView(R.id.iv_head_photo)
    CircleImageView ivHeadPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_comment)
    EditText etComment;
    /**
     * Article id from the Intent extra "id", used as the key for both the article request and the
     * comment list request.
     */
    String id = "";
    private SecondEvaluateAdapter adapter;
    private List<MallEvaluateBean> dataList;
    /**
     * Index supplied by the caller under "position", echoed back unchanged in the result Intent.
     */
    int position = 0;
    /**
     * Follow state put into the result: 1 after a successful follow, 2 after a successful
     * unfollow, and 0 until doFocus succeeds.
     */
    int checkFocus = 0;
    boolean isFocusSuccess = false;
    /**
     * One-based number of the last comment page requested.
     */
    private int page = 1;
    private boolean isPostSuccess = false;
    NewsBean newsBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_news_info;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        // id and position are read before getNewsInfo and getSecondComment, because both send id
        // to the server.
        id = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);
        getNewsInfo();
        // The list and adapter are created before the comment request is sent, because its
        // callback clears and refills dataList and notifies adapter.
        initRecycleView();
        getSecondComment();
        initListener();
    }

    private void initListener() {
        // Only the IME send action posts a comment; returning false leaves the editor's default
        // handling of the action in place.
        etComment.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND) {
                postSecondComment();
            }
            return false;
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                    // Load-more asks for the next page and appends it, while pull-to-refresh
                    // restarts from page one.
                    getMoreSecondComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                getSecondComment();
            }
        });
    }

    private void initRecycleView() {
        dataList = new ArrayList<>();
        recycleView.setLayoutManager(new FullyLinearLayoutManager(this));
        adapter = new SecondEvaluateAdapter(this, dataList, false);
        recycleView.setAdapter(adapter);
    }

    /**
     * Posts the comment box text as a comment on the loaded article, with commentType "2",
     * commentId set to the article id, and empty goodsId and photo. It does nothing when the box
     * is empty or the article has not loaded yet, since the article id comes from newsBean.
     */
    private void postSecondComment() {
        String content = etComment.getText().toString();
        if (content.isEmpty()) {
            return;
        }
        if (newsBean == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("comment", content);
        map.put("commentId", newsBean.getId());
        map.put("commentType", "2");
        map.put("goodsId", "");
        map.put("photo", "");
        map.put("userId", MyApp.getCurrentUserId());
        new MallModel().postComment(map, new BaseObserver(NewsInfoActivity.this,"正在上传") {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                isPostSuccess = false;
            }

            @Override
            public void onNext(Object o) {
                // The response status decides success. Only on success is the list reloaded from
                // page one, so the new comment appears, and the box cleared.
                isPostSuccess = BeanConvertor.getStatus(o);
                if(isPostSuccess){
                    //刷新评论列表，清空评论输入框和取消焦点
                    getSecondComment();
                    etComment.clearFocus();
                    etComment.setText("");
                }
            }
        });
    }


    /**
     * Reloads the first comment page. page is reset to 1 so a later load-more continues with page
     * 2, and on success the list contents are replaced, not appended.
     */
    private void getSecondComment() {
        page = 1;
        new MallModel().getSecondEvaluateList(id, MyApp.getCurrentUserId(), page, new BaseObserver(NewsInfoActivity.this, null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                // Either failure path shows a toast and still ends the refresh animation.
                if(isNetWorkError){
                    MainUtil.toast(NewsInfoActivity.this, "连接服务器失败！");
                }else {
                    MainUtil.toast(NewsInfoActivity.this, "数据获取失败！");
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object o) {
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(o, MallEvaluateBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Requests page+1 and appends it. Example: after a refresh sets page to 1, two load-mores
     * request pages 2 and 3; if the page 3 request fails, page drops back to 2, so the next
     * attempt asks for page 3 again.
     */
    private void getMoreSecondComment() {
        page++;
        new MallModel().getSecondEvaluateList(id, MyApp.getCurrentUserId(), page, new BaseObserver(NewsInfoActivity.this, null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                if(isNetWorkError){
                    MainUtil.toast(NewsInfoActivity.this, "连接服务器失败！");
                }else {
                    MainUtil.toast(NewsInfoActivity.this, "数据获取失败！");
                }
                page--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object o) {
                // An empty page switches the layout to its no-more-data state and leaves dataList
                // unchanged.
                if(BeanConvertor.getPageBeanList(o, MallEvaluateBean.class).size()<1){
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                dataList.addAll(BeanConvertor.getPageBeanList(o, MallEvaluateBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 获取资讯详细信息
     */
    private void getNewsInfo() {
        // Fetches the article by id. The bean is kept in newsBean for the comment and follow
        // actions, and the view is filled only when parsing yields a non-null bean; failures show
        // nothing.
        new DiscoverModel().getNewsInfo(id, new BaseObserver(NewsInfoActivity.this, null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                newsBean = BeanConvertor.getBean(o, NewsBean.class);
                if(newsBean == null){
                    return;
                }
                initData(newsBean);
            }
        });
    }

    private void initData(NewsBean newsBean) {
        XImageLoader.getInstance(this).showImage(newsBean.getPhoto(), ivPhoto, R.mipmap.ic_news);
        XImageLoader.getInstance(this).showImage(newsBean.getHeadPhoto(),
                ivHeadPhoto,
                R.mipmap.ic_default_portrait);
        tvTitle.setText(newsBean.getTitle());
        // The 'T' between the date and time parts of the server timestamp is shown as a space.
        tvTime.setText(newsBean.getCreateTime().replaceAll("T", " "));
        tvViewNum.setText(newsBean.getViewsNum());
        tvUserName.setText(newsBean.getUserName());
        int checkFocus = newsBean.getCheckFocus();//是否关注
        // Any value other than 1, 2 or 3 leaves the button as laid out.
        switch (checkFocus){
            case 1://已关注
                btnFollow.setText("已关注");
                break;
            case 2://未关注
                btnFollow.setText("关注");
                break;
            case 3://隐藏关注按钮
                btnFollow.setVisibility(View.GONE);
                break;
        }

        initWebView(newsBean.getContent());
    }

    /**
     * The content arrives with HTML entities escaped, and four replacements turn it back into
     * markup before loading. &amp; is replaced first, so "&lt;p&gt;" becomes "<p>" and a
     * double-escaped "&amp;lt;" also ends up as "<".
     */
    private void initWebView(String htmlCode) {
        String htmlStr = htmlCode.replaceAll("&amp;", "&")
                .replaceAll("&quot;", "\"")
                .replaceAll("&lt;","<")
                .replaceAll("&gt;",">");
        webView.loadData(htmlStr,"text/html","UTF-8");
        webView.loadDataWithBaseURL(null,htmlStr, "text/html","UTF-8", null);
        //得到webview设置
        WebSettings webSettings = webView.getSettings();
        // JavaScript runs inside the article content, and navigation callbacks go to
        // MyWebViewClient.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//放大缩小
        webView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Click handler wired by the generated binding for the back arrow and the follow button.
     */
    @OnClick({R.id.iv_back, R.id.btn_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_follow:
                //关注或者取消关注
                doFocus();
                break;
        }
    }

    /**
     * 关注或者取消关注
     */
    private void doFocus() {
        // The same request is used to follow and to unfollow. It is skipped until the article,
        // which supplies the author's user id, has loaded.
        Map<String, String> map = new HashMap<>();
        if(newsBean == null){
            return;
        }
        map.put("beFocusId", newsBean.getUserId());
        map.put("userId", MyApp.getCurrentUserId());
        new MallModel().postFocus(map, new BaseObserver(NewsInfoActivity.this, null) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                isFocusSuccess = BeanConvertor.getStatus(o);
                if(isFocusSuccess){
                    // After a successful status the button text decides the flip. Example: "关注"
                    // becomes "已关注" with checkFocus 1, and any other text becomes "关注" with
                    // checkFocus 2.
                    if(btnFollow.getText().toString().equals("关注")){
                        btnFollow.setText("已关注");
                        checkFocus = 1;
                    }else {
                        btnFollow.setText("关注");
                        checkFocus = 2;
                    }
                    // The result is set on every successful toggle, so the last toggle before the
                    // activity finishes is the one returned.
                    setDataBack();
                }else {
                    MainUtil.toast(context, "关注或者取消关注操作失败！");
                }
            }
        });
    }

    /**
     * Sets RESULT_OK with the caller's position and the new checkFocus; the caller receives it
     * only when this activity finishes.
     */
    private void setDataBack() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("checkFocus", checkFocus);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void disarmState() {

    }

}
