/*
 * Submits feedback twice. Text of spaces only is refused with a toast and no dialog. Real text
 * produces a thanks dialog whose confirm button finishes the activity.
 */
package com.alverel.app.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.mine.dialog.FeedbackDialog;
import com.alverel.app.mine.ui.FeedbackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Feedback of blanks only is refused on the screen; text is sent, thanked for, and the screen
 * closes on the thanks' confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void blankFeedbackIsRefusedAndTextIsSent() {
        smsLogin("13800000001");
        final FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.edt_content);
        // Spaces only: the screen is expected to treat this as empty rather than send it.
        content.setText("   ");
        feedback.findViewById(R.id.ll_submit).performClick();
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // No dialog at all, so the refusal comes before any thanks dialog could appear.
        assertNull(ShadowDialog.getLatestDialog());

        content.setText("预约页面希望能显示门店营业时间");
        // The counter shows the characters left: the 15-character text leaves 485, which puts the
        // limit at 500.
        assertEquals("还可以输入485字", ((TextView) feedback.findViewById(R.id.tv_text_count)).getText().toString());
        feedback.findViewById(R.id.ll_submit).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The thanks dialog appears only after the server replies, so its type is polled.
                return ShadowDialog.getLatestDialog() instanceof FeedbackDialog;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_submit).performClick();
        // Confirming the thanks dialog is expected to close the screen at once.
        assertTrue(feedback.isFinishing());
    }
}
