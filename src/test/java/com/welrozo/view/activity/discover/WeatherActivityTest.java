/*
 * Checks the weather screen in three cases. With a GPS fix it locates the district and shows four
 * days of forecast. Without one it logs an error and leaves its fields empty. With a hometown set
 * on the user, the screen can switch to it. In this class Robolectric swaps the platform geocoder
 * for CityGeocoder, so any fix resolves to the same province, city and district, and fixAt puts a
 * last known location where the location manager returns it.
 */
package com.welrozo.view.activity.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welrozo.Backend;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.model.discover.DiscoverModel;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherActivityTest.CityGeocoder.class)
public class WeatherActivityTest {
    private BackendServer server;

    /** The platform geocoder answering every fix with Hangzhou's Xihu district (also used by FindFragmentTest). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("浙江省");
            address.setLocality("杭州市");
            address.setSubLocality("西湖区");
            return Collections.singletonList(address);
        }
    }

    /** A last known GPS fix, with the location permission the user granted. */
    public static void fixAt(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        // Granting the fine location permission and enabling the GPS provider lets the shadow
        // location manager hand out the fix set below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Before
    public void startBackend() {
        server = Backend.start();
        Backend.loginAs("1");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private static String text(WeatherActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTodayAndTheComingDaysOfTheLocatedDistrict() {
        fixAt(30.26, 120.13);
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // Waiting for the fourth day's high means the forecast reply has been drawn before
        // anything is checked.
        Backend.waitUntil(() -> !text(screen, R.id.tv_high_3).isEmpty());
        assertEquals("杭州市西湖区", text(screen, R.id.tv_title));

        Backend.Reply reply = new Backend.Reply();
        // The backend is asked for the same district the title shows, so the expected values come
        // from the same query the screen made.
        new DiscoverModel().getWeatherInfo("杭州市西湖区", reply);
        JSONObject data = ResponseCodeUtil.getData(reply.await());
        int[][] views = {
                {R.id.tv_ymd_today, R.id.tv_high_today, R.id.tv_low_today, R.id.iv_today0, R.id.iv_today1},
                {R.id.tv_ymd_1, R.id.tv_high_1, R.id.tv_low_1, R.id.iv_10, R.id.iv_11},
                {R.id.tv_ymd_2, R.id.tv_high_2, R.id.tv_low_2, R.id.iv_20, R.id.iv_21},
                {R.id.tv_ymd_3, R.id.tv_high_3, R.id.tv_low_3, R.id.iv_30, R.id.iv_31}};
        for (int i = 0; i < views.length; i++) {
            // Row i is compared with key f(i+1) of the reply, so today is f1 and the later rows
            // are f2 to f4.
            JSONObject day = data.getJSONObject("f" + (i + 1));
            String ymd = day.getString("day");
            // The day string is shown as its fifth and sixth characters, a slash and the rest, so
            // 12345678 becomes 56/78.
            assertEquals(ymd.substring(4, 6) + "/" + ymd.substring(6), text(screen, views[i][0]));
            assertEquals(day.getString("day_air_temperature") + "℃", text(screen, views[i][1]));
            assertEquals(day.getString("night_air_temperature") + "℃", text(screen, views[i][2]));
            assertShows(screen, views[i][3], day.getString("day_weather_pic"));
            assertShows(screen, views[i][4], day.getString("night_weather_pic"));
        }
    }

    /** Fresco keeps the requested image in the view's controller; its description names the URI. */
    private static void assertShows(WeatherActivity screen, int id, String uri) {
        String controller = String.valueOf(((SimpleDraweeView) screen.findViewById(id)).getController());
        assertTrue(id + " shows " + controller, controller.contains(uri));
    }

    @Test
    public void withoutAFixTheFailureIsReportedAndNothingAsked() {
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // ShadowLog keeps what the app logged, and the wait ends once the location error line
        // appears; with no place found nothing is asked, so the title and today's high stay empty.
        Backend.waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("location Error, ErrCode:")));
        assertEquals("", text(screen, R.id.tv_title));
        assertEquals("", text(screen, R.id.tv_high_today));
    }

    @Test
    public void aHometownWithoutACityShowsItsArea() {
        // The area has no city part, so the title is the area without its province, followed by
        // the hometown suffix.
        MyApp.getUserInfo().setArea("湖北省神农架林区");
        WeatherActivity screen = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        // No fix is set in this test, and iv_change switches the screen to the user's hometown.
        screen.findViewById(R.id.iv_change).performClick();
        assertEquals("神农架林区 (家乡)", text(screen, R.id.tv_title));
        // The hometown forecast must still load after the switch.
        Backend.waitUntil(() -> !text(screen, R.id.tv_high_3).isEmpty());
    }
}
