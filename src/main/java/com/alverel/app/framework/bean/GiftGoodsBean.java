/*
 * Gift product record that crosses Android component boundaries as a Parcelable. writeToParcel and
 * the Parcel constructor move its 23 fields in one fixed order, and CREATOR ties them together for
 * unmarshalling. String accessors turn null into an empty string on both get and set, while int
 * fields pass through untouched. toString dumps raw field values in a JSON-like layout.
 */
package com.alverel.app.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc : 礼品
 */
public class GiftGoodsBean implements Parcelable {

    /**
     * Four fields are ints (id, brandId, salesPrice, sellNum) and default to 0; every other field
     * is a String that stays null until set, or is null when read back from a parcel.
     */
    private int id;
    private String mpno;
    private int brandId;
    private String name;
    private String aliasName;
    private String goodsType;
    private String mpCategoryId;
    private String efficacy;
    private String barcode;
    private String unit;
    private String specification;
    private String originPlace;
    private String manufacturer;
    private String manufactureDate;
    private String goodsStatus;
    private String imageUrl;
    private int salesPrice;
    private String costPrice;
    private String searchKeywords;
    private String guarantees;
    private int sellNum;
    private String createdTime;
    private String updatedTime;

    /**
     * Leaves every String field null; the getters still return empty strings for them.
     */
    public GiftGoodsBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, int for int and String for String; adding,
     * removing or reordering a field on one side only shifts every later value onto the wrong
     * field.
     */
    protected GiftGoodsBean(Parcel in) {
        id = in.readInt();
        mpno = in.readString();
        brandId = in.readInt();
        name = in.readString();
        aliasName = in.readString();
        goodsType = in.readString();
        mpCategoryId = in.readString();
        efficacy = in.readString();
        barcode = in.readString();
        unit = in.readString();
        specification = in.readString();
        originPlace = in.readString();
        manufacturer = in.readString();
        manufactureDate = in.readString();
        goodsStatus = in.readString();
        imageUrl = in.readString();
        // salesPrice is read with readInt because it was written with writeInt at this same
        // position.
        salesPrice = in.readInt();
        costPrice = in.readString();
        searchKeywords = in.readString();
        guarantees = in.readString();
        sellNum = in.readInt();
        createdTime = in.readString();
        updatedTime = in.readString();
    }

