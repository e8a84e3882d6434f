package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.custom.bean.ConditionDetailBean;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;

public class DiabetesControlPresenter extends BasePresenter<DiabetesControlView> {

    public DiabetesControlPresenter(Context context) {
        super(context);
    }

    /** The condition's detail; null to the view when there is none. */
    public void loadCondition(int id) {
        CustomCalls.call(CustomCalls.api().getCondition(id), new CustomCalls.Answer<AliObjectResult<ConditionDetailBean>>() {
            @Override
            public void onNext(AliObjectResult<ConditionDetailBean> result) {
                if (getView() == null) {
                    return;
                }
                if (!CustomCalls.ok(result)) {
                    ToastUtils.show(result.getRspInf());
                }
                getView().showCondition(CustomCalls.ok(result) ? result.getData() : null);
            }
        });
    }

    /** state "YES" follows the condition, "NO" stops following it. */
    public void changeAttention(String id, String state) {
        CustomCalls.call(Subscriptions.change(id, state), new CustomCalls.Answer<AliObjectResult<Object>>() {
            @Override
            public void onNext(AliObjectResult<Object> result) {
                if (getView() == null) {
                    return;
                }
                if (CustomCalls.ok(result)) {
                    getView().showAttentionResult(result);
                } else {
                    ToastUtils.show(result.getRspInf());
                }
            }
        });
    }
}
