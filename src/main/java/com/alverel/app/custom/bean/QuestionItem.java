/*
 * A question row of the questionnaire. QuestionnaireAdapter's expandAll inserts the answer rows
 * collected by addSubItem right after the question and uses this list to tell whether they are
 * already there. Its item type stays 0, apart from the answer types 1 and 2.
 */
package com.alverel.app.custom.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A question row of the questionnaire list; its answer row (AnswerItem) follows it once the list
 * is expanded.
 */
public class QuestionItem implements MultiItemEntity {

    public static final int TYPE_QUESTION = 0;

    private final String title;
    private final String questionId;
    /**
     * getSubItems returns this list itself, so adding answer rows through it or through addSubItem
     * changes what expanding inserts.
     */
    private final List<AnswerItem> subItems = new ArrayList<>();

    public QuestionItem(String title, String questionId) {
        this.title = title;
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void addSubItem(AnswerItem item) {
        subItems.add(item);
    }

    public List<AnswerItem> getSubItems() {
        return subItems;
    }

    @Override
    public int getItemType() {
        return TYPE_QUESTION;
    }
}
