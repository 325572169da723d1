/*
 * Covers the guide screen NavigationActivity: a banner of seven pages, the enter view that appears
 * on the last page, a tap on the last page's image, and the Back key. Both exit paths must record
 * an intent for MainActivity and finish the guide. The first test then builds MainActivity from
 * that same intent and waits for the house tab's list to fill from the BackendServer, so the
 * guide's hand-off is checked end to end.
 */
package com.welrozo.mokehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.welrozo.Backend;
import com.welrozo.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void guideShowsSevenPagesAndTheLastOnesEnterOpensTheHouseTab() {
        NavigationActivity guide = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        BGABanner banner = guide.findViewById(R.id.banner_guide_content);
        // Seven pages, so the last one has index 6.
        assertEquals(7, banner.getItemCount());
        // The guide plays its pages by itself and stops on the last one, where the enter view shows.
        Backend.waitUntil(() -> banner.getCurrentItem() == 6);
        // The enter view is checked only after the banner has reached page 6 by itself.
        View enter = guide.findViewById(R.id.enter_tv);
        assertEquals(View.VISIBLE, enter.getVisibility());

        enter.performClick();
        // Robolectric only records the start; the test builds MainActivity from this intent
        // itself.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView formats = main.findViewById(R.id.recycleView);
        // Waits, at most ten seconds as Backend.waitUntil allows, for the list to receive rows
        // from the server.
        Backend.waitUntil(() -> formats.getAdapter().getItemCount() > 0);
    }

    @Test
    public void lastPageShowsTheMoonAndATapOnItOpensMain() {
        NavigationActivity guide = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        BGABanner banner = guide.findViewById(R.id.banner_guide_content);
        // Jumps straight to the last page instead of waiting for autoplay.
        banner.setCurrentItem(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.iv_moon).getVisibility());
        assertEquals("moon", guide.getResources().getResourceEntryName(2131230879));

        // A tap on the last page's image opens MainActivity just as the enter view does.
        banner.getItemImageView(6).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void backSendsTheTaskBack() {
        NavigationActivity guide = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Back moves the task behind others instead of finishing the guide.
        guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(guide).isTaskMovedToBack());
        assertFalse(guide.isFinishing());
    }
}
