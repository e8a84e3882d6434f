/*
 * Route path strings for the app's screens, grouped by their first segment (moudle_main,
 * moudle_guide, module_common, and module_main for the shop fragment). It also holds a few
 * unrelated constants: a product code, a cashier host, a test tag, a WeChat app id, an intent data
 * key, a cache folder name, a debug flag and a service phone. Each path must match the one
 * declared on its target character for character.
 */
package com.alverel.app.framework.constants;

/**
 * All fields are compile-time constants, so javac inlines them into callers. Flipping IS_DEBUG or
 * editing a path takes effect only in classes compiled again afterwards.
 */
public class RoutePaths {

    /**
     * Its first segment moudle_main differs from the module_main used by ROUTE_FRAGMENT_SHOP, so
     * the two never share a group prefix.
     */
    public static final String ROUTE_MAIN = "/moudle_main/main_act";
    //个人中心
    public static final String ROUTE_MINE = "/moudle_main/mine";
    public static final String ROUTE_DEVICE = "/moudle_main/device";
    public static final String ROUTE_PERSON_INFO = "/moudle_main/person_info";
    public static final String ROUTE_COUPON = "/moudle_main/coupon";
    public static final String ROUTE_MSG="/moudle_main/msg";
    public static final String ROUTE_COMMON_EMPTY="/moudle_main/common_empty";
    public static final String ROUTE_SEARCH="/moudle_main/search";
    public static final String ROUTE_BLOOD_SUGAR = "/moudle_main/blood_sugar";
    public static final String ROUTE_BLOOD_PRESSURE = "/moudle_main/blood_pressure";
    public static final String ROUTE_SPORT = "/moudle_main/sport";
    public static final String ROUTE_SLEEP = "/moudle_main/sleep";
    public static final String ROUTE_WEIGHT = "/moudle_main/weight";
    //健康监测
    public static final String ROUTE_HEALTH_INDEX = "/moudle_main/health_index";
    //健康计划
    public static final String ROUTE_HEALTH_PLAN = "/moudle_main/health_plan";
    //问题
    public static final String ROUTE_QUESTION = "/moudle_main/question";
    //视频
    public static final String ROUTE_VIDEO_DETAIL = "/moudle_main/video_detail";
    //文章
    public static final String ROUTE_TEXT_DETAIL = "/moudle_main/text_detail";
    //二级网页
    public static final String ROUTE_WEBVIEW_SECOND = "/moudle_main/webview_second";

    //我的订单
    public static final String ROUTE_MY_ORDER = "/moudle_main/my_order";
    //确认订单
    public static final String ROUTE_CONFIRM_ORDER = "/moudle_main/confirm_order";
    //购物车
    public static final String ROUTE_SHOPPING_CART = "/moudle_main/shopping_cart";
    //店铺购物车
    public static final String ROUTE_SHOP_CART = "/moudle_main/shop_cart";
    //关于我们
    public static final String ROUTE_ABOUT_US = "/moudle_main/about_us";
    //店铺详情
    public static final String ROUTE_STORE_DETAIL = "/moudle_main/store_detail";
    //预约编辑
    public static final String ROUTE_BOOKING_EDIT = "/moudle_main/booking_edit";
    //预约管理
    public static final String ROUTE_BOOKING_MANAGER = "/moudle_main/booking_manger";
    //预约确认
    public static final String ROUTE_BOOKING_CONFIRM = "/moudle_main/booking_confrim";
    //服务订单详情（商家端）
    public static final String ROUTE_SERVICE_ORDER_DETAIL_SHOPER = "/moudle_main/service_order_detail_shoper";
    //支付完成
    public static final String ROUTE_PAY_COMPLETE = "/moudle_main/pay_complete";
    //设置
    public static final String ROUTE_SETTING = "/moudle_main/setting";
    //订单详情
    public static final String ROUTE_ORDER_DETAIL = "/moudle_main/order_detail";
    //我的地址列表页
    public static final String ROUTE_ORDER_ADDRESS_LIST = "/moudle_main/order_address_list";

    //健康档案
    public static final String ROUTE_HEALTH_RECORD = "/moudle_main/health_record";
    //健康方案
    public static final String ROUTE_SOLUTION_PLAN = "/moudle_main/solution_plan";
    //高端定制
    public static final String ROUTE_HIGH_END_CUSTOMIZATION = "/moudle_main/high_end_customization";
    //我的设备
    public static final String ROUTE_MY_DEVICE = "/moudle_main/my_device";
    //绑定设备
    public static final String ROUTE_BIND_DEVICE = "/moudle_main/bind_device";
    //服务详情
    public static final String ROUTE_SERVICE_DETAIL = "/moudle_main/service_detail";
    //服务描述
    public static final String ROUTE_SERVICE_DESCRIPTION = "/moudle_main/service_description";

    //制码
    public static final String ROUTE_ZHIMA_MAKE = "/moudle_main/zhima_make";
    //制码专家
    public static final String ROUTE_ZHIMA_SPECIALIST = "/moudle_main/zhima_specialist";
    //发现文章
    public static final String ROUTE_FIND_ARTICLE = "/moudle_main/find_artical";

    //首页店铺
    public static final String ROUTE_FRAGMENT_SHOP = "/module_main/fragement_shop";

    //产品代码
    public static final String PRODUCT_CODE = "1700001";
    //收银台
    public static final String PAY_CASHIER_HOST = "eigpay.esp.h5.cashier";

    //引导页
    public static final String ROUTE_GUIDE = "/moudle_guide/guide";
    //问卷
    public static final String ROUTE_SIMPLE_SELECT = "/moudle_guide/simple_select";

    //闪屏
    public static final String ROUTE_SPLASH = "/module_common/splash";
    //登录页
    public static final String ROUTE_LOGIN = "/module_common/LoginActivity";
    //绑定手机号
    public static final String ROUTE_BIND_PHONE = "/module_common/bind_phone";
    //注册-身高
    public static final String ROUTE_SET_HEIGHT = "/module_common/set_height";
    //注册-体重
    public static final String ROUTE_SET_WEIGHT = "/module_common/set_weight";
    //注册-生日
    public static final String ROUTE_SET_BIRTHDAY = "/module_common/set_birthday";
    //注册-性别
    public static final String ROUTE_SET_GENDER = "/module_common/set_gender";
    //个人信息-服务协议
    public static final String ROUTE_USER_AGREEMENT = "/module_common/user_agreement";

    //测试使用
    public static final String TEST_TAG = "test";

    // 微信
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    //intent传参数用的
    public static final String DATA_KEY = "data";
    //缓存文件夹
    public static final String CACHE_DIR_NAME = "cache_dir";

    //是否debug状态
    public static final boolean IS_DEBUG = false;

    //客服电话
    public static final String SERVICE_PHONE = "13000000000";
}
