/*
 * Shows a user's profile header and a paged list of that user's blog posts, for either the
 * signed-in user or the user whose "id" came in the intent, as picked by the "isOther" extra.
 * getBinder binds the views and wires up the list and pull-to-refresh. Each onResume fetches the
 * profile first, and only its success callback fills the header and then loads page 1 of blogs.
 * The profile id, the page counter and the dataList that the adapter also reads are shared by the
 * refresh, load-more and result callbacks. The bottom button's text and its click action both
 * follow the profile's checkFocus state.
 */
package com.welrozo.view.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Bean.CopyBean;
import com.welrozo.Bean.MyBlogBean;
import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.Utils.XImageLoader;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseBean;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.model.Mine.OnLineModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.mine.PersonalBlogAdapter;
import com.welrozo.view.CustomView.FullyLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserIntroActivity extends BaseActivity {
    /**
     * View fields stay package-visible so the binding class can assign them and later null them.
     */
    ImageView ivReturnLeft;
    SimpleDraweeView ivPartner;
    TextView tvName;
    TextView tvIntro;
    TextView tvFocusNum;
    TextView tvFansNum;
    CircleImageView ivPortrait;
    RecyclerView rvOrderList;
    TextView tvBottom;
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list instance, so callbacks change it in place and never replace
     * it.
     */
    List<MyBlogBean> dataList;
    PersonalBlogAdapter adapter;
    /**
     * Read once from the intent; when the extra is absent it is false and the signed-in user's
     * profile is shown.
     */
    boolean isOther;
    /**
     * Empty until getThisUserInfo sets it, and reused by later refresh and load-more requests.
     */
    String id = "";
    RelativeLayout layoutIntro;
    LinearLayout layout;
    /**
     * The 1-based page number of the last blog page requested.
     */
    int page = 1;
    /**
     * Null until the first profile response arrives; onViewClicked checks for this before reading
     * it.
     */
    UserInfo userInfo;


    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        isOther = getIntent().getBooleanExtra("isOther", false);
        initRecycleView();
        initRefreshMoreListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen restarts paging from the first page, because the profile
        // callback reloads page 1 and replaces the list.
        page = 1;
        getThisUserInfo(isOther);
    }

    /**
     * 下拉刷新上拉加载更多
     */
    private void initRefreshMoreListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so a load after page 2 asks for page 3.
                page++;
                getMoreBlog(id, page);//上拉加载更多
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down refresh starts over at page 1, and getBlog swaps out the whole list.
                page = 1;
                getBlog(id, page);//进行下拉刷新
            }
        });
    }

    /**
     * 访问博客数据
     */
    private void getBlog(String id, int page) {
        MineModel mineModel = new MineModel();
        mineModel.getBlogs(id, page, new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object value) {
                // The list is cleared in place instead of being reassigned, so the adapter keeps
                // seeing the same list; on failure the old rows stay.
                dataList.clear();
                dataList.addAll(BeanConvertor.getPageBeanList(value, MyBlogBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                // Also on a reload that no pull started (onResume), later pages can load again.
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void getMoreBlog(String id, int page) {
        MineModel mineModel = new MineModel();
        mineModel.getBlogs(id, page, new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {
                MainUtil.log(entry.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(UserIntroActivity.this, "连接服务器失败！");
                } else {
                    MainUtil.toast(UserIntroActivity.this, "数据获取失败！");
                }
                // The failed page is asked for again on the next load-more.
                UserIntroActivity.this.page--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object value) {
                // An empty page means the end of the list, so the footer is switched to
                // no-more-data and nothing is appended.
                List<MyBlogBean> list = BeanConvertor.getPageBeanList(value, MyBlogBean.class);
                if (list.size() < 1) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                dataList.addAll(BeanConvertor.getPageBeanList(value, MyBlogBean.class));
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * 初始化列表
     */
    private void initRecycleView() {
        dataList = new ArrayList();
        // FullyLinearLayoutManager orders the blog rows in a vertical list.
        rvOrderList.setLayoutManager(new FullyLinearLayoutManager(this));
        adapter = new PersonalBlogAdapter(this, dataList,true);
        rvOrderList.setAdapter(adapter);
    }


    /**
     * A profile response runs initUser and then getBlog, so blog rows load only after the header
     * is filled; a failed profile request leaves both as they were.
     */
    private void getThisUserInfo(boolean isOther) {
        if (isOther) {
            // With isOther false the signed-in user's id is used, so the profile and the viewer
            // are the same person.
            id = getIntent().getStringExtra("id");
        } else {
            id = MyApp.getCurrentUserId();
        }
        MineModel mineModel = new MineModel();
        // The first argument is the profile being shown and the second is the viewer, which lets
        // the server work out checkFocus for this pair.
        mineModel.getUserInfo(id, MyApp.getCurrentUserId(), new BaseObserver(this) {
            @Override
            public void onNext(Object value) {
                userInfo = BeanConvertor.getBean(value, UserInfo.class);
                initUser(userInfo);
                getBlog(id, page);

            }

            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    /**
     * 初始化用户信息
     */
    private void initUser(UserInfo userInfo) {
        // The default portrait drawable is passed to the image loader together with the photo URL.
        XImageLoader.getInstance(this).showImage(userInfo.getHeadPhoto(), ivPortrait, R.mipmap.ic_default_portrait);
        tvName.setText(userInfo.getUserName());//名称
        tvIntro.setText(userInfo.getIntroduction());//简介
        tvFocusNum.setText(userInfo.getFocusNum());
        tvFansNum.setText(userInfo.getFansNum());
        //身份设置
        switch (userInfo.getIdentity()) {
            case 1://进阶
                ivPartner.setImageURI("res:///" + R.drawable.partner_level_1);
                break;
            case 2://正式
                ivPartner.setImageURI("res:///" + R.drawable.partner_level_2);
                break;
            case 3://v1
                ivPartner.setImageURI("res:///" + R.drawable.partner_level_3);
                break;
            case 4://v2
                ivPartner.setImageURI("res:///" + R.drawable.partner_level_4);
                break;
        }
        // The button is enabled again first because an earlier pending state (2) may have disabled
        // it.
        tvBottom.setEnabled(true);
        // 0 means the viewer's own profile, 1 means add a friend, 2 means a request is pending and
        // 3 means chat; other values keep whatever text the button already had.
        switch (userInfo.getCheckFocus()) {
            case 0://显示编辑简历
                tvBottom.setText("编辑个人信息");
                break;
            case 1://显示加好友
                tvBottom.setText("加好友");
                break;
            case 2://显示已添加好友
                tvBottom.setText("等待对方同意加好友");
                tvBottom.setEnabled(false);
                break;
            case 3://显示聊天
                tvBottom.setText("聊天");
                break;
        }
    }


    /**
     * Reached through the binding's click listeners, which are set on the back arrow, the badge
     * and the bottom button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.iv_partner:
                // notFastClick adds a second tap filter on top of the listener's own, so a double
                // tap opens only one screen or request.
                if (MainUtil.notFastClick()){
                    startPartner();
                }
                break;
            case R.id.tv_bottom://根据不同情况情况
                // Before the profile has loaded there is nothing to act on. State 2 has no case,
                // so a tap in the pending state does nothing.
                if (userInfo == null) {
                    break;
                }
                switch (userInfo.getCheckFocus()) {
                    case 0:
                        if (MainUtil.notFastClick())
                            startActivity(new Intent(this, ResumeActivity.class));
                        break;
                    case 1:
                        if (MainUtil.notFastClick()) {
                            addFriend();
                        }
                        break;
                    case 3:
                        if (MainUtil.notFastClick()) {
                            // Opens a private chat keyed by the profile's id, with the user name
                            // shown as the title.
                            RongIM.getInstance()
                                    .startConversation(this, Conversation.ConversationType.PRIVATE, userInfo.getId(), userInfo.getUserName());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 加好友
     */
    private void addFriend() {
        // beFocusId is the profile being viewed and userId is the requester.
        Map<String, String> map = new HashMap<>();
        map.put("beFocusId", userInfo.getId());
        map.put("userId", MyApp.getCurrentUserId());
        new MineModel().postFocus(map, new BaseObserver(this, null) {
            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MainUtil.toast(context, "请求失败！");
            }

            @Override
            public void onNext(Object value) {
                // When the request succeeds the button goes straight to the pending state.
                // userInfo keeps its old checkFocus, but the disabled button cannot be tapped
                // again until the next onResume reloads the profile.
                if (BeanConvertor.getStatus(value)) {
                    tvBottom.setText("等待对方同意加好友");
                    tvBottom.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    protected void disarmState() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 carries the row position plus its new like, follow and comment values back
        // from another screen.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (data != null) {
                int position = data.getIntExtra("position", 0);
                int checkThump = data.getIntExtra("checkThump", 0);
                int checkFocus = data.getIntExtra("checkFocus", 0);
                int commentNum = data.getIntExtra("commentNum", 0);
                // The count changes only when the state really flips. For example, a row with
                // count "5" and state 2 that returns checkThump 1 becomes "6", and the reverse
                // flip takes it back to "5".
                if (checkThump == 1 && dataList.get(position).getCheckThump() == 2) {//表示点赞
                    dataList.get(position).setThumpNum("" + (Integer.valueOf(dataList.get(position).getThumpNum()) + 1));
                }
                if (checkThump == 2 && dataList.get(position).getCheckThump() == 1) {//表示点赞
                    dataList.get(position).setThumpNum("" + (Integer.valueOf(dataList.get(position).getThumpNum()) - 1));
                }
                //判断是否关注
                String userId = dataList.get(position).getUserId();
                for (int i = 0; i <dataList.size() ; i++) {
                    if (dataList.get(i).getUserId().equals(userId)) {
                        dataList.get(i).setCheckFocus(checkFocus);
                    }
                }
                dataList.get(position).setCheckThump(checkThump);
                dataList.get(position).setCommentNum(String.valueOf(commentNum));
                adapter.notifyDataSetChanged();
            }
        }
        // Request 2 reloads page 1 only when the returned isRefresh is 1.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                int isRefresh = data.getIntExtra("isRefresh", 0);
                if (isRefresh == 1) {
                    page = 1;
                    getBlog(id, page);//刷新数据
                }
            }
        }
    }

    private void startPartner() {
        new OnLineModel().getCopy(11, new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isNetWorkError) {
                    MainUtil.toast(context, "连接服务器失败！");
                } else {
                    MainUtil.toast(context, "数据获取失败！");
                }
            }

            @Override
            public void onNext(Object value) {
                // The response is turned back into a JSON string and parsed again by Gson with a
                // TypeToken, so that data becomes a typed list of CopyBean.
                Type type = new TypeToken<BaseBean<CopyBean>>() {
                }.getType();
                String s = JSONObject.toJSONString(value);
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(s, type);
                List<CopyBean> copyBeans = baseBean.getData();
                // When there is no entry the tap does nothing; otherwise only the first entry's
                // fields are passed to SupportInfoActivity.
                if (copyBeans == null || copyBeans.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(UserIntroActivity.this, SupportInfoActivity.class);
                intent.putExtra("content", copyBeans.get(0).getContent());
                intent.putExtra("copyType", copyBeans.get(0).getCopyType());
                intent.putExtra("contentHtml", copyBeans.get(0).getContentHtml());
                intent.putExtra("title", copyBeans.get(0).getTitle());
                startActivity(intent);
            }
        });
    }
}
