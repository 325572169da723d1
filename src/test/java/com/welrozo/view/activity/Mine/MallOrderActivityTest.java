/*
 * Tests the mall order list of user 1, using the backend's two seeded orders: 801 is unpaid and
 * 802 has been received. The first test follows 801 into PayVillaActivity, and follows 802 into
 * its goods, its logistics and the goods detail. The second reviews 802 with text and one photo.
 * The photo goes through runtime permissions and BGAPhotoPickerActivity, and the posted review is
 * then read back from the server over HTTP.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.welrozo.Backend;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.Mall.CommentOrderActivity;
import com.welrozo.view.activity.Mall.MallDetailsActivity;
import com.welrozo.view.activity.house.PayVillaActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallOrderActivityTest {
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

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row of the order with this id (the stand-in's seed has 801, unpaid, and 802, received). */
    private static View orderRow(RecyclerView orders, String id) {
        // Running 100 ms of main-looper time lets the list finish its posted layout, so each row's
        // view holder exists before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            View row = orders.findViewHolderForAdapterPosition(i).itemView;
            // Rows are matched on the order number text rather than by position, so the test does
            // not depend on the list's order.
            if (text(row, R.id.tv_order_num).equals("订单编号：" + id)) {
                return row;
            }
        }
        // An order missing from the loaded rows fails the test with its id.
        throw new AssertionError("no order " + id);
    }

    @Test
    public void ordersShowTheirGoodsAndPayLogisticsAndGoods() {
        MallOrderActivity screen = Robolectric.buildActivity(MallOrderActivity.class).setup().get();
        RecyclerView orders = screen.findViewById(R.id.rv_orderList);
        // At least 2 rows means both seeded orders have loaded.
        Backend.waitUntil(() -> orders.getAdapter().getItemCount() >= 2);

        View unpaid = orderRow(orders, "801");
        assertEquals("去支付", text(unpaid, R.id.bt_confirm_receipt));
        unpaid.findViewById(R.id.bt_confirm_receipt).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayVillaActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("50.00", pay.getStringExtra("price"));
        assertEquals("801", pay.getStringExtra("id"));
        // The order is paid for through the villa pay screen, with 50.00 as the price and
        // payOrderType 3.
        assertEquals(3, pay.getIntExtra("payOrderType", 0));
        PayVillaActivity payScreen = Robolectric.buildActivity(PayVillaActivity.class, pay).setup().get();
        assertEquals("￥50.00", text(payScreen.getWindow().getDecorView(), R.id.tv_price));
        payScreen.findViewById(R.id.layout_alipay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        payScreen.findViewById(R.id.tv_pay).performClick();
        // The test waits for the pay screen to report "用户中途取消", the cancelled-payment message.
        Backend.waitUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));

        View received = orderRow(orders, "802");
        assertEquals("去评价", text(received, R.id.bt_confirm_receipt));
        View goods = ((RecyclerView) received.findViewById(R.id.rv_goods)).getChildAt(0);
        assertEquals("竹编茶盘", text(goods, R.id.tv_goods_name));
        assertEquals("x1", text(goods, R.id.tv_goods_num));
        // The goods price shows points first and money in brackets: 300 points, or ￥30.00.
        assertEquals("300(￥30.00)", text(goods, R.id.tv_price));

        received.findViewById(R.id.bt_logistics).performClick();
        MallLogisticsActivity logistics = Robolectric.buildActivity(MallLogisticsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView traces = logistics.findViewById(R.id.rv_logistics);
        Backend.waitUntil(() -> traces.getAdapter() != null);
        // The logistics screen lists 2 trace entries for order 802, with status "签收" and tracking
        // number SF1000000802.
        assertEquals(2, traces.getAdapter().getItemCount());
        View page = logistics.getWindow().getDecorView();
        assertEquals("签收", text(page, R.id.goods_status));
        assertEquals("竹编茶盘", text(page, R.id.tv_goods_name));
        assertEquals("物流编号：SF1000000802", text(page, R.id.tv_logistics_num));

        // Tapping the goods row inside the order opens that goods item's detail screen.
        goods.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(MallDetailsActivity.class.getName(), open.getComponent().getClassName());
        MallDetailsActivity details = Robolectric.buildActivity(MallDetailsActivity.class, open).setup().get();
        Backend.waitUntil(() -> text(details.getWindow().getDecorView(), R.id.tv_goods_name).equals("竹编茶盘"));
    }

    @Test
    public void aReceivedOrderIsReviewedWithTextAndAPhoto() throws Exception {
        MallOrderActivity screen = Robolectric.buildActivity(MallOrderActivity.class).setup().get();
        RecyclerView orders = screen.findViewById(R.id.rv_orderList);
        Backend.waitUntil(() -> orders.getAdapter().getItemCount() >= 2);
        // On a received order the same button opens the review screen for goods 101.
        orderRow(orders, "802").findViewById(R.id.bt_confirm_receipt).performClick();
        Intent review = shadowOf(screen).getNextStartedActivity();
        assertEquals("101", review.getStringExtra("goodsId"));
        CommentOrderActivity comment = Robolectric.buildActivity(CommentOrderActivity.class, review).setup().get();

        // Publishing with empty content is refused on the spot with the "发布内容不允许为空！" toast.
        comment.findViewById(R.id.tv_publish).performClick();
        assertEquals("发布内容不允许为空！", ShadowToast.getTextOfLatestToast());

        BGASortableNinePhotoLayout photos = comment.findViewById(R.id.snpl_add_photos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first child of the photo grid is the add tile; tapping it asks for permissions
        // before anything opens.
        photos.getChildAt(0).performClick();
        PermissionsRequest asked = shadowOf(comment).getLastRequestedPermission();
        shadowOf(comment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The grant is applied to the application and then reported back to the activity with two
        // granted results, which starts the picker for a result.
        comment.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        IntentForResult pick = shadowOf(comment).getNextStartedActivityForResult();
        BGAPhotoPickerActivity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, pick.intent).setup().get();
        // An image downloaded from the server is saved into the app cache so a file URI can stand
        // as the chosen photo.
        File png = new File(comment.getCacheDir(), "tray.png");
        try (InputStream in = new URL(server.baseUrl() + "img/goods-1.png").openStream()) {
            Files.copy(in, png.toPath());
        }
        // The picker starts its own activity for a result; the file URI is fed back as that
        // activity's result.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // The picker's result code and intent are then passed back to the review screen, which
        // adds the photo to the grid.
        shadowOf(comment).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, photos.getData().size());

        ((EditText) comment.findViewById(R.id.et_content)).setText("茶盘很好用");
        Thread.sleep(500); // publish takes a second tap only after 500 ms (MainUtil.notFastClick)
        comment.findViewById(R.id.tv_publish).performClick();
        Backend.waitUntil(comment::isFinishing);
        // Reads goods 101's reviews from the server and checks that they hold the posted text and
        // a link under /files/ for the uploaded photo.
        try (InputStream in = new URL(server.baseUrl() + "goodsComment/101/1/1/10").openStream()) {
            String reviews = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(reviews, reviews.contains("茶盘很好用") && reviews.contains("/files/"));
        }
    }
}
