/*
 * Robolectric tests of MainActivity's friend tab and the chat it opens, each against a fresh
 * backend, logged in as user "1" before any activity is built. Messages are seeded through
 * ConversationStore before the tab loads, so the list shows them on its first load. Rows are read
 * by position: child 0 is the title and child 1 is the latest message. Helpers poll with
 * Backend.waitUntil until the fragment's view, a label or a started Intent appears, and then the
 * test checks that Intent's target and data.
 */
package com.welrozo.view.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.Mine.UserIntroActivity;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.ConversationStore;
import io.rong.imlib.model.Conversation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // Started before each test and stopped in tearDown, so each test gets its own server
        // instance.
        server = Backend.start();
        Backend.loginAs("1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void friendTabListsConversationsNewestFirstAndARowOpensIt() {
        // The private message is sent before the group one, so newest-first order puts the group
        // at position 0 and the private chat at position 1.
        ConversationStore.sendText(Conversation.ConversationType.PRIVATE, "2", "早上好");
        ConversationStore.sendText(Conversation.ConversationType.GROUP, "1001", "周末去采茶");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = openFriendTab(main);
        // One row per conversation, so two sends give two rows.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("周末去采茶", latestShown(list, 0));
        assertEquals("早上好", latestShown(list, 1));

        // Position 1 is the private chat with "2"; performItemClick fires the list's item listener
        // the way a tap would.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // getNextStartedActivity removes the Intent the shadow recorded, so a later read sees only
        // newer starts.
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target travels as a query parameter of the Intent's data URI, not as an extra.
        assertEquals("2", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void chatFromAUsersPageIsTitledWithThemAndTheSentMessageLeadsTheFriendTab() {
        // The group conversation comes first, so the private chat sent later has to outrank it to
        // reach position 0.
        ConversationStore.sendText(Conversation.ConversationType.GROUP, "1001", "周末去采茶");
        // Opens user "2"'s page as another user; its bottom label becomes "聊天" once the page has
        // loaded.
        Intent page = new Intent().putExtra("id", "2").putExtra("isOther", true);
        UserIntroActivity intro = Robolectric.buildActivity(UserIntroActivity.class, page).setup().get();
        TextView bottom = intro.findViewById(R.id.tv_bottom);
        Backend.waitUntil(() -> "聊天".contentEquals(bottom.getText()));
        Intent start = tapUntilStarted(intro, bottom);

        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, start).setup().get();
        assertEquals("Lin", chat.getTitle().toString());
        View root = chat.findViewById(android.R.id.content);
        // The first EditText and first Button found depth-first under the content view are taken
        // as the input and the send button.
        find(root, EditText.class).setText("你好");
        find(root, Button.class).performClick();
        assertEquals(1, ConversationStore.getMessages(Conversation.ConversationType.PRIVATE, "2").size());

        // A fresh MainActivity reloads the list so it includes the conversation just created.
        ListView list = openFriendTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("Lin", titleShown(list, 0));
        assertEquals("你好", latestShown(list, 0));
    }

    /**
     * Returns the fragment's root view cast to ListView, so this only works while FriendFragment's
     * root is the list itself.
     */
    private static ListView openFriendTab(MainActivity main) {
        main.findViewById(R.id.rb_Friend).performClick();
        Backend.waitUntil(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FriendFragment && f.getView() != null));
        FriendFragment friends = (FriendFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FriendFragment).findFirst().get();
        return (ListView) friends.getView();
    }

    private static String titleShown(ListView list, int position) {
        // A null convertView makes the adapter build a new row on each call, so nothing is reused
        // between reads.
        return ((TextView) ((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(0)).getText().toString();
    }

    private static String latestShown(ListView list, int position) {
        return ((TextView) ((ViewGroup) list.getAdapter().getView(position, null, list)).getChildAt(1)).getText().toString();
    }

    /** MainUtil.notFastClick drops a tap within 500 ms of the last accepted one (a static that outlives a test). */
    private static Intent tapUntilStarted(Activity activity, View view) {
        // Each poll taps again but only peeks, so the Intent stays queued until
        // getNextStartedActivity takes it below.
        Backend.waitUntil(() -> {
            view.performClick();
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Pre-order search that includes the root and returns the first match, or null when none
     * exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
