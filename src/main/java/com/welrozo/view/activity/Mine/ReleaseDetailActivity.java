/*
 * Shows one posted comment, fetched by the id passed in the intent, with its author, time, text,
 * address, photo grid, like box and follow button, and below it a paged list of replies. initView
 * starts the head-comment request and the first reply-page request, then creates the reply list
 * and listeners, which the response callbacks rely on. The field page tracks the last reply page
 * loaded: a refresh resets it to 1 and load-more advances it. Posting a reply, liking and
 * following each update the shared counters and flags, then call setDataBack so the opening screen
 * receives the new values.
 */
package com.welrozo.view.activity.Mine;

import android.app.Activity;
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

import butterknife.ButterKnife;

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
import com.welrozo.model.Mine.MineModel;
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

public class ReleaseDetailActivity extends BaseActivity {


    ImageView ivReturnLeft;
    TextView tvTitle;
    TextView tvSure;
    CircleImageView ivHeadPhoto;
    TextView tvUserName;
    TextView tvTime;
    Button btnFollow;
    TextView tvComment;
    RecyclerView rvImages;
    RecyclerView rvComment;
    SmartRefreshLayout refreshLayout;
    EditText etComment;
    CheckBox cbThump;
    TextView tvCommentNum;
    TextView tv_address;


    private List<MallEvaluateBean> dataList;
    private SecondEvaluateAdapter adapter;
    private MineModel mineModel;
    /**
     * Id of the head comment from the intent; both the head-comment request and every reply-page
     * request use it.
     */
    String commentId = "";
    private int page = 1;
    private boolean isPostSuccess = false;
    boolean isThumpSuccess = false;
    /**
     * Stays null until getCommentInfo's response arrives; postSecondComment, the like listener and
     * clickFollow all read it.
     */
    MallEvaluateBean mallEvaluateBean;
    /**
     * Taken from the intent and only echoed back in setDataBack, so the caller can tell which of
     * its rows changed.
     */
    private int position = 0;
    /**
     * Seeded from the head comment's count and raised by one for each reply posted here; it is
     * only returned to the caller, while the count shown on screen stays as loaded.
     */
    private int commentNum = 0;
    /**
     * Holds 1 for liked and 2 for not liked, the same codes initCommentData switches on; set from
     * the head comment and changed after each successful like toggle.
     */
    int checkThump = 0;
    /**
     * Holds 1 for followed and 2 for not followed, and 3 when the author is the current user, as
     * in initCommentData's switch.
     */
    private int checkFocus = 0;

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mineModel = new MineModel();
        // The title, confirm text and follow button stay hidden; the follow button is only shown
        // once the head comment has loaded.
        tvTitle.setVisibility(View.INVISIBLE);
        tvSure.setVisibility(View.INVISIBLE);
        btnFollow.setVisibility(View.GONE);

