/*
 * Fetches one constitution's illustration from the mall api and passes it to the view, and sets a
 * constitution as the member's main one. Both requests go through ApiCall.ali with ExclusiveApi.
 * Each callback checks getView() first, so a reply that arrives after the view is detached is
 * dropped.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.exclusive.data.PhysiqueIllustrateBean;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads a constitution's illustration and sets it as the signed-in member's main constitution.
 */
public class PhysiqeIllustratePresenter extends BasePresenter<PhysiqeIllustrateView> {

    public PhysiqeIllustratePresenter(Context context) {
        super(context);
    }

    /** A failed load passes null, which ends the refresh. */
    public void loadPhysiqueIllustrate(String physiqueId) {
        ApiCall.ali(ExclusiveApi.api().loadPhysiqueIllustrate(physiqueId),
                new ApiCall.Answer<AliObjectResult<PhysiqueIllustrateBean>>() {
                    @Override
                    public void onResult(AliObjectResult<PhysiqueIllustrateBean> result) {
                        // AliObjectResult.getData returns its field as it is, so a reply without
                        // data also gives the view null, just as a failure does.
                        if (getView() != null) getView().onPhysiqueIllustrateLoaded(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() != null) getView().onPhysiqueIllustrateLoaded(null);
                    }
                });
    }

    /** Only a signed-in member has a main constitution. */
    public void setMainPhysique(String physiqueId) {
        String memberId = ExclusiveApi.memberId();
        // With no member id, nothing is sent: only the toast shows, and the view is not called.
        if (memberId == null) {
            ToastUtils.show("请先登录");
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("memberId", memberId);
        body.put("physiqueId", physiqueId);
        // The body carries both ids, under memberId and physiqueId. The view hears of it through
        // onSetPhysiqueSuccess whenever this lambda gets a result.
        ApiCall.ali(ExclusiveApi.api().setMainPhysique(body), result -> {
            if (getView() != null) getView().onSetPhysiqueSuccess();
        });
    }
}
