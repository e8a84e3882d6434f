package com.alverel.app.custom.ui;

import android.content.Context;

import com.alverel.app.custom.bean.SolutionBean;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;

public class HotCrowdSolutionPresenter extends BasePresenter<HotCrowdSolutionView> {

    public HotCrowdSolutionPresenter(Context context) {
        super(context);
    }

    /** All solutions, each with whether the member follows it. */
    public void loadSolutions() {
        CustomCalls.call(CustomCalls.api().getSolutions(UserUtils.getUserInfo(1)),
                new CustomCalls.Answer<AliListResult<SolutionBean>>() {
                    @Override
                    public void onNext(AliListResult<SolutionBean> result) {
                        if (getView() == null) {
                            return;
                        }
                        if (CustomCalls.ALI_OK.equals(result.getRspCd())) {
                            getView().onSolutionsLoaded(result.getData());
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }

    /** status "YES" follows the solution, "NO" stops following it. */
    public void changeSubscribe(String id, String status) {
        CustomCalls.call(Subscriptions.change(id, status), new CustomCalls.Answer<AliObjectResult<Object>>() {
            @Override
            public void onNext(AliObjectResult<Object> result) {
                if (getView() == null) {
                    return;
                }
                if (CustomCalls.ok(result)) {
                    getView().onSubscribeChanged(result);
                } else {
                    ToastUtils.show(result.getRspInf());
                }
            }
        });
    }
}
