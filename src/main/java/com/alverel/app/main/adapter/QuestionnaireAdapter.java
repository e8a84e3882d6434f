/*
 * Renders a questionnaire as a mixed list. Question rows show their text; answer rows build one
 * option view per answer inside a flow layout, as either single-choice or multi-choice.
 * Single-choice picks go into the checkedAnswers map the caller passes in, keyed by numeric
 * question id. Multi-choice picks live in a map the adapter owns, keyed by the question id as
 * text. Each tap on an answer also reports to the listener given to setOnCheckBoxListener, which
 * must be set before the user taps.
 */
package com.alverel.app.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.alverel.app.framework.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nex3z.flowlayout.FlowLayout;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.AnswerItem;
import com.alverel.app.main.bean.QuestionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class QuestionnaireAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type values. The constructor registers each one with a layout, and both answer types
     * share the same layout.
     */
    public static final int TYPE_QUESTION = 0;
    public static final int TYPE_SINGLE_ANSWER = 1;
    public static final int TYPE_MULTI_ANSWER = 2;
    public static final int TYPE_EDIT = 3;

    private QuestionnaireAdapter.OnCheckBoxListener checkBoxListener;

    /**
     * Shared with the caller, who sees single-choice picks as they happen. It must hold an entry
     * for every single-choice question id, with -1 meaning no pick, because binding reads the
     * value by key and unboxes it.
     */
    Map<Integer, Integer> checkedAnswers;

    /**
     * A set is created the first time a question is bound and is never cleared, so picks last as
     * long as the adapter does.
     */
    private final Map<String, Set<Integer>> multiCheckedAnswers = new HashMap<>();

    public void setOnCheckBoxListener(QuestionnaireAdapter.OnCheckBoxListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
    }

    public QuestionnaireAdapter(Map<Integer, Integer> checkedAnswers, List<MultiItemEntity> data) {
        super(data);
        this.addItemType(TYPE_QUESTION, R.layout.custom_item_questionnaire_question);
        this.addItemType(TYPE_SINGLE_ANSWER, R.layout.custom_item_questionnaire_answer);
        this.addItemType(TYPE_MULTI_ANSWER, R.layout.custom_item_questionnaire_answer);
        this.addItemType(TYPE_EDIT, R.layout.custom_item_questionnaire_edit);
        this.checkedAnswers = checkedAnswers;

    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Holders are kept out of recycling because each bind adds option views to the flow layout
        // without clearing it. A reused holder would otherwise still show an earlier question's
        // options.
        helper.setIsRecyclable(false);
        switch (helper.getItemViewType()) {
            case TYPE_QUESTION:
                QuestionItem questionItem = (QuestionItem) item;
                helper.setText(R.id.tv_question, questionItem.getQuestion());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper.getAdapterPosition();
                    }
                });
                break;
            case TYPE_SINGLE_ANSWER:
                final AnswerItem answerItem = (AnswerItem) item;
                final FlowLayout answerLayout = (FlowLayout) helper.getView(R.id.ll_answer);
                final List<CheckBox> checkBoxes = new ArrayList<>();
                //多题单选
                for (int i = 0; i < answerItem.getAnswers().size(); i++) {
                    View view = View.inflate(mContext, R.layout.custom_item_questionnaire_radio_answer, null);
                    final TextView answerView = view.findViewById(R.id.tv_answer);
                    final CheckBox checkBox = view.findViewById(R.id.cb_answer);
                    // The checkbox takes neither clicks nor focus, so the whole option view
                    // receives the tap and the handler below decides the checked state.
                    checkBox.setClickable(false);
                    checkBox.setFocusable(false);
                    checkBoxes.add(checkBox);
                    final int index = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Radio behaviour is done by hand: every box in this row is cleared,
                            // the question's map entry is overwritten with the tapped index, then
                            // only that box is ticked. Tapping option 2 after option 0 stores 2
                            // and leaves only the third box checked.
                            for (int j = 0; j < checkBoxes.size(); j++) {
                                checkBoxes.get(j).setChecked(false);
                            }
                            checkedAnswers.put(Integer.parseInt(answerItem.getQuestonId()), index);
                            checkBox.setChecked(true);
                            checkBoxListener.onAnswerSelected(answerItem.getQuestonId(), index);

                        }
                    });
                    answerView.setText(answerItem.getAnswers().get(i));
                    answerLayout.addView(view);
                }
                // Restores the stored pick on bind. The stored index must be below the number of
                // answers, because it indexes the checkbox list.
                if (checkedAnswers.get(Integer.parseInt(answerItem.getQuestonId())) != -1) {
                    checkBoxes.get(checkedAnswers.get(Integer.parseInt(answerItem.getQuestonId()))).setChecked(true);
                }
                answerLayout.setTag(helper);
                break;
            case TYPE_MULTI_ANSWER:
                //多题多选
                final AnswerItem answerItem1 = (AnswerItem) item;
                final FlowLayout answerLayout1 = (FlowLayout) helper.getView(R.id.ll_answer);
                // The chosen indices are kept per question id so a rebound row shows them. Each
                // tap flips the box and reports the index to the listener.
                Set<Integer> chosenSet = multiCheckedAnswers.get(answerItem1.getQuestonId());
                if (chosenSet == null) {
                    chosenSet = new HashSet<>();
                    multiCheckedAnswers.put(answerItem1.getQuestonId(), chosenSet);
                }
                final Set<Integer> chosen1 = chosenSet;
                for (int i = 0; i < answerItem1.getAnswers().size(); i++) {
                    View view1 = View.inflate(mContext, R.layout.custom_item_questionnaire_multiple_answer, null);
                    final TextView answerView1 = view1.findViewById(R.id.tv_answer);
                    final CheckBox checkBox1 = view1.findViewById(R.id.cb_answer);
                    final int index = i;
                    // The saved state is applied before the click listener is attached, so
                    // restoring it reports nothing to the listener.
                    checkBox1.setChecked(chosen1.contains(index));
                    view1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The box's current state decides which way to flip, which keeps the
                            // set and the box in step. The listener is given only the index, not
                            // whether it was added or removed.
                            if (checkBox1.isChecked()) {
                                checkBox1.setChecked(false);
                                chosen1.remove(index);
                            } else {
                                checkBox1.setChecked(true);
                                chosen1.add(index);
                            }
                            checkBoxListener.onMultiAnswerChanged(answerItem1.getQuestonId(), index);
                        }
                    });
                    answerView1.setText(answerItem1.getAnswers().get(i));
                    answerLayout1.addView(view1);

                }
                break;
            case TYPE_EDIT:
        }
    }


    /**
     * Callbacks for answer taps. Both carry the question id as text and a zero-based option index.
     */
    public interface OnCheckBoxListener {
        /**
         * 选中答案，单选
         */
        void onAnswerSelected(String questionId, int anwserId);


        /**
         * 改变多选
         */
        void onMultiAnswerChanged(String questionId, int anwserId);

    }


}
