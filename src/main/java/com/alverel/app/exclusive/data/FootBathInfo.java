package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * The foot bath of a solar term.
 */
public class FootBathInfo implements Serializable {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
