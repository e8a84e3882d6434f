package com.alverel.app.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alverel.app.framework.base.BaseApplication;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.constants.StorageKeys;

/**
 * The signed-in user and the app's small flags, kept in SharedPreferences (BaseApplication.instance
 * must be set, which BaseApplication.onCreate does first). IdStore reads and writes the user
 * through here.
 */
public class UserUtils {

    static final String PREFS_NAME = "user_store";

    /**
     * Field indexes of getUserInfo(int); 0 and 1 read the same id (the member is the user).
     */
    private static final int FIELD_USER_ID = 0;
    private static final int FIELD_MEMBER_ID = 1;
    private static final int FIELD_PHONE = 2;
    private static final int FIELD_NAME = 3;
    private static final int FIELD_NICKNAME = 4;

    private UserUtils() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    static SharedPreferences prefs() {
        return BaseApplication.instance.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        return prefs().getBoolean(StorageKeys.KEY_LOGIN_FLAG, false);
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static void setLogin(boolean login) {
        prefs().edit().putBoolean(StorageKeys.KEY_LOGIN_FLAG, login).apply();
    }

    public static void setLoggedIn(boolean login) {
        setLogin(login);
    }

    /**
     * A null user removes the stored one.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            prefs().edit().remove(StorageKeys.KEY_USER_INFO).apply();
        } else {
            prefs().edit().putString(StorageKeys.KEY_USER_INFO, JsonUtils.toJson(userInfo)).apply();
        }
    }

    /**
     * The stored user; an empty UserInfo (id 0, no phone, physique 0) when none is stored, never
     * null.
     */
    public static UserInfo getUser() {
        String json = prefs().getString(StorageKeys.KEY_USER_INFO, null);
        UserInfo userInfo = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                userInfo = JsonUtils.fromJson(json, UserInfo.class);
            } catch (RuntimeException e) {
                LogUtils.e(e);
            }
        }
        return userInfo == null ? new UserInfo() : userInfo;
    }

    /**
     * One field of the stored user as text, by index: 0 user id and 1 member id (the same id),
     * 2 phone, 3 name, 4 nickname. "" when no user is stored or the field is empty.
     */
    public static String getUserInfo(int index) {
        UserInfo user = getUser();
        String value;
        switch (index) {
            case FIELD_USER_ID:
            case FIELD_MEMBER_ID:
                value = user.getId() > 0 ? String.valueOf(user.getId()) : null;
                break;
            case FIELD_PHONE:
                value = user.getPhone();
                break;
            case FIELD_NAME:
                value = user.getName();
                break;
            case FIELD_NICKNAME:
                value = user.getNickname();
                break;
            default:
                throw new IllegalArgumentException("no user field " + index);
        }
        return value == null ? "" : value;
    }

    public static String getMemberId(int index) {
        return getUserInfo(index);
    }

    public static String getUserId(int index) {
        return getUserInfo(index);
    }

    public static String getUserField(int index) {
        return getUserInfo(index);
    }

    /**
     * Whether the signed-in member is a store supervisor (shopper).
     */
    public static void setSupervisor(boolean supervisor) {
        prefs().edit().putBoolean(StorageKeys.KEY_IS_SHOPER, supervisor).apply();
    }

    /**
     * The guide counts as shown once the simple-select screen, its last page, set the flag.
     */
    public static boolean isGuideShown() {
        return prefs().getBoolean(StorageKeys.KEY_GUIDE_SHOWN, false);
    }

    public static void setSimpleSelected(boolean selected) {
        prefs().edit().putBoolean(StorageKeys.KEY_GUIDE_SHOWN, selected).apply();
    }

    /**
     * The WeChat app id of the last WeChat pay order.
     */
    public static void setAppId(String appId) {
        prefs().edit().putString(StorageKeys.KEY_WX_PAY_ID, appId).apply();
    }

    /**
     * Sign-out: drops the user, the supervisor flag, the pay app id and the detection result ids.
     * The login flag is left to setLogin; the guide flag and the search history stay.
     */
    public static void clearUserData() {
        prefs().edit()
                .remove(StorageKeys.KEY_USER_INFO)
                .remove(StorageKeys.KEY_IS_SHOPER)
                .remove(StorageKeys.KEY_WX_PAY_ID)
                .remove(StorageKeys.KEY_QUESTION_RESULT_ID)
                .remove(IdStore.KEY_FACE_RESULT_ID)
                .remove(IdStore.KEY_TONGUE_RESULT_ID)
                .remove(IdStore.KEY_MINE_PHYSIQUE)
                .apply();
    }
}
