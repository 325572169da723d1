/*
 * Robolectric tests of the Mine tab in MainActivity, run against a local backend that is started
 * before each test, stopped after it, and logged in as user "1" by default. Each test opens the
 * tab through openMineTab and usually waits for the profile with awaitProfile before it reads
 * header views or follows the intents the tab starts. The main looper is paused, so the tests
 * advance it by hand: idle() runs posted work, and idleFor(1500 ms) lets delayed work such as the
 * header refresh fire.
 */
package com.welrozo.view.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.Backend;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.Mine.SupportInfoActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Handle from Backend.start(), kept so stopBackend can stop it and tests can build expected
     * URLs from baseUrl().
     */
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
        // Each test starts as identity "1"; a test that needs another identity calls loginAs again
        // before it opens the activity.
        Backend.loginAs("1");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The Mine tab of a new MainActivity, before its profile has landed. */
    private MainActivity openMineTab() {
        // setup() takes the activity through its lifecycle to resumed; the click switches to the
        // Mine tab, and idle() runs the posted fragment work so the header views exist before
        // anyone looks them up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_Mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Lets the profile request land and the header's delayed refresh run. */
    private void awaitProfile(String userName) {
        // The name in MyApp's cached user info changes only once the profile response is stored,
        // so polling it shows the request has finished; the header views are not updated yet,
        // which is why the looper clock then moves on 1.5 s.
        Backend.waitUntil(() -> userName.equals(MyApp.getUserInfo().getUserName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }


    private String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheProfileAndSignInCountsOncePerDay() {
        MainActivity main = openMineTab();
        awaitProfile("Moke");
        assertEquals("Moke", text(main, R.id.tv_mine_name));
        assertEquals("喜欢乡村生活", text(main, R.id.tv_intro));
        assertEquals("120积分", text(main, R.id.my_integral));
        assertEquals("1", text(main, R.id.tv_issue_number));
        assertEquals("1", text(main, R.id.tv_attention_number));
        assertEquals("1", text(main, R.id.tv_fens_number));
        ImageView avatar = main.findViewById(R.id.civ_head_Portrait);
        // The avatar loads asynchronously, so the test polls until the view holds a BitmapDrawable
        // 64 pixels wide rather than whatever drawable it started with.
        Backend.waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable && avatar.getDrawable().getIntrinsicWidth() == 64);

        Button signIn = main.findViewById(R.id.bt_sign_in);
        // Points go from 120 before sign-in to 130 after, so one sign-in is worth 10; the button
        // also turns to "已签到" and is disabled.
        Backend.clickAfterPause(signIn);
        Backend.waitUntil(() -> "已签到".equals(signIn.getText().toString()));
        assertFalse(signIn.isEnabled());
        Backend.waitUntil(() -> MyApp.getUserInfo().getIntegral() == 130);
        // The points label lags the cached value in the same way as the other header fields, so
        // the clock moves on again before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("130积分", text(main, R.id.my_integral));

        // The app opened again: the button is live until the profile lands.
        Backend.loginAs("1");
        // This tab is not given time to load the profile, so the button is still enabled; the
        // server refuses a second sign-in on the same day, and the test expects its toast instead
        // of more points.
        MainActivity again = openMineTab();
        Backend.clickAfterPause(again.findViewById(R.id.bt_sign_in));
        Backend.waitUntil(() -> "今天已完成签到".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inviteSharesMyUrlAndThePartnerBadgeShowsAndOpensItsCopy() {
        Backend.loginAs("2"); // a partner (identity 2)
        MainActivity main = openMineTab();
        awaitProfile("Lin");
        SimpleDraweeView badge = main.findViewById(R.id.iv_partner);
        // The badge is a Fresco SimpleDraweeView; hasImage() turns true only after an image has
        // been set into its hierarchy, which needs the native graphics mode set on this test.
        Backend.waitUntil(() -> badge.getHierarchy().hasImage());
        Backend.clickAfterPause(main.findViewById(R.id.ll_invite_friends));
        // The invite row starts a chooser; the actual ACTION_SEND intent travels inside it as
        // EXTRA_INTENT, and its text is the base URL plus "share/" plus the user id, e.g. baseUrl
        // + "share/2" for this partner.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(server.baseUrl() + "share/2", share.getStringExtra(Intent.EXTRA_TEXT));

        // Drains every activity still queued from the invite tap, so that the next
        // getNextStartedActivity returns the badge's intent and nothing older.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        Backend.clickAfterPause(main.findViewById(R.id.iv_partner));
        // peekNextStartedActivity polls without taking the intent off the queue, so the following
        // get still returns it.
        Backend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent copy = shadowOf(main).getNextStartedActivity();
        assertEquals(SupportInfoActivity.class.getName(), copy.getComponent().getClassName());
        // The copy screen is built from the captured intent; its WebView text comes through
        // loadDataWithBaseURL, which the shadow records for the assertion.
        SupportInfoActivity info = Robolectric.buildActivity(SupportInfoActivity.class, copy).setup().get();
        WebView web = info.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("合伙人分进阶、正式、V1、V2四个等级"));
    }

    @Test
    public void turningThePhoneRightAfterTheTabShowsKeepsTheAppRunning() {
        // The controller is kept, not just the activity, so the same activity can be recreated as
        // on a rotation.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rb_Mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate(); // within the header's 1.5 s refresh
        // Moving the clock past 1.5 s fires the refresh posted before the recreation; the test
        // passes as long as the new instance is not finishing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(controller.get().isFinishing());
    }
}
