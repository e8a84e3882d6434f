/*
 * Fetches one side of the member's points history and hands it to the view; the request is skipped
 * when no view is attached or nobody is signed in.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineApi;

import java.util.ArrayList;
import java.util.Map;

/**
 * Loads the signed-in member's points gained (income) or used ({title, points, time}, newest first)
 * for the view.
 */
public class IntegralDetailsPresenter extends BasePresenter<IntegralDetailsView> {

    public IntegralDetailsPresenter(Context context) {
        super(context);
    }

    public void loadIntegralDetails(boolean income) {
        if (getView() == null || !UserUtils.isLogin()) return;
        // income is sent as the text "true" or "false".
        ApiCall.zm(MineApi.api().listPoints(MineApi.params("memberId", UserUtils.getUserInfo(1),
                "income", String.valueOf(income))),
                new ApiCall.Answer<ArrayList<Map<String, Object>>>() {
                    @Override
                    public void onResult(ArrayList<Map<String, Object>> list) {
                        // A null answer is replaced by an empty list, so a successful load never
                        // hands the view null.
                        if (getView() != null) getView().showIntegralDetails(list != null ? list : new ArrayList<Map<String, Object>>());
                    }
                });
    }
}
