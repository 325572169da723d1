/*
 * Checks that the letter opened from a villa order's detail screen is filled in from the order and
 * from user 1's info. The test creates the order through HouseModel, then builds
 * HouseOrderInfoActivity from an intent whose extras match what an order row passes. It waits for
 * MyApp's user info to load, taps the order item, and reads the fields on LetterActivity.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.model.house.HouseModel;
import com.welrozo.mokehome.MyApp;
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

@RunWith(RobolectricTestRunner.class)
public class LetterActivityTest {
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
    public void theOrderDetailOpensTheLetterFilledFromMyUserInfo() {
        Map<String, String> order = new HashMap<>();
        order.put("villaId", "201");
        order.put("userId", "1");
        order.put("bookName", "Moke");
        order.put("price", "20000");
        Backend.Reply reply = new Backend.Reply();
        // Creates the order on the backend so the detail screen has a real id to load;
        // BeanConvertor.getId pulls that id out of the reply.
        new HouseModel().postVillaOrder(order, reply);
        String id = BeanConvertor.getId(reply.await());

        // These extras are the fields an order row hands to the detail screen, with the thumbnail
        // pointed at the backend's own image path.
        Intent row = new Intent().putExtra("villaName", "竹语独栋").putExtra("totalPrice", "880000.00")
                .putExtra("thumbnail", server.baseUrl() + "img/villa-201.png").putExtra("villaStyle", "A1")
                .putExtra("area", "180").putExtra("totalArea", "320").putExtra("villaType", "1").putExtra("id", id);
        HouseOrderInfoActivity detail = Robolectric.buildActivity(HouseOrderInfoActivity.class, row).setup().get();
        // The letter reads phone and address from MyApp's user info, so the tap must wait until
        // user 1 is loaded.
        Backend.waitUntil(() -> "1".equals(MyApp.getUserInfo().getId()));
        detail.findViewById(R.id.item_layout).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        LetterActivity letter = Robolectric.buildActivity(LetterActivity.class, next).setup().get();

        // villaType "1" shows as "框架版" in the letter.
        assertEquals("框架版", text(letter, R.id.tv_type));
        // The name comes from the order's bookName, while the phone and address come from user 1's
        // profile.
        assertEquals("Moke", text(letter, R.id.tv_name));
        assertEquals("13800000000", text(letter, R.id.tv_phone));
        assertEquals("浙江省杭州市西湖区文三路1号", text(letter, R.id.tv_address));
        // The partner section stays hidden for this order.
        assertEquals(View.GONE, letter.findViewById(R.id.layout_partner).getVisibility());
    }

    private static String text(LetterActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
