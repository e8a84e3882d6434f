/*
 * Serializable carrier for three int result ids: face, tongue and question.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;

public class ReportParam implements Serializable{

    /**
     * Being primitive ints, ids that are never set read as 0 rather than null, so callers can only
     * tell an unset id by the value 0.
     */
    private int face_result_id;
    private int tongue_result_id;
    private int question_result_id;

    public ReportParam(){
    }

    public int getFace_result_id() {
        return face_result_id;
    }

    public void setFace_result_id(int face_result_id) {
        this.face_result_id = face_result_id;
    }

    public int getTongue_result_id() {
        return tongue_result_id;
    }

    public void setTongue_result_id(int tongue_result_id) {
        this.tongue_result_id = tongue_result_id;
    }

    public int getQuestion_result_id() {
        return question_result_id;
    }

    public void setQuestion_result_id(int question_result_id) {
        this.question_result_id = question_result_id;
    }
}
