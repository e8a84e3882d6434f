/*
 * Holds one question's answers for a multi-type list: a question id, a question-type string and
 * the answer strings. getItemType maps the type string to the view type.
 */
package com.alverel.app.custom.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 答案实体
 */
public class AnswerItem implements MultiItemEntity {

    private String questonId;  //问题id

    /**
     * Kept as a String rather than a boolean; only the exact value "radio" counts as single
     * choice.
     */
    private String isRadio; //问题答案是否是单选题

    private List<String> answers;



    public AnswerItem(String questonId,String isRadio,List<String> answers){
        this.questonId = questonId;
        this.isRadio = isRadio;
        this.answers = answers;
    }

    public String getIsRadio() {
        return isRadio;
    }

    public void setIsRadio(String isRadio) {
        this.isRadio = isRadio;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public String getQuestonId() {
        return questonId;
    }

    public void setQuestonId(String questonId) {
        this.questonId = questonId;
    }

    /**
     * "radio" maps to view type 1 and any other string maps to 2; for example, "checkbox" gives 2.
     */
    @Override
    public int getItemType() {
        // 用于在列表中的多type布局中识别对应item的type类型，此处使用String
        return    isRadio.equals("radio")?1:2;
    }
}
