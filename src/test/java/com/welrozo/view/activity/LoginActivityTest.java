/*
 * Robolectric tests of LoginActivity's SMS-code login, run against a local backend with no user
 * logged in. The helpers type into fields and tap views, idling the main looper after each tap,
 * and askCode requests a code and reads the one the server recorded for that phone. tapLogin
 * spaces login taps at least 501 ms apart using the lastTap field, which setup starts and each
 * login tap resets. The tests cover the input checks and their toasts, a wrong code, a known
 * user's login into MainActivity, a new phone's registration through PersonalInfoActivity, and the
 * privacy-policy link.
 */
package com.welrozo.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.Utils.SharePreferencesHelper;
import com.welrozo.mokehome.MainActivity;
import com.welrozo.mokehome.MyApp;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.Mine.SupportInfoActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer server;
    /**
     * A fresh activity is built before each test, so no test sees another's typed text or toasts.
     */
    private LoginActivity login;
    /** MainUtil.notFastClick() lets one login tap through in 500 ms. */
    private long lastTap;

    @Before
    public void open() {
        server = Backend.start();
        // null clears the logged-in user, so the screen starts signed out.
        Backend.loginAs(null);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Starting the clock here makes even the first tapLogin wait until 501 ms after the screen
        // was built.
        lastTap = System.currentTimeMillis();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private void tap(int id) {
        login.findViewById(id).performClick();
        // idle() runs work the click posted to the main looper, such as a toast, before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private String askCode(String phone) {
        type(R.id.et_phone_munber, phone);
        tap(R.id.get_code);
        Backend.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The server's record of the last code sent to this phone; the tests treat null as "no
        // code was sent".
        return server.lastSmsCode(phone);
    }

    private void tapLogin() throws InterruptedException {
        // Sleeps whatever is left of the 501 ms since the last tap: a tap 200 ms ago means
        // sleeping 301 ms, and max(0, ...) turns a negative remainder into no sleep at all.
        Thread.sleep(Math.max(0, lastTap + 501 - System.currentTimeMillis()));
        tap(R.id.bt_login);
        lastTap = System.currentTimeMillis();
    }

    private SharePreferencesHelper userInfo() {
        // Login stores its state in the "USER_INFO" preferences, so the tests read isLogin and
        // UserId from there.
        return new SharePreferencesHelper(login, "USER_INFO");
    }

    @Test
    public void anElevenDigitPhoneGetsACodeAndTheButtonCountsDown() {
        // Seven digits are refused on the device: a toast appears and the server records no code
        // for that number.
        type(R.id.et_phone_munber, "1380000");
        tap(R.id.get_code);
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("1380000"));
        // An eleven-digit number that the backend refuses gives the failure toast and leaves the
        // button enabled, so the user can ask again.
        type(R.id.et_phone_munber, "12345678901");
        tap(R.id.get_code);
        Backend.waitUntil(() -> "获取验证码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(login.findViewById(R.id.get_code).isEnabled());

        // A valid number gets a four-character code; the button is then disabled and shows a
        // countdown made of digits followed by "s".
        assertEquals(4, askCode("13800000000").length());
        Button getCode = login.findViewById(R.id.get_code);
        Backend.waitUntil(() -> !getCode.isEnabled());
        assertTrue(getCode.getText().toString().matches("\\d+s"));
    }

    @Test
    public void checksGiveTheirMessagesAndAWrongCodeIsRefused() throws Exception {
        String code = askCode("13800000000");
        // A two-character code fails the format check, which comes before the agreement check, so
        // its toast is the one shown.
        type(R.id.et_input_code, "12");
        tapLogin();
        assertEquals("请输入有效手机号或者验证码", ShadowToast.getTextOfLatestToast());

        // Whatever the real code is, this picks a four-digit code that differs from it, so the
        // server must refuse it.
        type(R.id.et_input_code, code.equals("0000") ? "1111" : "0000");
        tapLogin();
        assertEquals("登录需同意用户使用协议！", ShadowToast.getTextOfLatestToast());

        // Only after the agreement box is ticked does the login reach the server; the wrong code
        // leaves the screen open and isLogin false.
        tap(R.id.cb_agree);
        tapLogin();
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("验证码错误"));
        assertFalse(login.isFinishing());
        assertEquals(false, userInfo().getSharePreference("isLogin", false));
    }

    @Test
    public void rightCodeLogsAKnownUserInAndOpensMain() throws Exception {
        type(R.id.et_input_code, askCode("13800000000"));
        tap(R.id.cb_agree);
        tapLogin();
        // A successful login finishes this screen, stores isLogin and UserId "1", and starts
        // MainActivity.
        Backend.waitUntil(() -> login.isFinishing());
        assertEquals(true, userInfo().getSharePreference("isLogin", false));
        assertEquals("1", userInfo().getSharePreference("UserId", null));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The chat connection comes up asynchronously after login, so the test waits for CONNECTED
        // before it checks the cached profile.
        Backend.waitUntil(() -> RongIM.getInstance().getCurrentConnectionStatus() == ConnectionStatus.CONNECTED);
        assertEquals("Moke", MyApp.getUserInfo().getUserName());
    }

    @Test
    public void rightCodeForAnUnknownPhoneRegistersThroughPersonalInfo() throws Exception {
        // This phone has no account on the backend, so a correct code leads to
        // PersonalInfoActivity with the phone passed in "UserPhone" instead of to MainActivity.
        type(R.id.et_input_code, askCode("13700000000"));
        tap(R.id.cb_agree);
        tapLogin();
        Backend.waitUntil(() -> login.isFinishing());
        Intent details = shadowOf(login).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("13700000000", details.getStringExtra("UserPhone"));

        // Submitting a nickname registers the account; afterwards the stored UserId has to equal
        // the id the server gave the new user, and the cached login id is the phone.
        PersonalInfoActivity personal = Robolectric.buildActivity(PersonalInfoActivity.class, details).setup().get();
        ((EditText) personal.findViewById(R.id.et_nickname)).setText("Ann");
        personal.findViewById(R.id.bt_submit).performClick();
        Backend.waitUntil(() -> personal.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, userInfo().getSharePreference("isLogin", false));
        Backend.waitUntil(() -> "Ann".equals(MyApp.getUserInfo().getUserName()));
        assertEquals("13700000000", MyApp.getUserInfo().getLoginId());
        assertEquals(MyApp.getUserInfo().getId(), userInfo().getSharePreference("UserId", null));
    }

    @Test
    public void ruleLinkShowsCopy12() {
        // The rule link opens SupportInfoActivity titled "《隐私政策》" and puts the policy text into
        // its WebView.
        tap(R.id.tv_rule);
        Backend.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent copy = shadowOf(login).getNextStartedActivity();
        assertEquals(SupportInfoActivity.class.getName(), copy.getComponent().getClassName());

        SupportInfoActivity info = Robolectric.buildActivity(SupportInfoActivity.class, copy).setup().get();
        assertEquals("《隐私政策》", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        WebView web = info.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("我们只在提供服务所需的范围内使用您的信息"));
    }
}
