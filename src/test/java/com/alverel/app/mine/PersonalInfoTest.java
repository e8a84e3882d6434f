/*
 * Changes the member's gender on the profile screen, saves it, and checks the value reached both
 * the stored member and the server. The stored member is then given a conflicting gender. A fresh
 * PersonalInfoActivity must still show the saved one, which proves the screen reads the gender
 * from the server.
 */
package com.alverel.app.mine;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.mine.ui.PersonalInfoActivity;
import com.alverel.app.mine.ui.widget.GenderPopup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A profile edit is saved on the server and shown again when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void aGenderChangeIsSavedAndShownAgain() {
        smsLogin("13800000002");
        final PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "店长小李".contentEquals(((TextView) info.findViewById(R.id.tv_nick)).getText());
            }
        });
        // The gender shows only after the nickname has loaded, so it is read once that wait
        // passes.
        assertEquals("女", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());

        info.findViewById(R.id.ll_sex).performClick();
        // The popup is taken as the latest dialog; the cast fails if the tap shows a dialog of
        // another type.
        GenderPopup popup = (GenderPopup) ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.iv_male).performClick();
        popup.findViewById(R.id.tv_ok).performClick();
        // The choice shows on the screen at once, before anything is saved.
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        // tv_right saves; the screen finishes only after the save has returned.
        info.findViewById(R.id.tv_right).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.isFinishing();
            }
        });
        // After saving, the stored member holds MALE and still has a non-empty token.
        assertEquals("MALE", IdStore.getUserInfo().getGender());
        assertTrue(IdStore.getUserInfo().getToken().length() > 0);

        // the stored member says otherwise: what shows at last comes from the server
        JsonObject stored = new Gson().toJsonTree(IdStore.getUserInfo()).getAsJsonObject();
        stored.addProperty("gender", "FEMALE");
        IdStore.saveUserInfo(new Gson().fromJson(stored, UserInfo.class));
        final PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "男".contentEquals(((TextView) again.findViewById(R.id.tv_sex)).getText());
            }
        });
    }
}
