package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the signed-in member's points records ({title, points, time}, newest first).
 */
public class IntegralDetailsPresenter extends BasePresenter<IntegralDetailsView> {

    private final List<Map<String, Object>> records = new ArrayList<>();

    public IntegralDetailsPresenter(Context context) {
        super(context);
    }

    public void loadIntegralDetails() {
        if (getView() == null || !UserUtils.isLogin()) return;
        ApiCall.zm(MineApi.api().listPoints(MineApi.params("memberId", UserUtils.getUserInfo(1))),
                new ApiCall.Answer<ArrayList<Map<String, Object>>>() {
                    @Override
                    public void onResult(ArrayList<Map<String, Object>> list) {
                        if (getView() == null) return;
                        records.clear();
                        if (list != null) records.addAll(list);
                    }
                });
    }

    /** The records loaded last. */
    public List<Map<String, Object>> getIntegralDetails() {
        return records;
    }
}
