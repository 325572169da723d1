/*
 * Shows the current user's friends in a list sorted by the initial letter of their names. A side
 * bar of letters scrolls the list to the first friend under the touched letter. Tapping a friend
 * posts that friend object on the default EventBus and closes the screen, so whichever subscriber
 * receives it does the adding. The friends list is owned by this activity and shared with
 * SortAdapter; the network callback refills it in place and then notifies the adapter.
 */
package com.welrozo.view.activity.Mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welrozo.Bean.MyFriendsBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.MainUtil;
import com.welrozo.base.BaseActivity;
import com.welrozo.base.BaseEntry;
import com.welrozo.base.BaseObserver;
import com.welrozo.consumView.SideBar;
import com.welrozo.model.FriendModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.view.Adapter.SortAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks a bill member from my friends, listed A-Z by the first letter of their names with a side
 * index bar. The picked friend is posted on EventBus (BillActivity adds it) and the screen closes.
 */
public class AddMemberUI extends BaseActivity {
    TextView tvTitle;
    RecyclerView mRecyclerView;
    SideBar sideBar;
    RoundedImageView mCardIcon;
    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * replaced.
     */
    private List<MyFriendsBean> friends = new ArrayList<>();
    private SortAdapter adapter;
    private LinearLayoutManager layoutManager;

    public static void startActrvity(Context context, String id) {
        Intent intent = new Intent(context, AddMemberUI.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

    }

    @Override
    public void getBinder() {
        ButterKnife.bind(this);
        tvTitle.setText("添加成员");
        // The same drawable is used while loading and on failure, so the card always shows an
        // image.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.liuxingpei).error(R.mipmap.liuxingpei);
        Glide.with(this).load(MyApp.getUserInfo().getHeadPhoto()).apply(options).into(mCardIcon);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SortAdapter(this, friends, item -> {
            EventBus.getDefault().post(item);
            finish();
        });
        mRecyclerView.setAdapter(adapter);
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            // Only the first character of the touched letter is used. A result of -1 means no
            // friend falls under that letter, so the list stays where it is.
            int position = adapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        getMyFriends();
    }

    @Override
    protected void disarmState() {

    }

    private void getMyFriends() {
        // Only page 1 of the friend list is requested.
        new FriendModel().getMyFriends(1, new BaseObserver<Object>(this) {
            @Override
            protected void onSuccess(BaseEntry baseEntry) throws Exception {

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                MainUtil.toast(AddMemberUI.this, isNetWorkError ? "连接服务器失败！" : "数据获取失败！");
            }

            @Override
            public void onNext(Object o) {
                // The letters are set on each friend before sorting, because the comparator reads
                // them.
                List<MyFriendsBean> list = BeanConvertor.getPageBeanList(o, MyFriendsBean.class);
                for (MyFriendsBean friend : list) {
                    friend.setLetters(firstLetter(friend.getUserName()));
                }
                // Friends are ordered by their letter's char code, with "#" placed last. For
                // example, "B" (66) comes before "Z" (90), which comes before "#" (91).
                // Collections.sort is stable, so friends sharing a letter keep the server's order.
                Collections.sort(list, (a, b) -> sortKey(a.getLetters()) - sortKey(b.getLetters()));
                // Clearing and refilling keeps the shared list instance, and notifyDataSetChanged
                // redraws the whole list.
                friends.clear();
                friends.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * "A" to "Z" for names starting with a Latin letter, "#" for any other name.
     */
    private static String firstLetter(String name) {
        // For example, "alice" gives "A", while a name starting with a digit, an empty name or a
        // null name gives "#". Only ASCII A to Z count as letters after upper-casing.
        if (name != null && !name.isEmpty()) {
            char c = Character.toUpperCase(name.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    private static int sortKey(String letters) {
        // Maps "#" to 'Z' + 1 so it sorts after every letter, and any other value to its first
        // char. This expects a non-empty value.
        return "#".equals(letters) ? 'Z' + 1 : letters.charAt(0);
    }

    /**
     * Every view routed here closes the screen without posting anything.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
