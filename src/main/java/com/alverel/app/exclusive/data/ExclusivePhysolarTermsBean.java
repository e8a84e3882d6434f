/*
 * Holds an exclusive health plan for a physique and solar term: the id and physique name, a health
 * note with title, top and footer texts, a foot-bath entry, the term's name, icon and feature
 * keywords, its tea, health and diet advice, and lists of assisting physiques, diets, acupoints,
 * service products, recommended doctors and goods. Strings fall back to an empty string and lists
 * to a new empty ArrayList when null, and that list is not stored back. Only the id and the
 * foot-bath bean are returned as stored, so getFootBath can return null. Because the class is
 * Serializable, its nested beans must also be serializable for an instance to be written.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：专属健康实体
 */
public class ExclusivePhysolarTermsBean implements Serializable {

    /**
     * 总id
     */
    private int id;

    private String physiqueName;

    // 健康档 标题
    private String healthNote;
    private String healthTitle; // 标题
    private String healthContent;// top 文字描述
    private String healthFootnote;// footer 文字描述

    /**
     * The foot-bath entry has no null fallback, so callers must check it before reading its
     * fields.
     */
    private FootBathInfo footBath;
    /**
     * 对应的节气特征
     */
    private String termsName;// 节气

    // 节气对应的图标
    private String termsIcon;

    /**
     * The feature keywords arrive as a single string, and an unset value reads as "" through the
     * getter.
     */
    private String termsFeature;// 节气特征 关键词

    private String termsTeaPrescription;//  麻黄桂枝茶
    private String termsPreserveHealth;// 天柱穴拔罐
    private String termsDietRecuperate;// "烤虾塔塔"


    // "3", 协助状态
    private List<String> assistPhysiqueList;

    private List<FoodAttendanceInfo> dietList;

    private List<AcupointHealthInfo> acupointList;

    private List<ServiceProductInfo> serviceProductList;

    private List<RecommendDoctorInfo> physicianList;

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

    public FootBathInfo getFootBath() {
        return footBath;
    }

    public void setFootBath(FootBathInfo footBath) {
        this.footBath = footBath;
    }

    /**
     * For example, when termsName was never set this returns "", so a label bound to it shows
     * nothing rather than the text null.
     */
    public String getTermsName() {
        return termsName == null ? "" : termsName;
    }

    public void setTermsName(String termsName) {
        this.termsName = termsName;
    }

    public String getTermsIcon() {
        return termsIcon == null ? "" : termsIcon;
    }

    public void setTermsIcon(String termsIcon) {
        this.termsIcon = termsIcon;
    }

    public String getTermsFeature() {
        return termsFeature == null ? "" : termsFeature;
    }

    public void setTermsFeature(String termsFeature) {
        this.termsFeature = termsFeature;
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
     * Assisting physiques are kept as strings such as "3", so matching them against int ids needs
     * a conversion.
     */
    public List<String> getAssistPhysiqueList() {
        return assistPhysiqueList == null ? new ArrayList<>() : assistPhysiqueList;
    }

    public void setAssistPhysiqueList(List<String> assistPhysiqueList) {
        this.assistPhysiqueList = assistPhysiqueList;
    }

    public List<FoodAttendanceInfo> getDietList() {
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
     * Elements are RecommendDoctorInfo, the same type ConditionDetailInfo uses for physicians,
     * while ExclusiveInfo uses PhysicianListBean.
     */
    public List<RecommendDoctorInfo> getPhysicianList() {
        return physicianList == null ? new ArrayList<>() : physicianList;
    }

    public void setPhysicianList(List<RecommendDoctorInfo> physicianList) {
        this.physicianList = physicianList;
    }

    public List<GoodsInfo> getGoodsList() {
        // When goodsList is null each call returns a different new list, so items added to the
        // result are lost.
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    public void setGoodsList(List<GoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }
}
