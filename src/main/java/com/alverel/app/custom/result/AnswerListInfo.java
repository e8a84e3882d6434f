package com.alverel.app.custom.result;

/**
 * The stored answers of a questionnaire: the id they are kept under.
 */
public class AnswerListInfo {

    private int id;

    public int getId() {
        return id;
    }
}
