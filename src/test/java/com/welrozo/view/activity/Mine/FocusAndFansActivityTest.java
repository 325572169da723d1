/*
 * Tests the follow list (FocusActivity) and the fans list (FansActivity) of user "1" against a
 * local backend. The helpers rebuild a screen, lay out its RecyclerView so rows exist, and count
 * follows by asking MineModel directly. Extra users and follows are created through
 * PersonalInfoModel and MineModel before a screen is built. The tests cover opening a profile,
 * unfollow and follow-back, re-asking for a page that failed while offline, and two unfollows sent
 * before the first reply.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.Backend;
import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.model.Login.PersonalInfoModel;
import com.welrozo.model.Mine.MineModel;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import java.lang.reflect.Field;
import java.util.Arrays;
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
public class FocusAndFansActivityTest {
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

    /** The screen's list once its one user (Lin, who follows me and whom I follow) has landed. */
    private static RecyclerView listOf(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_orderList);
        // Both screens are built with only the seeded user Lin, so one item means the first load
        // has arrived.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        return list;
    }

    /** How many users the stand-in has me following. */
    private static int followed() {
        Backend.Reply reply = new Backend.Reply();
        new MineModel().getFocus(1, reply);
        // Reads the first page of user 1's follows, so the count only covers users on that page.
        return BeanConvertor.getPageBeanList(reply.await(), UserInfo.class).size();
    }

    private static View row(RecyclerView list, int position) {
        // Rows get view holders only after a layout pass, so the list is measured and laid out at
        // 480 by 800 first; without that, findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myFollowsOpenTheirPageAndUnfollowRemovesTheRow() {
        RecyclerView list = listOf(FocusActivity.class);
        View lin = row(list, 0);
        assertEquals("Lin", ((TextView) lin.findViewById(R.id.tv_name)).getText().toString());
        // Lin both follows and is followed, so the follow box reads "相互关注" (mutual follow).
        assertEquals("相互关注", ((CheckBox) lin.findViewById(R.id.cb_focus)).getText().toString());

        lin.performClick();
        Intent page = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(UserIntroActivity.class.getName(), page.getComponent().getClassName());
        // The profile intent carries Lin's id "2" and marks the page as someone else's.
        assertEquals("2", page.getStringExtra("id"));
        assertTrue(page.getBooleanExtra("isOther", false));

        // On the follow list, unchecking removes the row, shows the "已取消关注 Lin" toast, and drops
        // the backend's follow count to 0.
        lin.findViewById(R.id.cb_focus).performClick();
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("已取消关注 Lin", ShadowToast.getTextOfLatestToast());
        assertEquals(0, followed());
    }

    @Test
    public void followingAFanBackTogglesTheRow() {
        RecyclerView list = listOf(FansActivity.class);
        CheckBox focus = row(list, 0).findViewById(R.id.cb_focus);
        assertEquals("相互关注", focus.getText().toString());

        // On the fans list the row stays: the first tap turns the box into an unchecked "关注" with
        // 0 follows, and the second restores "相互关注" with 1 follow.
        focus.performClick();
        Backend.waitUntil(() -> "关注".equals(focus.getText().toString()));
        assertFalse(focus.isChecked());
        assertEquals(0, followed());

        focus.performClick();
        Backend.waitUntil(() -> "相互关注".equals(focus.getText().toString()));
        assertTrue(focus.isChecked());
        assertEquals(1, followed());
    }

    /**
     * Posts one follow from userId to beFocusId and blocks until the backend answers, so later
     * reads see it.
     */
    private static void follow(String userId, String beFocusId) {
        Map<String, String> focus = new HashMap<>();
        focus.put("userId", userId);
        focus.put("beFocusId", beFocusId);
        Backend.Reply reply = new Backend.Reply();
        new MineModel().postFocus(focus, reply);
        reply.await();
    }

    /** Whether the list's load-more is still waiting for its reply. */
    private static boolean loading(SmartRefreshLayout refresh) {
        try {
            // Reads the private mLoading flag of SmartRefreshLayout by reflection; a rename in
            // that library would end in the AssertionError below.
            Field loading = SmartRefreshLayout.class.getDeclaredField("mLoading");
            loading.setAccessible(true);
            return loading.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A pull up at the list's end. */
    private static void pullUp(RecyclerView list) {
        // A large scroll up followed by a large scroll down ends at the bottom edge from wherever
        // the list stood.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        // Creates ten users who each follow user 1 and are followed back. With Lin, both lists
        // hold 11 users, and the first load shows 10 of them.
        for (int i = 0; i < 10; i++) {
            Map<String, Object> user = new HashMap<>();
            user.put("loginId", "1370000000" + i);
            Backend.Reply reply = new Backend.Reply();
            new PersonalInfoModel().uploadInfo(user, reply);
            String id = BeanConvertor.getBean(reply.await(), UserInfo.class).getId();
            follow(id, "1");
            follow("1", id);
        }
        for (Class<? extends Activity> screen : Arrays.asList(FocusActivity.class, FansActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_orderList);
            SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
            Backend.waitUntil(() -> list.getAdapter().getItemCount() == 10);
            // Offline, the load-more request fails: loading turns true at the pull and false once
            // the failure lands, and the list stays at 10.
            Backend.offline();
            pullUp(list);
            assertTrue(loading(refresh));
            Backend.waitUntil(() -> !loading(refresh));
            // Back online, a second pull must ask for the same page again and bring the count to
            // 11.
            Backend.online(server);
            pullUp(list);
            Backend.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        }
    }

    @Test
    public void unfollowingTwoRowsBeforeTheFirstReplyRemovesBoth() throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("loginId", "13700000001");
        user.put("userName", "Chen");
        Backend.Reply created = new Backend.Reply();
        new PersonalInfoModel().uploadInfo(user, created);
        // Adds Chen as a second follow, so the follow list holds Lin and Chen.
        follow("1", BeanConvertor.getBean(created.await(), UserInfo.class).getId());

        Activity activity = Robolectric.buildActivity(FocusActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Chen's row is taken before the first unfollow because removing Lin would shift Chen to
        // position 0.
        View chen = row(list, 1);
        row(list, 0).findViewById(R.id.cb_focus).performClick();
        Thread.sleep(500); // the first reply waits on the main thread while the second row is tapped
        chen.findViewById(R.id.cb_focus).performClick();
        // Both unfollows must land: the list empties and the backend reports 0 follows.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, followed());
    }
}
