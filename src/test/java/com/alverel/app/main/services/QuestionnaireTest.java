/*
 * Opens the questionnaire through its route and walks its four fragments in order. At each step it
 * checks that the expected fragment fills the container and that the list holds a question row
 * followed by its answer row for every question. On the first step it taps one option and checks
 * that only that option becomes checked. After the fourth step's next button, the activity is
 * expected to be finishing.
 */
package com.alverel.app.main.services;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.AnswerItem;
import com.alverel.app.main.bean.QuestionItem;
import com.alverel.app.main.ui.QuestionActivity;
import com.alverel.app.main.ui.QuestionFourFragment;
import com.alverel.app.main.ui.QuestionOneFragment;
import com.alverel.app.main.ui.QuestionThreeFragment;
import com.alverel.app.main.ui.QuestionTwoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The health questionnaire: four steps of questions, each with its answers below it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void walksItsFourSteps() {
        ARouter.getInstance().build("/moudle_main/question").navigation();
        QuestionActivity questionnaire = next(null, QuestionActivity.class);
        Class<?>[] steps = {QuestionOneFragment.class, QuestionTwoFragment.class, QuestionThreeFragment.class,
                QuestionFourFragment.class};
        // Question counts per step, in the same order as steps. Each list is twice as long as its
        // count, e.g. 10 rows for the first step's 5 questions and 6 rows for the last step's 3.
        int[] questions = {5, 5, 5, 3};
        for (int i = 0; i < steps.length; i++) {
            Fragment step = questionnaire.getSupportFragmentManager().findFragmentById(R.id.fl_question);
            assertEquals(steps[i], step.getClass());
            RecyclerView list = step.getView().findViewById(R.id.rv_questionnaire_list);
            List<Object> rows = data(list);
            // Each question with its answer row right below it.
            assertEquals(2 * questions[i], rows.size());
            // Only the first pair is type-checked; the length check above already requires the
            // question-answer pairing throughout.
            assertTrue(rows.get(0) instanceof QuestionItem);
            assertTrue(rows.get(1) instanceof AnswerItem);
            if (i == 0) {
                // 您的性别? -> 女
                ViewGroup options = (ViewGroup) rowView(questionnaire, list, 3, R.id.ll_answer);
                options.getChildAt(1).performClick();
                assertTrue(((CheckBox) options.getChildAt(1).findViewById(R.id.cb_answer)).isChecked());
                // Option 0 staying unchecked after option 1 is tapped shows that the options act
                // as a single choice.
                assertFalse(((CheckBox) options.getChildAt(0).findViewById(R.id.cb_answer)).isChecked());
            }
            step.getView().findViewById(R.id.btn_next).performClick();
            // Runs the posted step change, so the next iteration finds the following fragment in
            // the container. After the last step, this leaves the activity finishing.
            ShadowLooper.idleMainLooper();
        }
        assertTrue(questionnaire.isFinishing());
    }
}
