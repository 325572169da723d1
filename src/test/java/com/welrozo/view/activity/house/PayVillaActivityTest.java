/*
 * Drives villa payment for user 1. A payment screen for a freshly booked, unpaid order is opened
 * directly and a pay method is chosen and paid. The result comes back either as a WeChat answer
 * handed to WXPayEntryActivity or as the Alipay outcome on the payment screen itself. The
 * InstanceInfo singleton holds payType and isPaySuccess, which the tests read, and setUp resets
 * both since a singleton outlives one test.
 */
package com.welrozo.view.activity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welrozo.Backend;
import com.welrozo.Utils.InstanceInfo;
import com.welrozo.mokehome.R;
import com.welrozo.mokehome.wxapi.WXPayEntryActivity;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.Mine.HouseOrderActivity;
import com.welrozo.view.activity.PaySuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayVillaActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
        Backend.loginAs("1");
        InstanceInfo.getInstance().isPaySuccess = false;
        InstanceInfo.getInstance().payType = 0;
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** The payment screen of a new, unpaid order of user 1, as the order form opens it. */
    private static PayVillaActivity openPayment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayVillaActivity.class);
        intent.putExtra("price", "20000.00");
        // Backend.bookVilla makes the order on the server under the given booker name and returns
        // its id, which the screen takes from the id extra.
        intent.putExtra("id", Backend.bookVilla("张三"));
        return Robolectric.buildActivity(PayVillaActivity.class, intent).setup().get();
    }

    /** A click, then the main looper idles so that the next click is taken. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitToast(String text) {
        // Polls until the latest toast has exactly this text; earlier toasts don't count.
        Backend.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** WeChat's answer to a pay request, handed to the entry screen as the OpenSDK hands it. */
    private static WXPayEntryActivity answer(int errCode) {
        // The entry screen is built with no intent and given the response straight through onResp;
        // every answer must close it.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        return entry;
    }

    @Test
    public void weChatPayGoesToWeChatAndItsPaidAnswerLeadsToTheHouseOrders() {
        PayVillaActivity pay = openPayment();
        // The price extra is shown unchanged with a yuan sign in front.
        assertEquals("￥20000.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        click(pay, R.id.layout_weChat_pay);
        click(pay, R.id.tv_pay);
        // No WeChat app is installed under Robolectric, so the pay request ends at this toast, yet
        // payType is already set to 1 for the WeChat choice.
        awaitToast("未安装微信，无法使用微信支付");
        assertEquals(1, InstanceInfo.getInstance().payType);

        // errCode -2 is the OpenSDK's user-cancel code: the entry screen starts nothing and shows
        // a payment-failed toast.
        assertNull(shadowOf(answer(-2)).getNextStartedActivity());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // errCode 0 is success, which leads to PaySuccessActivity; its confirm button then opens
        // the house orders and closes itself.
        Intent next = shadowOf(answer(0)).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        click(success, R.id.btn_sure);
        assertEquals(HouseOrderActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    @Test
    public void alipayIsAnsweredUnpaidAndTheMemoShows() {
        PayVillaActivity pay = openPayment();
        click(pay, R.id.layout_alipay);
        click(pay, R.id.tv_pay);
        // The Alipay answer is a cancellation, and its message text becomes the toast.
        awaitToast("用户中途取消");
        // An unpaid answer leaves isPaySuccess false, starts no screen and keeps the payment
        // screen open for another try.
        assertFalse(InstanceInfo.getInstance().isPaySuccess);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }
}
