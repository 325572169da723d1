/*
 * Drives the help screen through its four tabs. The first tab loads two entries, and each of the
 * other three tab buttons swaps the list to a set whose first title is checked. A row click then
 * opens the text screen with that entry's content. The consultant button, once enabled, opens a
 * chat conversation whose title comes from what the help screen passed.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import io.rong.imkit.ConversationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineSupportActivityTest {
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

    @Test
    public void fourHelpTabsARowOpensItsTextAndTheConsultantOpensAChat() {
        OnlineSupportActivity help = Robolectric.buildActivity(OnlineSupportActivity.class).setup().get();
        ListView list = help.findViewById(R.id.listView);
        // The adapter may still be null before the first load, so it is checked before its count
        // is read.
        Backend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("如何报名活动？", firstTitle(list));
        tab(help, R.id.rb_shoppinghouse, "如何预订乡墅？");
        tab(help, R.id.rb_service, "售后服务");
        tab(help, R.id.rb_gift, "积分礼品");

        // The row view comes straight from the adapter; the list now holds the gift tab's entries,
        // the last tab chosen, so row 0's text is the gift answer.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent text = shadowOf(help).getNextStartedActivity();
        assertEquals(SupportInfoActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("积分可在积分商城兑换礼品。", text.getStringExtra("content"));

        // The consultant button is only enabled once the screen is ready to open a chat, so the
        // click waits for that.
        Backend.waitUntil(() -> help.findViewById(R.id.iv_consultant).isEnabled());
        help.findViewById(R.id.iv_consultant).performClick();
        Intent chat = shadowOf(help).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // Building the chat screen from the captured intent shows the title the help screen handed
        // it.
        Activity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("Lin", conversation.getTitle().toString());
    }

    /**
     * Clicks a tab, runs the main looper so work the click posted has run, then waits until the
     * list's first title matches.
     */
    private static void tab(OnlineSupportActivity help, int button, String title) {
        ListView list = help.findViewById(R.id.listView);
        help.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Backend.waitUntil(() -> title.equals(firstTitle(list)));
    }

    /**
     * Inflates row 0 through the adapter and reads its title; the list needs a non-null adapter
     * with at least one entry.
     */
    private static String firstTitle(ListView list) {
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_copy_title);
        return title.getText().toString();
    }
}
