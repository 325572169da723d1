/*
 * Shows a user profile screen: a header with photo, name, introduction, counts, a partner badge
 * and an action button, above a paged list of that user's blog posts. Whose profile it is comes
 * from the launching intent: with isOther true the id extra is used, otherwise the logged-in
 * user's id. Each onResume resets to page 1 and fetches the profile, and only a successful profile
 * load triggers the first blog page; pull-to-refresh and load-more then reuse the id field set
 * there. The action button's text and its click behaviour both follow the profile's checkFocus
 * code, and results from child screens either patch list items in place or reload the list.
 */
package com.welrozo.view.activity.Mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class UserDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_return_left)
    ImageView ivReturnLeft;
    @BindView(R.id.iv_partner)
    SimpleDraweeView ivPartner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_focus_num)
    TextView tvFocusNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.iv_Portrait)
    CircleImageView ivPortrait;
    @BindView(R.id.rv_orderList)
    RecyclerView rvOrderList;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_intro)
    RelativeLayout layoutIntro;
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Set once in getBinder from the isOther extra; when false the screen shows the current user.
     */
    boolean isOther;
    /**
     * Id whose profile and blogs are loaded; assigned in getThisUserInfo before any request is
     * sent, then reused by refresh, load-more and the reload for request code 2.
     */
    String id = "";

    PersonalBlogAdapter adapter;
    /**
     * Shared with the adapter by reference, so requests change it in place and then only need
     * notifyDataSetChanged.
     */
    List<MyBlogBean> dataList;
    /**
     * Last page requested, counting from 1; reset to 1 on resume and refresh, raised by load-more
     * and lowered again when that request fails.
     */
    int page = 1;
    /**
     * Null until the first profile response arrives; click handling and addFriend read it.
     */
    UserInfo userInfo;

    @Override
    protected int getContentViewId() {
        // Adjusts the window before the layout id is returned: on Lollipop and later the content
        // is drawn under transparent status and navigation bars, on KitKat the older
        // translucent-bar flags give a similar effect, and earlier versions keep the default bars.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            int flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            // The translucent flags are cleared because setStatusBarColor and
            // setNavigationBarColor have no effect while they are set.
            window.clearFlags(flag);
            window.getDecorView().setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            //导航栏颜色也可以正常设置
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            window.addFlags(flag);
        }

        return R.layout.activity_user_info;
    }

    @Override
    public void getBinder() {
        // Views must be bound before initRecycleView and initRefreshMoreListener touch rvOrderList
        // and refreshLayout.
        ButterKnife.bind(this);
        isOther = getIntent().getBooleanExtra("isOther", false);
        // Creates dataList and the adapter, which every later request relies on.
        initRecycleView();
        initRefreshMoreListener();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from another screen, such as the profile editor, reloads from the first page
        // so the header and list show fresh data.
        page = 1;
        getThisUserInfo(isOther);
    }

    @Override
    protected void disarmState() {

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
    }

    /**
     * Sets no extras, so isOther reads false and the screen shows the logged-in user's own
     * profile.
     */
    public static void startActrvity(Context context) {
        context.startActivity(new Intent(context, UserDetailsActivity.class));
    }


    private void initRefreshMoreListener() {
        //下拉刷新、上拉加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getBlog(id, page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; for example, with page 3 shown, load-more
                // asks for 4, and a failure in getMoreBlog brings it back to 3.
                page++;
                getMoreBlog(id, page);
            }
        });

    }

    /**
     * Loads a page that replaces the whole list; used for the first page on resume, on refresh and
     * on the reload after request code 2.
     */
    private void getBlog(String id, int page) {
        new MineModel().getBlogs(id, page, new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {
            }

            @Override
            protected void onFailure(Throwable e, boolean isConnectError) throws Exception {
                // Stops the refresh spinner so a failed pull does not hang; the list keeps its old
                // items.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(Object response) {
                // The list is cleared only once a response arrives, so the old items stay visible
                // while loading.
                dataList.clear();
                List<MyBlogBean> lists = BeanConvertor.getPageBeanList(response, MyBlogBean.class);
                dataList.addAll(lists);
                adapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                // Also on a reload that no pull started (onResume), later pages can load again.
                refreshLayout.setNoMoreData(false);
            }
        });
    }

    /**
     * Appends a later page; an empty page marks the end of the data instead of adding anything.
     */
    private void getMoreBlog(String id, int page) {
        new MineModel().getBlogs(id, page, new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {
                MainUtil.log(entry.toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean isConnectError) throws Exception {
                if (isConnectError) {
                    MainUtil.toast(UserDetailsActivity.this, "连接服务器失败！");
                } else {
                    MainUtil.toast(UserDetailsActivity.this, "数据获取失败！");
                }
                // The failed page is asked for again on the next load-more.
                UserDetailsActivity.this.page--;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onNext(Object response) {

                List<MyBlogBean> lists = BeanConvertor.getPageBeanList(response, MyBlogBean.class);
                // An empty page, for example page 4 when only three exist, sets no-more-data so
                // the footer stops offering further loads.
                if (lists.size() < 1) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    dataList.addAll(lists);
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    private void initRecycleView() {
        // The adapter is built on this same list, so later clears and additions show after
        // notifyDataSetChanged.
        dataList = new ArrayList<>();
        rvOrderList.setLayoutManager(new FullyLinearLayoutManager(this));
        adapter = new PersonalBlogAdapter(this, dataList, true);
        rvOrderList.setAdapter(adapter);
    }

    /**
     * Picks the profile id, then requests that profile passing both the viewed id and the current
     * user's id.
     */
    private void getThisUserInfo(boolean isOther) {
        if (isOther) {
            id = getIntent().getStringExtra("id");
        } else {
            id = MyApp.getCurrentUserId();
        }

        new MineModel().getUserInfo(id, MyApp.getCurrentUserId(), new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {

            }

            @Override
            public void onNext(Object response) {
                userInfo = BeanConvertor.getBean(response, UserInfo.class);
                initUser(userInfo);
                // The blog list is fetched only after the profile succeeds; on failure nothing
                // reloads and the old header and list remain.
                getBlog(id, page);
            }

            @Override
            protected void onFailure(Throwable e, boolean isConnectError) throws Exception {

            }
        });
    }

    private void initUser(UserInfo u) {
        XImageLoader.getInstance(this).showImage(u.getHeadPhoto(), ivPortrait, R.mipmap.ic_default_portrait);
        tvName.setText(u.getUserName());
        tvIntro.setText(u.getIntroduction());
        tvFocusNum.setText(u.getFocusNum());
        tvFansNum.setText(u.getFansNum());
        switch (u.getIdentity()) {
            case 1:
                ivPartner.setImageURI("res:///" + R.drawable.partner_level_1);
                break;
            case 2:
                ivPartner.setImageURI("res:///" + R.drawable.partner_level_2);
                break;
            case 3:
                ivPartner.setImageURI("res:///" + R.drawable.partner_level_3);
                break;
            case 4:
                ivPartner.setImageURI("res:///" + R.drawable.partner_level_4);
                break;
        }
        // Re-enabled first because an earlier code 2 result or a sent friend request may have
        // disabled it; codes outside 0 to 3 keep the previous label.
        tvBottom.setEnabled(true);
        switch (u.getCheckFocus()) {
            case 1://没有关系
                tvBottom.setText("加好友");
                break;
            case 2://关注了客户
                tvBottom.setText("等待对方同意加好友");
                tvBottom.setEnabled(false);
                break;
            case 3://是好友
                tvBottom.setText("聊天");
                break;
            case 0://本人：
                tvBottom.setText("编辑个人信息");
                break;

        }

    }

    /**
     * One handler for the back arrow, the partner badge and the bottom button.
     */
    @OnClick({R.id.iv_return_left, R.id.iv_partner, R.id.tv_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_left:
                finish();
                break;
            case R.id.iv_partner:
                // notFastClick drops rapid repeat taps before the badge info request is sent.
                if (MainUtil.notFastClick()) {
                    startPartner();
                }
                break;

            case R.id.tv_bottom://0：我自己 1。无关系 2.发起加好友请求 3:是好友
                // Only codes 0, 1 and 3 act; in state 2 the button is disabled. Each action is
                // guarded by notFastClick to drop rapid repeated taps. Before the profile has
                // loaded there is nothing to act on.
                if (userInfo == null) {
                    break;
                }
                switch (userInfo.getCheckFocus()) {
                    case 0:
                        if (MainUtil.notFastClick()) {
                            startActivity(new Intent(this, ResumeActivity.class));
                        }
                        break;
                    case 1:
                        if (MainUtil.notFastClick()) {
                            addFriend();
                        }
                        break;
                    case 3:
                        if (MainUtil.notFastClick()) {
                            // Opens a private chat keyed by the viewed user's id, with their name
                            // as the title.
                            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,
                                    userInfo.getId(), userInfo.getUserName());
                        }
                        break;
                }

                break;
        }
    }

    /**
     * Sends a follow from the current user to the viewed user; on a true status the button moves
     * straight to the waiting, disabled state without reloading the profile.
     */
    private void addFriend() {
        Map<String, String> map = new HashMap<>();
        map.put("beFocusId", userInfo.getId());
        map.put("userId", MyApp.getCurrentUserId());
        new MineModel().postFocus(map, new BaseObserver(this, null) {
            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isConnectError) throws Exception {
                MainUtil.toast(context, "请求失败！");
            }

            @Override
            public void onNext(Object response) {
                boolean result = BeanConvertor.getStatus(response);
                if (result) {
                    tvBottom.setText("等待对方同意加好友");
                    tvBottom.setEnabled(false);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 brings back the state of one list item after it was opened; position falls back
        // to 0 when the extra is missing.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("position", 0);
            int checkThump = data.getIntExtra("checkThump", 0);
            int checkFocus = data.getIntExtra("checkFocus", 0);
            int commentNum = data.getIntExtra("commentNum", 0);
            // Compares with the stored state before it is overwritten below; for example, stored 2
            // with 5 likes and returned 1 gives 6, stored 1 and returned 2 gives 4, and equal
            // states leave the count unchanged.
            if (checkThump == 1 && dataList.get(position).getCheckThump() == 2) {
                //原来没有点赞--现在点赞了,
                dataList.get(position).setThumpNum(String.valueOf(Integer.valueOf(dataList.get(position).getThumpNum()) + 1));
            }
            if (checkThump == 2 && dataList.get(position).getCheckThump() == 1) {
                //原来点赞了,现在取消了点赞
                dataList.get(position).setThumpNum(String.valueOf(Integer.valueOf(dataList.get(position).getThumpNum()) - 1));
            }
            //关注的状态
            String userId = dataList.get(position).getUserId();
            // The follow state belongs to the author, so every item with the same userId gets it,
            // not only the returned item.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getUserId().equals(userId)) {
                    dataList.get(i).setCheckFocus(checkFocus);
                }
            }
            //获取checkThump后，改变状态
            dataList.get(position).setCheckThump(checkThump);
            dataList.get(position).setCommentNum(String.valueOf(commentNum));
            adapter.notifyDataSetChanged();

        }
        // Code 2 with isRefresh 1 reloads page 1 for the same id; any other value leaves the list
        // alone.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            int isRefresh = data.getIntExtra("isRefresh", 0);
            if (isRefresh == 1) {
                page = 1;
                getBlog(this.id, page);
            }
        }

    }


    /**
     * Fetches the copy text of type 11 and opens SupportInfoActivity with its first entry.
     */
    private void startPartner() {
        new OnLineModel().getCopy(11, new BaseObserver(this) {
            @Override
            protected void onSuccess(BaseEntry entry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isConnectError) throws Exception {
                if (isConnectError) {
                    MainUtil.toast(context, "连接服务器失败！");
                } else {
                    MainUtil.toast(context, "数据获取失败！");
                }
            }

            @Override
            public void onNext(Object response) {
                // The anonymous TypeToken keeps the generic CopyBean type, which Gson needs to
                // build the typed data list.
                Type type = new TypeToken<BaseBean<CopyBean>>() {
                }.getType();

                // The response is written out as JSON with fastjson and read back with Gson to
                // obtain typed beans.
                BaseBean<CopyBean> copyBean = new Gson().fromJson(JSONObject.toJSONString(response), type);
                List<CopyBean> list = copyBean.getData();
                // With no entry there is nothing to show, so no screen opens and no message
                // appears.
                if (list == null || list.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(UserDetailsActivity.this, SupportInfoActivity.class);
                intent.putExtra("content", list.get(0).getContent());
                intent.putExtra("copyType", list.get(0).getCopyType());
                intent.putExtra("contentHtml", list.get(0).getContentHtml());
                intent.putExtra("title", list.get(0).getTitle());
                startActivity(intent);
            }
        });
    }
}
