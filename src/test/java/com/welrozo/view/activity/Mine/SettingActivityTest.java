/*
 * Drives the settings screen under Robolectric against a backend that is started before each test
 * and stopped after it, checking the shown version and the logout flow. The test logs in as user 1
 * and builds the main screen and the settings screen. It then confirms logout in the dialog and
 * checks three results: settings finished, the login screen was started and the logged-out flag
 * was stored. Last, it checks that the main screen's Mine tab now sends the user to login.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.Utils.SharePreferencesHelper;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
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
    public void showsTheVersionAndLoggingOutMakesTheTabsAskForLogin() {
        Backend.loginAs("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", ((TextView) setting.findViewById(R.id.tv_versions)).getText().toString());

        setting.findViewById(R.id.ll_unLogin).performClick();
        // Idling the main looper lets the work posted by the click show the confirmation dialog
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second idle lets the positive button's handler finish, close the screen and start the
        // next one before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, new SharePreferencesHelper(setting, "USER_INFO").getSharePreference("isLogin", false));

        // The main screen was built before logout, so its Mine tab routing to login reflects the
        // state after logout and not the state at startup.
        main.findViewById(R.id.rb_Mine).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
