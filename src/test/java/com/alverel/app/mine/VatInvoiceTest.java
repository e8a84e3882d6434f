/*
 * Walks the VAT invoice flow for a signed-in member who has no invoice title yet. The invoice page
 * shows its add entry, and tapping it starts the edit screen, which is built from that very
 * intent. Save is pressed before each of the six fields is filled, so every press must be refused
 * while the screen stays open. After the last field is filled, save succeeds with RESULT_OK. That
 * result is handed back to the invoice page, which must then show all six values in fields with
 * the same ids.
 */
package com.alverel.app.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.mine.ui.VatInvoiceActivity;
import com.alverel.app.mine.ui.VatInvoiceEditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A member without a VAT invoice title adds one, and the invoice page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class VatInvoiceTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void anAddedInvoiceIsSavedAndShown() {
        smsLogin("13800000001");
        final VatInvoiceActivity invoice = Robolectric.buildActivity(VatInvoiceActivity.class).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The add entry is expected only once the page has loaded and found no invoice, so
                // it is awaited before clicking.
                return invoice.findViewById(R.id.ll_invoice_add).isShown();
            }
        });
        invoice.findViewById(R.id.ll_invoice_add).performClick();
        // This intent is reused below to build the edit screen and to deliver its result back.
        Intent add = Shadows.shadowOf(invoice).getNextStartedActivity();
        assertEquals(VatInvoiceEditActivity.class.getName(), add.getComponent().getClassName());

        final VatInvoiceEditActivity edit = Robolectric.buildActivity(VatInvoiceEditActivity.class, add).setup().get();
        String[] values = {"晨跑科技有限公司", "91330100MA2000001X", "示例市城东区和平路1号", "0571-11111111", "示例银行城东支行", "6200000000000001"};
        int[] fields = {R.id.edt_company_name, R.id.edt_rax_num, R.id.edt_register_address, R.id.edt_register_phone,
                R.id.edt_bank, R.id.edt_bank_account};
        // Each pass presses save with only the earlier fields filled, then fills field i; on the
        // first pass nothing is filled yet.
        for (int i = 0; i < fields.length; i++) {
            edit.findViewById(R.id.tv_right).performClick();
            assertFalse(edit.isFinishing());
            ((EditText) edit.findViewById(fields[i])).setText(values[i]);
        }
        // The last refused press had five fields filled, so the latest toast is the prompt for the
        // one still empty, the bank account.
        assertEquals("请输入开户银行账号", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.tv_right).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());

        // The two activities were built separately, so the edit screen's outcome is fed to the
        // invoice page by hand, keyed by the intent it started.
        Shadows.shadowOf(invoice).receiveResult(add, Activity.RESULT_OK, null);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The data panel showing means the page has reloaded the saved invoice.
                return invoice.findViewById(R.id.ll_vat_invoice_data).isShown();
            }
        });
        for (int i = 0; i < fields.length; i++) {
            // The invoice page uses the same view ids as the edit form, so each saved value is
            // read back from the matching field.
            assertEquals(values[i], ((EditText) invoice.findViewById(fields[i])).getText().toString());
        }
    }
}
