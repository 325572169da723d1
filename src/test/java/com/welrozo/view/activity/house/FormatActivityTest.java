/*
 * Checks the house tab's more-formats link. MainActivity starts FormatActivity with type 1, and
 * that screen lists its one format. Scrolled to the end, it asks for a further page that comes
 * back empty. Because that page adds no rows, the test waits on SmartRefreshLayout's private
 * mNoMoreData flag, read by reflection, to know the reply was handled.
 */
package com.welrozo.view.activity.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.Backend;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The refresh layout stand-in's no-more-data state, which the app sets on an empty page. */
    private static boolean noMoreData(SmartRefreshLayout layout) {
        try {
            Field field = SmartRefreshLayout.class.getDeclaredField("mNoMoreData");
            field.setAccessible(true);
            // Reflection failures, such as the field being absent, become an AssertionError rather
            // than reading as false.
            return field.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void moreOnTheHouseTabListsTheFormatsOfItsTypePageByPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_more_format).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FormatActivity.class.getName(), intent.getComponent().getClassName());
        // The default of 0 given here differs from the expected 1, so a missing extra fails the
        // check.
        assertEquals(1, intent.getIntExtra("type", 0));

        FormatActivity screen = Robolectric.buildActivity(FormatActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.listView);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying the list out at exactly 320 by 100 pixels gives it child views to
        // read and a bounded viewport for the scroll below.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 100);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("竹语独栋", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Scrolled to its end, the list asks for page 2, past the last format: nothing is added.
        list.scrollBy(0, 1000);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // Only once the empty page-2 reply has set this state is the recount below meaningful.
        Backend.waitUntil(() -> noMoreData(refresh));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
