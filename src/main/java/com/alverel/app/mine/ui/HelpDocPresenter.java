/*
 * Builds the help page's question-and-answer list from two string-array resources, pairing the
 * entries by index.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.util.Pair;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The help texts ship with the app: questions and their answers, in the same order.
 */
public class HelpDocPresenter extends BasePresenter<HelpDocView> {

    /**
     * Kept so getHelpList can read the string arrays each time it is called.
     */
    private final Context context;

    public HelpDocPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /** (question, answer) pairs. */
    public List<Pair<String, String>> getHelpList() {
        String[] questions = context.getResources().getStringArray(R.array.mine_help_questions);
        String[] answers = context.getResources().getStringArray(R.array.mine_help_answers);
        List<Pair<String, String>> list = new ArrayList<>();
        // Stops at the shorter array, so extra questions or answers are dropped; 5 questions and 4
        // answers give 4 pairs, and an empty array gives an empty list.
        for (int i = 0; i < questions.length && i < answers.length; i++) {
            list.add(new Pair<>(questions[i], answers[i]));
        }
        return list;
    }
}
