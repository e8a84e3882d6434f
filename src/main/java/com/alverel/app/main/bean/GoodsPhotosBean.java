/*
 * Groups three serializable lists of image strings for a goods item: mainPhotos, breviaryPhotos
 * and detailPhotos.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsPhotosBean implements Serializable {

    /**
     * 主图列表
     */
    private List<String> mainPhotos;
    /**
     * 缩略图列表
     */
    private List<String> breviaryPhotos;
    /**
     * 详细图列表
     */
    private List<String> detailPhotos;

    /**
     * Each list getter returns a new empty ArrayList when its field is null, so callers can
     * iterate without a null check. Additions to that empty list are not stored; only a list
     * passed to the setter is kept.
     */
    public List<String> getMainPhotos() {
        if (mainPhotos == null) {
            return new ArrayList<>();
        }
        return mainPhotos;
    }

    public void setMainPhotos(List<String> mainPhotos) {
        this.mainPhotos = mainPhotos;
    }

    public List<String> getBreviaryPhotos() {
        if (breviaryPhotos == null) {
            return new ArrayList<>();
        }
        return breviaryPhotos;
    }

    public void setBreviaryPhotos(List<String> breviaryPhotos) {
        this.breviaryPhotos = breviaryPhotos;
    }

    public List<String> getDetailPhotos() {
        if (detailPhotos == null) {
            return new ArrayList<>();
        }
        return detailPhotos;
    }

    public void setDetailPhotos(List<String> detailPhotos) {
        this.detailPhotos = detailPhotos;
    }
}
