/*
 * Groups the details of one condition: text fields for its name, definition, icon, description and
 * diet advice, a subscriber count, and seven lists of related taboo items, medicine groups,
 * solutions, diets, service products, goods and recommended doctors. Every getter returns the
 * field as stored, so an absent list is null rather than empty and callers must check before
 * iterating. Setters keep the passed list by reference.
 */
package com.alverel.app.exclusive.data;

import java.util.List;

public class ConditionDetailInfo {
    private int id;
    private String name;
    private String definition;
    private String icon;
    private String description;
    private String dietPrinciple;
    private String foodRecommend;
    private String dieteticInvigoration;
    /**
     * An int, so it reads 0 both when it is unset and when the count really is zero.
     */
    private int subscribeNum;
    private List<DietTabooItemList> dietTabooItemList;
    private List<MedicineGroupList> medicineGroupList;
    private List<SolutionList> solutionList;
    /**
     * Diet entries here are DietInfoBean, whereas ExclusiveInfo and ExclusivePhysolarTermsBean
     * hold FoodAttendanceInfo in their dietList.
     */
    private List<DietInfoBean> dietList;
    private List<ServiceProductInfo> serviceProductList;
    private List<GoodsInfo> goodsList;
    /**
     * Recommended doctors are RecommendDoctorInfo here, the same element type
     * ExclusivePhysolarTermsBean uses for its physicianList, while ExclusiveInfo uses
     * PhysicianListBean.
     */
    private List<RecommendDoctorInfo> physicianList;
    /**
     * An int id, so 0 cannot be told apart from an id that was never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDietPrinciple() {
        return dietPrinciple;
    }

    public void setDietPrinciple(String dietPrinciple) {
        this.dietPrinciple = dietPrinciple;
    }

    public String getFoodRecommend() {
        return foodRecommend;
    }

    public void setFoodRecommend(String foodRecommend) {
        this.foodRecommend = foodRecommend;
    }

    public String getDieteticInvigoration() {
        return dieteticInvigoration;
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

    /**
     * Returns the stored reference, so a caller that modifies the returned list modifies this
     * object's list too.
     */
    public List<DietTabooItemList> getDietTabooItemList() {
        return dietTabooItemList;
    }

    public void setDietTabooItemList(List<DietTabooItemList> dietTabooItemList) {
        this.dietTabooItemList = dietTabooItemList;
    }

    public List<MedicineGroupList> getMedicineGroupList() {
        return medicineGroupList;
    }

    public void setMedicineGroupList(List<MedicineGroupList> medicineGroupList) {
        this.medicineGroupList = medicineGroupList;
    }

    public List<SolutionList> getSolutionList() {
        return solutionList;
    }

    public void setSolutionList(List<SolutionList> solutionList) {
        this.solutionList = solutionList;
    }

    public List<DietInfoBean> getDietList() {
        return dietList;
    }

    public void setDietList(List<DietInfoBean> dietList) {
        this.dietList = dietList;
    }

    public List<ServiceProductInfo> getServiceProductList() {
        return serviceProductList;
    }

    public void setServiceProductList(List<ServiceProductInfo> serviceProductList) {
        this.serviceProductList = serviceProductList;
    }

    public List<GoodsInfo> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }

    public List<RecommendDoctorInfo> getPhysicianList() {
        return physicianList;
    }

    public void setPhysicianList(List<RecommendDoctorInfo> physicianList) {
        this.physicianList = physicianList;
    }

}
