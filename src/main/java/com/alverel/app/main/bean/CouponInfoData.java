package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The coupons usable for a set of goods (api/promotion/member/product/info): the promotions.
 */
public class CouponInfoData implements Serializable {

    private List<CouponInfoBean> promotions;

    public List<CouponInfoBean> getPromotions() {
        return promotions;
    }
}
