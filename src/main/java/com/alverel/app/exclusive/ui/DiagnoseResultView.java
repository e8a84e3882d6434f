package com.alverel.app.exclusive.ui;

/**
 * The diagnose result screen.
 */
public interface DiagnoseResultView {

    void showDiagnoseResult();
}
