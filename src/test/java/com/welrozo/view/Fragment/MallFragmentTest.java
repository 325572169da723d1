/*
 * Robolectric tests of the mall tab, which holds a points grid and a hotel grid in child fragments
 * of MallFragment. Setup logs in and opens the tab. It finds each grid's RecyclerView inside its
 * page and waits until points holds 3 items and hotels holds 2; the fields main, points and hotels
 * hold the result and are reset when openMallTab runs again. Tests check rows and load-more,
 * follow row taps into the goods and hotel detail activities, and place orders through MallModel
 * so that a refresh shows the sold-out label.
 */
package com.welrozo.view.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.welrozo.Backend;
import com.welrozo.Bean.Goods;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.Fragment.mall.HotelChainFragment;
import com.welrozo.view.Fragment.mall.IntegralMallFragment;
import com.welrozo.view.activity.Mall.HotelDetailsActivity;
import com.welrozo.view.activity.Mall.MallDetailsActivity;

import java.lang.reflect.Field;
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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {
    private BackendServer server;
    /**
     * Set by openMallTab; a second call replaces the activity and both grids.
     */
    private MainActivity main;
    private RecyclerView points;
    private RecyclerView hotels;

    @Before
    public void startBackend() {
        server = Backend.start();
        Backend.loginAs("1");
        openMallTab();
    }

    private void openMallTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_Mall).performClick();
        // Runs pending main-looper tasks so the tab's fragments have views before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MallFragment) {
                for (Fragment page : f.getChildFragmentManager().getFragments()) {
                    // Both pages use the id R.id.recycleView, so each grid is looked up inside its
                    // own page's view rather than through the activity.
                    if (page instanceof IntegralMallFragment) points = page.getView().findViewById(R.id.recycleView);
                    if (page instanceof HotelChainFragment) hotels = page.getView().findViewById(R.id.recycleView);
                }
            }
        }
        // If either page is not found, its field stays null and this wait throws
        // NullPointerException.
        Backend.waitUntil(() -> points.getAdapter().getItemCount() == 3 && hotels.getAdapter().getItemCount() == 2);
        // Moving the looper clock 100 ms lets delayed posts run, so view holders exist before
        // row() reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView grid, int position) {
        // Returns the holder only for positions already laid out; any other position gives null
        // and throws NullPointerException here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void mallTabShowsPointsAndHotelGridsAndLoadsMoreUntilAnEmptyPage() throws Exception {
        assertEquals(2, ((GridLayoutManager) points.getLayoutManager()).getSpanCount());
        assertEquals(2, ((GridLayoutManager) hotels.getLayoutManager()).getSpanCount());
        assertEquals("竹编茶盘", text(row(points, 0), R.id.mall_name));
        assertEquals("300", text(row(points, 0), R.id.tv_integral));
        assertEquals("竹林山居 大床房", text(row(hotels, 0), R.id.mall_name));
        assertEquals("￥398.00", text(row(hotels, 0), R.id.tv_price));

        // The stand-in's no-more-data state: the real layout's footer then reads "没有更多数据了".
        SmartRefreshLayout refresh = (SmartRefreshLayout) points.getParent();
        // mNoMoreData is private, so it is read by reflection.
        Field noMoreData = SmartRefreshLayout.class.getDeclaredField("mNoMoreData");
        noMoreData.setAccessible(true);
        // Scrolling well past three rows triggers load-more. The next page is empty, which sets
        // the flag and leaves the count at 3.
        points.scrollBy(0, 5000);
        Backend.waitUntil(() -> {
            try {
                return noMoreData.getBoolean(refresh);
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so the reflective failure is
                // rethrown as an AssertionError.
                throw new AssertionError(e);
            }
        });
        assertEquals(3, points.getAdapter().getItemCount());
    }

    private static SimpleDraweeView photo(RecyclerView grid, int position) {
        return row(grid, position).findViewById(R.id.mall_photo);
    }

    /**
     * Native graphics lets images decode, so hasImage can become true.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rowsOpenTheirGoodsPagesAndPicturesStillLoadAfterAHotelPage() {
        // Waits for the first picture before tapping, so the later reload check has a picture it
        // has already seen.
        Backend.waitUntil(() -> photo(points, 0).getHierarchy().hasImage());
        row(points, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MallDetailsActivity.class.getName(), intent.getComponent().getClassName());
        MallDetailsActivity goods = Robolectric.buildActivity(MallDetailsActivity.class, intent).setup().get();
        View page = goods.getWindow().getDecorView();
        Backend.waitUntil(() -> text(page, R.id.tv_goods_name).equals("竹编茶盘"));
        assertEquals(2, ((BGABanner) goods.findViewById(R.id.convenientBanner)).getItemCount());
        assertEquals("300", text(page, R.id.tv_need_integrall));
        assertEquals("￥30.00", text(page, R.id.tv_need_money));
        assertEquals("1", text(page, R.id.tv_evaluate_count));
        // The goods description reaches the WebView through loadDataWithBaseURL; the assertion
        // reads the HTML passed to the last call.
        assertEquals("<p>手工竹编茶盘，茶杯 & 茶壶皆宜。</p>",
                shadowOf((WebView) goods.findViewById(R.id.wv_detail)).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, goods.findViewById(R.id.ll_control).getVisibility());
        assertTrue(goods.findViewById(R.id.bt_buy_now).isEnabled());

        // Row 2 is a goods with no stock left, so its page shows the buy button disabled.
        row(points, 2).performClick();
        MallDetailsActivity soldOut = Robolectric.buildActivity(MallDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Backend.waitUntil(() -> text(soldOut.getWindow().getDecorView(), R.id.tv_goods_name).equals("土陶花瓶"));
        assertFalse(soldOut.findViewById(R.id.bt_buy_now).isEnabled());

        row(hotels, 0).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), intent.getComponent().getClassName());
        HotelDetailsActivity hotel = Robolectric.buildActivity(HotelDetailsActivity.class, intent).setup().get();
        View hotelPage = hotel.getWindow().getDecorView();
        Backend.waitUntil(() -> text(hotelPage, R.id.tv_goods_name).equals("竹林山居 大床房"));
        assertEquals("天数", text(hotelPage, R.id.tv_tianshu));
        assertEquals("￥398.00", text(hotelPage, R.id.tv_need_money));
        assertEquals(View.VISIBLE, hotel.findViewById(R.id.ll_control_hotel).getVisibility());
        assertTrue(hotel.findViewById(R.id.tv_book_now).isEnabled());

        // The hotel page initialises Fresco again; a picture seen before it still loads on the Mall tab.
        openMallTab();
        // openMallTab rebuilt main and both grids, so this reads a row of the new points grid.
        Backend.waitUntil(() -> photo(points, 0).getHierarchy().hasImage());
    }

    /** Another buyer's order for the last pieces of a goods, as the order screen sends it. */
    private static void sellOut(String goodsId, int pieces) {
        // The order holds one Goods with an id and a piece count, placed by user "2" and not by
        // the logged-in user "1".
        Map<String, Object> order = new HashMap<>();
        order.put("goods", Collections.singletonList(new Goods(goodsId, String.valueOf(pieces))));
        order.put("userId", "2");
        Backend.Reply reply = new Backend.Reply();
        new MallModel().commitGoods(order, reply);
        // await blocks until the reply arrives, so the sale is finished before any refresh
        // follows.
        reply.await();
    }

    /** A pull on the grid's refresh layout: it shows refreshing and reports it, until the reply lands. */
    private static void pullToRefresh(RecyclerView grid) throws Exception {
        // The grid's direct parent must be the SmartRefreshLayout, or the cast fails.
        SmartRefreshLayout refresh = (SmartRefreshLayout) grid.getParent();
        // Calling the private listener's onRefresh directly runs the pull handler without
        // simulating a gesture.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Marking the layout refreshing first gives the wait below a state to leave once the reply
        // finishes the refresh.
        refresh.setRefreshing(true);
        ((OnRefreshLoadMoreListener) listener.get(refresh)).onRefresh(refresh);
        Backend.waitUntil(() -> !refresh.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void goodsSoldOutSinceShowTheLabelAfterAPull() throws Exception {
        // Row 1 of each grid starts without the sold-out label.
        assertEquals(View.GONE, row(points, 1).findViewById(R.id.tv_is_out_print).getVisibility());
        assertEquals(View.GONE, row(hotels, 1).findViewById(R.id.tv_is_out_print).getVisibility());
        // The asserts below expect these counts to use up the stock of row 1 in each grid.
        sellOut("102", 8);
        sellOut("105", 3);
        pullToRefresh(points);
        pullToRefresh(hotels);
        // The label appears only after the refresh rebinds the rows with the new stock.
        assertEquals(View.VISIBLE, row(points, 1).findViewById(R.id.tv_is_out_print).getVisibility());
        assertEquals(View.VISIBLE, row(hotels, 1).findViewById(R.id.tv_is_out_print).getVisibility());
    }
}
