/*
 * Gathers the content for one solar term: its id, name, icon and banner, several advice texts, and
 * four lists of related diet entries, service products, physicians and goods. Each String getter
 * returns an empty string for a null field and each list getter returns an empty list for a null
 * one, so callers can read any part without null checks. Setters store values as given, null
 * included.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SolarTermsExclusiveBean implements Serializable {

    /**
     * Primitive int, so an unset id reads 0, which callers cannot tell apart from a real id of 0.
     */
    private int id;
    private String name;
    private String icon;
    private String bannerUrl;
    private String feature;
    /**
     * teaPrescription, preserveHealth and dietRecuperate are free text with no structure enforced
     * here.
     */
    private String teaPrescription;
    private String preserveHealth;
    private String dietRecuperate;
    /**
     * All four lists share one rule. While a list is null, its getter returns a brand-new empty
     * ArrayList per call, so changes made to that list vanish; items only stick after the matching
     * setter stores a list.
     */
    private List<FoodAttendanceInfo> dietList;
    private List<ServiceProductInfo> serviceProductList;
    private List<RecommendDoctorInfo> physicianList;
    private List<GoodsInfo> goodsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBannerUrl() {
        return bannerUrl == null ? "" : bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getFeature() {
        return feature == null ? "" : feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getTeaPrescription() {
        return teaPrescription == null ? "" : teaPrescription;
    }

    public void setTeaPrescription(String teaPrescription) {
        this.teaPrescription = teaPrescription;
    }

    public String getPreserveHealth() {
        return preserveHealth == null ? "" : preserveHealth;
    }

    public void setPreserveHealth(String preserveHealth) {
        this.preserveHealth = preserveHealth;
    }

    public String getDietRecuperate() {
        return dietRecuperate == null ? "" : dietRecuperate;
    }

    public void setDietRecuperate(String dietRecuperate) {
        this.dietRecuperate = dietRecuperate;
    }

    public List<FoodAttendanceInfo> getDietList() {
        return dietList == null ? new ArrayList<FoodAttendanceInfo>() : dietList;
    }

    public void setDietList(List<FoodAttendanceInfo> dietList) {
        this.dietList = dietList;
    }

    public List<ServiceProductInfo> getServiceProductList() {
        return serviceProductList == null ? new ArrayList<ServiceProductInfo>() : serviceProductList;
    }

    public void setServiceProductList(List<ServiceProductInfo> serviceProductList) {
        this.serviceProductList = serviceProductList;
    }

    public List<RecommendDoctorInfo> getPhysicianList() {
        return physicianList == null ? new ArrayList<RecommendDoctorInfo>() : physicianList;
    }

    public void setPhysicianList(List<RecommendDoctorInfo> physicianList) {
        this.physicianList = physicianList;
    }

    public List<GoodsInfo> getGoodsList() {
        return goodsList == null ? new ArrayList<GoodsInfo>() : goodsList;
    }

    public void setGoodsList(List<GoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }
}
