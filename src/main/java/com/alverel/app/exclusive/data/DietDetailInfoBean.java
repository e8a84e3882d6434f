/*
 * Holds the detail of one diet-therapy item: its name, sku and store ids, price, serving,
 * physique, tags, favourite flag, suitable seasons, banner and detail images, materials and steps.
 * Each string getter turns null into an empty string and each list getter turns null into a new
 * empty ArrayList, so views can bind values without null checks. That new list is not stored back,
 * so adding to it while the field is null leaves the bean unchanged. toString reads the raw fields
 * and therefore prints null where the getters would give empty values.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 食疗详情的数据体
 */
public class DietDetailInfoBean implements Serializable {

    // 饮食名称
    private String name;
    // skuid
    private String skuId;
    // 原价
    private String salesPrice;

    private String storeId;
    // 一份
    private String specification;
    // 温凉平和
    private String physique;
    /**
     * Tags are held as one string rather than a list, and any splitting is left to the caller.
     */
    private String tags;
    // 是否已收藏：0-否；1-是
    private String favoriteStatus;

    /**
     * 食疗适用的季节
     */
    private List<String> seasonList;
    // banner 长图片
    private List<String> bannerList;

    private List<String> detailImageList;

    private List<MaterialListBean> materialList;

    private List<FlowListBean> flowList;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkuId() {
        return skuId == null ? "" : skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * The price is kept as text, and an unset price comes back as "", so parsing it as a number
     * needs a check for the empty string first.
     */
    public String getSalesPrice() {
        return salesPrice == null ? "" : salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getSpecification() {
        return specification == null ? "" : specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getPhysique() {
        return physique == null ? "" : physique;
    }

    public void setPhysique(String physique) {
        this.physique = physique;
    }

    public String getTags() {
        return tags == null ? "" : tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Per the field note, "0" means not favourited and "1" favourited; an unset flag reads as "",
     * which matches neither value.
     */
    public String getFavoriteStatus() {
        return favoriteStatus == null ? "" : favoriteStatus;
    }

    public void setFavoriteStatus(String favoriteStatus) {
        this.favoriteStatus = favoriteStatus;
    }

    public List<String> getSeasonList() {
        return seasonList == null ? new ArrayList<>() : seasonList;
    }

    public void setSeasonList(List<String> seasonList) {
        this.seasonList = seasonList;
    }

    public List<String> getBannerList() {
        return bannerList == null ? new ArrayList<>() : bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public List<String> getDetailImageList() {
        return detailImageList == null ? new ArrayList<>() : detailImageList;
    }

    public void setDetailImageList(List<String> detailImageList) {
        this.detailImageList = detailImageList;
    }

    public List<MaterialListBean> getMaterialList() {
        return materialList == null ? new ArrayList<>() : materialList;
    }

    public void setMaterialList(List<MaterialListBean> materialList) {
        this.materialList = materialList;
    }

    /**
     * For example, when flowList was never set, two calls return two different empty lists, and
     * items added to either one are lost.
     */
    public List<FlowListBean> getFlowList() {
        return flowList == null ? new ArrayList<>() : flowList;
    }

    public void setFlowList(List<FlowListBean> flowList) {
        this.flowList = flowList;
    }

    @Override
    public String toString() {
        // Concatenates the raw fields, so a bean with no name prints name='null' rather than
        // name=''.
        return "DietDetailInfoBean{" +
                "name='" + name + '\'' +
                ", skuId='" + skuId + '\'' +
                ", salesPrice='" + salesPrice + '\'' +
                ", storeId='" + storeId + '\'' +
                ", specification='" + specification + '\'' +
                ", physique='" + physique + '\'' +
                ", tags='" + tags + '\'' +
                ", favoriteStatus='" + favoriteStatus + '\'' +
                ", seasonList=" + seasonList +
                ", bannerList=" + bannerList +
                ", detailImageList=" + detailImageList +
                ", materialList=" + materialList +
                ", flowList=" + flowList +
                '}';
    }
}
