/*
 * Drives LoginModel.getPhoneCodeAndLogin with two path forms: "/code/<phone>" asks the server for
 * an SMS code, and "/<phone>/<code>" tries to log in with it. The server exposes the last code it
 * made for a phone, so the tests can send both the right code and a wrong one. A fresh server runs
 * for each test.
 */
package com.welrozo.model.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrozo.Backend;
import com.welrozo.Bean.UserInfo;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.Utils.ResponseCodeUtil;
import com.welrozo.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Blocks until the reply arrives; Reply.await throws if the request failed, so callers see
     * only successful responses.
     */
    private Object post(String params) {
        Backend.Reply reply = new Backend.Reply();
        new LoginModel().getPhoneCodeAndLogin(params, reply);
        return reply.await();
    }

    @Test
    public void codeIsMadeForThePhoneAndOnlyTheRightOneLogsIn() {
        // A response code of 1 means the code was issued.
        assertEquals(1, (int) ResponseCodeUtil.getCode(post("/code/13800000000")));
        String code = server.lastSmsCode("13800000000");
        assertEquals(4, code.length());

        // Chooses a wrong code that surely differs from the real one: if the real code is 0000,
        // 1111 is sent, otherwise 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        Object refused = post("/13800000000/" + wrong);
        assertEquals(0, (int) ResponseCodeUtil.getCode(refused));
        // A refused login answers code 0 with empty data.
        assertTrue(ResponseCodeUtil.getData(refused).isEmpty());

        Object accepted = post("/13800000000/" + code);
        assertEquals(1, (int) ResponseCodeUtil.getCode(accepted));
        // The data of an accepted login maps onto UserInfo of user 1.
        UserInfo user = BeanConvertor.convertBean(ResponseCodeUtil.getData(accepted), UserInfo.class);
        assertEquals("1", user.getId());
        assertEquals("Moke", user.getUserName());
    }

    @Test
    public void unknownPhoneIsToldToRegister() {
        // A code must be issued first, otherwise the login call has no code to send.
        post("/code/13700000000");
        Object reply = post("/13700000000/" + server.lastSmsCode("13700000000"));
        // An unregistered phone gets 21003 rather than the 0 of a wrong code.
        assertEquals(21003, (int) ResponseCodeUtil.getCode(reply));
    }
}
