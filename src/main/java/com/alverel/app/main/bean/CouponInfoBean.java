/*
 * Serializable description of one coupon: code, name, detail text, several times as strings, int
 * status, type and limit fields, double rule amounts, range lists and a chosen flag. Every string
 * getter returns an empty string in place of null, and the range-item and shop-id getters return a
 * new empty list in place of null. getSkus returns its field unchanged.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CouponInfoBean implements Serializable {

    private String channelType;


    /**
     * The only boolean field; it defaults to false, has a plain setter and is serialized with the
     * rest, so a selection mark travels with the bean.
     */
    private boolean chosen;
    private String code;//券号
    private String detail;//券说明
    private String effectTime;//生效时间
    /**
     * Status, type and limit fields are raw ints with no constants or checks in this class, so any
     * value that is supplied is stored as it is.
     */
    private int expirationStatus;
    private String name;//券名称
    private int neverExpire;
    private String parentCode;
    private int rangeLimitType;
    private int rangeLimitUsageType;
    private String receiveTime;//领券时间
    /**
     * The rule condition and discount amount are doubles that read 0.0 when never set, which
     * callers cannot tell apart from an explicit zero.
     */
    private double ruleAmountCondition;
    private double ruleDiscountAmount;
    private int subType;
    private int supportAllChannels;
    private int supportAllShops;
    private int type;
    private int usable;
    /**
     * Like the other time fields, deadlineTime is stored as text; this class does no parsing or
     * format check on it.
     */
    private String deadlineTime;
    private int useStatus;
    private List<RangeItemsBean> rangeItems;
    private List<String> shopIds;
    private List<CouponInfoSkusList> skus;

    public String getChannelType() {
        return channelType == null ? "" : channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDetail() {
        return detail == null ? "" : detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getEffectTime() {
        return effectTime == null ? "" : effectTime;
    }

    public void setEffectTime(String effectTime) {
        this.effectTime = effectTime;
    }

    public int getExpirationStatus() {
        return expirationStatus;
    }

    public void setExpirationStatus(int expirationStatus) {
        this.expirationStatus = expirationStatus;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNeverExpire() {
        return neverExpire;
    }

    public void setNeverExpire(int neverExpire) {
        this.neverExpire = neverExpire;
    }

    public String getParentCode() {
        return parentCode == null ? "" : parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public int getRangeLimitType() {
        return rangeLimitType;
    }

    public void setRangeLimitType(int rangeLimitType) {
        this.rangeLimitType = rangeLimitType;
    }

    public int getRangeLimitUsageType() {
        return rangeLimitUsageType;
    }

    public void setRangeLimitUsageType(int rangeLimitUsageType) {
        this.rangeLimitUsageType = rangeLimitUsageType;
    }

    public String getReceiveTime() {
        return receiveTime == null ? "" : receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public double getRuleAmountCondition() {
        return ruleAmountCondition;
    }

    public void setRuleAmountCondition(double ruleAmountCondition) {
        this.ruleAmountCondition = ruleAmountCondition;
    }

    public double getRuleDiscountAmount() {
        return ruleDiscountAmount;
    }

    public void setRuleDiscountAmount(double ruleDiscountAmount) {
        this.ruleDiscountAmount = ruleDiscountAmount;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getSupportAllChannels() {
        return supportAllChannels;
    }

    public void setSupportAllChannels(int supportAllChannels) {
        this.supportAllChannels = supportAllChannels;
    }

    public int getSupportAllShops() {
        return supportAllShops;
    }

    public void setSupportAllShops(int supportAllShops) {
        this.supportAllShops = supportAllShops;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUsable() {
        return usable;
    }

    public void setUsable(int usable) {
        this.usable = usable;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public List<RangeItemsBean> getRangeItems() {
        // The empty list is new on each call and not stored, so items added to it are lost;
        // setRangeItems is the way to attach them.
        if (rangeItems == null) {
            return new ArrayList<>();
        }
        return rangeItems;
    }

    public void setRangeItems(List<RangeItemsBean> rangeItems) {
        this.rangeItems = rangeItems;
    }

    public List<String> getShopIds() {
        // Same rule as getRangeItems: with no shop ids set, each call hands back a separate empty
        // list.
        if (shopIds == null) {
            return new ArrayList<>();
        }
        return shopIds;
    }

    public void setShopIds(List<String> shopIds) {
        this.shopIds = shopIds;
    }

    public List<CouponInfoSkusList> getSkus() {
        // Callers that iterate skus need their own null check, since a missing list comes back as
        // null rather than empty.
        return skus;
    }

    public void setSkus(List<CouponInfoSkusList> skus) {
        this.skus = skus;
    }

    public String getDeadlineTime() {
        return deadlineTime == null ? "" : deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }
}
