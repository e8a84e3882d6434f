package com.alverel.app.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The answer row of one question: its options, shown by the answer type of the question
 * (QuestionAnswerInfo: 0 one choice, 1 several, 2 a value to enter), which gives the row type
 * of QuestionnaireAdapter (TYPE_SINGLE_ANSWER, TYPE_MULTI_ANSWER, TYPE_EDIT).
 */
public class AnswerItem implements MultiItemEntity {

    private String questonId;
    private int type;
    private List<String> answers;

    public AnswerItem(String questonId, int type, List<String> answers) {
        this.questonId = questonId;
        this.type = type;
        this.answers = answers;
    }

    public String getQuestonId() {
        return questonId;
    }

    public List<String> getAnswers() {
        return answers;
    }

    @Override
    public int getItemType() {
        return type + 1;
    }
}
