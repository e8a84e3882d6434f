/*
 * Wraps one search word; getWord returns an empty string when none is set.
 */
package com.alverel.app.mall.ui.order.bean;

import java.io.Serializable;

public class GoodSearchHistoryWordBean implements Serializable {

    private String word;

    public String getWord() {
        return word == null ? "" : word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