        commentId = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);

        // Both requests start before initRecycleView creates dataList and adapter; their callbacks
        // use those fields once the responses come back.
        getCommentInfo();
        getSecondComment();
        initRecycleView();
        initListener();
    }

    private void initListener() {
        // Only the send key of the soft keyboard posts a reply; returning false leaves the event
        // unconsumed.
        etComment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                postSecondComment();
            }
            return false;
        });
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
        // The page number is raised before the request, so it already names the page being asked
        // for.
        page += 1;
        mineModel.getComments(commentId, page, new BaseObserver(ReleaseDetailActivity.this) {
            @Override
            public void onNext(Object value) {
                List<MallEvaluateBean> list = BeanConvertor.getPageBeanList(value, MallEvaluateBean.class);

                // An empty page marks the end of the replies. For example, with page 1 full and
                // page 2 empty, page stays at 2 and load-more is turned off until the next
                // refresh.
                if (list.size() < 1) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    // New replies go after the ones already shown, so pages build up in order.
                    dataList.addAll(BeanConvertor.getPageBeanList(value, MallEvaluateBean.class));
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(ReleaseDetailActivity.this, "连接服务器失败！");
                } else {
                    MainUtil.toast(ReleaseDetailActivity.this, "数据获取失败！");
                }
                // The load-more indicator is closed on failure too, so it does not keep spinning,
                // and the failed page is asked for again on the next load-more.
                page -= 1;
                refreshLayout.finishLoadMore();

            }
        });

    }

    private void postSecondComment() {
        String comment = etComment.getText().toString();
        // A reply is built from the head comment, so nothing is sent until it has loaded.
        if (comment.isEmpty() || mallEvaluateBean == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put("comment", comment);
        // The reply is attached to the head comment's own id from the loaded bean, not to the
        // intent's id.
        map.put("commentId", mallEvaluateBean.getId());
        map.put("commentType", "2");
        map.put("userId", MyApp.getCurrentUserId());


        mineModel.postComment(map, new BaseObserver(ReleaseDetailActivity.this, "正在上传") {
            @Override
            public void onNext(Object value) {
                isPostSuccess = BeanConvertor.getStatus(value);
                // Only a successful status reloads the replies from page 1, clears the input and
                // reports the raised count; on a failed status the typed text stays.
                if (isPostSuccess) {
                    getSecondComment();
                    etComment.setText("");
                    commentNum += 1;
                    setDataBack();
                }

            }

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                isPostSuccess = false;
            }
        });


    }

    private void initRecycleView() {
        dataList = new ArrayList<>();
        rvComment.setLayoutManager(new LinearLayoutManager(ReleaseDetailActivity.this));
        adapter = new SecondEvaluateAdapter(ReleaseDetailActivity.this, dataList, false);
        rvComment.setAdapter(adapter);
    }

    private void getSecondComment() {
        // A full reload always starts over at the first page, which also ends any load-more
        // progress.
        page = 1;
        mineModel.getComments(commentId, page, new BaseObserver(ReleaseDetailActivity.this, null) {
            @Override
            public void onNext(Object value) {
                // The list is cleared first, so a refresh replaces the replies instead of
                // repeating them.
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(value, MallEvaluateBean.class));
                adapter.notifyDataSetChanged();
                // This runs on every response, including the first load that no pull gesture
                // started, and the reload after a reply, so later pages can be loaded again.
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(ReleaseDetailActivity.this, "连接服务器失败！");
                } else {
                    MainUtil.toast(ReleaseDetailActivity.this, "数据获取失败！");
                }
                refreshLayout.finishRefresh();

            }
        });
    }

    private void getCommentInfo() {
        mineModel.getBlogInfo(commentId, new BaseObserver(ReleaseDetailActivity.this,
                "正在获取") {
            @Override
            public void onNext(Object value) {
                // The bean is stored before the view is filled, since the like and follow handlers
                // read it later.
                mallEvaluateBean = BeanConvertor.getBean(value, MallEvaluateBean.class);
                initCommentData();
            }

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(ReleaseDetailActivity.this, "连接服务器失败！");
                } else {
                    MainUtil.toast(ReleaseDetailActivity.this, "数据获取失败！");
                }
            }

        });
    }


    private void initCommentData() {
        // An empty address hides its row entirely instead of showing a blank line.
        if (mallEvaluateBean.getAddress().isEmpty()) {
            tv_address.setVisibility(View.GONE);
        } else {
            tv_address.setText(mallEvaluateBean.getAddress());
        }
        checkFocus = mallEvaluateBean.getCheckFocus();
        checkThump = mallEvaluateBean.getCheckThump();
        // The count arrives as a string and is parsed here; the same string is shown on screen in
        // brackets below.
        commentNum = Integer.valueOf(mallEvaluateBean.getCommentNum());


        XImageLoader.getInstance(ReleaseDetailActivity.this)
                .showImage(mallEvaluateBean.getHeadPhoto(), ivHeadPhoto
                        , R.mipmap.ic_default_portrait);
        tvUserName.setText(mallEvaluateBean.getUserName());
        // Each "T" in the update time becomes a space, so a date and time joined by "T" display as
        // two words.
        tvTime.setText(mallEvaluateBean.getUpdateTime().replaceAll("T", " "));
        tvComment.setText(mallEvaluateBean.getComment());
        tvCommentNum.setText("(" + mallEvaluateBean.getCommentNum() + ")");
        // Codes other than 1, 2 and 3 leave the button hidden, as initView set it.
        switch (mallEvaluateBean.getCheckFocus()) {
            case 1://已关注

                btnFollow.setVisibility(View.VISIBLE);
                btnFollow.setText("已关注");
                break;
            case 2://未关注

                btnFollow.setVisibility(View.VISIBLE);
                btnFollow.setText("关注");
                break;
            case 3://是自己

                btnFollow.setVisibility(View.INVISIBLE);
                break;
        }
        // Three columns is the default; the span count is changed below once the number of photos
        // is known.
        GridLayoutManager manager = new GridLayoutManager(ReleaseDetailActivity.this, 3);
        rvImages.setLayoutManager(manager);

        ImagesAdapter adapter = new ImagesAdapter(ReleaseDetailActivity.this, null,
                true);
        rvImages.setAdapter(adapter);
        // Photos come as one comma-separated string. One photo gets a single wrapped cell; four
        // get a 2-by-2 grid two cells wide; any other count, say five, gets three columns across
        // the full width, giving two rows.
        if (!mallEvaluateBean.getPhoto().isEmpty()) {
            List<String> photoList = Arrays.asList(mallEvaluateBean.getPhoto().split(","));
            rvImages.setVisibility(View.VISIBLE);
            adapter.setDatas(photoList);

            ViewGroup.LayoutParams layoutParams = rvImages.getLayoutParams();
            if (photoList.size() == 1) {
                manager.setSpanCount(1);
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else if (photoList.size() == 4) {
                manager.setSpanCount(2);
                layoutParams.width = MainUtil.getGridWidth(this) * 2;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                manager.setSpanCount(3);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

        }


        // The like count is shown as the box's text, and the handler below parses that text to
        // change it by one.
        cbThump.setText(mallEvaluateBean.getThumpNum());
        switch (mallEvaluateBean.getCheckThump()) {
            case 1:
                cbThump.setChecked(true);
                break;
            case 2:
                cbThump.setChecked(false);
                break;
        }
        // By the time this click listener runs, the box has already toggled itself, so isChecked
        // is the state the user asked for.
        cbThump.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("id", mallEvaluateBean.getId());
            map.put("userId", MyApp.getCurrentUserId());
            mineModel.putCommentThump(map, new BaseObserver(ReleaseDetailActivity.this, null) {
                @Override
                public void onNext(Object value) {
                    isThumpSuccess = BeanConvertor.getStatus(value);
                    boolean isCheck = cbThump.isChecked();
                    int num = 0;

                    // A successful response confirms the toggle: with text "5" and the box now
                    // checked the count becomes 6, and unchecked it becomes 4; a failed status
                    // unchecks the toggle instead.
                    if (isThumpSuccess) {
                        if (isCheck) {
                            checkThump = 1;
                            num = Integer.parseInt(cbThump.getText().toString()) + 1;
                        } else {
                            checkThump = 2;
                            num = Integer.parseInt(cbThump.getText().toString()) - 1;
                        }
                        setDataBack();
                        cbThump.setText(String.valueOf(num));
                    } else {
                        MainUtil.toast(context, "点赞或者取消点赞操作失败！");
                        cbThump.setChecked(!isCheck);
                    }
                }

                @Override
                protected void onSuccess(BaseEntry baseEntry) throws Exception {

                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    if (isNetWorkError) {
                        MainUtil.toast(context, "连接服务器失败！");
                    } else {
                        MainUtil.toast(context, "数据获取失败！");
                    }
                    // The like did not reach the server, so the box is flipped back.
                    cbThump.setChecked(!cbThump.isChecked());
                }

            });
        });
    }

    /**
     * Sets the current position, like state, follow state and reply count as the OK result; each
     * call replaces the last, so the caller gets the values as they stand when this screen closes.
     */
    final void setDataBack() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("checkThump", checkThump);
        intent.putExtra("checkFocus", checkFocus);
        intent.putExtra("commentNum", commentNum);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    protected void disarmState() {

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_evaluate_info;
    }

    /**
     * The binding class routes clicks on the return arrow and the follow button here.
     */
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
     * The button only becomes visible after the head comment has loaded, so mallEvaluateBean is
     * set whenever this runs.
     */
    private void clickFollow() {

        Map<String, String> map = new HashMap<>();
        map.put("beFocusId", mallEvaluateBean.getUserId());
        map.put("userId", MyApp.getCurrentUserId());
        MallModel mallModel = new MallModel();
        mallModel.postFocus(map, new BaseObserver(ReleaseDetailActivity.this, null) {
            @Override
            public void onNext(Object value) {
                boolean status = BeanConvertor.getStatus(value);
                if (status) {
                    // The same request serves follow and unfollow; the current button text decides
                    // the new state, with "关注" meaning not yet followed.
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

            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }
}
