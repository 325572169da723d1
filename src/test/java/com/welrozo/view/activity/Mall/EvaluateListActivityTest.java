/*
 * Tests the reviews list of a goods item (EvaluateListActivity, chosen by the "goodsId" extra) and
 * how it works with the goods page and the review detail screen, against a local backend as user
 * "1". One test walks from goods 101's page into the list and then into the detail for result,
 * changes the like, follow and replies there, and feeds the result back to the list to check the
 * row. The others check that a failed load-more is retried on the next pull, and that a follow
 * change that redraws the list keeps a like already given.
 */
package com.welrozo.view.activity.Mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EvaluateListActivityTest {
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

    private static void click(View view) {
        // performClick posts work to the paused main looper, so the clock moves 100 ms to let it
        // run before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // The clock step lets the list lay out first; findViewHolderForAdapterPosition returns
        // null for a position with no bound view, so this helper suits only rows on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void reviewsOfAGoodsOpenTheirDetailWhereLikeFollowAndReplyShowOnReturn() {
        MallDetailsActivity goods = Robolectric.buildActivity(MallDetailsActivity.class,
                new Intent().putExtra("goodsId", "101")).setup().get();
        // Waits until goods 101's page shows a review count of 1, which means its data has loaded
        // and the reviews row will open the list.
        Backend.waitUntil(() -> text(goods.getWindow().getDecorView(), R.id.tv_evaluate_count).equals("1"));
        click(goods.findViewById(R.id.ll_user_evaluate));
        // The list is built from the intent the goods page started, so it receives that page's
        // extras.
        EvaluateListActivity list = Robolectric.buildActivity(EvaluateListActivity.class,
                shadowOf(goods).getNextStartedActivity()).setup().get();
        RecyclerView reviews = list.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> reviews.getAdapter().getItemCount() == 1);
        View review = row(reviews, 0);
        assertEquals("做工很好，茶盘很稳。", text(review, R.id.tv_comment));
        assertEquals("Lin", text(review, R.id.tv_user_name));
        // The review's author is someone user 1 already follows, so its button reads "已关注".
        assertEquals("已关注", text(review, R.id.btn_follow));

        click(review);
        // Tapping a review opens the detail for a result, passing the review id 604 in "id".
        IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals("604", open.intent.getStringExtra("id"));
        EvaluateDetailActivity detail = Robolectric.buildActivity(EvaluateDetailActivity.class, open.intent).setup().get();
        View page = detail.getWindow().getDecorView();
        RecyclerView replies = detail.findViewById(R.id.rv_comment);
        // Both the review text and its one reply have to arrive before the screen can be used.
        Backend.waitUntil(() -> text(page, R.id.tv_comment).equals("做工很好，茶盘很稳。") && replies.getAdapter().getItemCount() == 1);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_images)).getAdapter().getItemCount());

        CheckBox like = detail.findViewById(R.id.cb_thump_num);
        // Each action goes to the server: the like count goes 0 to 1, unfollowing shows "关注", and
        // sending a reply takes the replies from 1 to 2.
        click(like);
        Backend.waitUntil(() -> like.getText().toString().equals("1"));
        click(detail.findViewById(R.id.btn_follow));
        Backend.waitUntil(() -> text(page, R.id.btn_follow).equals("关注"));
        EditText reply = detail.findViewById(R.id.et_comment);
        reply.setText("谢谢");
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Backend.waitUntil(() -> replies.getAdapter().getItemCount() == 2);

        // The detail's result code and intent are handed back to the list, which has to update the
        // row without reloading: like 1 and checked, 2 replies, not followed.
        shadowOf(list).receiveResult(open.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        review = row(reviews, 0);
        assertEquals("1", text(review, R.id.cb_thump_num));
        assertTrue(((CheckBox) review.findViewById(R.id.cb_thump_num)).isChecked());
        assertEquals("2", text(review, R.id.tv_comment_num));
        assertEquals("关注", text(review, R.id.btn_follow));
    }

    @Test
    public void aLoadMoreThatFailedIsAskedAgainOnTheNextPull() {
        // Goods 101 already has one review, so ten more make eleven; the first page shows ten and
        // the eleventh needs a load-more.
        for (int i = 0; i < 10; i++) {
            Map<String, String> review = new HashMap<>();
            review.put("comment", "好评" + i);
            review.put("photo", "");
            review.put("userId", "1");
            review.put("commentType", "1");
            review.put("goodsId", "101");
            Backend.Reply posted = new Backend.Reply();
            new MallModel().postComment(review, posted);
            posted.await();
        }
        EvaluateListActivity list = Robolectric.buildActivity(EvaluateListActivity.class,
                new Intent().putExtra("goodsId", "101")).setup().get();
        RecyclerView reviews = list.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> reviews.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Backend.offline();
        // Scrolling to the bottom while offline makes the load-more fail with the connection
        // toast.
        reviews.scrollBy(0, 100000);
        Backend.waitUntil(() -> "连接服务器失败！".equals(ShadowToast.getTextOfLatestToast()));
        Backend.online(server);
        // Scrolling up and back down is the next pull; with the server back, it has to ask again
        // and reach 11 rows.
        reviews.scrollBy(0, -100000);
        reviews.scrollBy(0, 100000);
        Backend.waitUntil(() -> reviews.getAdapter().getItemCount() == 11);
    }

    @Test
    public void aLikedReviewKeepsItsLikeWhenFollowingRedrawsTheList() {
        EvaluateListActivity list = Robolectric.buildActivity(EvaluateListActivity.class,
                new Intent().putExtra("goodsId", "101")).setup().get();
        RecyclerView reviews = list.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> reviews.getAdapter().getItemCount() == 1);
        CheckBox like = row(reviews, 0).findViewById(R.id.cb_thump_num);
        click(like);
        Backend.waitUntil(() -> like.getText().toString().equals("1"));
        // Following redraws the list, and the rows are looked up again each time because the
        // earlier view may have been rebound.
        click(row(reviews, 0).findViewById(R.id.btn_follow));
        Backend.waitUntil(() -> text(row(reviews, 0), R.id.btn_follow).equals("关注"));
        // After the redraw the row must still show the like given before it: count "1" and
        // checked.
        assertEquals("1", text(row(reviews, 0), R.id.cb_thump_num));
        assertTrue(((CheckBox) row(reviews, 0).findViewById(R.id.cb_thump_num)).isChecked());
    }
}
