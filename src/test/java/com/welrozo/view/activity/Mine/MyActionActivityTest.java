/*
 * Checks, against a backend started for each test and logged in as user 1, that joining activity
 * 401 from its detail screen lists it in the user's own activities, and that tapping that row
 * opens the detail screen again for the same id. The backend is stopped after each test, so a
 * sign-up made here does not carry into other tests.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.discover.ActionInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyActionActivityTest {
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
    public void anActivityJoinedFromFindIsListedAndOpensItsPage() {
        // The detail screen is opened for activity 401, with position 0 passed alongside the id.
        Intent experience = new Intent().putExtra("id", "401").putExtra("position", 0);
        ActionInfoActivity info = Robolectric.buildActivity(ActionInfoActivity.class, experience).setup().get();
        Button apply = info.findViewById(R.id.btn_apply);
        TextView title = info.findViewById(R.id.tv_action_name);
        // The layout's button already reads 报名: the activity's own name shows that it has loaded.
        Backend.waitUntil(() -> title.getText().toString().equals("春季采茶体验"));
        assertEquals("报名", apply.getText().toString());
        apply.performClick();
        // The label change shows the backend took the sign-up; opening the list before that could
        // load it without the new entry.
        Backend.waitUntil(() -> apply.getText().toString().equals("已报名"));

        MyActionActivity mine = Robolectric.buildActivity(MyActionActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycleView);
        // Exactly one row means the joined activity is the only one listed, so row 0 is it.
        Backend.waitUntil(() -> list.getChildCount() == 1);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_activity_name);
        TextView status = list.getChildAt(0).findViewById(R.id.tv_status);
        assertEquals("春季采茶体验", name.getText().toString());
        assertEquals("报名中", status.getText().toString());

        list.getChildAt(0).performClick();
        // The row click starts a screen rather than drawing anything, so the shadow's queue of
        // started intents is checked.
        Intent row = shadowOf(mine).getNextStartedActivity();
        assertEquals(ActionInfoActivity.class.getName(), row.getComponent().getClassName());
        assertEquals("401", row.getStringExtra("id"));
    }
}
