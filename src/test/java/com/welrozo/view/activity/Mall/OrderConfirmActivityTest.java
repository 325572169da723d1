/*
 * Tests OrderConfirmActivity for one cart row of goods 101 (300 points, ￥30) against a local
 * backend as user "1" with 120 points set in the cache. One test picks the receiver through
 * ChooseAddressActivity and AddressActivity, and relies on the chooser reloading its list on
 * resume. The other checks how points and money split, then submits: the local cart is emptied and
 * the server holds an order with the chosen amounts. The http helper calls the backend directly,
 * both to seed an address and to read back what the screens saved.
 */
package com.welrozo.view.activity.Mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welrozo.Backend;
import com.welrozo.Bean.ShopCartLocalBean;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.common.AddressActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
        Backend.loginAs("1");
        // The cached points are set to 120 so the available-points text and the split sums are
        // known in advance.
        MyApp.getUserInfo().setIntegral(120);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Sends a request straight to the backend, with a JSON body only when json is non-null, and
     * returns the response body as UTF-8 text; an error status makes getInputStream throw
     * IOException.
     */
    private String http(String method, String path, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The order screen for one cart row of goods 101 (300 points, ￥30), as the cart opens it. */
    private static OrderConfirmActivity confirm() {
        // The row is saved to LitePal because submitting the order has to remove it from the local
        // cart table.
        ShopCartLocalBean row = new ShopCartLocalBean();
        row.setGoodsID("101");
        row.setGoodsName("竹编茶盘");
        row.setGoodsIntegral("300");
        row.setGoodsPrice("30.00");
        row.setGoodsNumber("1");
        row.setGoodsPhoto("http://127.0.0.1/img/goods-101a.png");
        row.save();
        ArrayList<ShopCartLocalBean> carBean = new ArrayList<>();
        carBean.add(row);
        // The cart opens this screen with a list of rows as the "carBean" extra, so the helper
        // does the same.
        return Robolectric.buildActivity(OrderConfirmActivity.class, new Intent().putExtra("carBean", carBean)).setup().get();
    }

    @Test
    public void receiverIsChosenOrAddedInChooseAddress() throws IOException {
        OrderConfirmActivity order = confirm();
        click(order.findViewById(R.id.layout_receiver_info));
        // The receiver row opens the address chooser for a result; building the chooser from that
        // intent keeps the request pairing for receiveResult later.
        IntentForResult choose = shadowOf(order).getNextStartedActivityForResult();
        ActivityController<ChooseAddressActivity> chooser = Robolectric.buildActivity(ChooseAddressActivity.class, choose.intent).setup();
        ListView list = chooser.get().findViewById(R.id.lv_residential_address);
        Backend.waitUntil(() -> list.getAdapter() != null);
        // User 1 has no saved address at the start, so the chooser's list is empty.
        assertEquals(0, list.getAdapter().getCount());

        click(chooser.get().findViewById(R.id.bt_add_address));
        Intent add = shadowOf(chooser.get()).getNextStartedActivity();
        // The add button opens the address form with "Style" "1".
        assertEquals("1", add.getStringExtra("Style"));
        AddressActivity form = Robolectric.buildActivity(AddressActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_nickname)).setText("Moke");
        ((EditText) form.findViewById(R.id.et_sign)).setText("13800000000");
        ((TextView) form.findViewById(R.id.tv_show_address)).setText("浙江省杭州市西湖区");
        ((EditText) form.findViewById(R.id.et_detailed_address)).setText("文三路1号");
        click(form.findViewById(R.id.tv_sure));
        // Saving is asynchronous, so the test polls the server's address list until the new street
        // is there.
        Backend.waitUntil(() -> {
            try {
                return http("GET", "shopping-address/1/1/10", null).contains("文三路1号");
            } catch (IOException e) {
                // The lambda cannot throw a checked IOException, so it is rethrown as an
                // AssertionError.
                throw new AssertionError(e);
            }
        });

        // Pausing and resuming makes the chooser load its list again, so the new address shows up.
        chooser.pause().resume();
        Backend.waitUntil(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(chooser.get().isFinishing());
        // Picking a row finishes the chooser with a result; handing that result back fills the
        // order screen, with the area and street joined as one line.
        shadowOf(order).receiveResult(choose.intent, shadowOf(chooser.get()).getResultCode(), shadowOf(chooser.get()).getResultIntent());
        assertEquals("Moke", text(order, R.id.tv_receiver_name));
        assertEquals("13800000000", text(order, R.id.tv_phone_number));
        assertEquals("浙江省杭州市西湖区文三路1号", text(order, R.id.tv_receiver_area));
    }

    @Test
    public void pointsAndMoneySplitThenSubmitEmptiesTheCartAndPaysUnpaid() throws IOException {
        // An address created directly on the server means the order screen finds a receiver as
        // soon as it opens.
        String address = http("POST", "shopping-address",
                "{\"userName\":\"Moke\",\"tel\":\"13800000000\",\"area\":\"浙江省杭州市西湖区\",\"address\":\"文三路1号\",\"userId\":\"1\"}");
        OrderConfirmActivity order = confirm();
        Backend.waitUntil(() -> text(order, R.id.tv_receiver_name).equals("Moke"));
        assertEquals("你有120积分可用", text(order, R.id.tv_my_integral));
        assertEquals("300", text(order, R.id.tv_need_integral));
        assertEquals(2131230954, R.drawable.integral_chosen);
        assertEquals(2131230957, R.drawable.integral_unchosen);

        // Full points: 120 points are available and 300 are needed; at 300 points = ￥30 each point
        // covers ￥0.1, so 120 points cover ￥12 and ￥18 is left to pay.
        click(order.findViewById(R.id.layout_full_integral));
        assertEquals("120 + ￥18.0", text(order, R.id.tv_need_integral));
        click(order.findViewById(R.id.tv_full_money));
        // Full money uses no points, so the whole ￥30 is paid in cash.
        assertEquals("0 + ￥30.0", text(order, R.id.tv_need_integral));
        click(order.findViewById(R.id.layout_define_integral));
        EditText custom = order.findViewById(R.id.et_integral);
        custom.setText("200");
        // 200 points is more than the 120 available, so the overflow notice shows and submitting
        // is disabled.
        assertEquals(View.VISIBLE, order.findViewById(R.id.tv_overflow).getVisibility());
        assertFalse(order.findViewById(R.id.bt_submit_order).isEnabled());
        custom.setText("100");
        // 100 points cover ￥10 of ￥30, leaving ￥20; the amount is back in range, so submit is
        // enabled again.
        assertEquals("100 + ￥20.0", text(order, R.id.tv_need_integral));
        assertTrue(order.findViewById(R.id.bt_submit_order).isEnabled());

        click(order.findViewById(R.id.bt_submit_order));
        // The payment step ends with the "用户中途取消" toast, yet by then the cart row has been deleted
        // and the order exists on the server.
        Backend.waitUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(LitePal.findAll(ShopCartLocalBean.class).isEmpty());
        JsonObject made = JsonParser.parseString(http("GET", "goodsOrder/1/1/10", null))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("100", made.get("integral").getAsString());
        assertEquals("20.00", made.get("price").getAsString());
        assertEquals("0", made.get("status").getAsString());
        // The server's order keeps the split (100 points, "20.00"), has status "0", and points at
        // the address created at the start.
        assertEquals(JsonParser.parseString(address).getAsJsonObject().getAsJsonObject("data").get("id"), made.get("shoppingAddressId"));
    }
}
