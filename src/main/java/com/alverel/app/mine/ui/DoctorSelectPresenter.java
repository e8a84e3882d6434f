package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.DoctorBean;

import java.util.List;

import rx.functions.Action1;

/**
 * The doctors free for a service at a day ("yyyyMMdd") and time ("HHmm").
 */
public class DoctorSelectPresenter extends BasePresenter<DoctorSelectView> {

    public DoctorSelectPresenter(Context context) {
        super(context);
    }

    public void loadDoctors(String serviceId, String time, String date) {
        if (getView() == null) return;
        MineService.cloudList(MineService.api().listServiceDoctors(MineService.cloudParams("SrvID", serviceId,
                "Time", time, "Date", date)), this, new Action1<List<DoctorBean>>() {
            @Override
            public void call(List<DoctorBean> doctors) {
                getView().showDoctors(doctors);
            }
        }, new Action1<String>() {
            @Override
            public void call(String message) {
                ToastUtils.show(message != null ? message : "网络异常");
                getView().showDoctors(null);
            }
        });
    }
}
