package com.alverel.app.mine.data;

import java.io.Serializable;

/**
 * One area of the area tree (id is a numeric string).
 */
public class MallAPIResultAreaBean implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
