/*
 * Loads the solar term list, waits for all 24 rows and opens row 6. It then checks that the detail
 * page shows that term's name, its tea drink and a diet, with four regimen rows.
 */
package com.alverel.app.exclusive;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.exclusive.ui.SolarTermDetailActivity;
import com.alverel.app.exclusive.ui.SolarTermsListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;

/**
 * The 24 solar terms: a term opens its regimen.
 */
@RunWith(RobolectricTestRunner.class)
public class SolarTermTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void aSolarTermOpensItsRegimen() {
        SolarTermsListActivity terms = Robolectric.buildActivity(SolarTermsListActivity.class).setup().get();
        final RecyclerView list = terms.findViewById(R.id.rv_solarterms_list);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for exactly 24 rather than any rows, so a partly filled list keeps the
                // poll going.
                return list.getAdapter().getItemCount() == 24;
            }
        });
        // Index 6 counts from zero, so this is the seventh term, which the detail must show as 立夏.
        row(list, 6).performClick();
        SolarTermDetailActivity detail = next(terms, SolarTermDetailActivity.class);
        awaitText(detail, "立夏");
        awaitText(detail, "节气茶饮：莲子心茶");
        awaitText(detail, "薏米赤豆汤");
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
