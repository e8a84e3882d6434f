package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.IdStore;

/**
 * The foods that suit ("SUITABLE") or do not suit ("UNSUITABLE") the member's main constitution
 * (the first constitution when none is set).
 */
public class EatNotEatPresenter extends BasePresenter<EatNotEatView> {

    public EatNotEatPresenter(Context context) {
        super(context);
    }

    /** type: the list kind (1, foods); title: "SUITABLE" or "UNSUITABLE". */
    public void loadFoodList(int type, String title) {
        int physiqueId = IdStore.getUserInfo().getPhysiqueId();
        ApiCall.ali(ExclusiveApi.api().loadFoods(physiqueId > 0 ? physiqueId : 1, title), result -> {
            if (getView() != null) getView().showEatNotEatData(result);
        });
    }
}
