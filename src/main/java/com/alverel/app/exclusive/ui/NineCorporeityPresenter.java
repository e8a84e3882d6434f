package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveRequest;
import com.alverel.app.exclusive.data.NineCorporeityInfoBean;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Loads the nine constitutions; a failed load passes null, which ends the refresh.
 */
public class NineCorporeityPresenter extends BasePresenter<NineCorporeityView> {

    public NineCorporeityPresenter(Context context) {
        super(context);
    }

    public void loadNineCorporeityInfo() {
        ExclusiveRequest.callAliList(ExclusiveRequest.api().loadPhysiques(),
                new ExclusiveRequest.Callback<AliListResult<NineCorporeityInfoBean>>() {
                    @Override
                    public void onResult(AliListResult<NineCorporeityInfoBean> result) {
                        if (getView() != null) getView().showItems(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        ExclusiveRequest.Callback.super.onFailure(message);
                        if (getView() != null) getView().showItems(null);
                    }
                });
    }
}
