/*
 * Walks the address book through adding, editing and deleting one address, checking the list after
 * each step. A second test checks that the form names missing fields and stays open. The list
 * screen is revisited by pausing and resuming it, which makes it load the list into a new adapter.
 * The form is driven by typing into fields and clicking, with pending main-thread work run after
 * each click.
 */
package com.welrozo.view.activity.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welrozo.Backend;
import com.welrozo.mokehome.R;
import com.welrozo.server.BackendServer;
import com.welrozo.view.activity.common.AddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResidentialAddressActivityTest {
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

    /**
     * Runs queued main-thread tasks so work the click posted has happened before the test looks
     * for its effects.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(AddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    /** The list shown on returning to the screen, once it holds the given number of rows. */
    private static ListView reload(ActivityController<ResidentialAddressActivity> screen, int rows) {
        // The adapter shown before the pause is kept so the wait can require a new one. A count
        // check alone could pass on the stale adapter, as after an edit, where the count stays at
        // 1.
        ListView list = screen.get().findViewById(R.id.lv_residential_address);
        ListAdapter shown = list.getAdapter();
        screen.pause().resume();
        Backend.waitUntil(() -> list.getAdapter() != shown && list.getAdapter().getCount() == rows);
        return list;
    }

    /** The address form the tapped row opens, once the address has loaded. */
    private static AddressActivity openRow(ResidentialAddressActivity screen, ListView list) {
        // Clicks position 0 without a row view; the screen's item listener is handed null for the
        // view.
        list.performItemClick(null, 0, 0);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        AddressActivity form = Robolectric.buildActivity(AddressActivity.class, edit).setup().get();
        // The edit form fills in the address after opening; a non-empty name shows it has arrived.
        Backend.waitUntil(() -> text(form.findViewById(R.id.et_nickname)).length() > 0);
        return form;
    }

    @Test
    public void addsEditsAndDeletesAnAddressAndTheListFollows() {
        ActivityController<ResidentialAddressActivity> screen = Robolectric.buildActivity(ResidentialAddressActivity.class).setup();
        ListView list = reload(screen, 0);

        click(screen.get().findViewById(R.id.bt_add_address));
        Intent add = shadowOf(screen.get()).getNextStartedActivity();
        // The add button passes Style "1", the same extra the empty-field test opens the form
        // with.
        assertEquals("1", add.getStringExtra("Style"));
        AddressActivity form = Robolectric.buildActivity(AddressActivity.class, add).setup().get();
        type(form, R.id.et_nickname, "王小明");
        type(form, R.id.et_sign, "13800000000");
        // Tapping the area row opens the area picker, and pickArea then chooses province, city,
        // district and street in turn.
        click(form.findViewById(R.id.layout_address));
        Backend.pickArea("浙江省", "杭州市", "上城区", "清波街道");
        type(form, R.id.et_detailed_address, "河坊街2号");
        click(form.findViewById(R.id.tv_sure));
        Backend.waitUntil(form::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        View row = reload(screen, 1).getAdapter().getView(0, null, list);
        assertEquals("王小明", text(row, R.id.tv_name));
        assertEquals("13800000000", text(row, R.id.tv_phone_number));
        // The row joins the four picked levels, then three spaces, then the street detail.
        assertEquals("浙江省杭州市上城区清波街道   河坊街2号", text(row, R.id.tv_address));

        AddressActivity edit = openRow(screen.get(), list);
        assertEquals("浙江省杭州市上城区清波街道", text(edit.findViewById(R.id.tv_show_address)));
        type(edit, R.id.et_detailed_address, "河坊街8号");
        click(edit.findViewById(R.id.tv_sure));
        Backend.waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        row = reload(screen, 1).getAdapter().getView(0, null, list);
        assertEquals("浙江省杭州市上城区清波街道   河坊街8号", text(row, R.id.tv_address));

        AddressActivity delete = openRow(screen.get(), list);
        // In an edit form, clicking the view with id cb_default_address deletes the address and
        // closes the form.
        click(delete.findViewById(R.id.cb_default_address));
        Backend.waitUntil(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The list falls back to zero rows once the address is gone.
        reload(screen, 0);
    }

    @Test
    public void emptyFieldsAreNamedAndNothingIsSent() {
        AddressActivity form = Robolectric.buildActivity(AddressActivity.class,
                new Intent().putExtra("Style", "1")).setup().get();
        // Each submit reports the first missing field: the name, then the phone number. Finally
        // the address, which still counts as missing because no area was picked, even though a
        // street detail is typed.
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_nickname, "王小明");
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_sign, "13800000000");
        type(form, R.id.et_detailed_address, "河坊街2号");
        click(form.findViewById(R.id.tv_sure));
        assertEquals("请输入有效地址", ShadowToast.getTextOfLatestToast());
        // None of the three failed submits closes the form.
        assertFalse(form.isFinishing());
    }
}
