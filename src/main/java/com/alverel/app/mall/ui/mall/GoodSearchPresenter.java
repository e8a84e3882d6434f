package com.alverel.app.mall.ui.mall;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.api.MallSubscriber;
import com.alverel.app.mall.ui.order.bean.GoodSearchHistoryWordBean;

public class GoodSearchPresenter extends BasePresenter<GoodSearchView> {

    public GoodSearchPresenter(Context context) {
        super(context);
    }

    public void loadHotWords() {
        MallApi.Client.call(MallApi.Client.get().listHotWords(MallApi.Client.member()),
                new MallSubscriber<AliListResult<GoodSearchHistoryWordBean>>() {
                    @Override
                    public void onResult(AliListResult<GoodSearchHistoryWordBean> result) {
                        if (getView() != null && MallApi.Client.ok(result)) {
                            getView().showHotWords(result.getData());
                        }
                    }
                });
    }
}
