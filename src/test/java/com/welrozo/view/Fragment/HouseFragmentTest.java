/*
 * Robolectric test of the house tab, run against a backend started and stopped around it, without
 * logging in. It waits for MainActivity's RecyclerView to receive the formats, lays the list out
 * at a fixed size so a row is created, and checks that row's name and price. It then taps the row,
 * checks the extras of the started Intent, and builds FormatDetailActivity from that same Intent
 * to check its fields.
 */
package com.welrozo.view.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.house.FormatDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HouseFragmentTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the id is absent.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void houseTabListsTheFormatsAndARowOpensItsDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView formats = main.findViewById(R.id.recycleView);
        // Waiting for a non-empty list before asserting exactly one row keeps a slow reply from
        // being read as an empty list.
        Backend.waitUntil(() -> formats.getAdapter().getItemCount() > 0);
        assertEquals(1, formats.getAdapter().getItemCount());

        // The RecyclerView only creates children once it is measured and laid out; without this,
        // getChildAt(0) would be null. Exact specs of 320 by 400 give the first row room.
        formats.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        formats.layout(0, 0, 320, 400);
        View row = formats.getChildAt(0);
        assertEquals("竹语独栋", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("意向金￥20000.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        row.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FormatDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen gets the villa id and image URL as extras.
        assertEquals("201", intent.getStringExtra("villaId"));
        // The URL is the server's base URL followed by a relative path, so it changes with the
        // base URL of each run's server.
        assertEquals(server.baseUrl() + "img/villa-201.png", intent.getStringExtra("imageUrl"));
        FormatDetailActivity detail = Robolectric.buildActivity(FormatDetailActivity.class, intent).setup().get();
        assertEquals("竹语独栋", text(detail, R.id.tv_name));
        // The style line joins the model and the floor area with "|".
        assertEquals("型号：A1|占地面积：180㎡", text(detail, R.id.tv_style));
        assertEquals("￥20000.00", text(detail, R.id.tv_price));
        assertEquals("三层独栋，带庭院与露台。", text(detail, R.id.tv_intro));
    }
}
