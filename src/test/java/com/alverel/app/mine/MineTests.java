package com.alverel.app.mine;

import android.app.Activity;
import android.content.Intent;

import com.alverel.app.common.api.UserApi;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.TestServer;

import org.robolectric.Shadows;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * What the member centre's tests share: a real SMS login (the service backend knows a member by
 * the login token) and small waits.
 */
public final class MineTests {

    /** Seed member 1001 (晨跑的小张), who has favourites, service and doctor orders and reports. */
    public static final String PHONE_1001 = "13800000001";

    private MineTests() {
    }

    /** Logs the member of this phone in as the login screen does and stores the answer. */
    public static UserInfo login(String phone) {
        TestServer.start();
        UserApi api = HttpClient.createService(UserApi.class, ApiConfig.BASE_URL);
        api.sendQuickEntranceSms(json("{\"phone\":\"" + phone + "\"}")).toBlocking().first();
        String code = TestServer.lastSmsCode(phone);
        assertNotNull(code);
        ZMObjectResult<UserInfo> result = api.quickEntrance(json("{\"phone\":\"" + phone + "\",\"smsCode\":\"" + code
                + "\",\"channel\":\"4\",\"store\":\"4120616809470763299\"}")).toBlocking().first();
        assertEquals(result.getMessage(), 0, result.getCode());
        UserUtils.saveUserInfo(result.getData());
        UserUtils.setLogin(true);
        return result.getData();
    }

    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }

    /** Waits (running the main looper) until the condition holds. */
    public static void until(Callable<Boolean> condition) {
        TestServer.await(condition);
    }

    /** The activity this one started last, as an Intent (null when none). */
    public static Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }
}
