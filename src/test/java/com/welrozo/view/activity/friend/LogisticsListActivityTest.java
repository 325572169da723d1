/*
 * Places a mall order for user 1 through the app's own MallModel, then opens the logistics list
 * and checks that its first row shows that order and opens the logistics screen for its goods.
 * Backend.Reply is the callback handed to commitGoods, and await gives the answer from which
 * BeanConvertor.getId takes the new order's id.
 */
package com.welrozo.view.activity.friend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.Mine.MallLogisticsActivity;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogisticsListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        Backend.loginAs("1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsMyMallOrdersAndARowOpensItsLogistics() {
        // One unit of goods 101, paid entirely in integral: 300 of it and a price of 0.
        Map<String, Object> order = new HashMap<>();
        order.put("goods", Collections.singletonList(Collections.singletonMap("goodsId", "101")));
        order.put("itemCount", "1");
        order.put("integral", "300");
        order.put("price", "0");
        order.put("userId", "1");
        Backend.Reply placed = new Backend.Reply();
        new MallModel().commitGoods(order, placed);
        String orderId = BeanConvertor.getId(placed.await());

        LogisticsListActivity screen = Robolectric.buildActivity(LogisticsListActivity.class).setup().get();
        RecyclerView orders = screen.findViewById(R.id.rv_orderList);
        // The list loads asynchronously; once it has rows, idling 100 ms lets them be laid out so
        // a holder exists at position 0.
        Backend.waitUntil(() -> orders.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = orders.findViewHolderForAdapterPosition(0).itemView; // newest order first
        assertEquals("订单号：" + orderId, ((TextView) row.findViewById(R.id.tv_order_num)).getText().toString());

        // The click goes to the row's item_layout; the goods name extra, 竹编茶盘, is what the server
        // holds for goods 101, which the order carried only by id.
        row.findViewById(R.id.item_layout).performClick();
        Intent logistics = shadowOf(screen).getNextStartedActivity();
        assertEquals(MallLogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals("竹编茶盘", logistics.getStringExtra("goodsName"));
    }
}
