/*
 * Holds the display data of one physical therapy service: four text fields, an image value and a
 * list of title beans. Two getter pairs share the image field but differ in how they handle null.
 */
package com.alverel.app.exclusive.model;

import com.alverel.app.exclusive.data.MyServiceListRetTitleListBean;

import java.util.ArrayList;
import java.util.List;

public class TRTJKPhysicalTherapyServiceModel {
    String strConsultingRoom;
    String strSelectedTimes;
    String strServiceStore;
    String strServiceItem;
    /**
     * Although the field is named as a resource id, it holds a String; getImgResId and
     * getmImgResId both read it.
     */
    String mImgResId;
    private List<MyServiceListRetTitleListBean> TitleList;

    /**
     * Returns the raw value, which may be null; getmImgResId returns "" instead of null.
     */
    public String getImgResId() {
        return mImgResId;
    }

    public void setImgResId(String imgResId) {
        this.mImgResId = imgResId;
    }

    /**
     * Returns "" when nothing has been set, so callers can use the result without a null check.
     */
    public String getmImgResId() {
        return mImgResId == null ? "" : mImgResId;
    }

    public void setmImgResId(String mImgResId) {
        this.mImgResId = mImgResId;
    }

    /**
     * When no list has been set, each call returns a new empty list that the model does not keep,
     * so items added to it are lost; setTitleList is the only way to store entries.
     */
    public List<MyServiceListRetTitleListBean> getTitleList() {
        return TitleList == null ? new ArrayList<MyServiceListRetTitleListBean>() : TitleList;
    }

    /**
     * Stores the given reference as is, so later changes made through the caller's list are seen
     * here.
     */
    public void setTitleList(List<MyServiceListRetTitleListBean> titleList) {
        this.TitleList = titleList;
    }

    public String getStrConsultingRoom() {
        return strConsultingRoom;
    }

    public void setStrConsultingRoom(String strConsultingRoom) {
        this.strConsultingRoom = strConsultingRoom;
    }

    public String getStrServiceItem() {
        return strServiceItem;
    }

    public void setStrServiceItem(String strServiceItem) {
        this.strServiceItem = strServiceItem;
    }

    public String getStrSelectedTimes() {
        return strSelectedTimes;
    }

    public void setStrSelectedTimes(String strSelectedTimes) {
        this.strSelectedTimes = strSelectedTimes;
    }

    public String getStrServiceStore() {
        return strServiceStore;
    }

    public void setStrServiceStore(String strServiceStore) {
        this.strServiceStore = strServiceStore;
    }
}
