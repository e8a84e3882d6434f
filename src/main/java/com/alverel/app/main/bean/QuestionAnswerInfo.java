package com.alverel.app.main.bean;

import java.util.List;

/**
 * One question of the health questionnaire: its number, text, answer type (0 one choice, 1 several
 * choices, 2 a value to enter) and its options (none for a value).
 */
public class QuestionAnswerInfo {

    private int id;
    private String label;
    private int type;
    private List<String> options;

    public QuestionAnswerInfo(int id, String label, int type, List<String> options) {
        this.id = id;
        this.label = label;
        this.type = type;
        this.options = options;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public List<String> getOptions() {
        return options;
    }
}
