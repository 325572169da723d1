/*
 * Covers MainActivity's bottom tabs, its back key, the user load and IM connect at resume, and tab
 * restore after recreation. Each test starts a BackendServer and sets the login state with
 * Backend.loginAs before building the activity, so the activity sees that state from its first
 * lifecycle call. tap clicks a tab and drains the main looper; shownTab reports the class of the
 * fragment that is visible.
 */
package com.welrozo.mokehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.welrozo.Backend;
import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.SharePreferencesHelper;
import com.welrozo.server.BackendServer;
import com.welrozo.view.Fragment.FindFragment;
import com.welrozo.view.Fragment.FriendFragment;
import com.welrozo.view.Fragment.HouseFragment;
import com.welrozo.view.Fragment.MallFragment;
import com.welrozo.view.Fragment.MineFragment;
import com.welrozo.view.activity.LoginActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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
     * Idling after the click lets the fragment transaction and any posted work finish before the
     * test looks.
     */
    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first visible fragment, or null if none is; a tab test passes only when one
     * fragment shows.
     */
    private static Class<?> shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getClass();
            }
        }
        return null;
    }

    @Test
    public void opensOnHouseAndOnlyHouseAndMallOpenWithoutLogin() {
        Backend.loginAs(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains startup work so the first tab's fragment is attached and visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HouseFragment.class, shownTab(main));
        tap(main, R.id.rb_Mall);
        assertEquals(MallFragment.class, shownTab(main));

        for (int tab : new int[]{R.id.rb_Find, R.id.rb_Friend, R.id.rb_Mine}) {
            tap(main, tab);
            // Each tap records exactly one started intent, and getNextStartedActivity removes it,
            // so every pass of the loop sees its own.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
        // After the login redirect the main screen is finishing.
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedInFindFriendAndMineOpenTheirTabs() {
        Backend.loginAs("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rb_Find);
        assertEquals(FindFragment.class, shownTab(main));
        tap(main, R.id.rb_Friend);
        assertEquals(FriendFragment.class, shownTab(main));
        tap(main, R.id.rb_Mine);
        assertEquals(MineFragment.class, shownTab(main));
        assertFalse(main.isFinishing());
    }

    /** System.exit would end the test JVM: the second Back's exit is stopped and seen here. */
    @Test
    @SuppressWarnings("removal")
    public void backOnceHintsAndTwiceWithinTwoSecondsLeaves() {
        Backend.loginAs(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same key event serves both presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The first Back only shows the hint toast and keeps the activity.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Kept so the finally block restores it; otherwise later tests would run under the manager
        // that blocks exit.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other check lets the test, and the restore in the finally block, run
            // normally.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.dispatchKeyEvent(back);
            // Not a SecurityException, so it passes the catch below and fails the test when no
            // exit was tried.
            throw new AssertionError("no exit");
        } catch (SecurityException exit) {
            // The app asked to exit with status 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void resumeLoadsTheUserAndConnectsImOnce() {
        Backend.loginAs("1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The user is loaded off the main thread, so the test polls until the name arrives.
        Backend.waitUntil(() -> "Moke".equals(MyApp.getUserInfo().getUserName()));
        assertEquals("token-1", MyApp.getUserInfo().getToken());
        assertEquals("1", new SharePreferencesHelper(controller.get(), "USER_INFO").getSharePreference("UserId", null));
        assertEquals(ConnectionStatus.CONNECTED, RongIM.getInstance().getCurrentConnectionStatus());

        // With the name cleared, the wait below passes only after the second resume has loaded the
        // user again.
        MyApp.setUserInfo(new UserInfo());
        controller.pause().resume();
        Backend.waitUntil(() -> "Moke".equals(MyApp.getUserInfo().getUserName()));
        // Counts successful connects in the log over both resumes: exactly one means the second
        // resume did not connect again.
        long connects = ShadowLog.getLogs().stream()
                .filter(l -> l.msg.equals("RongIM.connect----onSuccess==token-1")).count();
        assertEquals(1, connects);
    }

    @Test
    public void aRecreatedMainShowsOneTabOnly() {
        Backend.loginAs("1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        tap(controller.get(), R.id.rb_Mall);
        // Recreation restores fragments from saved state; the check below catches a restored tab
        // and a newly added one both showing.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        long shown = controller.get().getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count();
        assertEquals(1, shown);
        // Tabs must still switch after recreation.
        tap(controller.get(), R.id.rb_Mine);
        assertEquals(MineFragment.class, shownTab(controller.get()));
    }
}
