/*
 * Two service-backend calls for booking a service order. loadServiceTimes fetches the bookable
 * days and times of a service by its id for the view. bookService sends the chosen slot with the
 * client, doctor and contact details, and reports 0 on success or 1 on failure through
 * onBookingResult. Both return early while no view is attached.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.ServiceWorkTimeBean;

import java.util.List;

/**
 * Books an unbooked service order: the free days and times of its service, then the booking.
 */
public class MyServiceBookingPresenter extends BasePresenter<MyServiceBookingView> {

    public MyServiceBookingPresenter(Context context) {
        super(context);
    }

    public void loadServiceTimes(String serviceId) {
        if (getView() == null) return;
        // The service id is sent under the key SrvID; the returned list goes to the view as
        // received.
        ApiCall.cloudList(MineApi.api().listServiceTimes(MineApi.cloudParams("SrvID", serviceId)),
                new ApiCall.Answer<List<ServiceWorkTimeBean>>() {
                    @Override
                    public void onResult(List<ServiceWorkTimeBean> times) {
                        if (getView() == null) return;
                        getView().showServiceTimes(times);
                    }
                });
    }

    /**
     * date "MMdd" (this year) or "yyyyMMdd", time "HHmm"; doctorCode "" when the service needs none.
     */
    public void bookService(String date, String time, String client, String doctorCode, String name, String phone,
                            String contactPhone, String orderId, String notes) {
        if (getView() == null) return;
        // Each argument goes under its own backend key: orderId as OrderId, doctorCode as DocCode,
        // contactPhone as ContactPhone.
        ApiCall.cloud(MineApi.api().bookService(MineApi.cloudParams("OrderId", orderId, "Date", date,
                "Time", time, "Client", client, "DocCode", doctorCode, "Name", name, "Phone", phone,
                "ContactPhone", contactPhone, "Notes", notes)), new ApiCall.Answer<String>() {
            @Override
            public void onResult(String s) {
                if (getView() == null) return;
                // The returned string is ignored; any success is result 0.
                getView().onBookingResult(0);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                // Every failure maps to 1; the failure message is not passed to the view.
                getView().onBookingResult(1);
            }
        });
    }
}
