/*
 * Walks the reservation flow from the house tab of MainActivity. The apply button starts
 * ApplyLiveActivity, and an empty form is refused with a toast while the screen stays open. A
 * filled form with a picked area is then sent, after which the screen finishes with a success
 * toast. No user is logged in for this test.
 */
package com.welrozo.view.activity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyLiveActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** A click, then the main looper idles so that ButterKnife takes the next click. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyOnTheHouseTabPostsTheReservationAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_apply_live);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ApplyLiveActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the very intent MainActivity started, so any extras put there
        // reach it.
        ApplyLiveActivity apply = Robolectric.buildActivity(ApplyLiveActivity.class, intent).setup().get();

        click(apply, R.id.btn_apply);
        assertEquals("请填写完整正确的信息！", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());

        ((EditText) apply.findViewById(R.id.et_name)).setText("张三");
        ((EditText) apply.findViewById(R.id.et_phone)).setText("13800000000");
        // Tapping the address opens the area picker; Backend.pickArea chooses province, city,
        // county and street in turn, and the field then shows the four joined with no separator.
        click(apply, R.id.tv_address);
        Backend.pickArea("北京市", "市辖区", "东城区", "东华门街道");
        assertEquals("北京市市辖区东城区东华门街道", ((TextView) apply.findViewById(R.id.tv_address)).getText().toString());
        click(apply, R.id.btn_apply);
        // Submitting is asynchronous, so the test waits for the screen to finish before it reads
        // the latest toast.
        Backend.waitUntil(apply::isFinishing);
        assertEquals("预约提交成功！", ShadowToast.getTextOfLatestToast());
    }
}
