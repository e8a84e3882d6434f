package com.alverel.app.custom.ui;

/**
 * 选择性别: the gender the questionnaire is asked for.
 */
public interface SelectGenderView {
}
