/*
 * Exercises the user's own posts list: paging as it is scrolled to the end, liking a row,
 * publishing a new post through the publish screen and its result, and opening a row's detail.
 * User 1 already has one post, and postBlogs adds more. A page holds ten, so ten added posts fill
 * page one and the older post arrives as an eleventh row on page two. Helpers lay the RecyclerView
 * out by hand to reach row views, and read SmartRefreshLayout's private no-more-data flag by
 * reflection.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrozo.Backend;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ReleaseActivityTest {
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


    /**
     * Reads a row's TextView with the given id; a view of another type there throws
     * ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * After the scroll the list is measured and laid out at a fixed 480 by 800, so a view holder
     * gets bound for the position. Without that layout pass findViewHolderForAdapterPosition
     * returns null and reading itemView throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsMyPostsPageByPageAndLikesOne() {
        // Ten new posts plus the existing one make eleven: a first page of ten and one more on
        // page two.
        Backend.postBlogs(10);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        RecyclerView list = release.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Row 0 holds the tenth post added, so the list runs newest first.
        assertEquals("第10条", text(row(list, 0), R.id.tv_comment));

        // A scroll far past the end reaches the last row, which starts loading the next page.
        list.scrollBy(0, 100000);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // Row 10 is the post that existed before the test, the oldest of the eleven.
        assertEquals("第一次来乡墅", text(row(list, 10), R.id.tv_comment));

        CheckBox like = row(list, 0).findViewById(R.id.cb_thump_num);
        // The checkbox text carries the like count, so waiting for 1 shows the like was recorded.
        like.performClick();
        Backend.waitUntil(() -> "1".equals(like.getText().toString()));
        assertTrue(like.isChecked());
    }

    @Test
    public void aPublishedPostAppearsOnReturnAndARowOpensItsDetail() {
        // With no posts added only the existing post is listed, hence one row.
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        RecyclerView list = release.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 1);

        release.findViewById(R.id.iv_publish).performClick();
        // The publish screen is started for a result, so it is taken from the for-result queue,
        // not the plain one.
        ShadowActivity.IntentForResult publishIntent = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(PublishBlogActivity.class.getName(), publishIntent.intent.getComponent().getClassName());
        PublishBlogActivity publish = Robolectric.buildActivity(PublishBlogActivity.class, publishIntent.intent).setup().get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("山里下雪了");
        Backend.clickAfterPause(publish.findViewById(R.id.tv_publish));
        Backend.waitUntil(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        // receiveResult hands the publish screen's result intent back to the list. The list then
        // reloads and shows two rows.
        shadowOf(release).receiveResult(publishIntent.intent, Activity.RESULT_OK, shadowOf(publish).getResultIntent());
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The new post sits first, matching the newest-first order.
        assertEquals("山里下雪了", text(row(list, 0), R.id.tv_comment));

        // Drains pending main-thread tasks so work posted by the reload has run before the row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 1).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(release).getNextStartedActivityForResult();
        assertEquals(ReleaseDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        // Row 1 is now the older post, id 602; its position 1 and request code 0 travel with the
        // request.
        assertEquals("602", detail.intent.getStringExtra("id"));
        assertEquals(1, detail.intent.getIntExtra("position", -1));
        assertEquals(0, detail.requestCode);
    }

    /** Whether the list's footer says that there is no more to load. */
    private static boolean noMoreData(SmartRefreshLayout refresh) {
        try {
            // The field is private, so it is read by reflection; if SmartRefreshLayout has no such
            // field, the test fails with AssertionError.
            Field noMoreData = SmartRefreshLayout.class.getDeclaredField("mNoMoreData");
            noMoreData.setAccessible(true);
            return noMoreData.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aNewPostAfterTheLastPageLetsTheNextPageLoad() {
        // Nine posts plus the existing one fill exactly one page of ten. Scrolling to the end then
        // finds nothing more, and the footer sets its no-more-data flag.
        Backend.postBlogs(9);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        RecyclerView list = release.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = release.findViewById(R.id.refreshLayout);
        list.scrollBy(0, 100000);
        // Waiting for the flag proves the end was reached before the publish, so the later load
        // depends on the flag having been cleared.
        Backend.waitUntil(() -> noMoreData(refresh));

        release.findViewById(R.id.iv_publish).performClick();
        ShadowActivity.IntentForResult publishIntent = shadowOf(release).getNextStartedActivityForResult();
        PublishBlogActivity publish = Robolectric.buildActivity(PublishBlogActivity.class, publishIntent.intent).setup().get();
        ((EditText) publish.findViewById(R.id.et_content)).setText("山里下雪了");
        Backend.clickAfterPause(publish.findViewById(R.id.tv_publish));
        Backend.waitUntil(publish::isFinishing);
        shadowOf(release).receiveResult(publishIntent.intent, Activity.RESULT_OK, shadowOf(publish).getResultIntent());
        // After the reload the list shows a page of ten with the new post first. The eleventh, the
        // older post, is reachable only by loading more, and the scroll below checks that this is
        // possible again.
        Backend.waitUntil(() -> "山里下雪了".equals(text(row(list, 0), R.id.tv_comment)));

        list.scrollBy(0, 100000);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("第一次来乡墅", text(row(list, 10), R.id.tv_comment));
    }

    @Test
    public void aLikedPostKeepsItsLikeWhenTheNextPageRedrawsTheList() {
        Backend.postBlogs(10);
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        RecyclerView list = release.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        CheckBox like = row(list, 0).findViewById(R.id.cb_thump_num);
        like.performClick();
        Backend.waitUntil(() -> "1".equals(like.getText().toString()));

        // Loading page two redraws the list after row 0 was liked. The checks below show the count
        // of 1 and the checked state survive the redraw.
        list.scrollBy(0, 100000);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        CheckBox again = row(list, 0).findViewById(R.id.cb_thump_num);
        assertEquals("1", again.getText().toString());
        assertTrue(again.isChecked());
    }
}
