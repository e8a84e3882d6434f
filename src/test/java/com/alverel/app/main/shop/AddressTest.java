/*
 * Logs member 1001 in and drives the recipient address list and its editor against the test
 * server. A new address is filled in, its region is taken from the picker, and it is saved. The
 * editor's result is then handed back to the list so the list reloads with three rows. The same
 * address is made default from its editor and finally deleted. The server's stored list is read
 * directly through the app's API service to confirm each change. A reflective helper exposes the
 * editor's region list so the picker is only opened once it is filled.
 */
package com.alverel.app.main.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.main.R;
import com.alverel.app.main.api.AddressCartApiService;
import com.alverel.app.main.bean.RecipientsAddressBean;
import com.alverel.app.main.ui.RecipientsAddressEditActivity;
import com.alverel.app.main.ui.RecipientsAddressListActivity;
import com.alverel.app.main.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recipient addresses (the order confirmation's address list): one is added, made default, deleted. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void anAddressIsAddedMadeDefaultAndDeleted() {
        login(1001, "13800000001");
        RecipientsAddressListActivity list = route("/moudle_main/order_address_list", RecipientsAddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_order_address_list);
        // Two addresses come from the server before anything changes; the later counts of 3 and 2
        // are measured against this.
        await(() -> data(rows).size() == 2);

        list.findViewById(R.id.tv_order_address_add).performClick();
        // The intent is peeked rather than consumed and kept, so receiveResult below can match the
        // editor's result to this request.
        Intent add = shadowOf(list).peekNextStartedActivityForResult().intent;
        RecipientsAddressEditActivity edit = next(list, RecipientsAddressEditActivity.class);
        ((EditText) edit.findViewById(R.id.edt_recipients_name)).setText("王三");
        ((EditText) edit.findViewById(R.id.edt_recipients_phonenum)).setText("13900000003");
        ((EditText) edit.findViewById(R.id.edt_recipients_address_detail)).setText("仁和路3号");
        // The picker is opened only after the editor's region list is filled; otherwise the
        // confirmed choice could not produce the expected region text.
        await(() -> !regions(edit).isEmpty());
        edit.findViewById(R.id.rl_recipient_address_picker).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button is pressed without changing the picker's selection; the looper then
        // delivers the choice, and the expected province, city and district text is checked.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("示例省示例市城东区", ((TextView) edit.findViewById(R.id.tv_recipients_address)).getText().toString());
        edit.findViewById(R.id.tv_order_address_save).performClick();
        await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // the list reloads on the editor's result
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        // The new address ends up at index 2, after the two existing ones, and starts as not
        // default (getDefaults 0).
        await(() -> data(rows).size() == 3);
        RecipientsAddressBean added = TestServer.<RecipientsAddressBean>data(rows).get(2);
        assertEquals("王三", added.getName());
        assertEquals(0, added.getDefaults());

        // its editor makes it the default
        layout(list);
        // Row 2 is the added address; its edit icon opens a new editor for that address.
        rowView(rows, 2, R.id.iv_address_edit).performClick();
        RecipientsAddressEditActivity change = next(list, RecipientsAddressEditActivity.class);
        ((SwitchButton) change.findViewById(R.id.sw_set_default_address)).setChecked(true);
        // Turning the switch on is expected to store the change without pressing save. The server
        // keeps the default first, so the added id appearing at index 0 shows the change was
        // stored, and the former default at index 1 has been cleared.
        await(() -> stored().get(0).getId() == added.getId());
        assertEquals(1, stored().get(0).getDefaults());
        assertEquals(0, stored().get(1).getDefaults());

        // and deletes it
        change.findViewById(R.id.ll_delete_address).performClick();
        await(change::isFinishing);
        List<RecipientsAddressBean> left = stored();
        assertEquals(2, left.size());
        // Every remaining address is checked, so the deleted id appears nowhere rather than just
        // being absent at one position.
        for (RecipientsAddressBean a : left) assertTrue(a.getId() != added.getId());
    }

    /** The regions the editor read from its asset for the picker. */
    private static List<?> regions(RecipientsAddressEditActivity edit) throws Exception {
        // Reads the private cityList field by reflection; getDeclaredField throws
        // NoSuchFieldException if the field is renamed.
        java.lang.reflect.Field f = RecipientsAddressEditActivity.class.getDeclaredField("cityList");
        f.setAccessible(true);
        return (List<?>) f.get(edit);
    }

    /** Member 1001's addresses as the stand-in keeps them, the default first. */
    private static List<RecipientsAddressBean> stored() {
        // Queries the server directly, blocking on the first emission, so the checks see what is
        // stored rather than what the list shows.
        return HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL)
                .listAddresses(Collections.singletonMap("memberId", "1001")).toBlocking().first().getData();
    }
}
