/*
 * Asks MallFragmentModel for a list against the BackendServer that Backend.start runs, waits for
 * the reply, and checks BeanConvertor's three readings of one response: the status flag, a typed
 * page list with stock above zero, and null from getBean because the data is a list.
 */
package com.welrozo.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welrozo.Backend;
import com.welrozo.Bean.MallDetailBean;
import com.welrozo.model.Mall.MallFragmentModel;
import com.welrozo.server.BackendServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeanConvertorTest {
    private BackendServer server;

    @Before
    public void startBackend() {
        // Each test gets its own server, stopped again in stopBackend.
        server = Backend.start();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void pageListBecomesTypedBeans() {
        Backend.Reply reply = new Backend.Reply();
        new MallFragmentModel().getMallorHouseList("0", 1, reply);
        Object response = reply.await();
        assertTrue(BeanConvertor.getStatus(response));
        List<MallDetailBean> goods = BeanConvertor.getPageBeanList(response, MallDetailBean.class);
        assertFalse(goods.isEmpty());
        assertTrue(goods.get(0).getInventory() > 0);
        // getBean answers null instead of throwing when handed list data.
        assertNull("a list is no single bean", BeanConvertor.getBean(response, MallDetailBean.class));
    }
}
