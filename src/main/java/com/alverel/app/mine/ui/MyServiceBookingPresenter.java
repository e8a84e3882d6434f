package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.ServiceWorkTimeBean;

import java.util.List;

import rx.functions.Action1;

/**
 * Books an unbooked service order: the free days and times of its service, then the booking.
 */
public class MyServiceBookingPresenter extends BasePresenter<MyServiceBookingView> {

    public MyServiceBookingPresenter(Context context) {
        super(context);
    }

    public void loadServiceTimes(String serviceId) {
        if (getView() == null) return;
        MineService.cloudList(MineService.api().listServiceTimes(MineService.cloudParams("SrvID", serviceId)), this,
                new Action1<List<ServiceWorkTimeBean>>() {
                    @Override
                    public void call(List<ServiceWorkTimeBean> times) {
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
        MineService.cloud(MineService.api().bookService(MineService.cloudParams("OrderId", orderId, "Date", date,
                "Time", time, "Client", client, "DocCode", doctorCode, "Name", name, "Phone", phone,
                "ContactPhone", contactPhone, "Notes", notes)), this, new Action1<String>() {
            @Override
            public void call(String s) {
                getView().onBookingResult(0);
            }
        }, new Action1<String>() {
            @Override
            public void call(String message) {
                ToastUtils.show(message != null ? message : "网络异常");
                getView().onBookingResult(1);
            }
        });
    }
}
