/*
 * Callbacks of the category screen: the categories come as the whole list result, the banners as
 * their bare list.
 */
package com.alverel.app.mall.ui.mall;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.mall.ui.mall.model.BannerInfo;
import com.alverel.app.mall.ui.mall.model.GoodsCategoryInfo;

import java.util.List;

public interface MallCategoryView {

    void onCategoriesLoaded(AliListResult<GoodsCategoryInfo> result);

    void onBannersLoaded(List<BannerInfo> banners);
}
