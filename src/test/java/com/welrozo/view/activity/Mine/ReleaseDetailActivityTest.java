/*
 * Tests the detail screen for post 601: its header fields, two photos, replies paged ten at a
 * time, sending a reply, and behaviour with the backend offline. Replies are seeded by posting
 * through MineModel directly before the screen opens. Load-more is started by calling the refresh
 * layout's private listener instead of simulating a pull-up gesture. While offline, each failed
 * request is counted by the number of toasts shown.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Backend;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReleaseDetailActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
        Backend.loginAs("1");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static String text(ReleaseDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Ten replies of Lin's to post 601, which with the one it has fill more than a page. */
    private static void addTenReplies() {
        // Each pass posts one reply of type 2 from user 2 on id 601 and waits on it before the
        // next. All ten therefore exist, in order, before the screen opens.
        for (int i = 0; i < 10; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("comment", "reply " + i);
            map.put("commentId", "601");
            map.put("commentType", "2");
            map.put("userId", "2");
            Backend.Reply reply = new Backend.Reply();
            new MineModel().postComment(map, reply);
            reply.await();
        }
    }

    /** A load-more, as a pull up at the end of the replies starts it. */
    private static void loadMore(ReleaseDetailActivity screen) throws Exception {
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // mListener is private in SmartRefreshLayout. Reading it and calling onLoadMore runs the
        // screen's own load-more code; the cast fails if the listener set there is of another
        // type.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((OnRefreshLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
    }

    @Test
    public void showsThePostWithPhotosAndRepliesPageByPageAndSendsAReply() throws Exception {
        addTenReplies();
        Intent open = new Intent().putExtra("id", "601").putExtra("position", 0);
        ReleaseDetailActivity screen = Robolectric.buildActivity(ReleaseDetailActivity.class, open).setup().get();
        RecyclerView replies = screen.findViewById(R.id.rv_comment);
        // Both the post header and the first page of replies must be in before checking; ten is
        // one page of the eleven replies.
        Backend.waitUntil(() -> text(screen, R.id.tv_user_name).equals("Lin") && replies.getAdapter().getItemCount() == 10);
        assertEquals("竹林里的早晨", text(screen, R.id.tv_comment));
        assertEquals("浙江省湖州市安吉县", text(screen, R.id.tv_address));
        // Eleven replies: the ten added plus the one the post already had.
        assertEquals("(11)", text(screen, R.id.tv_comment_num));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_images)).getAdapter().getItemCount());

        loadMore(screen);
        Backend.waitUntil(() -> replies.getAdapter().getItemCount() == 11);

        EditText reply = screen.findViewById(R.id.et_comment);
        reply.setText("真美");
        // Simulates pressing send on the soft keyboard.
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A sent reply clears the field and reloads replies from page one, so the count falls back
        // to ten. The next load-more then reaches twelve: eleven old replies plus the new one.
        Backend.waitUntil(() -> reply.getText().length() == 0 && replies.getAdapter().getItemCount() == 10);
        loadMore(screen);
        Backend.waitUntil(() -> replies.getAdapter().getItemCount() == 12);
        // The result intent carries the new total of 12 for the screen that opened this one.
        assertEquals(12, shadowOf(screen).getResultIntent().getIntExtra("commentNum", 0));
    }

    @Test
    public void aReplyWaitsForThePostAndAFailedLikeOrPageIsUndone() throws Exception {
        addTenReplies();
        Intent open = new Intent().putExtra("id", "601").putExtra("position", 0);
        // Opened offline, the screen's loading requests fail, and the wait counts two toasts from
        // them.
        Backend.offline();
        ReleaseDetailActivity lost = Robolectric.buildActivity(ReleaseDetailActivity.class, open).setup().get();
        Backend.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        Backend.online(server);
        EditText reply = lost.findViewById(R.id.et_comment);
        reply.setText("真美");
        // The post never loaded on this screen, so the send does nothing and the typed text stays
        // in the field.
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("真美", reply.getText().toString());

        // A second screen, opened online, loads normally and is used for the like and paging
        // checks.
        ReleaseDetailActivity screen = Robolectric.buildActivity(ReleaseDetailActivity.class, open).setup().get();
        RecyclerView replies = screen.findViewById(R.id.rv_comment);
        Backend.waitUntil(() -> text(screen, R.id.tv_user_name).equals("Lin") && replies.getAdapter().getItemCount() == 10);
        CheckBox like = screen.findViewById(R.id.cb_thump_num);
        Backend.offline();
        // The like fails offline: a third toast appears and the checkbox is set back to unchecked.
        like.performClick();
        Backend.waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertFalse(like.isChecked());

        // A failed load-more adds a fourth toast. Once online, another load-more still reaches
        // eleven, so the failed attempt did not skip or block page two.
        loadMore(screen);
        Backend.waitUntil(() -> ShadowToast.shownToastCount() == 4);
        Backend.online(server);
        loadMore(screen);
        Backend.waitUntil(() -> replies.getAdapter().getItemCount() == 11);
    }
}
