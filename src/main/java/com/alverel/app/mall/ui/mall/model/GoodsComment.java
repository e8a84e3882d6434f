/*
 * Holds one comment as Serializable data, so it can be written with Java serialization along with
 * its String fields and image list.
 */
package com.alverel.app.mall.ui.mall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A buyer's comment on a goods: score 1-5, text, pictures.
 */
public class GoodsComment implements Serializable {
    private int id;
    private String memberName;
    private int score;
    private String content;
    private String createdTime;
    private ArrayList<String> images;

    public String getMemberName() {
        return memberName;
    }

    public int getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public List<String> getImages() {
        // A missing image list reads as a new empty list, so callers can iterate without a null
        // check.
        return images == null ? new ArrayList<String>() : images;
    }

    @Override
    public String toString() {
        // Shows only the member name and text, for example GoodsComment{name: text}.
        return "GoodsComment{" + memberName + ": " + content + "}";
    }
}
