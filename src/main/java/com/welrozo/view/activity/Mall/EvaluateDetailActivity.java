/*
 * Shows one product evaluation with its author, text, photos and like count, and lets the user
 * page through its replies, post a reply, like or unlike it, and follow or unfollow its author.
 * getBinder binds the views and calls initView. initView reads the evaluation id and list position
 * from the launching Intent, then requests the evaluation and the first page of replies. The
 * detail response fills mallEvaluateBean, which the reply, like and follow actions depend on.
 * After each successful change, the current like, follow and reply-count state is written back as
 * this activity's result, together with the original list position.
 */
package com.welrozo.view.activity.Mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.mallOrder.ImagesAdapter;
import com.welrozo.view.Adapter.mallOrder.SecondEvaluateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateDetailActivity extends BaseActivity {

    @BindView(R.id.iv_return_left)
    ImageView ivReturnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.iv_head_photo)
    CircleImageView ivHeadPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_follow)
    Button btnFollow;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.cb_thump_num)
    CheckBox cbThump;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    /**
     * Id of the evaluation being shown, taken from the "id" extra. Both the detail request and
     * every reply-list request are keyed by it.
     */
    String commentId = "";
    /**
     * Stays null until getCommentInfo's response arrives, so the actions that read it have to wait
     * for that response first.
     */
    MallEvaluateBean mallEvaluateBean;
    private List<MallEvaluateBean> dataList;
    private MallModel mallModel;
    private SecondEvaluateAdapter adapter;
    /**
     * Reply page last requested. getSecondComment resets it to 1, and getMoreSecondComment
     * advances it.
     */
    private int page = 1;
    private boolean isPostSuccess = false;
    boolean isThumpSuccess = false;
    /**
     * Row index handed in by the caller. It is echoed back unchanged in setDataBack so the caller
     * knows which row to update.
     */
    private int position = 0;
    /**
     * Reply count reported back to the caller. It is seeded from the detail response and
     * incremented after each reply is posted.
     */
    private int commentNum = 0;
    /**
     * Like state sent back in the result, where 1 means liked and 2 means not liked, matching the
     * switch in initCommentData.
     */
    int checkThump = 0;
    /**
     * Follow state sent back in the result, using the same values as the btnFollow switch: 1
     * followed, 2 not followed, 3 button hidden.
     */
    private int checkFocus = 0;

    /**
     * Views must be bound before initView runs, because initView touches tvTitle and tvSure
     * straight away.
     */
    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    /**
     * This methods is use to disarm the activity state
     */
    @Override
    protected void disarmState() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluate_info;
    }

    /**
     * The Intent extras are read before any request is sent, because both requests need commentId.
     * A missing "position" extra falls back to 0.
     */
    private void initView() {
        mallModel = new MallModel();
        tvTitle.setVisibility(View.INVISIBLE);
        tvSure.setVisibility(View.INVISIBLE);
        commentId = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);
        getCommentInfo();

        getSecondComment();
        initRecycleView();
        initListener();
    }

    private void initListener() {
        // Pressing the keyboard's send action posts the reply. Returning false leaves the event
        // unconsumed, so the default editor handling still runs.
        etComment.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                postSecondComment();
            }
            return false;
        });
        // Pull-to-refresh reloads page 1 and replaces the list, while pull-up loads the next page
        // and appends it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMoreSecondComment();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getSecondComment();
            }
        });
    }

    private void getMoreSecondComment() {
        // The page is advanced before the request is made, and stepped back if it fails. A
        // pull-to-refresh resets it to 1.
        page++;
        mallModel.getSecondEvaluateList(commentId, MyApp.getCurrentUserId(),
                page, new BaseObserver(this, null) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            MainUtil.toast(EvaluateDetailActivity.this, "连接服务器失败！");
                        } else {
                            MainUtil.toast(EvaluateDetailActivity.this, "数据获取失败！");
                        }
                        page--;
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    protected void onSuccess(BaseEntry t) throws Exception {

                    }

                    @Override
                    public void onNext(Object o) {
                        // An empty page marks the list as having no more data instead of appending
                        // anything. A non-empty page is appended after the rows already shown.
                        if (BeanConvertor.getPageBeanList(o, MallEvaluateBean.class).size() < 1) {
                            refreshLayout.setNoMoreData(true);
                        } else {
                            dataList.addAll(BeanConvertor.getPageBeanList(o, MallEvaluateBean.class));
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Posts the text in etComment as a reply to the shown evaluation, then reloads the replies and
     * reports the new count back.
     */
    private void postSecondComment() {
        String comment = etComment.getText().toString();
        // Only an exact empty string is skipped, and nothing is sent before getCommentInfo's
        // response has set mallEvaluateBean.
        if (comment.isEmpty() || mallEvaluateBean == null) {
            return;
        }
        // A reply is sent with commentType "2" and with empty goodsId and photo values. It is tied
        // to the parent through the loaded bean's id.
        Map<String, String> params = new HashMap<>();
        params.put("comment", comment);
        params.put("commentId", mallEvaluateBean.getId());
        params.put("commentType", "2");//2 二级评价
        params.put("goodsId", "");
        params.put("photo", "");
        params.put("userId", MyApp.getCurrentUserId());

        mallModel.postComment(params, new BaseObserver(this, "正在上传") {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                isPostSuccess = false;
            }

            @Override
            protected void onSuccess(BaseEntry t) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                // The server status decides success. Only then is the list reloaded from page 1,
                // the input cleared, commentNum incremented and the result updated; a failed
                // status changes nothing.
                isPostSuccess = BeanConvertor.getStatus(o);
                if (isPostSuccess) {
                    getSecondComment();
                    etComment.setText("");
                    commentNum++;
                    setDataBack();
                }
            }
        });
    }

    /**
     * The adapter keeps a reference to dataList, so the later clear, addAll and
     * notifyDataSetChanged calls on that same list are what refresh the view.
     */
    private void initRecycleView() {
        dataList = new ArrayList<>();
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SecondEvaluateAdapter(this, dataList, false);
        rvComment.setAdapter(adapter);
    }

    /**
     * Loads the first page of replies and replaces the list contents entirely. Because page goes
     * back to 1, the next load-more request asks for page 2.
     */
    private void getSecondComment() {
        page = 1;
        mallModel.getSecondEvaluateList(commentId, MyApp.getCurrentUserId(),
                page, new BaseObserver(EvaluateDetailActivity.this, null) {
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        if (isNetWorkError) {
                            MainUtil.toast(EvaluateDetailActivity.this, "连接服务器失败！");
                        } else {
                            MainUtil.toast(EvaluateDetailActivity.this, "数据获取失败！");
                        }

                        refreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onSuccess(BaseEntry t) throws Exception {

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
     * Fetches the evaluation itself. On success it stores the bean and fills the header; on
     * failure it only shows a toast, and mallEvaluateBean stays null.
     */
    private void getCommentInfo() {
        mallModel.getEvaluateInfo(commentId, new BaseObserver(EvaluateDetailActivity.this, "正在获取") {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(EvaluateDetailActivity.this, "连接服务器失败！");
                } else {
                    MainUtil.toast(EvaluateDetailActivity.this, "数据获取失败！");
                }
            }

            @Override
            protected void onSuccess(BaseEntry t) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                mallEvaluateBean = BeanConvertor.getBean(o, MallEvaluateBean.class);
                initCommentData();
            }
        });
    }

    /**
     * Copies the loaded bean into the screen and into the fields that setDataBack reports. It also
     * installs the like listener, which is why liking is only possible once the detail has loaded.
     */
    private void initCommentData() {
        checkFocus = mallEvaluateBean.getCheckFocus();
        checkThump = mallEvaluateBean.getCheckThump();
        // getCommentNum has to hold a decimal integer string here, otherwise Integer.valueOf
        // throws.
        commentNum = Integer.valueOf(mallEvaluateBean.getCommentNum());
        XImageLoader.getInstance(this).showImage(mallEvaluateBean.getHeadPhoto(),
                ivHeadPhoto, R.mipmap.ic_default_portrait);
        tvUserName.setText(mallEvaluateBean.getUserName());
        // Turns a server time written as date, "T", time into date, space, time for display.
        tvTime.setText(mallEvaluateBean.getCreateTime().replaceAll("T", " "));
        tvComment.setText(mallEvaluateBean.getComment());
        tvCommentNum.setText("(" + mallEvaluateBean.getCommentNum() + ")");

        // The button stays visible for 1 and 2 and is hidden for 3. Any other value leaves it as
        // the layout defined it.
        switch (mallEvaluateBean.getCheckFocus()) {
            case 1://已关注
                btnFollow.setVisibility(View.VISIBLE);
                btnFollow.setText("已关注");
                break;
            case 2://未关注
                btnFollow.setVisibility(View.VISIBLE);
                btnFollow.setText("关注");
                break;
            case 3:
                btnFollow.setVisibility(View.INVISIBLE);
                break;
        }

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvImages.setLayoutManager(manager);
        ImagesAdapter imagesAdapter = new ImagesAdapter(this, null, true);
        rvImages.setAdapter(imagesAdapter);
        // Photo is a comma-separated list of images, and an empty string leaves rvImages
        // untouched. For example, "a,b,c,d" splits into 4 images, giving 2 columns, a width of two
        // grid cells and a 2×2 grid; 1 image gets a single wrap-content column; every other count
        // gets 3 columns across the full width.
        if (!mallEvaluateBean.getPhoto().isEmpty()) {
            List<String> imageList = Arrays.asList(mallEvaluateBean.getPhoto().split(","));
            rvImages.setVisibility(View.VISIBLE);
            imagesAdapter.setDatas(imageList);
            ViewGroup.LayoutParams layoutParams = rvImages.getLayoutParams();
            if (imageList.size() == 1) {
                manager.setSpanCount(1);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (imageList.size() == 4) {
                manager.setSpanCount(2);
                layoutParams.width = MainUtil.getGridWidth(this) * 2;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                manager.setSpanCount(3);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        // The like count is shown as the checkbox text. The like handler later parses that text
        // back as an integer to adjust it.
        cbThump.setText(mallEvaluateBean.getThumpNum());
        switch (mallEvaluateBean.getCheckThump()) {
            case 1:
                cbThump.setChecked(true);
                break;
            case 2:
                cbThump.setChecked(false);
                break;
        }

        // A CheckBox has already toggled itself by the time its click listener runs, so isChecked
        // in the callbacks is the state the user asked for. On failure that toggle is undone.
        cbThump.setOnClickListener(view -> {
            Map<String, String> params = new HashMap<>();
            params.put("id", mallEvaluateBean.getId());
            params.put("userId", MyApp.getCurrentUserId());
            new MallModel().putEvaluateThump(params, new BaseObserver(this, null) {
                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    if (isNetWorkError) {
                        MainUtil.toast(context, "连接服务器失败！");
                    } else {
                        MainUtil.toast(context, "数据获取失败！");
                    }
                    // A network or server error reverts the optimistic toggle so the box matches
                    // the server again.
                    cbThump.setChecked(!cbThump.isChecked());
                }

                @Override
                protected void onSuccess(BaseEntry t) throws Exception {

                }

                @Override
                public void onNext(Object o) {
                    isThumpSuccess = BeanConvertor.getStatus(o);
                    boolean isCheck = cbThump.isChecked();
                    int thumpNum = 0;
                    if (isThumpSuccess) {
                        if (isCheck) {
                            checkThump = 1;
                            // The count is adjusted locally rather than refetched. For example,
                            // text "5" becomes "6" when liking and "4" when unliking.
                            thumpNum = Integer.parseInt(cbThump.getText().toString()) + 1;
                        } else {
                            checkThump = 2;
                            thumpNum = Integer.parseInt(cbThump.getText().toString()) - 1;
                        }
                        setDataBack();
                        cbThump.setText(String.valueOf(thumpNum));
                    } else {
                        MainUtil.toast(context, "点赞或者取消点赞操作失败！");
                        // A request that succeeded but returned a failure status also undoes the
                        // toggle.
                        cbThump.setChecked(!isCheck);
                    }
                }
            });
        });
    }

    /**
     * Each call replaces the pending result with the current values. Because it runs after every
     * successful change, whenever the activity finishes it hands back the latest state for the row
     * at position.
     */
    final void setDataBack() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("checkThump", checkThump);
        intent.putExtra("checkFocus", checkFocus);
        intent.putExtra("commentNum", commentNum);
        setResult(RESULT_OK, intent);
    }

    /**
     * The return icon closes the screen, and the follow button toggles following. These clicks
     * arrive through the view binding.
     */
    @OnClick({R.id.iv_return_left, R.id.btn_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.btn_follow:
                clickFollow();
                break;
        }
    }

    /**
     * Does nothing until the detail has loaded. The button's label, not checkFocus, decides which
     * way the toggle goes after a successful response, and an unsuccessful status leaves both the
     * label and checkFocus unchanged.
     */
    private void clickFollow() {
        if (mallEvaluateBean == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("beFocusId", mallEvaluateBean.getUserId());
        params.put("userId", MyApp.getCurrentUserId());
        new MallModel().postFocus(params, new BaseObserver(this, null) {
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }

            @Override
            protected void onSuccess(BaseEntry t) throws Exception {

            }

            @Override
            public void onNext(Object o) {
                if (BeanConvertor.getStatus(o)) {
                    if (btnFollow.getText().toString().equals("关注")) {
                        btnFollow.setText("已关注");
                        checkFocus = 1;
                    } else {
                        btnFollow.setText("关注");
                        checkFocus = 2;
                    }
                    setDataBack();
                } else {
                    MainUtil.toast(context, "关注或者取消关注操作失败！");
                }
            }
        });
    }
}
