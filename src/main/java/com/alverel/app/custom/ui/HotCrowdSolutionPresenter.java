/*
 * Backs the screen that lists the hot-crowd solutions. It loads the solutions for the member value
 * from UserUtils and switches following for one of them. Both calls show the server message as a
 * toast on failure. They reach the view only on success and only while a view is attached.
 */
package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.custom.api.CustomApi;
import com.alverel.app.custom.bean.SolutionBean;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;

public class HotCrowdSolutionPresenter extends BasePresenter<HotCrowdSolutionView> {

    public HotCrowdSolutionPresenter(Context context) {
        super(context);
    }

    /** All solutions, each with whether the member follows it. */
    public void loadSolutions() {
        ApiCall.call(CustomApi.api().getSolutions(UserUtils.getUserInfo(1)),
                new ApiCall.Answer<AliListResult<SolutionBean>>() {
                    @Override
                    public void onResult(AliListResult<SolutionBean> result) {
                        if (getView() == null) {
                            return;
                        }
                        // Success is judged by comparing the response code with ApiCall.OK. On
                        // failure the view is not called, so a list loaded earlier stays shown.
                        if (ApiCall.OK.equals(result.getRspCd())) {
                            getView().onSolutionsLoaded(result.getData());
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }

    /** status "YES" follows the solution, "NO" stops following it. */
    public void changeSubscribe(String id, String status) {
        // The body is the same one DiabetesControlPresenter sends: Subscriptions.change builds it
        // from the member id, the solution id and the status.
        ApiCall.call(Subscriptions.change(id, status), new ApiCall.Answer<AliObjectResult<Object>>() {
            @Override
            public void onResult(AliObjectResult<Object> result) {
                if (getView() == null) {
                    return;
                }
                if (ApiCall.ok(result)) {
                    getView().onSubscribeChanged(result);
                } else {
                    ToastUtils.show(result.getRspInf());
                }
            }
        });
    }
}
