package com.alverel.app.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A customization (private regimen plan, api/customization/list): its copywriting titles the
 * home page row, its images fill the card.
 */
public class CustomizationBean implements Serializable {

    private String copywriting;
    private List<CustomizationImagesBean> images;

    public String getCopywriting() {
        return copywriting;
    }

    public List<CustomizationImagesBean> getImages() {
        return images;
    }
}
