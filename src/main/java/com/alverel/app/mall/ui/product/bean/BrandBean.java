package com.alverel.app.mall.ui.product.bean;

/**
 * A goods brand; the filter list's "all brands" entry has a null id.
 */
public class BrandBean {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
