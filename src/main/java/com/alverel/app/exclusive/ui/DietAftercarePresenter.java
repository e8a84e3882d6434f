package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.exclusive.data.DietInstantBuyRequestParam;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import java.util.HashMap;
import java.util.Map;

/**
 * A diet's page: its detail (with the member's favourite status), the favourite, the mall cart's
 * count and buying the diet now through the mall.
 */
public class DietAftercarePresenter extends BasePresenter<DietAftercareView> {

    public DietAftercarePresenter(Context context) {
        super(context);
    }

    public void requestDietDetail(int dietId) {
        ApiCall.ali(ExclusiveApi.api().loadDietDetail(dietId, ExclusiveApi.memberId()), result -> {
            if (getView() != null && result.getData() != null) getView().showDietDetail(result.getData());
        });
    }

    /** The goods in the member's mall cart; nothing for a guest. */
    public void requestCartCount() {
        String memberId = ExclusiveApi.memberId();
        if (memberId == null) {
            if (getView() != null) getView().showCartCount(0);
            return;
        }
        ApiCall.ali(MallApi.get().getCartCount(memberId), result -> {
            if (getView() != null) getView().showCartCount(result.getData() == null ? 0 : result.getData().getGoodsNum());
        });
    }

    /** Collects (true) or cancels (false) the diet for the signed-in member. */
    public void setFavorite(int dietId, boolean favorite) {
        String memberId = ExclusiveApi.memberId();
        if (memberId == null) {
            ToastUtils.show("请先登录");
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("memberId", memberId);
        body.put("dietId", String.valueOf(dietId));
        body.put("favoriteStatus", favorite ? "YES" : "NO");
        ApiCall.ali(ExclusiveApi.api().setDietFavorite(body),
                result -> ToastUtils.show(favorite ? "收藏成功" : "已取消收藏"));
    }

    /** One of the diet (its SKU) bought now: the order to confirm. */
    public void instantBuy(String skuId) {
        String memberId = ExclusiveApi.memberId();
        if (memberId == null) {
            ToastUtils.show("请先登录");
            return;
        }
        DietInstantBuyRequestParam param = new DietInstantBuyRequestParam();
        param.setSkuId(skuId);
        param.setGoodsNum("1");
        ApiCall.ali(ExclusiveApi.api().instantBuyDiet(memberId, param), result -> {
            if (getView() != null) getView().showBuyResult(result.getData());
        });
    }
}
