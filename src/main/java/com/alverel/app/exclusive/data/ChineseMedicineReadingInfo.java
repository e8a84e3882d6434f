/*
 * Read-only answer of the reading endpoint: the constitution's name, a titled introduction and
 * text, and the goods to show with it.
 */
package com.alverel.app.exclusive.data;

import java.util.List;

/**
 * 中药解读: the Chinese medicine of a constitution, with goods that carry it.
 */
public class ChineseMedicineReadingInfo {

    private String physiqueName;
    private String title;
    private String introduce;
    private String content;
    /**
     * Uses the same GoodsInfo type as the solar term goods section.
     */
    private List<GoodsInfo> goodsList;

    public String getPhysiqueName() {
        return physiqueName;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getContent() {
        return content;
    }

    public List<GoodsInfo> getGoodsList() {
        return goodsList;
    }
}
