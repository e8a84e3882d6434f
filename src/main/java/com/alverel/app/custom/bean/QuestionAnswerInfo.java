package com.alverel.app.custom.bean;

import java.util.List;

/**
 * One question of the constitution questionnaire: its text, its options (in letter order A, B,
 * ...) and whether several may be chosen.
 */
public class QuestionAnswerInfo {

    private int id;
    private String label;
    private List<String> options;
    private boolean multiple;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getOptions() {
        return options;
    }

    public boolean isMultiple() {
        return multiple;
    }
}