    /**
     * Required by the Parcelable contract; the framework looks it up by the name CREATOR to
     * rebuild single objects and arrays.
     */
    public static final Creator<GiftGoodsBean> CREATOR = new Creator<GiftGoodsBean>() {
        @Override
        public GiftGoodsBean createFromParcel(Parcel in) {
            return new GiftGoodsBean(in);
        }

        @Override
        public GiftGoodsBean[] newArray(int size) {
            // Returns an array of nulls of the requested length; no objects are created here.
            return new GiftGoodsBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format and must match the Parcel constructor read for read.
        // Strings go through writeString, so a null field comes back as null rather than empty.
        dest.writeInt(id);
        dest.writeString(mpno);
        dest.writeInt(brandId);
        dest.writeString(name);
        dest.writeString(aliasName);
        dest.writeString(goodsType);
        dest.writeString(mpCategoryId);
        dest.writeString(efficacy);
        dest.writeString(barcode);
        dest.writeString(unit);
        dest.writeString(specification);
        dest.writeString(originPlace);
        dest.writeString(manufacturer);
        dest.writeString(manufactureDate);
        dest.writeString(goodsStatus);
        dest.writeString(imageUrl);
        dest.writeInt(salesPrice);
        dest.writeString(costPrice);
        dest.writeString(searchKeywords);
        dest.writeString(guarantees);
        dest.writeInt(sellNum);
        dest.writeString(createdTime);
        dest.writeString(updatedTime);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public String toString() {
        // Concatenates raw fields, not the getters, so a null string prints as null; numbers are
        // bare and strings sit between single quotes, e.g. {"id":5, "mpno":'A1', ...}.
        return "{" +
                "\"id\":" + id +
                ", \"mpno\":'" + mpno + '\'' +
                ", \"brandId\":" + brandId +
                ", \"name\":'" + name + '\'' +
                ", \"aliasName\":'" + aliasName + '\'' +
                ", \"goodsType\":'" + goodsType + '\'' +
                ", \"mpCategoryId\":'" + mpCategoryId + '\'' +
                ", \"efficacy\":'" + efficacy + '\'' +
                ", \"barcode\":'" + barcode + '\'' +
                ", \"unit\":'" + unit + '\'' +
                ", \"specification\":'" + specification + '\'' +
                ", \"originPlace\":'" + originPlace + '\'' +
                ", \"manufacturer\":'" + manufacturer + '\'' +
                ", \"manufactureDate\":'" + manufactureDate + '\'' +
                ", \"goodsStatus\":'" + goodsStatus + '\'' +
                ", \"imageUrl\":'" + imageUrl + '\'' +
                ", \"salesPrice\":" + salesPrice +
                ", \"costPrice\":'" + costPrice + '\'' +
                ", \"searchKeywords\":'" + searchKeywords + '\'' +
                ", \"guarantees\":'" + guarantees + '\'' +
                ", \"sellNum\":" + sellNum +
                ", \"createdTime\":'" + createdTime + '\'' +
                ", \"updatedTime\":'" + updatedTime + '\'' +
                '}';
    }

    /**
     * Plain int accessor; 0 when never set or parceled as 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Same null-to-empty rule as every String getter here, so callers never see null even when the
     * field itself holds it.
     */
    public String getMpno() {
        return mpno == null ? "" : mpno;
    }

    public void setMpno(String mpno) {
        // Setters normalise too, so after any String setter the field is never null; only the
        // constructors can leave nulls.
        this.mpno = mpno == null ? "" : mpno;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public String getAliasName() {
        return aliasName == null ? "" : aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName == null ? "" : aliasName;
    }

    public String getGoodsType() {
        return goodsType == null ? "" : goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType == null ? "" : goodsType;
    }

    public String getMpCategoryId() {
        return mpCategoryId == null ? "" : mpCategoryId;
    }

    public void setMpCategoryId(String mpCategoryId) {
        this.mpCategoryId = mpCategoryId == null ? "" : mpCategoryId;
    }

    public String getEfficacy() {
        return efficacy == null ? "" : efficacy;
    }

    public void setEfficacy(String efficacy) {
        this.efficacy = efficacy == null ? "" : efficacy;
    }

    public String getBarcode() {
        return barcode == null ? "" : barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode == null ? "" : barcode;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    public String getSpecification() {
        return specification == null ? "" : specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification == null ? "" : specification;
    }

    public String getOriginPlace() {
        return originPlace == null ? "" : originPlace;
    }

    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace == null ? "" : originPlace;
    }

    public String getManufacturer() {
        return manufacturer == null ? "" : manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer == null ? "" : manufacturer;
    }

    public String getManufactureDate() {
        return manufactureDate == null ? "" : manufactureDate;
    }

    public void setManufactureDate(String manufactureDate) {
        this.manufactureDate = manufactureDate == null ? "" : manufactureDate;
    }

    public String getGoodsStatus() {
        return goodsStatus == null ? "" : goodsStatus;
    }

    public void setGoodsStatus(String goodsStatus) {
        this.goodsStatus = goodsStatus == null ? "" : goodsStatus;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    /**
     * Stored as given; the text is not checked as a URL.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    /**
     * Sales price is a whole int, unlike costPrice, which is kept as text.
     */
    public int getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    /**
     * Cost price comes back as the stored string, or empty when null; no numeric parsing happens
     * here.
     */
    public String getCostPrice() {
        return costPrice == null ? "" : costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice == null ? "" : costPrice;
    }

    public String getSearchKeywords() {
        return searchKeywords == null ? "" : searchKeywords;
    }

    public void setSearchKeywords(String searchKeywords) {
        this.searchKeywords = searchKeywords == null ? "" : searchKeywords;
    }

    public String getGuarantees() {
        return guarantees == null ? "" : guarantees;
    }

    public void setGuarantees(String guarantees) {
        this.guarantees = guarantees == null ? "" : guarantees;
    }

    /**
     * Sold count is passed through unchanged; negative values are not rejected.
     */
    public int getSellNum() {
        return sellNum;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
    }

    /**
     * Timestamps are opaque strings; no date parsing or formatting is done in this class.
     */
    public String getCreatedTime() {
        return createdTime == null ? "" : createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime == null ? "" : createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime == null ? "" : updatedTime;
    }

    /**
     * Last setter in field order; keep any new field consistent across writeToParcel, the Parcel
     * constructor and toString.
     */
    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime == null ? "" : updatedTime;
    }
}
