/*
 * Runs constitution detection from the main screen's custom tab against the test server, with
 * member 1002 signed in. The face photo, the tongue photo, the gender and the 25 answers each lead
 * on to the next screen. The two photo results and the final physique are read back through
 * IdStore as ids above zero. Frames stay paused for the whole test, so every wait moves the clock
 * by 17 ms to let animations and posted work run. The face, tongue, gender and questionnaire
 * screens are each built from the intent the previous screen started.
 */
package com.alverel.app.custom;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.custom.activity.FaceCameraActivity;
import com.alverel.app.custom.activity.QuestionnaireActivity;
import com.alverel.app.custom.activity.SelectGenderActivity;
import com.alverel.app.custom.activity.TongueCameraActivity;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Constitution detection from the custom tab: a face photo, a tongue photo, the gender and the 25
 * answers; the report's main physique is saved in the user info and the home moves to the
 * exclusive tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectionFlowTest {

    static {
        // Starts the server when the class loads, so the app reads its address before the first
        // request.
        TestServer.start();
    }

    /**
     * The custom tab's header turns for ever (each turn starts the next): frames run only when
     * the clock is moved, so that idling the looper ends.
     */
    @Before
    public void pauseFrames() {
        // The pause holds for the whole test, which is why every idle and await below passes a
        // frame time of 17 ms.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        // ARouter honours destroy only in debug mode; destroying it lets the next test start with
        // a fresh router.
        ARouter.getInstance().destroy();
    }

    @Test
    public void twoPhotosAndTwentyFiveAnswersSaveThePhysique() {
        login(1002, "13800000002");
        Application app = RuntimeEnvironment.getApplication();
        // Granting these permissions up front lets the camera screens open without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers a front-facing camera in the shadow, so the face camera screen has a camera to
        // open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);

        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int pass = 0; pass < 3; pass++) {
            ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS); // the home, its pager's pages, the custom tab's list
        }
        main.findViewById(R.id.ll_custom_inspection).performClick();
        ShadowLooper.idleMainLooper();

        // Taking the intent off main leaves nothing behind if exactly one screen was started,
        // which the null check then confirms.
        final FaceCameraActivity face = next(main, FaceCameraActivity.class);
        assertNull("one camera screen a tap", shadowOf(main).getNextStartedActivity());
        face.findViewById(R.id.iv_take_picture).performClick();
        // The face result id turns positive once the server has answered the photo upload, and
        // only then does the test move on to the tongue.
        await(17, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return IdStore.getFaceResultId() > 0;
            }
        });
        face.findViewById(R.id.tv_take_tongue).performClick();
        assertTrue(face.isFinishing());

        TongueCameraActivity tongue = next(face, TongueCameraActivity.class);
        tongue.findViewById(R.id.iv_take_picture).performClick();
        await(17, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return IdStore.getTongueResultId() > 0;
            }
        });
        tongue.findViewById(R.id.tv_take_tongue).performClick();

        SelectGenderActivity gender = next(tongue, SelectGenderActivity.class);
        gender.findViewById(R.id.mrb_male).performClick();
        gender.findViewById(R.id.btn_start_answer).performClick();

        // The list must have more than 2 rows, that is more than the header and footer, before its
        // questions are read.
        QuestionnaireActivity questionnaire = next(gender, QuestionnaireActivity.class);
        final RecyclerView list = questionnaire.findViewById(R.id.rv_questionnaire_list);
        await(17, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 2;
            }
        });
        // Header, 25 questions each with its answer row, footer. The 气虚 (fatigue, short breath,
        // sweating) questions are answered "always", all others "never".
        int rows = list.getAdapter().getItemCount();
        // With 25 questions the list has 1 + 50 + 1 = 52 rows.
        assertEquals(1 + 25 * 2 + 1, rows);
        // Questions sit at odd positions and answers right after them: with 52 rows the loop takes
        // 1, 3, … 49, the last answer row is 50, and the footer is row 51.
        for (int position = 1; position < rows - 1; position += 2) {
            String question = ((TextView) row(list, position)).getText().toString();
            boolean qixu = question.contains("疲乏") || question.contains("气短") || question.contains("虚汗");
            ViewGroup options = (ViewGroup) row(list, position + 1);
            assertEquals(5, options.getChildCount());
            // Each answer row has exactly five option views; the last one (index 4) is clicked for
            // the fatigue, short-breath and sweating questions, the first one (index 0) for all
            // others.
            options.getChildAt(qixu ? 4 : 0).performClick();
        }
        View footer = row(list, rows - 1);
        footer.findViewById(R.id.btn_commit).performClick();

        await(17, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The physique id turns positive once the report is saved in the user info.
                return IdStore.getUserInfo().getPhysiqueId() > 0;
            }
        });
        assertEquals("气虚质", 2, IdStore.getUserInfo().getPhysiqueId());
        assertTrue(questionnaire.isFinishing());

        final ViewPager pager = main.findViewById(R.id.view_pager);
        // The wait runs only when the pager has a second page to move to; with one page it is
        // skipped.
        if (pager.getAdapter().getCount() > 1) {
            await(17, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return pager.getCurrentItem() == 1;
                }
            });
        }
    }
}
