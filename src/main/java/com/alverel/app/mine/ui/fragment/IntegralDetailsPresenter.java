package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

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
        MineService.zm(MineService.api().listPoints(MineService.params("memberId", UserUtils.getUserInfo(1))), this,
                new Action1<ArrayList<Map<String, Object>>>() {
                    @Override
                    public void call(ArrayList<Map<String, Object>> list) {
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
