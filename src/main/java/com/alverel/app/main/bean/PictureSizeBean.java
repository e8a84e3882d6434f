/*
 * The width and height of a cover picture, as carried in a discovery entry's pictureSize.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * 封面图片尺寸 (JSON: width, height)
 */
public class PictureSizeBean implements Serializable {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
