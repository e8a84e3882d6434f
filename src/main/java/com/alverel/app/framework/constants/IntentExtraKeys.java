/*
 * Bundle keys for values passed between screens in intent extras. Sender and receiver must use the
 * same constant. Each string value, exactly as spelled, is the key itself, so editing one breaks
 * extras written under the old value.
 */
package com.alverel.app.framework.constants;

/**
 * Holds only static final Strings. javac copies these constant values into the classes that use
 * them, so changing one needs those classes recompiled.
 */
public class IntentExtraKeys {
    //魔镜状态
    public static final String EXTRA_DEVICE_MOJING = "INTENT_EXTRA_KEY_DEVICE_MOJING";
    //优惠券的来源页面
    public static final String EXTRA_COUPON_FROM = "INTENT_EXTRA_KEY_COUNPN_FROM";
    //收货地址界面的来源
    public static final String EXTRA_ADDRESS_FROM = "INTENT_EXTRA_KEY_ADDRESS_FROM";
    /**
     * Same string as EXTRA_ADDRESS_FROM, so both constants address one extra, and a value put
     * under either is read back under either.
     */
    public static final String EXTRA_ADDRESS_FROM_ALT = "INTENT_EXTRA_KEY_ADDRESS_FROM";
    //搜索结果
    public static final String EXTRA_SEARCH_RESULT = "INTENT_EXTRA_KEY_SEARCH_RESULT";
    //服务信息
    public static final String EXTRA_SERVICE_INFO = "INTENT_EXTRA_KEY_SERVICE_INFO";
    //发现的分类ID
    public static final String EXTRA_ARTICLE_CATEGORY_ID = "INTENT_EXTRA_KEY_ARTICLE_CATEGORY_ID";
    //服务bean
    public static final String EXTRA_SERVICE_BEAN = "INTENT_EXTRA_KEY_SERVICE_BEAN";
    //订单地址实体
    public static final String EXTRA_ORDER_ADDRESS = "INTENT_KEY_ORDER_ADDRESS";
    //详情内容
    public static final String EXTRA_DETAIL_CONTENT = "INTENT_EXTRA_KEY_DETAIL_CONTENT";
    //详情顶部内容
    public static final String EXTRA_DETAIL_CONTENT_TOP = "INTENT_EXTRA_KEY_DETAIL_CONTENT_TOP";
    //订单实体
    public static final String EXTRA_ORDER_BEAN = "INTENT_EXTRA_KEY_ORDER_BEAN";
    //支付结果
    public static final String EXTRA_PAY_RESULT = "INTENT_EXTRA_KEY_PAY_RESULT";
    //优惠券bean对象
    public static final String EXTRA_COUPON_BEAN = "INTENT_EXTRA_KEY_COUPON_BEAN";
    //优惠券商品列表
    public static final String EXTRA_COUPON_GOOD_LIST = "INTENT_EXTRA_KEY_COUPON__GOOD_LIST";
    //视频详情
    public static final String EXTRA_VIDEO_DETAIL_BEAN = "INTENT_EXTRA_KEY_VIDEO_DETAIL_BEAN";
    //服务订单实体类
    public static final String EXTRA_SERVICE_ORDER_BEAN = "INTENT_EXTRA_KEY_SERVICE_ORDER_BEAN";
    //发现文章类型
    public static final String EXTRA_FIND_ARTICLE_TYPE = "INTENT_EXTRA_KEY_FIND_ARTICAL_TYPE";
    //发现文章ID
    public static final String EXTRA_FIND_ARTICLE_ID = "INTENT_EXTRA_KEY_FIND_ARTICAL_ID";
    //店铺ID
    public static final String EXTRA_STORE_ID = "INTENT_EXTRA_KEY_STORE_ID";

}
