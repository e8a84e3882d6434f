/*
 * Follows a store booking end to end through two members, switching between them with login. The
 * customer opens store 42, then a service, its web page's booking bridge and the edit form, books
 * for today and finds the booking waiting. The shop assistant confirms it with a remark, then
 * confirms the arrival. The customer then finds it completed, with status 4. A second test books
 * through the api directly, cancels from the customer's list and finds the booking in the
 * assistant's cancelled tab. The private helpers find rows by remark text.
 */
package com.alverel.app.main.services;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.api.MainApiService;
import com.alverel.app.main.bean.ServiceOrderBean;
import com.alverel.app.main.ui.BookingConfirmActivity;
import com.alverel.app.main.ui.BookingEditActivity;
import com.alverel.app.main.ui.BookingMangerActivity;
import com.alverel.app.main.ui.ServiceDetailActivity;
import com.alverel.app.main.ui.ServiceOrderDetailShoperActivity;
import com.alverel.app.main.ui.StoreDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking a store's service: the customer books and sees it waiting; the shop assistant confirms
 * it and confirms the arrival, and the customer sees it complete; a cancel moves it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void aBookingGoesFromTheCustomerToTheShopAssistantAndBack() throws Exception {
        // nanoTime makes the remark unique for each run, so find matches only this booking even if
        // earlier runs left rows behind.
        final String remark = "下午到 " + System.nanoTime();
        login("{\"id\":1001,\"phone\":\"13800000001\",\"name\":\"张一\"}");
        // The store rows of the home feed open the store by its id.
        ARouter.getInstance().build("/moudle_main/store_detail").withInt("INTENT_EXTRA_KEY_STORE_ID", 42).navigation();
        // The router queued an intent on the application; it is built here step by step, stopping
        // before visible.
        ActivityController<StoreDetailActivity> opening = Robolectric.buildActivity(StoreDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).create().start().postCreate(null).resume();
        final StoreDetailActivity store = opening.get();
        // The phone row tapped before the store has come (the looper has not run yet) offers no call.
        store.findViewById(R.id.ll_phone).performClick();
        // With nothing answered yet, the phone tap must open no popup.
        assertFalse(popupShown());
        // Once visible, the store answer is handled, and the name and services fill in.
        opening.visible();
        final RecyclerView services = store.findViewById(R.id.rc_service_list);
        // Waits for both the name and exactly 2 services, so row 1 exists when clicked.
        await(() -> "康悦健康体验店（城西店）".equals(text(store.findViewById(R.id.tv_store_name)))
                && data(services).size() == 2);
        rowView(store, services, 1, R.id.cl_service_item).performClick();

        ServiceDetailActivity detail = next(store, ServiceDetailActivity.class);
        WebView page = detail.findViewById(R.id.serviceDeatailWebV);
        // The detail page loads the fixed service detail url, and booking comes from the page
        // through the AndroidZMJK interface.
        assertEquals(ApiConfig.SERVICE_DETAIL_URL, shadowOf(page).getLastLoadedUrl());
        // The page's booking button calls the bridge.
        Object bridge = shadowOf(page).getJavascriptInterface("AndroidZMJK");
        // Calls nativeToReservation by reflection, as the page script would, since the bridge's
        // class is not named here.
        bridge.getClass().getMethod("nativeToReservation").invoke(bridge);

        final BookingEditActivity edit = next(detail, BookingEditActivity.class);
        assertEquals("经穴理疗", text(edit.findViewById(R.id.tv_service_name)));
        edit.findViewById(R.id.ll_arrive_store_date).performClick();
        pick();
        // pick accepts the picker on the date it opened with, so today's date is expected in the
        // field.
        assertEquals(LocalDate.now().toString(), text(edit.findViewById(R.id.tv_book_date)));
        ((EditText) edit.findViewById(R.id.et_remark)).setText(remark);
        edit.findViewById(R.id.btn_submit_book_info).performClick();
        // Submitting shows a popup whose tv_look_book leads to the booking manager.
        await(TestServer::popupShown);
        popupView(R.id.tv_look_book).performClick();

        final BookingMangerActivity mine = next(edit, BookingMangerActivity.class);
        final RecyclerView waiting = list(mine, 0);
        await(() -> find(waiting, remark) >= 0);
        // A new booking is in status 1; the later checks expect 4 once completed and 3 once
        // cancelled.
        assertEquals(1, row(waiting, remark).getStatus());

        // The shop assistant of the store confirms the booking, with a time.
        login("{\"id\":1002,\"phone\":\"13800000002\",\"name\":\"李二\"}");
        // Tab 0 of the assistant's desk lists bookings still to be confirmed.
        BookingConfirmActivity desk = route("/moudle_main/booking_confrim", BookingConfirmActivity.class);
        final RecyclerView toConfirm = list(desk, 0);
        await(() -> find(toConfirm, remark) >= 0);
        rowView(desk, toConfirm, find(toConfirm, remark), R.id.tv_operate).performClick();
        final ServiceOrderDetailShoperActivity order = next(desk, ServiceOrderDetailShoperActivity.class);
        assertEquals("张一", text(order.findViewById(R.id.tv_service_member_name)));
        order.findViewById(R.id.ll_arrive_store_date).performClick();
        pick();
        ((EditText) order.findViewById(R.id.et_confirm_remark)).setText("已安排理疗师");
        order.findViewById(R.id.btn_submit_book_info).performClick();
        // Waits for the detail screen to close, then for the booking to leave the to-confirm list.
        await(order::isFinishing);
        await(() -> find(toConfirm, remark) < 0);

        // It waits for the visit now; the assistant confirms the arrival.
        desk = route("/moudle_main/booking_confrim", BookingConfirmActivity.class);
        // A new desk is opened to read tab 1, which lists bookings awaiting arrival.
        final RecyclerView toArrive = list(desk, 1);
        await(() -> find(toArrive, remark) >= 0);
        // The confirm remark typed by the assistant must come back with the row.
        assertEquals("已安排理疗师", row(toArrive, remark).getConfirmRemark());
        rowView(desk, toArrive, find(toArrive, remark), R.id.tv_operate).performClick();
        final ServiceOrderDetailShoperActivity visit = next(desk, ServiceOrderDetailShoperActivity.class);
        ((EditText) visit.findViewById(R.id.et_arrive_remark)).setText("按时到店");
        visit.findViewById(R.id.btn_submit_confirm_info).performClick();
        // After the arrival is confirmed, the popup's tv_back_home button reads 已到店.
        assertEquals("已到店", text(popupView(R.id.tv_back_home)));
        popupView(R.id.tv_back_home).performClick();
        await(visit::isFinishing);

        // The customer's completed tab shows it.
        login("{\"id\":1001,\"phone\":\"13800000001\",\"name\":\"张一\"}");
        BookingMangerActivity again = route("/moudle_main/booking_manger", BookingMangerActivity.class);
        final RecyclerView complete = list(again, 2);
        await(() -> find(complete, remark) >= 0);
        // Status 4 is completion, and the remark written at arrival is kept as the store remark.
        assertEquals(4, row(complete, remark).getStatus());
        assertEquals("按时到店", row(complete, remark).getStoreRemark());
        // The completed logo must be on screen for this row.
        assertTrue(rowView(again, complete, find(complete, remark), R.id.iv_complete_logo).isShown());
    }

    @Test
    public void aCancelledBookingMovesToTheCancelledTab() {
        final String remark = "取消测试 " + System.nanoTime();
        login("{\"id\":1001,\"phone\":\"13800000001\",\"name\":\"张一\"}");
        // Books straight through the api, so this test skips the store and edit screens.
        book(remark);
        BookingMangerActivity mine = route("/moudle_main/booking_manger", BookingMangerActivity.class);
        final RecyclerView waiting = list(mine, 0);
        await(() -> find(waiting, remark) >= 0);
        rowView(mine, waiting, find(waiting, remark), R.id.tv_operate).performClick();
        popupView(R.id.tv_back_home).performClick(); // 取消预约
        await(() -> find(waiting, remark) < 0);

        login("{\"id\":1002,\"phone\":\"13800000002\",\"name\":\"李二\"}");
        BookingConfirmActivity desk = route("/moudle_main/booking_confrim", BookingConfirmActivity.class);
        // Tab 3 of the desk lists cancelled bookings, where the row must have status 3.
        final RecyclerView cancelled = list(desk, 3);
        await(() -> find(cancelled, remark) >= 0);
        assertEquals(3, row(cancelled, remark).getStatus());
    }

    /** A booking of service 1 at store 41 for tomorrow, made through the app's api. */
    private static void book(String remark) {
        // A flat string map is turned into the JSON body of the request; the member, phone,
        // service, store and date are fixed.
        Map<String, String> params = new HashMap<>();
        params.put("memberId", "1001");
        params.put("memberMobile", "13800000001");
        params.put("projectId", "1");
        params.put("storeId", "41");
        params.put("reservationTime", LocalDate.now().plusDays(1).toString());
        params.put("remark", remark);
        // Blocks on the first emission of the api call. Code 0 counts as success, and the server
        // message is shown if it is not.
        ZMObjectResult<String> result = HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .addAppointment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params)))
                .toBlocking().first();
        assertEquals(result.getMessage(), 0, result.getCode());
    }

    /** Confirms the date picker shown last, on the date it opened on. */
    private static void pick() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the picker's callback reaches the date field before it is read.
        ShadowLooper.idleMainLooper();
    }

    /** The booking list of a tab of the screen's pager. */
    private static RecyclerView list(android.app.Activity screen, int tab) {
        // Each tab is a page of vp_booking_manger. page yields its fragment, whose view holds the
        // rc_booking list.
        ViewPager pager = screen.findViewById(R.id.vp_booking_manger);
        return page(pager, tab).getView().findViewById(R.id.rc_booking);
    }

    /**
     * Scans the adapter data for the first row with this remark and returns its index, or -1. The
     * waits use -1 to mean the booking has left the list.
     */
    private static int find(RecyclerView list, String remark) {
        List<ServiceOrderBean> rows = data(list);
        for (int i = 0; i < rows.size(); i++) {
            if (remark.equals(rows.get(i).getRemark())) return i;
        }
        return -1;
    }

    private static ServiceOrderBean row(RecyclerView list, String remark) {
        // The explicit type argument sets the row type that data yields. This helper expects the
        // remark to be present, since an index of -1 makes get throw.
        return TestServer.<ServiceOrderBean>data(list).get(find(list, remark));
    }
}
