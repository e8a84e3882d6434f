/*
 * A discovery content category. Unlike most ids here, its id is a String.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * 发现页内容分类 (JSON: id, name)
 */
public class FindCategoryBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
