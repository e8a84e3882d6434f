/*
 * Builds five text rows from values kept on the device, with no network call. The rows are the
 * main constitution, the assist constitutions, then one done or not-done line each for the face,
 * tongue and questionnaire results. Each row is a formatted string resource wrapped by text() as a
 * TEXT item, and done() turns a stored result id into its status string. Every call builds a new
 * list.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.entity.MultipleDiagnoseResultItem;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.IdStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's diagnose result as stored on this device: the main and assist constitutions and
 * which detections (face, tongue, questionnaire) have a result.
 */
public class DiagnoseResultPresenter extends BasePresenter<DiagnoseResultView> {

    private final Context context;

    public DiagnoseResultPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public List<MultipleDiagnoseResultItem> getResultItems() {
        // IdStore must hold a user here, since its fields are read without a null check.
        UserInfo user = IdStore.getUserInfo();
        List<MultipleDiagnoseResultItem> items = new ArrayList<>();
        String main = user.getPhysiqueName();
        // A null or empty name is replaced by the "none" string.
        items.add(text(context.getString(R.string.exclusive_result_main,
                main == null || main.isEmpty() ? context.getString(R.string.exclusive_result_none) : main)));
        List<String> assist = user.getAssistPhysique();
        // Assist names are joined with 、, e.g. [A, B] becomes "A、B". A null or empty list shows
        // "none".
        items.add(text(context.getString(R.string.exclusive_result_assist, assist == null || assist.isEmpty()
                ? context.getString(R.string.exclusive_result_none) : android.text.TextUtils.join("、", assist))));
        items.add(text(context.getString(R.string.exclusive_result_face, done(IdStore.getFaceResultId()))));
        items.add(text(context.getString(R.string.exclusive_result_tongue, done(IdStore.getTongueResultId()))));
        items.add(text(context.getString(R.string.exclusive_result_question, done(IdStore.getQuestionResultId()))));
        return items;
    }

    private String done(int resultId) {
        // Any id above zero counts as done. Zero or a negative id shows not done.
        return context.getString(resultId > 0 ? R.string.exclusive_result_done : R.string.exclusive_result_not_done);
    }

    private static MultipleDiagnoseResultItem<String> text(String line) {
        return new MultipleDiagnoseResultItem<>(MultipleDiagnoseResultItem.TEXT, line);
    }
}
