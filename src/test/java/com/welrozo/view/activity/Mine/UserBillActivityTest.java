/*
 * Exercises the bill list screen and the add-bill screen it opens, with a backend started and user
 * 1 logged in before each test. One test saves an income bill through the add screen and checks
 * that the list and the totals change once the list screen resumes. The other seeds bills through
 * the model and checks that scrolling to the end pages in more. The list fills asynchronously, so
 * each check waits on the item count and the totals.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.model.Mine.BillModel;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserBillActivityTest {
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
    public void aSavedBillIsListedAndChangesTheTotals() {
        ActivityController<UserBillActivity> controller = Robolectric.buildActivity(UserBillActivity.class).setup();
        UserBillActivity bills = controller.get();
        RecyclerView list = bills.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 2 && text(bills, R.id.tv_remaining_sum).equals("￥380.00"));

        bills.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(bills).getNextStartedActivity();
        AddBillActivity add = Robolectric.buildActivity(AddBillActivity.class, next).setup().get();
        // Saving before any amount is entered must only show the amount prompt toast and keep the
        // add screen open.
        click(add.findViewById(R.id.bt_save));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.rb_income));
        RecyclerView types = add.findViewById(R.id.rv_budget_type);
        // Income is selected first, so this picks the second type of the income list.
        types.getChildAt(1).findViewById(R.id.tv_title).performClick();
        ((EditText) add.findViewById(R.id.et_amount)).setText("50");
        ((EditText) add.findViewById(R.id.et_note)).setText("定金退回");
        click(add.findViewById(R.id.bt_save));
        // The add screen finishes after the save, so waiting on it places the success toast check
        // after the reply.
        Backend.waitUntil(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list screen makes it load again, as happens when the user
        // returns from the add screen.
        controller.pause().resume();
        // An income of 50 raises the income total to 550.00 and the remaining sum from 380.00 to
        // 430.00, and the new bill is listed first.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 3 && text(bills, R.id.tv_put_in_money).equals("￥550.00"));
        assertEquals("￥430.00", text(bills, R.id.tv_remaining_sum));
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bill_name);
        TextView amount = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bill_num);
        assertEquals("定金收入", name.getText().toString());
        assertEquals("+ ￥50.00", amount.getText().toString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Nine bills on top of the two the first test starts with make eleven, one more than the
        // ten the first page shows.
        for (int i = 0; i < 9; i++) {
            Map<String, String> bill = new HashMap<>();
            bill.put("price", "1");
            bill.put("userId", "1");
            Backend.Reply reply = new Backend.Reply();
            new BillModel().addBillList(bill, reply);
            // Each save is awaited, so all nine exist before the screen asks for its first page.
            reply.await();
        }
        UserBillActivity bills = Robolectric.buildActivity(UserBillActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling far past the last row triggers the load of the next page, which brings in the
        // eleventh bill.
        list.scrollBy(0, 10000);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    /** A click, then the main looper runs: ButterKnife's debouncing lets the next click through only after that. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(UserBillActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
