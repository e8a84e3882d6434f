/*
 * Declares one method through which implementing types give their filter as a string.
 */
package com.alverel.app.mall.ui.mall.model;

public interface BaseFilter {

    String getFilterStr();
}
