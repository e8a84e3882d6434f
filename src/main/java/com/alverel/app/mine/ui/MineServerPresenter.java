/*
 * Drives the my-services screen. onCreate reads the starting tab from the "tab" extra and starts
 * the loads: the first page of service orders, then the first page of doctor orders. The doctor
 * orders load whether the first request succeeded or failed. So the doctor-order callback comes
 * last, unless the view has gone. setupTabs passes the starting tab to the view, then records each
 * tab the user selects.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.MyDoctorOrderBean;
import com.alverel.app.mine.data.MyServiceListRequestParam;
import com.alverel.app.mine.data.MyServiceOrderBean;

import java.util.List;

/**
 * My services (detection, physiotherapy, doctor orders): loads the signed-in member's service
 * orders, then the doctor orders, as the screen is created; keeps the tab the user is on (the
 * extra "tab" opens another than the first).
 */
public class MineServerPresenter extends BasePresenter<MineServerView> {

    /**
     * Index of the tab shown; set from the extra in onCreate and then by the tab listener.
     */
    private int currentTab;

    public MineServerPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle extras, @Nullable Bundle savedState) {
        // Missing extras or a missing key give the first tab, 0.
        currentTab = extras == null ? 0 : extras.getInt("tab", 0);
        loadOrders();
    }

    private void loadOrders() {
        ApiCall.cloudList(MineApi.api().listServiceOrders(page()), new ApiCall.Answer<List<MyServiceOrderBean>>() {
            @Override
            public void onResult(List<MyServiceOrderBean> orders) {
                if (getView() == null) return;
                getView().showServiceOrders(orders);
                // Chained rather than sent at once, so the view always sees service orders before
                // doctor orders.
                loadDoctorOrders();
            }

            @Override
            public void onFailure(String message) {
                // A failed service load shows no service orders, yet the chain still goes on to
                // doctor orders while the view is attached.
                if (getView() == null) return;
                loadDoctorOrders();
            }
        });
    }

    private void loadDoctorOrders() {
        ApiCall.cloudList(MineApi.api().listDoctorOrders(page()), new ApiCall.Answer<List<MyDoctorOrderBean>>() {
            @Override
            public void onResult(List<MyDoctorOrderBean> orders) {
                if (getView() == null) return;
                getView().showDoctorOrders(orders);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                // Null tells the view that the doctor orders failed, which differs from an empty
                // list.
                getView().showDoctorOrders(null);
            }
        });
    }

    /** The first page, for the signed-in member. */
    static MyServiceListRequestParam page() {
        // Static, and uses no presenter state: each request asks for page "1" with the token
        // current at the time of the call.
        MyServiceListRequestParam param = new MyServiceListRequestParam();
        param.setPageNo("1");
        param.setToken(TokenUtils.getToken());
        return param;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Selects the current tab and follows the user's choice from then on. */
    public void setupTabs(TabLayout tabLayout) {
        // The view is only told when the tab exists; tab 5 with 3 tabs leaves the view's own
        // default.
        if (getView() != null && currentTab < tabLayout.getTabCount()) getView().setCurrentTab(currentTab);
        // Only records the position; unlike the favourites screen, it does not call the view back.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
