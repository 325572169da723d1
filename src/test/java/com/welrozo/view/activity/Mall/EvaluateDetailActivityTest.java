/*
 * Tests EvaluateDetailActivity, the screen for one review chosen by the "id" extra, against a
 * local backend as user "1". One test posts ten replies through MallModel so the reply list needs
 * a second page, then checks that a load-more that failed while offline is asked again on the next
 * scroll to the bottom. The other checks that, while offline, the screen keeps the typed reply and
 * reverts a like instead of showing changes the server never received.
 */
package com.welrozo.view.activity.Mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EvaluateDetailActivityTest {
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

    private static EvaluateDetailActivity open(String id) {
        // The activity reads the review to show from the "id" extra.
        return Robolectric.buildActivity(EvaluateDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    private static void waitForFailure() {
        // This toast is what the app shows when a request cannot reach the server, so the tests
        // wait for it after going offline.
        Backend.waitUntil(() -> "连接服务器失败！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLoadMoreOfRepliesThatFailedIsAskedAgainOnTheNextPull() {
        // Review 604 already has one reply on the backend, so ten more make eleven; the first page
        // shows ten, and the eleventh comes only from a load-more.
        for (int i = 0; i < 10; i++) {
            Map<String, String> reply = new HashMap<>();
            reply.put("comment", "回复" + i);
            // commentId ties the reply to review 604, and commentType "2" is the reply type, as
            // opposed to "1" for goods reviews in the list tests.
            reply.put("commentId", "604");
            reply.put("commentType", "2");
            reply.put("goodsId", "");
            reply.put("photo", "");
            reply.put("userId", "1");
            Backend.Reply posted = new Backend.Reply();
            new MallModel().postComment(reply, posted);
            // await blocks until the post's callback has run, so every reply exists before the
            // screen opens.
            posted.await();
        }
        EvaluateDetailActivity detail = open("604");
        RecyclerView replies = detail.findViewById(R.id.rv_comment);
        Backend.waitUntil(() -> replies.getAdapter().getItemCount() == 10);
        // A short clock step lets the list lay out its rows, so the scroll has content to move
        // through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Backend.offline();
        // A 100000-pixel scroll reaches the bottom and starts the load-more, which fails because
        // the backend is offline.
        replies.scrollBy(0, 100000);
        waitForFailure();
        Backend.online(server);
        // Scrolling up and back down is the next pull; with the server back, it must ask again and
        // bring the list to 11.
        replies.scrollBy(0, -100000);
        replies.scrollBy(0, 100000);
        Backend.waitUntil(() -> replies.getAdapter().getItemCount() == 11);
    }

    @Test
    public void offlineTheScreenKeepsWhatTheServerHas() {
        Backend.offline();
        // Opened offline, the screen has loaded nothing; sending a reply and tapping follow must
        // still leave the typed text in the field.
        EvaluateDetailActivity unloaded = open("604");
        waitForFailure();
        EditText reply = unloaded.findViewById(R.id.et_comment);
        reply.setText("谢谢");
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        unloaded.findViewById(R.id.btn_follow).performClick();
        assertEquals("谢谢", reply.getText().toString());

        Backend.online(server);
        EvaluateDetailActivity detail = open("604");
        CheckBox like = detail.findViewById(R.id.cb_thump_num);
        Backend.waitUntil(() -> like.getText().toString().equals("0"));
        // Going offline after the like count has loaded makes the like tap fail, so the box
        // unchecks again and the count stays "0".
        Backend.offline();
        like.performClick();
        Backend.waitUntil(() -> !like.isChecked());
        assertEquals("0", like.getText().toString());
    }
}
