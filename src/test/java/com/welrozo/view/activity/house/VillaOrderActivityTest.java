/*
 * Covers the villa order form as reached from a format's detail screen. openOrderForm builds
 * FormatDetailActivity with the extras the format list passes and follows its book-now intent. The
 * tests fill the form through type, click and pickAddress. payAndFetchOrder submits the form,
 * checks the payment screen it opens and reads the stored order back from the server through
 * HouseModel. One test books as a person; the other walks the validation toasts in the order the
 * form checks them and then books as a company.
 */
package com.welrozo.view.activity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.Bean.VillaOrderBean;
import com.welrozo.Utils.BeanConvertor;
import com.welrozo.model.house.HouseModel;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VillaOrderActivityTest {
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

    /** The order form, opened by "book now" on the detail of format 201 as the format list starts it. */
    private static VillaOrderActivity openOrderForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormatDetailActivity.class);
        // villaId 201 and the price 20000.00 travel on through the order form and are checked
        // later on the stored order and on the payment intent.
        intent.putExtra("str", "型号：A1|占地面积：180㎡");
        intent.putExtra("name", "竹语独栋");
        intent.putExtra("price", "20000.00");
        intent.putExtra("villaId", "201");
        FormatDetailActivity detail = Robolectric.buildActivity(FormatDetailActivity.class, intent).setup().get();
        click(detail, R.id.tv_book_now);
        // The form is built from the intent the book-now button started, so the villa id and price
        // it holds come through the detail screen.
        return Robolectric.buildActivity(VillaOrderActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** A click, then the main looper idles so that ButterKnife takes the next click. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks the first province, city, county and street in the address dialog. */
    private static void pickAddress(Activity screen) {
        click(screen, R.id.tv_address);
        Backend.pickArea("北京市", "市辖区", "东城区", "东华门街道");
    }

    /** Submits the form and returns the order the stand-in stored, from the payment screen it opens. */
    private static VillaOrderBean payAndFetchOrder(VillaOrderActivity form) {
        click(form, R.id.btn_pay);
        // Submitting goes to the server first, so the test waits until the payment screen has been
        // started; peek leaves the intent for the read below.
        Backend.waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(PayVillaActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("20000.00", pay.getStringExtra("price"));
        Backend.Reply reply = new Backend.Reply();
        // The order is read back through the app's own HouseModel, using the id the form put on
        // the payment intent; Reply.await gives the answer that BeanConvertor turns into a
        // VillaOrderBean.
        new HouseModel().getVillaOrderInfo(pay.getStringExtra("id"), reply);
        return BeanConvertor.getBean(reply.await(), VillaOrderBean.class);
    }

    @Test
    public void aPersonBooksTheFormatAndGoesOnToPay() {
        VillaOrderActivity form = openOrderForm();
        // The form shows the price it was given, behind a label and a yuan sign.
        assertEquals("预订价格：￥20000.00", ((TextView) form.findViewById(R.id.tv_cart_price)).getText().toString());
        type(form, R.id.et_name_person, "张三");
        type(form, R.id.et_id_num, "11010519491231002X");
        type(form, R.id.et_phone_num, "13800000000");
        pickAddress(form);
        assertEquals("北京市市辖区东城区东华门街道", ((TextView) form.findViewById(R.id.tv_address)).getText().toString());

        VillaOrderBean order = payAndFetchOrder(form);
        assertEquals("张三", order.getBookName());
        assertEquals("北京市市辖区东城区东华门街道", order.getAddress());
        // A personal booking stores certificate type 1 with the ID number as its certificate; the
        // company booking in the next test stores 0.
        assertEquals(1, order.getCertificateType());
        assertEquals("11010519491231002X", order.getCertificateNum());
        assertEquals("201", order.getVillaId());
        // The user id comes from the login made in startBackend, not from the form.
        assertEquals("1", order.getUserId());
    }

    @Test
    public void emptyOrBadFieldsAreRefusedAndACompanyBooksWithItsNumber() {
        VillaOrderActivity form = openOrderForm();
        // An untouched form is refused as incomplete before any other check.
        click(form, R.id.btn_pay);
        assertEquals("信息填写不完整！", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_name_person, "张三");
        type(form, R.id.et_id_num, "110105194912310021");
        // 1380000 has only seven digits, so the phone check fails, and it runs before the ID
        // check.
        type(form, R.id.et_phone_num, "1380000");
        pickAddress(form);
        click(form, R.id.btn_pay);
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_phone_num, "13800000000");
        click(form, R.id.btn_pay);
        // With the phone fixed, the ID number is checked: it matches the one accepted in the first
        // test except for its last character, and is refused.
        assertEquals("请输入正确的身份证号码！", ShadowToast.getTextOfLatestToast());
        // None of the three refusals started the payment screen.
        assertNull(shadowOf(form).getNextStartedActivity());

        // Switching to company leaves the refused ID number in its field, yet the booking goes
        // through, so that number is not checked for a company.
        click(form, R.id.rb_company);
        type(form, R.id.et_name_company, "乡墅建设有限公司");
        type(form, R.id.et_num_company, "91330000000000000X");
        VillaOrderBean order = payAndFetchOrder(form);
        // A company booking stores type 0, with the company name and number in their own fields.
        assertEquals(0, order.getCertificateType());
        assertEquals("乡墅建设有限公司", order.getCompanyName());
        assertEquals("91330000000000000X", order.getCompanyNum());
    }
}
