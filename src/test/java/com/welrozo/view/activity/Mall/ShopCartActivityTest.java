/*
 * Tests the shopping cart, from adding goods on MallDetailsActivity through ShopCartActivity's
 * selection, totals, buying and deleting, against a local backend as user "1" with 120 points in
 * the cache. addToCart opens a goods page, waits for it to load and adds pieces through the
 * quantity popup; the rows go into the LitePal table that the cart screen reads. The totals label
 * shows points and money for the checked rows, and the second test checks that check-all counts
 * rows that are not on screen.
 */
package com.welrozo.view.activity.Mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.Bean.ShopCartLocalBean;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopCartActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
        Backend.loginAs("1");
        // The cart shows the cached points, so setting them to 120 fixes the "我的积分：120" text.
        MyApp.getUserInfo().setIntegral(120);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Opens the goods page and adds count pieces to the cart through its quantity popup. */
    private static MallDetailsActivity addToCart(String goodsId, String name, int count) {
        MallDetailsActivity page = Robolectric.buildActivity(MallDetailsActivity.class,
                new Intent().putExtra("goodsId", goodsId)).setup().get();
        Backend.waitUntil(() -> text(page.findViewById(R.id.tv_goods_name)).equals(name));
        click(page.findViewById(R.id.bt_add_shopping_car));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup starts at one piece, so count - 1 taps of the plus button give count pieces;
        // count 2 taps it once.
        for (int i = 1; i < count; i++) {
            click(popup.findViewById(R.id.bt_add));
        }
        click(popup.findViewById(R.id.bt_finish));
        return page;
    }

    @Test
    public void addToCartThenTheCartSelectsCountsBuysAndDeletes() {
        addToCart("102", "白茶礼盒", 1);
        MallDetailsActivity page = addToCart("101", "竹编茶盘", 2);
        List<ShopCartLocalBean> stored = LitePal.findAll(ShopCartLocalBean.class);
        assertEquals(2, stored.size());
        // Rows are stored in the order they were added: goods 102 first and goods 101 second, with
        // 2 pieces.
        assertEquals("101", stored.get(1).getGoodsID());
        assertEquals("2", stored.get(1).getGoodsNumber());

        click(page.findViewById(R.id.iv_shop_cart));
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = cart.findViewById(R.id.rv_shopcart_list);
        TextView total = cart.findViewById(R.id.tv_all_integral);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("我的积分：120", text(cart.findViewById(R.id.tv_mine_integra)));

        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ck_check));
        // Row 0 is goods 102 (500 points, ￥50 per piece); checking it alone gives that total.
        assertEquals("500  ￥ 50.0", text(total));
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_add));
        // Plus on row 0 takes it to 2 pieces, so the total doubles to 1000 and ￥100, and the
        // stored count changes with it.
        assertEquals("1000  ￥ 100.0", text(total));
        assertEquals("2", LitePal.findAll(ShopCartLocalBean.class).get(0).getGoodsNumber());
        click(cart.findViewById(R.id.ck_check_all));
        // Check-all adds goods 101 with 2 pieces at 300 points and ￥30 each: 1000 + 600 = 1600
        // points and ￥100 + ￥60 = ￥160.
        assertEquals("1600  ￥ 160.0", text(total));

        assertTrue(cart.findViewById(R.id.bt_buy_now).isEnabled());
        click(cart.findViewById(R.id.bt_buy_now));
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // Buy-now passes both checked rows to OrderConfirmActivity in "carBean".
        assertEquals(2, ((List<?>) order.getSerializableExtra("carBean")).size());

        click(cart.findViewById(R.id.tv_sure));
        // Check-all was already on, so this tap clears every row; then only row 1 (goods 101) is
        // checked and deleted, leaving goods 102 in both the list and the database.
        click(cart.findViewById(R.id.ck_check_all));
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ck_check));
        click(cart.findViewById(R.id.bt_delete));
        assertEquals(1, rows.getAdapter().getItemCount());
        stored = LitePal.findAll(ShopCartLocalBean.class);
        assertEquals(1, stored.size());
        assertEquals("102", stored.get(0).getGoodsID());
    }

    @Test
    public void checkAllCountsTheRowsBelowTheScreenToo() {
        // Twelve rows at 300 points and ￥30 each; fewer child views than rows proves that some
        // rows are off screen.
        for (int i = 0; i < 12; i++) {
            ShopCartLocalBean row = new ShopCartLocalBean();
            row.setGoodsID("101");
            row.setGoodsName("竹编茶盘");
            row.setGoodsIntegral("300");
            row.setGoodsPrice("30.00");
            row.setGoodsNumber("1");
            row.setGoodsPhoto("http://127.0.0.1/img/goods-101a.png");
            row.save();
        }
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = cart.findViewById(R.id.rv_shopcart_list);
        assertTrue(rows.getChildCount() < 12);

        click(cart.findViewById(R.id.ck_check_all));
        // Check-all must count all 12 rows, shown or not: 12 × 300 = 3600 points and 12 × ￥30 =
        // ￥360.
        assertEquals("3600  ￥ 360.0", text(cart.findViewById(R.id.tv_all_integral)));
        assertTrue(((CheckBox) cart.findViewById(R.id.ck_check_all)).isChecked());
    }
}
