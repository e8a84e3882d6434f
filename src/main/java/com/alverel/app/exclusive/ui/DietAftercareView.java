package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.bean.DietBuyRetBean;
import com.alverel.app.exclusive.data.DietDetailInfoBean;

/**
 * A diet's page: detail, favourite, cart count and buy now.
 */
public interface DietAftercareView {

    void showDietDetail(DietDetailInfoBean detailInfo);

    void showBuyResult(DietBuyRetBean dietBuyRet);

    void showCartCount(int num);
}
