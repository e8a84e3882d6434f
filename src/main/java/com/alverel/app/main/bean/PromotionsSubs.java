/*
 * Holds one promotion entry as four string codes plus the list of SKUs it covers. The fields match
 * the keys in the sample in the class comment. Getters and setters only read and write their own
 * field. The SKU list getter is the one exception: it gives a fresh empty list when the field is
 * null, so callers can loop over it without a null check.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PromotionsSubs implements Serializable {
    /**
     * outSubId : 1
     * skuList : [{"group":false,"groupNum":0,"groupPrice":0,"originalPrice":10,"outSubId":"1","salePrice":3,"skuId":"PS200912010001","skuName":"纯牛奶"},{"group":false,"groupNum":0,"groupPrice":0,"originalPrice":10,"outSubId":"1","salePrice":5,"skuId":"PS200912040002","skuName":"12earconde 促销"}]
     * subRangeType : 0
     * subType : 1
     * subs : 1
     */

    private String outSubId;
    private String subRangeType;
    private String subType;
    private String subs;
    private List<SkuListBean> skuList;

    public String getOutSubId() {
        return outSubId;
    }

    public void setOutSubId(String outSubId) {
        this.outSubId = outSubId;
    }


    public List<SkuListBean> getSkuList() {
        // A null field yields a new empty ArrayList on every call and that list is never stored.
        // Items added to it are lost until a list is passed to setSkuList.
        return skuList == null ? new ArrayList<>() : skuList;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    public String getSubRangeType() {
        return subRangeType;
    }

    public void setSubRangeType(String subRangeType) {
        this.subRangeType = subRangeType;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getSubs() {
        return subs;
    }

    public void setSubs(String subs) {
        this.subs = subs;
    }

    @Override
    public String toString() {
        // Prints the skuList field itself, so an unset list shows as "null" rather than as the
        // empty list the getter returns.
        return "PromotionsSubs{" +
                "outSubId='" + outSubId + '\'' +
                ", skuList=" + skuList +
                ", subRangeType='" + subRangeType + '\'' +
                ", subType='" + subType + '\'' +
                ", subs='" + subs + '\'' +
                '}';
    }
}
