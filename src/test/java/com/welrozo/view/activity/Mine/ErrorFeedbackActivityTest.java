/*
 * Checks that a feedback message reached from the settings screen is submitted and that the
 * feedback screen then closes. The feedback screen is built from the intent the settings tap
 * recorded, against a backend started as user "1" for the test.
 */
package com.welrozo.view.activity.Mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.welrozo.Backend;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorFeedbackActivityTest {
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
    public void feedbackFromSettingsIsPostedAndTheScreenCloses() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_error_feedback).performClick();
        // The settings tap only records this intent; the feedback activity is built from it on the
        // next line.
        Intent next = shadowOf(settings).getNextStartedActivity();
        ErrorFeedbackActivity feedback = Robolectric.buildActivity(ErrorFeedbackActivity.class, next).setup().get();

        ((EditText) feedback.findViewById(R.id.et_error_msg)).setText("账单页打不开");
        feedback.findViewById(R.id.bt_commit).performClick();
        // Finishing is the only sign of success checked, and it is awaited because the screen
        // closes after the backend answers the commit.
        Backend.waitUntil(feedback::isFinishing);
    }
}
