/*
 * Key names for values saved in local storage. As interface fields they are implicitly public
 * static final, so implementing classes can use them unqualified.
 */
package com.alverel.app.framework.constants;

public interface StorageKeys {

    String KEY_USER_INFO = "KEY_STORAGE_USER_INFO";
    String KEY_LOGIN_FLAG = "KEY_STORAGE_BOOLEAN_LOGIN";

    String KEY_IS_SHOPER = "KEY_STORAGE_BOOLEAN_IS_SHOPER";
    // 问题问卷
    String KEY_QUESTION_RESULT_ID = "KEY_STORAGE_QUESTION_RESULT_ID";
    // 服务器
    String KEY_BUSINESS_BASE_URL = "KEY_STORAGE_BUSINESS_BASE_URL";

    // 引导页显示
    String KEY_GUIDE_SHOWN = "KEY_STORAGE_GUIDE_SHOW";
    // 注册并登录的弹窗
    String KEY_REGISTER_COUPON_DIALOG_SHOWN = "KEY_STORAGE_REGISTER_COUPON_DIALOG_SHOW";
    //用户协议弹窗
    String KEY_USER_AGREEMENT_DIALOG_SHOWN = "KEY_STORAGE_USERAGREEMENT_POP_DIALOG_SHOW";

    String KEY_WX_PAY_ID="KEY_STORAGE_WX_PAY_ID";
}
