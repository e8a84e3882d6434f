package com.alverel.app.custom.bean;

import java.util.List;

/**
 * One answered question: its id and the chosen letters ("A" ... "E").
 */
public class AnswerInfo {

    private String id;
    private List<String> answer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }
}
