/*
 * Holds one exclusive health-care result for a physique: its id and name, description, health note
 * with title, top and footer texts, the current solar term bean, the term's tea, health and diet
 * advice, and lists of assisting physiques, diets, acupoints, service products, physicians and
 * goods. String getters turn null into an empty string, and list getters turn null into a new
 * empty ArrayList that is not stored back. The solar term bean and the int id are the only values
 * returned as stored, so getmCurrentSolarBean can return null. Because the class is Serializable,
 * its nested beans and list elements must also be serializable for an instance to be written.
 */
package com.alverel.app.exclusive.data;

import com.alverel.app.exclusive.bean.CurrentSolarBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：专属保健
 */
public class ExclusiveInfo implements Serializable {

    /**
     * 总id
     */
    private int id;

    private String physiqueName;

    // 体质描述
    private String description;

    // 健康档 标题
    private String healthNote;

    private String healthTitle; // 标题
    private String healthContent;// top 文字描述
    private String healthFootnote;// footer 文字描述

    /**
     * 节气的实体
     */
    private CurrentSolarBean mCurrentSolarBean;

    // 对应的节气特征
    private String termsTeaPrescription;
    private String termsPreserveHealth;
    private String termsDietRecuperate;

    // "3", 协助状态
    private List<String> assistPhysiqueList;

    private List<FoodAttendanceInfo> dietList;

    private List<AcupointHealthInfo> acupointList;

    private List<ServiceProductInfo> serviceProductList;

    private List<PhysicianListBean> physicianList;

    private List<GoodsInfo> goodsList;

    /**
     * An int, so an unset id reads 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhysiqueName() {
        return physiqueName == null ? "" : physiqueName;
    }

    public void setPhysiqueName(String physiqueName) {
        this.physiqueName = physiqueName;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHealthNote() {
        return healthNote == null ? "" : healthNote;
    }

    public void setHealthNote(String healthNote) {
        this.healthNote = healthNote;
    }

    public String getHealthTitle() {
        return healthTitle == null ? "" : healthTitle;
    }

    public void setHealthTitle(String healthTitle) {
        this.healthTitle = healthTitle;
    }

    public String getHealthContent() {
        return healthContent == null ? "" : healthContent;
    }

    public void setHealthContent(String healthContent) {
        this.healthContent = healthContent;
    }

    public String getHealthFootnote() {
        return healthFootnote == null ? "" : healthFootnote;
    }

    public void setHealthFootnote(String healthFootnote) {
        this.healthFootnote = healthFootnote;
    }

    /**
     * The getter and setter keep the field's m prefix in their names, so tools that derive
     * property names from accessors see mCurrentSolarBean. Unlike the string and list getters,
     * this one can return null.
     */
    public CurrentSolarBean getmCurrentSolarBean() {
        return mCurrentSolarBean;
    }

    public void setmCurrentSolarBean(CurrentSolarBean mCurrentSolarBean) {
        this.mCurrentSolarBean = mCurrentSolarBean;
    }

    public String getTermsTeaPrescription() {
        return termsTeaPrescription == null ? "" : termsTeaPrescription;
    }

    public void setTermsTeaPrescription(String termsTeaPrescription) {
        this.termsTeaPrescription = termsTeaPrescription;
    }

    public String getTermsPreserveHealth() {
        return termsPreserveHealth == null ? "" : termsPreserveHealth;
    }

    public void setTermsPreserveHealth(String termsPreserveHealth) {
        this.termsPreserveHealth = termsPreserveHealth;
    }

    public String getTermsDietRecuperate() {
        return termsDietRecuperate == null ? "" : termsDietRecuperate;
    }

    public void setTermsDietRecuperate(String termsDietRecuperate) {
        this.termsDietRecuperate = termsDietRecuperate;
    }

    /**
     * Assisting physiques are kept as strings such as "3", not as ints, so comparisons must use
     * string equality.
     */
    public List<String> getAssistPhysiqueList() {
        return assistPhysiqueList == null ? new ArrayList<>() : assistPhysiqueList;
    }

    public void setAssistPhysiqueList(List<String> assistPhysiqueList) {
        this.assistPhysiqueList = assistPhysiqueList;
    }

    public List<FoodAttendanceInfo> getDietList() {
        // For example, when dietList is null each call builds a new empty list, so items a caller
        // adds to that list are not kept.
        return dietList == null ? new ArrayList<>() : dietList;
    }

    public void setDietList(List<FoodAttendanceInfo> dietList) {
        this.dietList = dietList;
    }

    public List<AcupointHealthInfo> getAcupointList() {
        return acupointList == null ? new ArrayList<>() : acupointList;
    }

    public void setAcupointList(List<AcupointHealthInfo> acupointList) {
        this.acupointList = acupointList;
    }

    public List<ServiceProductInfo> getServiceProductList() {
        return serviceProductList == null ? new ArrayList<>() : serviceProductList;
    }

    public void setServiceProductList(List<ServiceProductInfo> serviceProductList) {
        this.serviceProductList = serviceProductList;
    }

    /**
     * Physicians here are PhysicianListBean elements, whereas ExclusivePhysolarTermsBean holds
     * RecommendDoctorInfo in its field of the same name, so one list cannot be passed to the other
     * type directly.
     */
    public List<PhysicianListBean> getPhysicianList() {
        return physicianList == null ? new ArrayList<>() : physicianList;
    }

    public void setPhysicianList(List<PhysicianListBean> physicianList) {
        this.physicianList = physicianList;
    }

    public List<GoodsInfo> getGoodsList() {
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    public void setGoodsList(List<GoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }
}
