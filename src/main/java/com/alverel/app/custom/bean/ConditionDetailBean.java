/*
 * Serializable detail record for a condition: an id, text fields, a subscriber count and eight
 * typed lists (diet taboos, medicine groups, solutions, diet, service products, physicians, goods
 * and medicines). The String getters turn null into "" and the list getters turn null into a new
 * empty ArrayList, so callers can bind text and iterate without null checks. The setters store
 * whatever they are given, including null, and no getter writes a default back into its field.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConditionDetailBean implements Serializable {

    private int id;
    private String name;
    private String definition;
    private String icon;
    private String bannerUrl;
    private String description;
    private String dietPrinciple;
    private String foodRecommend;
    private String dieteticInvigoration;
    /**
     * Primitive, so it reads 0 rather than null when no value was set.
     */
    private int subscribeNum;
    private List<DietTabooItemListBean> dietTabooItemList;
    private List<MedicineGroupListBean> medicineGroupList;
    private List<SolutionListBean> solutionList;
    private List<DietInfoBean> dietList;
    private List<ServiceProductBean> serviceProductList;
    /**
     * Holds RecommendDoctorBean entries; getPhysicianList applies the same null-to-empty rule as
     * the other lists.
     */
    private List<RecommendDoctorBean> physicianList;
    private List<GoodsInfo> goodsList;

    private List<MedicineListBean> medicineList;

    /**
     * Builds a single-line string for logging; list fields go through List.toString, so their
     * output depends on each element's own toString.
     */
    @Override
    public String toString() {
        return "ConditionDetailBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", definition='" + definition + '\'' +
                ", icon='" + icon + '\'' +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", description='" + description + '\'' +
                ", dietPrinciple='" + dietPrinciple + '\'' +
                ", foodRecommend='" + foodRecommend + '\'' +
                ", dieteticInvigoration='" + dieteticInvigoration + '\'' +
                ", subscribeNum=" + subscribeNum +
                ", dietTabooItemList=" + dietTabooItemList +
                ", medicineGroupList=" + medicineGroupList +
                ", solutionList=" + solutionList +
                ", dietList=" + dietList +
                ", serviceProductList=" + serviceProductList +
                ", physicianList=" + physicianList +
                ", goodsList=" + goodsList +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // A null name becomes "" so text views can be set directly, while the field itself stays
        // null.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefinition() {
        return definition == null ? "" : definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBannerUrl() {
        // Same null-to-"" rule as getName; callers loading an image from this URL must treat "" as
        // no banner.
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDietPrinciple() {
        return dietPrinciple == null ? "" : dietPrinciple;
    }

    public void setDietPrinciple(String dietPrinciple) {
        this.dietPrinciple = dietPrinciple;
    }

    public String getFoodRecommend() {
        return foodRecommend == null ? "" : foodRecommend;
    }

    public void setFoodRecommend(String foodRecommend) {
        this.foodRecommend = foodRecommend;
    }

    public String getDieteticInvigoration() {
        // Same null-to-"" rule as the other text getters in this class.
        return dieteticInvigoration == null ? "" : dieteticInvigoration;
    }

    public void setDieteticInvigoration(String dieteticInvigoration) {
        this.dieteticInvigoration = dieteticInvigoration;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public void setSubscribeNum(int subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public List<DietTabooItemListBean> getDietTabooItemList() {
        // While the field is null, each call returns a new ArrayList, so items added to the
        // returned list are lost. Use setDietTabooItemList to store a list.
        return dietTabooItemList == null ? new ArrayList<>() : dietTabooItemList;
    }

    public void setDietTabooItemList(List<DietTabooItemListBean> dietTabooItemList) {
        this.dietTabooItemList = dietTabooItemList;
    }

    public List<MedicineGroupListBean> getMedicineGroupList() {
        // Same null-to-empty rule as getDietTabooItemList: a list returned for a null field is not
        // kept.
        return medicineGroupList == null ? new ArrayList<>() : medicineGroupList;
    }

    public void setMedicineGroupList(List<MedicineGroupListBean> medicineGroupList) {
        this.medicineGroupList = medicineGroupList;
    }

    public List<SolutionListBean> getSolutionList() {
        return solutionList == null ? new ArrayList<>() : solutionList;
    }

    public void setSolutionList(List<SolutionListBean> solutionList) {
        this.solutionList = solutionList;
    }

    public List<DietInfoBean> getDietList() {
        return dietList == null ? new ArrayList<>() : dietList;
    }

    public void setDietList(List<DietInfoBean> dietList) {
        this.dietList = dietList;
    }

    public List<ServiceProductBean> getServiceProductList() {
        // Also returns a new, unstored empty list while the field is null.
        return serviceProductList == null ? new ArrayList<>() : serviceProductList;
    }

    public void setServiceProductList(List<ServiceProductBean> serviceProductList) {
        this.serviceProductList = serviceProductList;
    }

    public List<RecommendDoctorBean> getPhysicianList() {
        return physicianList == null ? new ArrayList<>() : physicianList;
    }

    public void setPhysicianList(List<RecommendDoctorBean> physicianList) {
        this.physicianList = physicianList;
    }

    public List<GoodsInfo> getGoodsList() {
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    public void setGoodsList(List<GoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }

    public List<MedicineListBean> getMedicineList() {
        // Same null-to-empty rule as the other list getters; call setMedicineList to keep a list.
        return medicineList == null ? new ArrayList<>() : medicineList;
    }

    public void setMedicineList(List<MedicineListBean> medicineList) {
        this.medicineList = medicineList;
    }
}
