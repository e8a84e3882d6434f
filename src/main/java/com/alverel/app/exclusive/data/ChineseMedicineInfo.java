/*
 * Holds three text fields for one entry: a title, an introduction and a url.
 */
package com.alverel.app.exclusive.data;

/**
 * 描述：中药
 */
public class ChineseMedicineInfo {
    private String title;
    private String introduce;
    private String url;
}
