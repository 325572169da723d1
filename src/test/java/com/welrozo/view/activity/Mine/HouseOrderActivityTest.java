/*
 * Tests the villa order list opened from the township entry on MainActivity's mine tab. It books
 * 11 villas on the backend, then checks that the list pages from 10 to 11 rows and that the first
 * row shows the newest booking. It also checks that the row opens a detail screen with that
 * order's fields and that its pay button opens PayVillaActivity with the down payment.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.house.PayVillaActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HouseOrderActivityTest {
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

    private static void layOut(RecyclerView list) {
        // An exact 320 by 200 layout gives the list real bounds, so scrolling can move it and
        // child views exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 200);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void townshipListsTheVillaOrdersPageByPageWithDetailAndPay() {
        // Ten bookings by 李四 plus one by 张三 make 11 orders, one more than the first page of 10.
        for (int i = 1; i <= 10; i++) {
            Backend.bookVilla("李四");
        }
        // Keeps the id of the last booking, which the test expects to find in the list's first
        // row.
        String newest = Backend.bookVilla("张三");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_Mine).performClick();
        // Idling lets the tab switch to the mine page finish, so ll_township can be found and
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_township).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HouseOrderActivity.class.getName(), intent.getComponent().getClassName());

        HouseOrderActivity orders = Robolectric.buildActivity(HouseOrderActivity.class, intent).setup().get();
        RecyclerView list = orders.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        layOut(list);
        // Scrolling past the end of the 10 loaded rows asks for the next page, which adds the
        // eleventh order.
        list.scrollBy(0, 5000);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(0);
        layOut(list);
        View row = list.getChildAt(0);
        // The first row shows the newest order, whose pay button asks for the down payment
        // ("支付预付款").
        assertEquals("支付预付款", text(row, R.id.bt_pay));

        row.findViewById(R.id.iv_style).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(newest, detail.getStringExtra("id"));
        HouseOrderInfoActivity info = Robolectric.buildActivity(HouseOrderInfoActivity.class, detail).setup().get();
        // The detail screen loads the order by the id from the intent, so the test waits until the
        // order number shown is the newest id.
        Backend.waitUntil(() -> text(info.getWindow().getDecorView(), R.id.tv_order_id).equals("订单号：" + newest));
        View screen = info.getWindow().getDecorView();
        assertEquals("竹语独栋", text(screen, R.id.tv_name));
        assertEquals("总价：￥880000.00", text(screen, R.id.tv_sum_price));
        assertEquals("预订人：张三  13800000000", text(screen, R.id.tv_prepaid_user));
        assertEquals("购买类型：个人", text(screen, R.id.tv_buy_type));
        assertEquals("￥20000.00", text(screen, R.id.tv_first_price));

        row.findViewById(R.id.bt_pay).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayVillaActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries the 20000.00 down payment shown as tv_first_price, not the
        // 880000.00 total.
        assertEquals("20000.00", pay.getStringExtra("price"));
        assertEquals(newest, pay.getStringExtra("id"));
    }
}
