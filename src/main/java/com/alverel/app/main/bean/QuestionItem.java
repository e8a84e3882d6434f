package com.alverel.app.main.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A question row of the questionnaire list (QuestionnaireAdapter.TYPE_QUESTION); its answer row
 * (AnswerItem) is its sub item, shown below it once the list is expanded.
 */
public class QuestionItem extends AbstractExpandableItem<AnswerItem> implements MultiItemEntity {

    private String question;
    private String questionId;

    public QuestionItem(String question, String questionId) {
        this.question = question;
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionId() {
        return questionId;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
