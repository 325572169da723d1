/*
 * Tests the points flow for user 1. MineFragmentPresenter signs in and refreshes MyApp's user
 * info, and MallModel places an order paid in part with points. IntegralActivity then has to show
 * the new balance, a log row for the sign-in, and a help screen. Each step waits on
 * MyApp.getUserInfo() or on a reply, because each result arrives from the backend after the call.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.Utils.MainUtil;
import com.welrozo.model.Mall.MallModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.presenter.Mine.MineFragmentPresenter;
import com.welrozo.server.BackendServer;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {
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
    public void signInAndOrderChangeThePointsAndTheLogAndTheHelpOpensCopyNine() throws Exception {
        MineFragmentPresenter mine = new MineFragmentPresenter(RuntimeEnvironment.getApplication());
        Button signIn = new Button(RuntimeEnvironment.getApplication());
        mine.UserSignIn(signIn);
        // The sign-in lifts user 1's points to 130 once MyApp's user info is refreshed.
        Backend.waitUntil(() -> MyApp.getUserInfo().getIntegral() == 130);

        Map<String, Object> order = new HashMap<>();
        order.put("goods", Collections.singletonList(Collections.singletonMap("goodsId", "101")));
        order.put("itemCount", 1);
        // The order spends 100 points along with a price of 10, for one unit of goods 101.
        order.put("integral", 100);
        order.put("price", 10);
        order.put("userId", "1");
        Backend.Reply reply = new Backend.Reply();
        new MallModel().commitGoods(order, reply);
        reply.await();
        // The points spent by the order only show in MyApp after GetUserInfo fetches the user
        // again, so the wait below checks for 130 − 100 = 30.
        mine.GetUserInfo();
        Backend.waitUntil(() -> MyApp.getUserInfo().getIntegral() == 30);

        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        assertEquals("30", ((TextView) points.findViewById(R.id.tv_now_integral)).getText().toString());
        ListView log = points.findViewById(R.id.lv_integral_log);
        Backend.waitUntil(() -> log.getAdapter() != null);
        // The log holds a single row, the sign-in's +10; the order's spend does not appear in it.
        assertEquals(1, log.getAdapter().getCount());
        // The adapter's view is inflated directly, because a ListView here has no laid-out
        // children to read.
        TextView row = log.getAdapter().getView(0, null, log).findViewById(R.id.tv_add_count);
        assertEquals("+10", row.getText().toString());

        allowClick();
        points.findViewById(R.id.tv_sure).performClick();
        Backend.waitUntil(() -> shadowOf(points).peekNextStartedActivity() != null);
        Intent help = shadowOf(points).getNextStartedActivity();
        assertEquals(SupportInfoActivity.class.getName(), help.getComponent().getClassName());
        // The help screen's text comes from the backend: 10 points per daily sign-in, and 10
        // points are worth 1 yuan.
        assertEquals("每日签到得10积分；10积分可抵1元。", help.getStringExtra("content"));
    }

    private static void allowClick() throws Exception {
        // Setting MainUtil's static lastClickTime to 0 keeps its fast-click guard from dropping
        // the tap that follows.
        Field last = MainUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }
}
