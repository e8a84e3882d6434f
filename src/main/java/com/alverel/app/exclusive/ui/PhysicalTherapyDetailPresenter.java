/*
 * Loads a service with ApiCall.call, turns it into page rows in a list the presenter owns, then
 * tells the view. getDataList returns the one instance that updateServiceInfo clears and refills,
 * so an adapter can hold it and only needs refreshing after onServiceInfoLoaded. A non-zero result
 * code is toasted and handled like a missing service, leaving the rows empty. previewOrder checks
 * the param's token before any request and shows the preview only for code 0 with data.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.text.TextUtils;

import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.exclusive.data.MyServiceListRetTitleListBean;
import com.alverel.app.exclusive.data.ServiceInfoParam;
import com.alverel.app.exclusive.data.ServiceInfoRetBean;
import com.alverel.app.exclusive.data.ServicePreviewOrderParam;
import com.alverel.app.exclusive.entity.MultipleItem;
import com.alverel.app.framework.apiresult.CloudDoctorObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A physiotherapy service (service backend): its rows for the page (getDataList, rebuilt on each
 * load and on updateServiceInfo) and the order preview, which needs a signed-in member.
 */
public class PhysicalTherapyDetailPresenter extends BasePresenter<PhysicalTherapyDetailView> {

    /**
     * Final and only cleared or refilled, never replaced, so a reference taken from getDataList
     * stays valid.
     */
    private final List<MultipleItem> dataList = new ArrayList<>();

    public PhysicalTherapyDetailPresenter(Context context) {
        super(context);
    }

    /** The rows of the page; the same list all along. */
    public List<MultipleItem> getDataList() {
        return dataList;
    }

    /** Rebuilds the rows from the service (e.g. its number of sessions changed). */
    public void updateServiceInfo(ServiceInfoRetBean serviceInfo) {
        // Clearing first means a null service leaves an empty list instead of the old rows.
        dataList.clear();
        if (serviceInfo == null) return;
        // The rows go in this order: header, indications (first section), treatment plan (second
        // section), subscription. For example, one section gives header, indications and
        // subscription, and no sections give header and subscription.
        dataList.add(new MultipleItem<>(MultipleItem.PHYSICAL_THERAPY_HEADER_IMAGE, serviceInfo));
        List<MyServiceListRetTitleListBean> sections = serviceInfo.getTitleList();
        if (sections != null && sections.size() > 0) {
            dataList.add(new MultipleItem<>(MultipleItem.PHYSICAL_THERAPY_INDICATIONS_VIEW, sections.get(0)));
        }
        if (sections != null && sections.size() > 1) {
            dataList.add(new MultipleItem<>(MultipleItem.PHYSICAL_THERAPY_TREATMENT_PLAN, sections.get(1)));
        }
        dataList.add(new MultipleItem<>(MultipleItem.PHYSICAL_THERAPY_SUBSCRIPTION_SERVICE, serviceInfo));
    }

    /** An unknown service, or a failed load, passes null. */
    public void loadServiceInfo(ServiceInfoParam param) {
        ApiCall.call(ExclusiveApi.api().loadServiceInfo(param),
                new ApiCall.Answer<CloudDoctorObjectResult<ServiceInfoRetBean>>() {
                    @Override
                    public void onResult(CloudDoctorObjectResult<ServiceInfoRetBean> result) {
                        // A non-zero code means the backend refused: its message is toasted and
                        // the data is dropped.
                        if (result.getCode() != 0) ToastUtils.show(result.getMessage());
                        ServiceInfoRetBean info = result.getCode() == 0 ? result.getData() : null;
                        // The rows are rebuilt before the view is told, so onServiceInfoLoaded can
                        // read getDataList at once.
                        updateServiceInfo(info);
                        if (getView() != null) getView().onServiceInfoLoaded(info);
                    }

                    @Override
                    public void onFailure(String message) {
                        // A network failure leaves the rows as they were, unlike a non-zero code,
                        // which clears them.
                        if (getView() != null) getView().onServiceInfoLoaded(null);
                    }
                });
    }

    public void previewOrder(ServicePreviewOrderParam param) {
        // A null or empty token stops here without a request. The token is read from the param
        // only.
        if (TextUtils.isEmpty(param.getToken())) {
            ToastUtils.show("请先登录");
            return;
        }
        ApiCall.call(ExclusiveApi.api().previewOrder(param), result -> {
            // Error codes only toast, and code 0 with null data shows nothing.
            if (result.getCode() != 0) {
                ToastUtils.show(result.getMessage());
            } else if (getView() != null && result.getData() != null) {
                getView().onOrderPreviewLoaded(result.getData());
            }
        });
    }
}
