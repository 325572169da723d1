/*
 * Checks that HotelDetailsActivity for goods 104, opened while offline, still handles taps. With
 * nothing loaded, booking opens no popup; once back online, the reviews row opens
 * EvaluateListActivity for the same goods.
 */
package com.welrozo.view.activity.Mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welrozo.Backend;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HotelDetailsActivityTest {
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
    public void aPageThatFailedToLoadStillTakesItsTaps() {
        // Offline before the build, so the first load fails and the page has no data.
        Backend.offline();
        HotelDetailsActivity hotel = Robolectric.buildActivity(HotelDetailsActivity.class,
                new Intent().putExtra("goodsId", "104")).setup().get();
        Backend.waitUntil(() -> "连接服务器失败！".equals(ShadowToast.getTextOfLatestToast()));
        hotel.findViewById(R.id.tv_book_now).performClick();
        // No popup window means the booking popup was not shown for a page without data.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        Backend.online(server);
        // Back online, the reviews row still opens the list and passes goodsId "104" on, although
        // the page's own load failed.
        Backend.clickAfterPause(hotel.findViewById(R.id.ll_user_evaluate));
        Intent reviews = shadowOf(hotel).getNextStartedActivity();
        assertEquals(EvaluateListActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("104", reviews.getStringExtra("goodsId"));
    }
}
