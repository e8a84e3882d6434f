/*
 * Holds two note strings, read and written through plain getters and setters. Both stay null until
 * they are set.
 */
package com.alverel.app.exclusive.model;

public class TRTJKPayCompletedNoteModel {
    String strNote;
    String strNote2;

    public String getStrNote() {
        return strNote;
    }

    public void setStrNote(String strNote) {
        this.strNote = strNote;
    }

    public String getStrNote2() {
        return strNote2;
    }

    public void setStrNote2(String strNote2) {
        this.strNote2 = strNote2;
    }
}
