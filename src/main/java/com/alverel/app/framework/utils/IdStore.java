package com.alverel.app.framework.utils;

import com.alverel.app.framework.bean.MinePhysiqueBean;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.constants.StorageKeys;

/**
 * The user store as the detection and exclusive screens name it: the user goes through UserUtils
 * (same preferences, same key); the face / tongue / questionnaire result ids, the physique result
 * and the goods search history are kept beside it.
 */
public class IdStore {

    static final String KEY_FACE_RESULT_ID = "KEY_STORAGE_FACE_RESULT_ID";
    static final String KEY_TONGUE_RESULT_ID = "KEY_STORAGE_TONGUE_RESULT_ID";
    static final String KEY_MINE_PHYSIQUE = "KEY_STORAGE_MINE_PHYSIQUE";
    private static final String KEY_SEARCH_HISTORY = "KEY_STORAGE_SEARCH_HISTORY";

    private IdStore() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    /**
     * Never null: an empty UserInfo when none is stored.
     */
    public static UserInfo getUserInfo() {
        return UserUtils.getUser();
    }

    public static UserInfo getUser() {
        return UserUtils.getUser();
    }

    public static UserInfo getCurrent() {
        return UserUtils.getUser();
    }

    public static void saveUserInfo(UserInfo userInfo) {
        UserUtils.saveUserInfo(userInfo);
    }

    public static void setUserInfo(UserInfo userInfo) {
        UserUtils.saveUserInfo(userInfo);
    }

    /**
     * 我的体质测评结果 (main and assist physique names).
     */
    public static void saveMinePhysique(MinePhysiqueBean physique) {
        UserUtils.prefs().edit().putString(KEY_MINE_PHYSIQUE, JsonUtils.toJson(physique)).apply();
    }

    /**
     * 面诊结果 id, 0 when none.
     */
    public static void setFaceResultId(int id) {
        UserUtils.prefs().edit().putInt(KEY_FACE_RESULT_ID, id).apply();
    }

    public static int getFaceResultId() {
        return UserUtils.prefs().getInt(KEY_FACE_RESULT_ID, 0);
    }

    /**
     * 舌诊结果 id, 0 when none.
     */
    public static void setTongueResultId(int id) {
        UserUtils.prefs().edit().putInt(KEY_TONGUE_RESULT_ID, id).apply();
    }

    public static int getTongueResultId() {
        return UserUtils.prefs().getInt(KEY_TONGUE_RESULT_ID, 0);
    }

    /**
     * 问卷结果 id, 0 when none.
     */
    public static void setQuestionResultId(int id) {
        UserUtils.prefs().edit().putInt(StorageKeys.KEY_QUESTION_RESULT_ID, id).apply();
    }

    public static int getQuestionResultId() {
        return UserUtils.prefs().getInt(StorageKeys.KEY_QUESTION_RESULT_ID, 0);
    }

    /**
     * The search history as the caller serialised it; "" clears it.
     */
    public static void saveSearchHistory(String history) {
        UserUtils.prefs().edit().putString(KEY_SEARCH_HISTORY, history).apply();
    }

    /**
     * "" when nothing is stored.
     */
    public static String getSearchHistory() {
        return UserUtils.prefs().getString(KEY_SEARCH_HISTORY, "");
    }
}
