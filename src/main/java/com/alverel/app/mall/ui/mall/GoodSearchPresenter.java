/*
 * Fetches the hot search words and shows them only when the answer is ok and the view is still
 * attached.
 */
package com.alverel.app.mall.ui.mall;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.order.bean.GoodSearchHistoryWordBean;

public class GoodSearchPresenter extends BasePresenter<GoodSearchView> {

    public GoodSearchPresenter(Context context) {
        super(context);
    }

    public void loadHotWords() {
        // Uses ApiCall.call with an explicit ApiCall.ok check; a failed answer never reaches the
        // view, which keeps what it already shows.
        ApiCall.call(MallApi.get().listHotWords(MallApi.member()),
                new ApiCall.Answer<AliListResult<GoodSearchHistoryWordBean>>() {
                    @Override
                    public void onResult(AliListResult<GoodSearchHistoryWordBean> result) {
                        if (getView() != null && ApiCall.ok(result)) {
                            getView().showHotWords(result.getData());
                        }
                    }
                });
    }
}
