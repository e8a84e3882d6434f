/*
 * Loads one condition's detail and switches whether the member follows it. Both requests go
 * through ApiCall.call and report back only while a view is attached. Subscriptions.change builds
 * the follow request, which the hot-crowd solution screen shares.
 */
package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.custom.api.CustomApi;
import com.alverel.app.custom.bean.ConditionDetailBean;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;

public class DiabetesControlPresenter extends BasePresenter<DiabetesControlView> {

    public DiabetesControlPresenter(Context context) {
        super(context);
    }

    /** The condition's detail; null to the view when there is none. */
    public void loadCondition(int id) {
        ApiCall.call(CustomApi.api().getCondition(id), new ApiCall.Answer<AliObjectResult<ConditionDetailBean>>() {
            @Override
            public void onResult(AliObjectResult<ConditionDetailBean> result) {
                if (getView() == null) {
                    return;
                }
                // On a failed response the message is shown as a toast and the view is still
                // called, with null, so showCondition must accept a null condition.
                if (!ApiCall.ok(result)) {
                    ToastUtils.show(result.getRspInf());
                }
                getView().showCondition(ApiCall.ok(result) ? result.getData() : null);
            }
        });
    }

    /** state "YES" follows the condition, "NO" stops following it. */
    public void changeAttention(String id, String state) {
        ApiCall.call(Subscriptions.change(id, state), new ApiCall.Answer<AliObjectResult<Object>>() {
            @Override
            public void onResult(AliObjectResult<Object> result) {
                if (getView() == null) {
                    return;
                }
                // Only a successful change reaches the view. A failure shows the server message,
                // and a view that waits for this call keeps its old follow state.
                if (ApiCall.ok(result)) {
                    getView().showAttentionResult(result);
                } else {
                    ToastUtils.show(result.getRspInf());
                }
            }
        });
    }
}
