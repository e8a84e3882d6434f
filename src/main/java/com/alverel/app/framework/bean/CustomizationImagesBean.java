package com.alverel.app.framework.bean;

import java.io.Serializable;

/**
 * One image of a customization: {image: url}.
 */
public class CustomizationImagesBean implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }
}
