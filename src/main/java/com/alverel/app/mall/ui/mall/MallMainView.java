package com.alverel.app.mall.ui.mall;

import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.mall.ui.mall.model.BannerInfo;
import com.alverel.app.mall.ui.mall.model.MallIndexGoodsResult;
import com.alverel.app.mall.ui.mall.model.MallIndexInfo;

import java.util.List;

public interface MallMainView {

    void onBannersLoaded(List<BannerInfo> items);

    /** The banners could not be had; the index is loaded all the same. */
    void onLoadComplete();

    void onMallIndexLoaded(MallIndexInfo mallIndexInfo);

    /** The goods of the showcase whose id is index. */
    void onGoodsLoaded(AliObjectResult<MallIndexGoodsResult> aliObjectResult, int index);

    void onLoadFailed();
}
