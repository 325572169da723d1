/*
 * Drives the friends screen and the two screens its add popup opens, add-friend search and group
 * building, against a backend server that each test starts and stops, with user 1 logged in. Tests
 * seed that server over plain HTTP through call and addFriends. They then build activities with
 * Robolectric and use Backend.waitUntil to wait for the asynchronous loads to reach the adapters.
 * Finally they check the intents the screens start. fromPopup is the shared way into the popup
 * screens, and user 2, named Lin, is the one friend the tests did not create.
 */
package com.welrozo.view.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welrozo.Backend;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.Mine.UserIntroActivity;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.ConversationStore;
import io.rong.imlib.model.Conversation;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendsListActivityTest {
    /**
     * call builds every request URL from this server's baseUrl, so setUp must assign it before any
     * test seeds data.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // User 1 is the viewer: the screens list this user's friends, and every follow seeded
        // below pairs a user with user 1.
        Backend.loginAs("1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsFriendsPageByPageAndCustomersAndOpensTheirPages() throws Exception {
        for (int i = 0; i < 20; i++) {
            // The loginId appends 10 + i to a fixed prefix, so i = 0 gives 13700000010 and i = 19
            // gives 13700000029, eleven distinct digits each; the new user's id is then followed
            // both ways, by user 1 and back.
            String id = call("POST", "v1/user", "{\"loginId\":\"137000000" + (10 + i) + "\",\"userName\":\"Friend" + i + "\"}").getString("id");
            call("POST", "focus", "{\"userId\":\"1\",\"beFocusId\":\"" + id + "\"}");
            call("POST", "focus", "{\"userId\":\"" + id + "\",\"beFocusId\":\"1\"}");
        }
        FriendsListActivity screen = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        RecyclerView friends = screen.findViewById(R.id.recycleView);
        ListView customers = screen.findViewById(R.id.lv_customer);
        // Both lists fill asynchronously, so the test polls; waiting for 20 rather than 21 shows
        // the first page stops at 20 rows although 21 friends exist.
        Backend.waitUntil(() -> friends.getAdapter().getItemCount() == 20 && customers.getAdapter() != null);
        assertEquals(1, customers.getAdapter().getCount());

        // Lets posted main-looper work run for 100 ms so the rows are laid out before the list is
        // scrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A scroll far past the end reaches the last row, which makes the screen fetch the next
        // page; that page adds the one remaining friend, 20 + 1 = 21.
        friends.scrollBy(0, 100000);
        Backend.waitUntil(() -> friends.getAdapter().getItemCount() == 21);

        friends.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_consultant).performClick();
        // getNextStartedActivity also removes the intent from Robolectric's queue, so the chat
        // intent read below is a different one.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserIntroActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("id"));

        // The ListView is never laid out here, so the row view is made straight from the adapter
        // and passed to performItemClick for position 0.
        customers.performItemClick(customers.getAdapter().getView(0, null, customers), 0, 0);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // Opening the chat also records a private conversation for user 2, titled with that
        // friend's name, which ConversationStore lets the test read.
        assertEquals("Lin", ConversationStore.find(Conversation.ConversationType.PRIVATE, "2").getConversationTitle());
    }

    @Test
    public void addFriendFindsAUserAndOpensTheirPage() {
        FriendsListActivity screen = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        // AddFriendActivity is built with the intent the popup item started, so any extras the
        // friends screen put on it reach the new screen as they would in the app.
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class, fromPopup(screen, R.id.item_add_friend)).setup().get();
        ((EditText) add.findViewById(R.id.et_search)).setText("Lin");
        add.findViewById(R.id.tv_search).performClick();
        // The search goes to the server, so the test waits with peek, which leaves the intent
        // queued for the read that follows.
        Backend.waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent page = shadowOf(add).getNextStartedActivity();
        assertEquals(UserIntroActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("2", page.getStringExtra("id"));
    }

    @Test
    public void buildGroupPicksFriendsCreatesTheGroupAndOpensItsChat() throws Exception {
        FriendsListActivity screen = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        BuildGroupActivity build = Robolectric.buildActivity(BuildGroupActivity.class, fromPopup(screen, R.id.item_make_group)).setup().get();
        RecyclerView friends = build.findViewById(R.id.recycleView);
        // With no users seeded, user 2 is the only friend, so the pick list holds one row.
        Backend.waitUntil(() -> friends.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_build).performClick();
        ((EditText) build.findViewById(R.id.et_group_name)).setText("茶友群");
        build.findViewById(R.id.tv_sure).performClick();

        Backend.waitUntil(() -> shadowOf(build).peekNextStartedActivity() != null);
        // The group chat is started with a data URI whose targetId query parameter carries the new
        // group's id.
        String groupId = shadowOf(build).getNextStartedActivity().getData().getQueryParameter("targetId");
        assertEquals("茶友群", ConversationStore.find(Conversation.ConversationType.GROUP, groupId).getConversationTitle());
        // The server's record lists the creator, user 1, before the one picked friend: 1,2.
        assertEquals("1,2", call("GET", "group/" + groupId, null).getString("userIds"));
    }

    /**
     * Clicks the add icon, then the chosen item in the popup it shows, found as the application's
     * latest popup window, and returns the intent that item started; screen must already be set
     * up.
     */
    private static Intent fromPopup(FriendsListActivity screen, int item) {
        screen.findViewById(R.id.iv_add_friend).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(item).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** A request straight to the stand-in (setting up data, reading what it stored); answers data. */
    private JSONObject call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // With a body, the request is sent as UTF-8 JSON; a null json sends no body, as the GET of
        // a group does.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // HttpURLConnection throws an IOException here for an HTTP error status, so a failed
        // seeding step fails the test instead of returning data.
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        // Only the data member of the reply is returned; fastjson gives null when it is absent,
        // and the getString that callers chain would then throw.
        return JSON.parseObject(body.toString("UTF-8")).getJSONObject("data");
    }

    /** Makes n more users (Friend0, Friend1...) and friends of mine, following each other. */
    private void addFriends(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            String id = call("POST", "v1/user", "{\"loginId\":\"137000000" + (10 + i) + "\",\"userName\":\"Friend" + i + "\"}").getString("id");
            call("POST", "focus", "{\"userId\":\"1\",\"beFocusId\":\"" + id + "\"}");
            call("POST", "focus", "{\"userId\":\"" + id + "\",\"beFocusId\":\"1\"}");
        }
    }

    @Test
    public void aLoadMoreThatFailedIsAskedAgainOnTheNextPull() throws Exception {
        addFriends(20);
        FriendsListActivity screen = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        RecyclerView friends = screen.findViewById(R.id.recycleView);
        Backend.waitUntil(() -> friends.getAdapter().getItemCount() == 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // With the app cut off from the server, the load-more that this scroll starts fails and
        // the screen shows its connection-failure toast.
        Backend.offline();
        friends.scrollBy(0, 100000);
        Backend.waitUntil(() -> "连接服务器失败！".equals(ShadowToast.getTextOfLatestToast()));
        Backend.online(server);
        // Scrolling back to the top and down again is a fresh pull to the end; reaching 21 shows
        // the page that failed is requested again, not skipped.
        friends.scrollBy(0, -100000);
        friends.scrollBy(0, 100000);
        Backend.waitUntil(() -> friends.getAdapter().getItemCount() == 21);
    }

    @Test
    public void aFriendCheckedInBuildGroupStaysCheckedWhenScrolledAwayAndBack() throws Exception {
        // 14 seeded users plus user 2 give the 15 rows awaited below.
        addFriends(14);
        FriendsListActivity screen = Robolectric.buildActivity(FriendsListActivity.class).setup().get();
        BuildGroupActivity build = Robolectric.buildActivity(BuildGroupActivity.class, fromPopup(screen, R.id.item_make_group)).setup().get();
        RecyclerView friends = build.findViewById(R.id.recycleView);
        Backend.waitUntil(() -> friends.getAdapter().getItemCount() == 15);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_build).performClick();

        friends.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // At the far end no shown row may be checked: a reused row view must not carry row 0's
        // check over to another friend.
        for (int i = 0; i < friends.getChildCount(); i++) {
            assertFalse(((CheckBox) friends.getChildAt(i).findViewById(R.id.cb_build)).isChecked());
        }
        friends.scrollBy(0, -100000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Back at the top, row 0 is checked again, so the pick survived its view being scrolled
        // away.
        assertTrue(((CheckBox) friends.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_build)).isChecked());
        ((EditText) build.findViewById(R.id.et_group_name)).setText("茶友群");
        build.findViewById(R.id.tv_sure).performClick();
        Backend.waitUntil(() -> shadowOf(build).peekNextStartedActivity() != null);
        String groupId = shadowOf(build).getNextStartedActivity().getData().getQueryParameter("targetId");
        // Only user 2 joins the creator, so scrolling past the other 14 rows picked none of them.
        assertEquals("1,2", call("GET", "group/" + groupId, null).getString("userIds"));
    }
}
