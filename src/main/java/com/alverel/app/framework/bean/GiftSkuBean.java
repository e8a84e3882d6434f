/*
 * Gift SKU record passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move its 13 fields in one fixed order, with specification last, and CREATOR rebuilds
 * instances from that stream. String getters and setters map null to an empty string, while the
 * int fields id, goodsId and salesPrice pass through as they are.
 */
package com.alverel.app.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc : 礼品规格
 */
public class GiftSkuBean implements Parcelable {

    private int id;
    private String mpno;
    private int goodsId;
    private String name;
    private String skuAttribute;
    private String imageUrl;
    private int salesPrice;
    private String costPrice;
    private String publishDate;
    /**
     * Held as a String, not a boolean, so its values are whatever text was set or parceled.
     */
    private String isDelete;
    private String createdTime;
    private String updatedTime;
    private String specification;


    /**
     * Leaves String fields null until they are set.
     */
    public GiftSkuBean() {
    }

    /**
     * Mirrors writeToParcel read for read; a field moved or added on one side only shifts every
     * later value, specification included.
     */
    protected GiftSkuBean(Parcel in) {
        id = in.readInt();
        mpno = in.readString();
        goodsId = in.readInt();
        name = in.readString();
        skuAttribute = in.readString();
        imageUrl = in.readString();
        salesPrice = in.readInt();
        costPrice = in.readString();
        publishDate = in.readString();
        isDelete = in.readString();
        createdTime = in.readString();
        updatedTime = in.readString();
        specification = in.readString();
    }

    /**
     * The framework locates this field by the name CREATOR to unmarshal single objects and arrays.
     */
    public static final Creator<GiftSkuBean> CREATOR = new Creator<GiftSkuBean>() {
        @Override
        public GiftSkuBean createFromParcel(Parcel in) {
            return new GiftSkuBean(in);
        }

        @Override
        public GiftSkuBean[] newArray(int size) {
            return new GiftSkuBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format; nulls written by writeString come back as null, not
        // empty.
        dest.writeInt(id);
        dest.writeString(mpno);
        dest.writeInt(goodsId);
        dest.writeString(name);
        dest.writeString(skuAttribute);
        dest.writeString(imageUrl);
        dest.writeInt(salesPrice);
        dest.writeString(costPrice);
        dest.writeString(publishDate);
        dest.writeString(isDelete);
        dest.writeString(createdTime);
        dest.writeString(updatedTime);
        dest.writeString(specification);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public String toString() {
        // Built from raw fields, so a null prints as null; string values are single-quoted, e.g.
        // {"id":7, "mpno":'A1', ...}.
        return "{" +
                "\"id\":" + id +
                ", \"mpno\":'" + mpno + '\'' +
                ", \"goodsId\":" + goodsId +
                ", \"name\":'" + name + '\'' +
                ", \"skuAttribute\":'" + skuAttribute + '\'' +
                ", \"imageUrl\":'" + imageUrl + '\'' +
                ", \"salesPrice\":" + salesPrice +
                ", \"costPrice\":'" + costPrice + '\'' +
                ", \"publishDate\":'" + publishDate + '\'' +
                ", \"isDelete\":'" + isDelete + '\'' +
                ", \"createdTime\":'" + createdTime + '\'' +
                ", \"updatedTime\":'" + updatedTime + '\'' +
                ", \"specification\":'" + specification + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Like every String getter here, returns empty in place of null.
     */
    public String getMpno() {
        return mpno == null ? "" : mpno;
    }

    public void setMpno(String mpno) {
        // Setters store empty for null, so only the constructors can leave a String field null.
        this.mpno = mpno == null ? "" : mpno;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getSkuAttribute() {
        return skuAttribute == null ? "" : skuAttribute;
    }

    public void setSkuAttribute(String skuAttribute) {
        this.skuAttribute = skuAttribute == null ? "" : skuAttribute;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    /**
     * Int price, while costPrice below stays a String.
     */
    public int getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getCostPrice() {
        return costPrice == null ? "" : costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice == null ? "" : costPrice;
    }

    public String getPublishDate() {
        return publishDate == null ? "" : publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate == null ? "" : publishDate;
    }

    /**
     * Returns the raw flag text; it is not interpreted as true or false here.
     */
    public String getIsDelete() {
        return isDelete == null ? "" : isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete == null ? "" : isDelete;
    }

    public String getCreatedTime() {
        return createdTime == null ? "" : createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime == null ? "" : createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime == null ? "" : updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime == null ? "" : updatedTime;
    }

    /**
     * specification is written and read last; keep any new field at matching positions in both
     * parcel methods and in toString.
     */
    public String getSpecification() {
        return specification == null ? "" : specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification == null ? "" : specification;
    }
}
