/*
 * Builds the questionnaire list from question rows and the answer rows nested under them. Answer
 * buttons are recreated each time a row binds. Their checked states always come from the choice
 * stores: the radio map, which the caller passes in and so can read, or the multiple-choice sets,
 * which only this adapter holds. A tap first updates the store, then re-syncs every button in the
 * row and notifies the listener.
 */
package com.alverel.app.custom.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.alverel.app.custom.R;
import com.alverel.app.custom.bean.AnswerItem;
import com.alverel.app.custom.bean.QuestionItem;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The questionnaire: each question row (QuestionItem) with its answer row (AnswerItem) below it
 * once expanded. An answer row shows the options as letters A, B, ...: one to choose for a radio
 * question (choosing it again clears it; the choice is kept in the question-to-position map), any
 * number for a multiple one. Each tap is reported to the OnCheckBoxListener.
 */
public class QuestionnaireAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * At most five options per question are shown, one per letter. Options beyond the fifth get no
     * button.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E"};

    /** Question id to the chosen option's position (-1: none) of the radio questions. */
    private final Map<Integer, Integer> questionAnswerMap;
    /**
     * Question id to the chosen option positions of the multiple questions. It starts empty, and
     * its sets are created on first tap.
     */
    private final Map<String, Set<Integer>> multipleChoices = new HashMap<>();
    private OnCheckBoxListener listener;

    public interface OnCheckBoxListener {
        void onRadioChecked(String questionId, int position);

        void onMultipleChecked(String questionId, int position);
    }

    public QuestionnaireAdapter(Map<Integer, Integer> questionAnswerMap, List<MultiItemEntity> data) {
        super(data);
        this.questionAnswerMap = questionAnswerMap;
        addItemType(QuestionItem.TYPE_QUESTION, R.layout.item_question_title);
        // Type 1 is a radio answer row and type 2 a multiple one. Both share one layout, because
        // their buttons are added in code.
        addItemType(1, R.layout.item_question_answer);
        addItemType(2, R.layout.item_question_answer);
    }

    public void setOnCheckBoxListener(OnCheckBoxListener listener) {
        this.listener = listener;
    }

    /** Puts each question's answer row right below it (once). */
    @Override
    public void expandAll() {
        List<MultiItemEntity> data = getData();
        // The loop walks backwards, so inserting answer rows after index i never shifts the
        // indexes still to be visited.
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i) instanceof QuestionItem) {
                QuestionItem question = (QuestionItem) data.get(i);
                // A question counts as expanded when the item right after it is one of its own
                // answer rows. Calling this again therefore inserts nothing twice.
                boolean expanded = i + 1 < data.size() && question.getSubItems().contains(data.get(i + 1));
                if (!expanded) {
                    data.addAll(i + 1, question.getSubItems());
                }
            }
        }
        super.expandAll();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof QuestionItem) {
            helper.setText(R.id.tv_question_title, ((QuestionItem) item).getTitle());
            return;
        }
        final AnswerItem answer = (AnswerItem) item;
        final boolean radio = answer.getItemType() == 1;
        final LinearLayout options = helper.getView(R.id.ll_options);
        // Rows are recycled, so the previous binding's buttons are removed before new ones are
        // added.
        options.removeAllViews();
        for (int i = 0; i < answer.getAnswers().size() && i < LETTERS.length; i++) {
            final int position = i;
            // The buttons are not in a RadioGroup, so nothing makes radio buttons exclusive except
            // the re-sync in the click handler.
            CompoundButton button = radio ? new RadioButton(options.getContext()) : new CheckBox(options.getContext());
            button.setText(LETTERS[i] + ". " + answer.getAnswers().get(i));
            button.setChecked(isChosen(answer, radio, i));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(answer, radio, position);
                    // Every button is reset from the store after a tap. This unchecks the previous
                    // radio choice and undoes the click's own check when a second tap clears the
                    // choice.
                    for (int k = 0; k < options.getChildCount(); k++) {
                        ((CompoundButton) options.getChildAt(k)).setChecked(isChosen(answer, radio, k));
                    }
                }
            });
            options.addView(button);
        }
    }

    private boolean isChosen(AnswerItem answer, boolean radio, int position) {
        if (radio) {
            // The radio map is keyed by the number parsed from the question id, so a non-numeric
            // id makes Integer.valueOf throw.
            Integer chosen = questionAnswerMap.get(Integer.valueOf(answer.getQuestonId()));
            return chosen != null && chosen == position;
        }
        Set<Integer> chosen = multipleChoices.get(answer.getQuestonId());
        return chosen != null && chosen.contains(position);
    }

    private void choose(AnswerItem answer, boolean radio, int position) {
        String questionId = answer.getQuestonId();
        if (radio) {
            Integer key = Integer.valueOf(questionId);
            Integer chosen = questionAnswerMap.get(key);
            // Tapping the chosen position stores -1 and clears the choice. Any other position
            // replaces it. Example: with 2 chosen, tapping 2 stores -1 and tapping 0 stores 0.
            questionAnswerMap.put(key, chosen != null && chosen == position ? -1 : position);
            if (listener != null) {
                // The tapped position is reported both when it is chosen and when it is cleared.
                listener.onRadioChecked(questionId, position);
            }
        } else {
            Set<Integer> chosen = multipleChoices.get(questionId);
            if (chosen == null) {
                chosen = new HashSet<>();
                multipleChoices.put(questionId, chosen);
            }
            // remove returns false when the position was not chosen, so it is added. Each tap
            // toggles that one option.
            if (!chosen.remove(position)) {
                chosen.add(position);
            }
            if (listener != null) {
                listener.onMultipleChecked(questionId, position);
            }
        }
    }
}
