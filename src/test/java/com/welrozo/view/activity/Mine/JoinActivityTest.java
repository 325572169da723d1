/*
 * Tests JoinActivity against the backend as user 1: the screen loads the backend's HTML text into
 * a WebView, a first join request succeeds, and a second request from the same user is refused.
 * Each outcome is read from the latest toast, waited for because the reply arrives asynchronously.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.welrozo.Backend;
import com.welrozo.Utils.MainUtil;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JoinActivityTest {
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
    public void showsCopyTenAsHtmlAndASecondApplicationIsRefused() throws Exception {
        JoinActivity join = Robolectric.buildActivity(JoinActivity.class).setup().get();
        WebView page = join.findViewById(R.id.webView);
        // The page is filled once the text arrives, so the test waits for a loadDataWithBaseURL
        // call before it reads the data.
        Backend.waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals("<h3>加入创始人</h3><p>成为墨客之家的创始合伙人，共建乡村生活。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertEquals("text/html", shadowOf(page).getLastLoadDataWithBaseURL().mimeType);

        apply(join);
        // The first request succeeds ("成功加入墨客！"); the second gets the already-joined message
        // ("您已加入墨客！").
        Backend.waitUntil(() -> "成功加入墨客！".equals(ShadowToast.getTextOfLatestToast()));
        apply(join);
        Backend.waitUntil(() -> "您已加入墨客！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tap on "join"; MainUtil.notFastClick drops taps less than 500 ms apart, so its clock is reset first. */
    private static void apply(JoinActivity join) throws Exception {
        Field last = MainUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        join.findViewById(R.id.tv_join).performClick();
        // Idling runs what the tap posted, so the request is sent before the caller starts to
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
