/*
 * Drives the my-services screen under Robolectric for one member signed in by phone, against the
 * server started in the static block. Both tests use row to find a detection-list entry by service
 * name and status text, then click its booking button. The first test cancels through the reason
 * dialog and looks for the same service under a new status. The second books a time through the
 * booking screen and its time dialog, then opens a fresh screen and checks that the booked row's
 * time matches the chosen one.
 */
package com.alverel.app.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.mine.ui.MineServerActivity;
import com.alverel.app.mine.ui.MyServiceBookingActivity;
import com.alverel.app.mine.ui.widget.RefundReasonDialog;
import com.alverel.app.mine.ui.widget.ServiceTimeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Member 1001's detection orders (my services, first tab): an unpaid one cancelled with a reason
 * shows its new status; an unbooked one is booked for a free time.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderTest {

    static {
        // Runs once when the class loads, so every test in the class talks to the same running
        // server.
        TestServer.start();
    }

    @After
    public void resetRouter() {
        // ARouter's destroy only acts in debug mode, so debug is switched on first; each test then
        // starts with a fresh router.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** The detection list's row of the service, laid out; waits for it to show status. */
    private static View row(final MineServerActivity screen, final String service, final String status) {
        final RecyclerView list = screen.findViewById(R.id.rv_detection_list);
        // A one-element array lets the anonymous callable hand the matching view out; found[0]
        // holds the last match the callable saw.
        final View[] found = new View[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Rows are bound only when the list is measured and laid out, so this is redone on
                // every call; the 5000-pixel height lets many rows attach at once.
                list.measure(0, 0);
                list.layout(0, 0, 1080, 5000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View v = list.getChildAt(i);
                    TextView name = v.findViewById(R.id.tv_srv_name);
                    TextView state = v.findViewById(R.id.tv_order_status);
                    // A null name skips children that are not order rows. Both texts must match,
                    // so the same service still showing its old status is not returned.
                    if (name != null && service.contentEquals(name.getText()) && status.contentEquals(state.getText())) {
                        found[0] = v;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    @Test
    public void anUnpaidOrderCancelledWithAReasonShowsCancelled() {
        smsLogin("13800000001");
        // setup() takes the activity through create, start and resume, so its first list request
        // has been sent by the time row is called.
        MineServerActivity screen = Robolectric.buildActivity(MineServerActivity.class).setup().get();
        // On an unpaid row, the booking button opens the reason dialog awaited below.
        row(screen, "全身健康筛查", "待付款").findViewById(R.id.tv_booking).performClick();
        final RefundReasonDialog[] dialog = new RefundReasonDialog[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog is cast directly, so any other kind of dialog throws
                // ClassCastException instead of being waited out.
                dialog[0] = (RefundReasonDialog) ShadowDialog.getLatestDialog();
                return dialog[0] != null && dialog[0].isShowing();
            }
        });
        RadioGroup reasons = dialog[0].findViewById(R.id.rg_reasons);
        // Clicking the second radio button checks that reason before it is confirmed.
        reasons.getChildAt(1).performClick();
        // Confirming sends the cancel; the same screen is then expected to refresh the row in
        // place to the new status.
        dialog[0].findViewById(R.id.tv_ok).performClick();
        assertNotNull(row(screen, "全身健康筛查", "已取消"));
    }

    @Test
    public void anUnbookedOrderIsBookedForAFreeTime() throws Exception {
        smsLogin("13800000001");
        MineServerActivity screen = Robolectric.buildActivity(MineServerActivity.class).setup().get();
        row(screen, "人体成分检测", "待预约").findViewById(R.id.tv_booking).performClick();
        // next is given the screen and the expected class, and its result is used as the running
        // booking screen.
        final MyServiceBookingActivity booking = next(screen, MyServiceBookingActivity.class);
        booking.findViewById(R.id.myservice_select_time).performClick();
        // The time dialog is reachable only through the private timeDialog field, read by
        // reflection. It is awaited because it is set only after the click.
        final Field field = MyServiceBookingActivity.class.getDeclaredField("timeDialog");
        field.setAccessible(true);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return field.get(booking) != null;
            }
        });
        ServiceTimeDialog times = (ServiceTimeDialog) field.get(booking);
        RecyclerView cells = (RecyclerView) times.findViewById(R.id.rv_booking_time);
        cells.measure(0, 0);
        // Laying out the time grid attaches its cells; clicking index 1 needs at least two free
        // times.
        cells.layout(0, 0, 1080, 1000);
        cells.getChildAt(1).performClick();
        times.findViewById(R.id.tv_ok).performClick();
        String chosen = ((TextView) booking.findViewById(R.id.myservice_select_time)).getText().toString();
        // The chosen text doubles as the failure message, so a wrong length shows what was shown.
        assertEquals(chosen, 12, chosen.length());

        booking.findViewById(R.id.my_service_booking_btn).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The booking screen finishing is taken as the sign that the server accepted the
                // booking.
                return booking.isFinishing();
            }
        });
        // A newly built screen reloads the list, so the booked order is read back from the server
        // rather than from the first screen.
        MineServerActivity again = Robolectric.buildActivity(MineServerActivity.class).setup().get();
        View booked = row(again, "人体成分检测", "待治疗");
        String time = ((TextView) booked.findViewById(R.id.tv_order_time)).getText().toString();
        // If the order time reads yyyy-MM-dd HH:mm..., characters 5 to 15 give MM-dd HH:mm. The
        // 12-character chosen text then splits into MM-dd (0 to 4), a two-character separator (5
        // and 6) that is dropped, and HH:mm (7 to 11).
        assertEquals(chosen.substring(0, 5) + " " + chosen.substring(7), time.substring(5, 16));
    }
}
