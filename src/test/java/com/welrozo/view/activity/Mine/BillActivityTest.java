/*
 * Drives the bill screens through Robolectric against a local backend that is started before each
 * test and stopped after it. Each screen a tap opens is rebuilt by hand from the intent the tap
 * recorded. The first test walks one path from start to end: it adds a member through AddMemberUI,
 * saves an income bill and an expense bill through AddBillActivity, expands the preview, and opens
 * BillDetailsUI. The second test only checks that MyBillActivity starts with an empty list.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** BillActivity and MyBillActivity: nothing in the app starts them; they are reached by intent. */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
        // Every test runs as user "1", so the members, friends and bills the backend returns are
        // that user's.
        Backend.loginAs("1");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void previewAddsMembersAndBillsAndOpensThePieCharts() {
        ActivityController<BillActivity> controller = Robolectric.buildActivity(BillActivity.class).setup();
        BillActivity bills = controller.get();
        ListView preview = bills.findViewById(R.id.swipe_listview);
        // The preview starts with 2 entries from the backend; the later counts of 3 and 4 are
        // measured against this.
        Backend.waitUntil(() -> preview.getAdapter().getCount() == 2);

        LinearLayout members = bills.findViewById(R.id.members_container);
        // The container starts with a single child, and a tap on it opens the member picker.
        assertEquals(1, members.getChildCount());
        click(members.getChildAt(0));
        // Robolectric records a started intent but does not launch it, so the picker is built from
        // that intent here.
        AddMemberUI picker = Robolectric.buildActivity(AddMemberUI.class, shadowOf(bills).getNextStartedActivity()).setup().get();
        RecyclerView friends = picker.findViewById(R.id.recyclerView);
        Backend.waitUntil(() -> friends.getChildCount() == 1);
        click(friends.getChildAt(0).findViewById(R.id.chat_item));
        assertTrue(picker.isFinishing());
        // Choosing the friend closes the picker and grows the container from 1 to 2 children, with
        // the new member Lin placed first.
        assertEquals(2, members.getChildCount());
        assertEquals("Lin", ((TextView) members.getChildAt(0).findViewById(R.id.user_name)).getText().toString());

        addBill(bills, R.id.bill_add_layout, true, "50");
        addBill(bills, R.id.bill_remove_layout, false, "20");
        // Pause and resume come before the wait for 3 entries, so the test relies on resume to
        // reload the preview with the two bills just saved.
        controller.pause().resume();
        Backend.waitUntil(() -> preview.getAdapter().getCount() == 3);
        click(bills.findViewById(R.id.show_all_tv));
        // With 4 bills in total (2 seeded plus 2 added) the preview shows 3, and show_all_tv
        // expands it to all 4.
        assertEquals(4, preview.getAdapter().getCount());

        click(bills.findViewById(R.id.tv_remaining_sum));
        BillDetailsUI details = Robolectric.buildActivity(BillDetailsUI.class, shadowOf(bills).getNextStartedActivity()).setup().get();
        // Picking the month tab must move the selection away from the week tab.
        click(details.findViewById(R.id.personal_month_bill_tv));
        assertTrue(details.findViewById(R.id.personal_month_bill_tv).isSelected());
        assertFalse(details.findViewById(R.id.personal_week_bill_tv).isSelected());
    }

    @Test
    public void myBillOpens() {
        MyBillActivity bills = Robolectric.buildActivity(MyBillActivity.class).setup().get();
        assertFalse(bills.isFinishing());
        assertEquals(0, ((ListView) bills.findViewById(R.id.listView)).getAdapter().getCount());
    }

    /**
     * Opens AddBillActivity from the given button and checks that the income radio is preset to
     * match it: true for bill_add_layout, false for bill_remove_layout. It then enters the amount
     * and saves, and returns only once the screen finishes after the save reply.
     */
    private static void addBill(BillActivity bills, int button, boolean income, String amount) {
        click(bills.findViewById(button));
        Intent next = shadowOf(bills).getNextStartedActivity();
        AddBillActivity add = Robolectric.buildActivity(AddBillActivity.class, next).setup().get();
        assertEquals(income, ((RadioButton) add.findViewById(R.id.rb_income)).isChecked());
        ((EditText) add.findViewById(R.id.et_amount)).setText(amount);
        click(add.findViewById(R.id.bt_save));
        Backend.waitUntil(add::isFinishing);
    }

    /**
     * Idling the main looper after the click runs any work the click posted, so the caller's next
     * assertion sees its effect.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
