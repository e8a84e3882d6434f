/*
 * Issues a single load of the constitution list with a full Answer, so showItems runs once whether
 * the request succeeds or fails. The presenter holds no state, so each refresh simply calls
 * loadNineCorporeityInfo again.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.exclusive.data.NineCorporeityInfoBean;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads the nine constitutions; a failed load passes null, which ends the refresh.
 */
public class NineCorporeityPresenter extends BasePresenter<NineCorporeityView> {

    public NineCorporeityPresenter(Context context) {
        super(context);
    }

    public void loadNineCorporeityInfo() {
        ApiCall.ali(ExclusiveApi.api().loadPhysiques(),
                new ApiCall.Answer<AliListResult<NineCorporeityInfoBean>>() {
                    @Override
                    public void onResult(AliListResult<NineCorporeityInfoBean> result) {
                        // getData() is passed through unchecked, so the view gets exactly what the
                        // successful answer carries.
                        if (getView() != null) getView().showItems(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        // Null is the view's only sign of a failed load; the presenter shows no
                        // message itself.
                        if (getView() != null) getView().showItems(null);
                    }
                });
    }
}
