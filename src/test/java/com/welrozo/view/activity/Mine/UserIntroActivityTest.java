/*
 * Tests the user profile pages, UserIntroActivity and UserDetailsActivity, against a backend
 * started per test with user 1 logged in. The open helper builds a page and waits until its post
 * list holds the expected count. The other helper builds the intent for viewing another user, and
 * unfollowLin changes the follow relation through the model between page openings. The bottom
 * button's label depends on whose page it is and on that relation. Backend.offline and online make
 * requests fail and then succeed, so the retry paths can be checked.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Backend;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserIntroActivityTest {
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


    /** A user's page as the app starts it, once the profile and the first page of posts have landed. */
    private static Activity open(Class<? extends Activity> screen, Intent intent, int posts) {
        Activity page = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == posts);
        return page;
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static Intent other(Class<? extends Activity> screen, String id) {
        // The component is set by class name under the app's package so one helper serves both
        // screens, and isOther marks the id as another user's.
        return new Intent().setClassName("com.welrozo.mokehome", screen.getName())
                .putExtra("id", id).putExtra("isOther", true);
    }

    /** I stop following Lin (user 2), so that we are no longer friends. */
    private static void unfollowLin() {
        Map<String, String> unfollow = new HashMap<>();
        unfollow.put("beFocusId", "2");
        unfollow.put("userId", "1");
        Backend.Reply reply = new Backend.Reply();
        new MineModel().postFocus(unfollow, reply);
        // Awaiting the reply makes the change land before the next page is opened and reads the
        // relation.
        reply.await();
    }

    @Test
    public void myOwnPageEditsMyProfile() {
        // No id is given and isOther is false, so the page shows the logged-in user's own profile.
        Activity page = open(UserIntroActivity.class, new Intent().putExtra("isOther", false), 1);
        assertEquals("Moke", text(page, R.id.tv_name));
        assertEquals("喜欢乡村生活", text(page, R.id.tv_intro));
        assertEquals("1", text(page, R.id.tv_focus_num));
        assertEquals("1", text(page, R.id.tv_fans_num));
        assertEquals("编辑个人信息", text(page, R.id.tv_bottom));

        Backend.clickAfterPause(page.findViewById(R.id.tv_bottom));
        assertEquals(ResumeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherUsersPageShowsTheirPostsAndFollowsThem() {
        Activity friend = open(UserIntroActivity.class, other(UserIntroActivity.class, "2"), 1);
        assertEquals("Lin", text(friend, R.id.tv_name));
        assertEquals("聊天", text(friend, R.id.tv_bottom));

        // After unfollowing, reopening the same user's page must show the add-friend label instead
        // of the chat label.
        unfollowLin();

        Activity stranger = open(UserIntroActivity.class, other(UserIntroActivity.class, "2"), 1);
        assertEquals("加好友", text(stranger, R.id.tv_bottom));
        Backend.clickAfterPause(stranger.findViewById(R.id.tv_bottom));
        // The label changes to the waiting text after the request is answered, and the button is
        // disabled while it shows.
        Backend.waitUntil(() -> "等待对方同意加好友".equals(text(stranger, R.id.tv_bottom)));
        assertFalse(stranger.findViewById(R.id.tv_bottom).isEnabled());
        // A fresh page shows the chat label again, so after the request the backend again counts
        // the two users as friends.
        Activity again = open(UserIntroActivity.class, other(UserIntroActivity.class, "2"), 1);
        assertEquals("聊天", text(again, R.id.tv_bottom));
    }

    @Test
    public void userDetailsStartedByIntentShowsTheSamePage() {
        Activity page = open(UserDetailsActivity.class, other(UserDetailsActivity.class, "2"), 1);
        assertEquals("Lin", text(page, R.id.tv_name));
        assertEquals("乡墅顾问", text(page, R.id.tv_intro));
        assertEquals("聊天", text(page, R.id.tv_bottom));
    }

    @Test
    public void theBottomButtonWaitsForTheProfileAndChatsOnceFriends() {
        // Both screens run the same sequence, and it starts offline so the first page's profile
        // load fails.
        for (Class<? extends Activity> screen : Arrays.asList(UserIntroActivity.class, UserDetailsActivity.class)) {
            Backend.offline();
            Activity lost = Robolectric.buildActivity(screen, other(screen, "2")).setup().get();
            // This click comes while no profile has loaded, and the test passes as long as it
            // throws nothing.
            Backend.clickAfterPause(lost.findViewById(R.id.tv_bottom));
            Backend.online(server);

            unfollowLin();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, other(screen, "2")).setup();
            Activity page = controller.get();
            Backend.waitUntil(() -> "加好友".equals(text(page, R.id.tv_bottom)));
            Backend.clickAfterPause(page.findViewById(R.id.tv_bottom));
            Backend.waitUntil(() -> "等待对方同意加好友".equals(text(page, R.id.tv_bottom)));
            // Pause and resume make the page load the profile again, after which the pending
            // request shows as friends and the button is enabled again.
            controller.pause().resume();
            Backend.waitUntil(() -> "聊天".equals(text(page, R.id.tv_bottom)));
            assertTrue(page.findViewById(R.id.tv_bottom).isEnabled());
        }
    }

    @Test
    public void aPageOfPostsThatFailedIsAskedForAgain() throws Exception {
        Backend.postBlogs(10);
        // The load-more listener is read by reflection from the refresh layout so that load-more
        // can be fired directly without scrolling.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (Class<? extends Activity> screen : Arrays.asList(UserIntroActivity.class, UserDetailsActivity.class)) {
            // Ten new posts plus the one the own page starts with make eleven, and the first page
            // holds ten.
            Activity page = open(screen, new Intent().putExtra("isOther", false), 10);
            RecyclerView list = page.findViewById(R.id.rv_orderList);
            SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
            int toasts = ShadowToast.shownToastCount();
            // The first load-more fails while offline and is reported by a toast, and comparing
            // toast counts before and after detects that.
            Backend.offline();
            ((OnRefreshLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
            Backend.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
            Backend.online(server);
            ((OnRefreshLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
            Backend.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        }
    }

    @Test
    public void aLikedPostKeepsItsLikeWhenTheNextPageRedrawsTheList() {
        Backend.postBlogs(10);
        Activity page = open(UserIntroActivity.class, new Intent().putExtra("isOther", false), 10);
        RecyclerView list = page.findViewById(R.id.rv_orderList);
        CheckBox like = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_thump_num);
        like.performClick();
        Backend.waitUntil(() -> "1".equals(like.getText().toString()));

        // Scrolling to the end loads the eleventh post and redraws the list, and scrolling back
        // brings the first row into view again.
        list.scrollBy(0, 100000);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, -100000);
        // Idling lets the rows rebind after the scroll before the first row is read.
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox again = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_thump_num);
        // The rebound row must still show one like and be checked, so the like has to be kept in
        // the list's data and not only in the old view.
        assertEquals("1", again.getText().toString());
        assertTrue(again.isChecked());
    }
}
