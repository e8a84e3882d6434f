package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * One ingredient of a diet and its amount.
 */
public class MaterialListBean implements Serializable {

    private String name;
    private String amount;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
