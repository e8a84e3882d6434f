/*
 * Holds one image record for a product SKU as a mutable data holder, where each private field has
 * a getter and setter that read or overwrite it directly. The accessors do no validation,
 * conversion or derivation. With no constructor declared, strings start as null, ints as zero and
 * isPrimary as false until setters fill them in. The several URL fields are independent strings,
 * and nothing here picks one or falls back between them, so callers must choose which to read.
 */
package com.alverel.app.mall.ui.product.bean;

public class ProductDetailImgBean {

    private int createUserId;
    private String mediumUrl;
    private int updateUserId;
    /**
     * Plain int with no range check; this class never sorts by it or compares it against other
     * images, so any ordering is done by the code that reads it.
     */
    private int displayOrder;
    private String listUrl;
    /**
     * Timestamps are kept as raw strings and never parsed, so their format and time zone are
     * whatever the setter was given.
     */
    private String updateTime;
    private String largeUrl;
    private String title;
    /**
     * Stored and returned unchanged; nothing here increments it or checks it when other fields are
     * updated.
     */
    private int version;
    private String smallUrl;
    private String createTime;
    private String updateUserType;
    /**
     * Defaults to false; nothing in this class stops several images with the same skuId from all
     * being marked primary.
     */
    private boolean isPrimary;
    private String accessCode;
    private String originUrl;
    private String createUserType;
    private int id;
    private String mobileUrl;
    private String imageType;
    /**
     * Ties the image to a SKU only by number, and 0 is also the default, so an unset skuId cannot
     * be told apart from an explicit 0.
     */
    private int skuId;
    private String channelCode;
    private String fileId;

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getMediumUrl() {
        return mediumUrl;
    }

    public void setMediumUrl(String mediumUrl) {
        this.mediumUrl = mediumUrl;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getListUrl() {
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUserType() {
        return updateUserType;
    }

    public void setUpdateUserType(String updateUserType) {
        this.updateUserType = updateUserType;
    }

    /**
     * The getter name is built from the field name isPrimary, so under the JavaBeans naming rule
     * the property reads as isPrimary rather than primary; renaming either accessor changes that
     * property name.
     */
    public boolean isIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getCreateUserType() {
        return createUserType;
    }

    public void setCreateUserType(String createUserType) {
        this.createUserType = createUserType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
