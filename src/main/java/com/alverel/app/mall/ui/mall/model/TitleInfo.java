package com.alverel.app.mall.ui.mall.model;

/**
 * The heading card above a showcase's goods.
 */
public class TitleInfo {
    private final String name;

    public TitleInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
