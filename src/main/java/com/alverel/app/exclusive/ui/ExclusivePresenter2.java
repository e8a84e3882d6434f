/*
 * Runs three independent loads for the constitution page, each answered through its own view
 * method: the regimen, the assessed constitutions and the current solar term. Every call uses a
 * full Answer, so a success and a failure both reach the view. A failure is passed on as null, so
 * the view must accept null in all three methods. The presenter keeps no state between calls, so
 * they can be issued in any order and none waits on another's result. showPhysolarTerms of the
 * view is not called from here.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;

import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.exclusive.bean.CurrentSolarBean;
import com.alverel.app.exclusive.data.ExclusiveInfo;
import com.alverel.app.exclusive.data.ExclusiveParam;
import com.alverel.app.exclusive.data.VIPPhysiqueInfo;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * The constitution page's loads: the regimen of the constitution, the member's assessed
 * constitutions (the chart) and today's solar term. A failed load passes null (an empty list for
 * the chart), so the page's chain of loads goes on.
 */
public class ExclusivePresenter2 extends BasePresenter<ExclusiveView2> {

    public ExclusivePresenter2(Context context) {
        super(context);
    }

    public void loadExclusiveInfo(ExclusiveParam param) {
        // The member id is sent as returned, even when it is null, unlike loadVipPhysiques, which
        // stops early without a member.
        ApiCall.ali(ExclusiveApi.api().loadExclusiveInfo(param, ExclusiveApi.memberId()),
                new ApiCall.Answer<AliObjectResult<ExclusiveInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ExclusiveInfo> result) {
                        // getData() is passed on unchecked; whatever the server returns reaches
                        // the view as is.
                        if (getView() != null) getView().showExclusiveInfo(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() != null) getView().showExclusiveInfo(null);
                    }
                });
    }

    public void loadVipPhysiques() {
        String memberId = ExclusiveApi.memberId();
        // A guest gets null at once, with no request, the same value a failed load gives.
        if (memberId == null) {
            if (getView() != null) getView().showVipInfos(null);
            return;
        }
        ApiCall.ali(ExclusiveApi.api().loadVipPhysiques(memberId),
                new ApiCall.Answer<AliListResult<VIPPhysiqueInfo>>() {
                    @Override
                    public void onResult(AliListResult<VIPPhysiqueInfo> result) {
                        if (getView() != null) getView().showVipInfos(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() != null) getView().showVipInfos(null);
                    }
                });
    }

    public void loadSolarTerm() {
        // The current term needs no member id, so guests load it too.
        ApiCall.ali(ExclusiveApi.api().loadCurrentSolarTerm(),
                new ApiCall.Answer<AliObjectResult<CurrentSolarBean>>() {
                    @Override
                    public void onResult(AliObjectResult<CurrentSolarBean> result) {
                        if (getView() != null) getView().updateSolarTerm(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() != null) getView().updateSolarTerm(null);
                    }
                });
    }
}
