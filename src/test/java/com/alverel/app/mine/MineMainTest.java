/*
 * Checks the mine home screen's member details and that each entry opens its own screen. It then
 * tests the health record export. A local HTTP server serves a small PDF to two taps on the same
 * record and holds the second download half-written until the first opened file has been checked.
 * Two latches and an atomic counter order the server's threads against the test thread.
 */
package com.alverel.app.mine;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.mine.HealthRecordItem;
import com.alverel.app.mine.adapter.HealthRecordAdapter;
import com.alverel.app.mine.data.ServiceReportBean;
import com.alverel.app.mine.ui.FeedbackActivity;
import com.alverel.app.mine.ui.HealthRecordActivity;
import com.alverel.app.mine.ui.HelpDocActivity;
import com.alverel.app.mine.ui.InviteFriendsActivity;
import com.alverel.app.mine.ui.LinkUsActivity;
import com.alverel.app.mine.ui.MessageActivity;
import com.alverel.app.mine.ui.MineCollectActivity;
import com.alverel.app.mine.ui.MineHomeActivity;
import com.alverel.app.mine.ui.MineServerActivity;
import com.alverel.app.mine.ui.PersonalInfoActivity;
import com.alverel.app.mine.ui.ScoreCenterActivity;
import com.alverel.app.mine.ui.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine page (the main screen's fourth tab) shows the signed-in member and opens each of its
 * screens, which start against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineMainTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void showsTheMemberAndOpensEachScreen() {
        smsLogin("13800000001");
        final MineHomeActivity home = Robolectric.buildActivity(MineHomeActivity.class).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The nickname arrives from the server, so it is polled before the other labels
                // are checked.
                return "晨跑的小张".contentEquals(((TextView) home.findViewById(R.id.mine_home_user)).getText());
            }
        });
        assertEquals("银卡会员", ((TextView) home.findViewById(R.id.mine_home_user_id)).getText().toString());
        // tv_message shows the count that the server returns for this member.
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_message)).getText().toString());

        // entries and screens are parallel arrays: the view at index i must open the screen at
        // index i, so the two must change together.
        int[] entries = {R.id.mine_home_collect, R.id.mine_home_serve, R.id.mine_health_record, R.id.integral,
                R.id.ll_setting, R.id.ll_data, R.id.ll_link_us, R.id.ll_feedback, R.id.ll_invite, R.id.ll_help,
                R.id.iv_message};
        Class<?>[] screens = {MineCollectActivity.class, MineServerActivity.class, HealthRecordActivity.class,
                ScoreCenterActivity.class, SettingActivity.class, PersonalInfoActivity.class, LinkUsActivity.class,
                FeedbackActivity.class, InviteFriendsActivity.class, HelpDocActivity.class, MessageActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // The started screen is cast through asSubclass and must have a window.
            assertTrue(next(home, screens[i].asSubclass(android.app.Activity.class)).getWindow() != null);
        }
    }

    /**
     * A tap runs one export of the report; a second tap runs another while the first report is
     * open: the one opened first stays whole while the second still downloads.
     */
    @Test
    public void theReportOpenedStaysWholeWhileTheSecondExportRuns() throws Exception {
        // The body starts with a PDF header, but the test checks only the file's length: 22 bytes.
        final byte[] pdf = "%PDF-1.4 health report".getBytes();
        final AtomicInteger asked = new AtomicInteger();
        // firstOpened holds back the second response until the first file is open; secondEnds
        // holds back the rest of the second body until that file is checked.
        final CountDownLatch firstOpened = new CountDownLatch(1), secondEnds = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back from getAddress to build
        // the URL.
        HttpServer pdfs = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the second request block on a latch while other requests are still
        // served.
        pdfs.setExecutor(Executors.newCachedThreadPool());
        pdfs.createContext("/", x -> {
            // The counter tells requests apart: only the request that makes it 2 is held back, and
            // a third would be served whole.
            boolean second = asked.incrementAndGet() == 2;
            try {
                if (second) firstOpened.await();
                // The full length is declared even when only 4 bytes follow, so the client keeps
                // waiting for the rest of the body.
                x.sendResponseHeaders(200, pdf.length);
                x.getResponseBody().write(pdf, 0, second ? 4 : pdf.length); // the second: 4 bytes, then the rest
                x.getResponseBody().flush();
                if (second) secondEnds.await();
            } catch (InterruptedException e) {
                // A handler may only throw IOException, so the interrupt is wrapped in one.
                throw new IOException(e);
            }
            // Sends the remaining 18 bytes of the second body once secondEnds is released.
            if (second) x.getResponseBody().write(pdf, 4, pdf.length - 4);
            x.close();
        });
        pdfs.start();
        smsLogin("13800000001");
        final HealthRecordActivity records = Robolectric.buildActivity(HealthRecordActivity.class).setup().get();
        shadowOf(records.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final RecyclerView list = records.findViewById(R.id.rv_health_record_list);
        await(() -> list.getAdapter() != null && !((HealthRecordAdapter) list.getAdapter()).getData().isEmpty());
        ServiceReportBean report = new ServiceReportBean();
        // Points the first record's report at the local server so that the export downloads from
        // it.
        report.setUrl("http://127.0.0.1:" + pdfs.getAddress().getPort() + "/report.pdf");
        ((HealthRecordAdapter) list.getAdapter()).getData().set(0, new HealthRecordItem(report));
        list.getAdapter().notifyDataSetChanged();
        row(list, 0).performClick();

        final Intent[] reader = new Intent[1];
        // The started intent is kept in a one-element array because the lambda can only assign
        // through a final reference.
        await(() -> (reader[0] = shadowOf(records).getNextStartedActivity()) != null);
        // Exactly one request has reached the server at this point, so the first tap made one
        // export.
        assertEquals("one tap, one export", 1, asked.get());
        row(list, 0).performClick();
        firstOpened.countDown();
        // A fixed pause gives the second download time to receive its first 4 bytes; nothing
        // signals that moment.
        Thread.sleep(500); // the second export has its first 4 bytes
        // The first file must still hold all 22 bytes while the second download has written only
        // 4.
        assertEquals(pdf.length, new File(reader[0].getStringExtra("INTENT_EXTRA_KEY_PDF_RUL")).length());
        secondEnds.countDown();
        // With the rest of the body sent, the second export also completes and starts a reader.
        await(() -> shadowOf(records).getNextStartedActivity() != null);
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        pdfs.stop(0);
    }
}
