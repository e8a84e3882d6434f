/*
 * Serializable record of one banner with seventeen string fields and a getter and a setter for
 * each. Setters store values as given, including null. Every getter turns a null field into an
 * empty string, while toString prints the raw fields.
 */
package com.alverel.app.mall.ui.mall.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields changes it and older serialized copies no longer load.
 */
public class BannerInfo implements Serializable {
    private String id;
    private String imageUrl;
    private String priority;
    private String title;
    private String platformType;
    private String bannerLocation;
    private String locationBusinessId;
    private String gotoType;
    private String externalUrl;
    private String internalBusinessType;
    private String internalBusinessId;
    private String startTime;
    private String endTime;
    private String bannerStatus;
    private String isDelete;
    private String createdTime;
    private String updatedTime;

    /**
     * An unset id comes back as an empty string, so two banners without ids compare equal through
     * this getter.
     */
    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl==null?"":imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Priority is text, so ordering by this value compares strings: "10" sorts before "9".
     */
    public String getPriority() {
        return priority==null?"":priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlatformType() {
        return platformType==null?"":platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    /**
     * The same field exists in TRTJKApiBannerRequestBean, where the activity sets it to
     * FRONT_BANNER's name.
     */
    public String getBannerLocation() {
        return bannerLocation==null?"":bannerLocation;
    }

    public void setBannerLocation(String bannerLocation) {
        this.bannerLocation = bannerLocation;
    }

    public String getLocationBusinessId() {
        return locationBusinessId==null?"":locationBusinessId;
    }

    public void setLocationBusinessId(String locationBusinessId) {
        this.locationBusinessId = locationBusinessId;
    }

    public String getGotoType() {
        return gotoType==null?"":gotoType;
    }

    public void setGotoType(String gotoType) {
        this.gotoType = gotoType;
    }

    /**
     * Returned unchanged apart from the null case; nothing here checks its format.
     */
    public String getExternalUrl() {
        return externalUrl==null?"":externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getInternalBusinessType() {
        return internalBusinessType==null?"":internalBusinessType;
    }

    public void setInternalBusinessType(String internalBusinessType) {
        this.internalBusinessType = internalBusinessType;
    }

    public String getInternalBusinessId() {
        return internalBusinessId==null?"":internalBusinessId;
    }

    public void setInternalBusinessId(String internalBusinessId) {
        this.internalBusinessId = internalBusinessId;
    }

    /**
     * Start and end times are kept as text and are never parsed or compared here.
     */
    public String getStartTime() {
        return startTime==null?"":startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime==null?"":endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBannerStatus() {
        return bannerStatus==null?"":bannerStatus;
    }

    public void setBannerStatus(String bannerStatus) {
        this.bannerStatus = bannerStatus;
    }

    /**
     * isDelete is a string, not a boolean; an unset value reads as an empty string.
     */
    public String getIsDelete() {
        return isDelete==null?"":isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getCreatedTime() {
        return createdTime==null?"":createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime==null?"":updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Reads the fields directly, so unset fields appear as null here even though the getters
     * return empty strings.
     */
    @Override
    public String toString() {
        return "BannerInfo{" +
                "id='" + id + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", priority='" + priority + '\'' +
                ", title='" + title + '\'' +
                ", platformType='" + platformType + '\'' +
                ", bannerLocation='" + bannerLocation + '\'' +
                ", locationBusinessId='" + locationBusinessId + '\'' +
                ", gotoType='" + gotoType + '\'' +
                ", externalUrl='" + externalUrl + '\'' +
                ", internalBusinessType='" + internalBusinessType + '\'' +
                ", internalBusinessId='" + internalBusinessId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", bannerStatus='" + bannerStatus + '\'' +
                ", isDelete='" + isDelete + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", updatedTime='" + updatedTime + '\'' +
                '}';
    }
}
