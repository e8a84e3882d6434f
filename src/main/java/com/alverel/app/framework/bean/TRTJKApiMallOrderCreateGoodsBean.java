/*
 * Holds one goods entry: product and SKU identity, quantity and price figures, and three nested
 * Parcelable objects (a PromotionActivityBean, a GiftGoodsBean and a GiftSkuBean). writeToParcel
 * and the Parcel constructor move the twenty-one values in one fixed order. The nested objects go
 * through writeParcelable, so each one carries its own class name and contents. String accessors
 * turn null into "", while the nested-object accessors return whatever is stored, null included.
 */
package com.alverel.app.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TRTJKApiMallOrderCreateGoodsBean implements Parcelable {
    private String goodsId;
    private String goodsName;
    private String specification;
    private String skuId;
    private String skuName;
    private String skuAttribute;
    private String imageUrl;
    /**
     * salesPrice and goodsNum are ints, but the totals and fees from totalPrice to payMoney are
     * Strings. No arithmetic is done on any of them inside this class.
     */
    private int salesPrice;
    private int goodsNum;
    private String totalPrice;
    private String privilegeFee;
    private String couponFee;
    private String points;
    private String pointFee;
    private String activityFee;
    private String discountFee;
    private String payMoney;
    /**
     * These nested objects may be null: writeParcelable records a null, and readParcelable returns
     * null for it.
     */
    private PromotionActivityBean promotionActivity;
    private GiftGoodsBean giftGoods;
    private GiftSkuBean giftSku;
    private int giftNum;

    public TRTJKApiMallOrderCreateGoodsBean() {
    }

    /**
     * Reads in write order: seven strings, two ints, eight strings, three nested objects, then
     * giftNum. Any mismatch with writeToParcel shifts every later value, including the class name
     * that each readParcelable expects to find.
     */
    protected TRTJKApiMallOrderCreateGoodsBean(Parcel in) {
        goodsId = in.readString();
        goodsName = in.readString();
        specification = in.readString();
        skuId = in.readString();
        skuName = in.readString();
        skuAttribute = in.readString();
        imageUrl = in.readString();
        salesPrice = in.readInt();
        goodsNum = in.readInt();
        totalPrice = in.readString();
        privilegeFee = in.readString();
        couponFee = in.readString();
        points = in.readString();
        pointFee = in.readString();
        activityFee = in.readString();
        discountFee = in.readString();
        payMoney = in.readString();
        // Each call is given the class loader of the expected type, so the platform can resolve
        // the class name stored in the parcel and use that class's CREATOR.
        promotionActivity = in.readParcelable(PromotionActivityBean.class.getClassLoader());
        giftGoods = in.readParcelable(GiftGoodsBean.class.getClassLoader());
        giftSku = in.readParcelable(GiftSkuBean.class.getClassLoader());
        giftNum = in.readInt();
    }

    /**
     * This is the platform lookup point named CREATOR. It delegates to the Parcel constructor or
     * allocates a null-filled array.
     */
    public static final Creator<TRTJKApiMallOrderCreateGoodsBean> CREATOR = new Creator<TRTJKApiMallOrderCreateGoodsBean>() {
        @Override
        public TRTJKApiMallOrderCreateGoodsBean createFromParcel(Parcel in) {
            return new TRTJKApiMallOrderCreateGoodsBean(in);
        }

        @Override
        public TRTJKApiMallOrderCreateGoodsBean[] newArray(int size) {
            return new TRTJKApiMallOrderCreateGoodsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format and must match the constructor read for read. A
        // null string is written as null and comes back as null.
        dest.writeString(goodsId);
        dest.writeString(goodsName);
        dest.writeString(specification);
        dest.writeString(skuId);
        dest.writeString(skuName);
        dest.writeString(skuAttribute);
        dest.writeString(imageUrl);
        dest.writeInt(salesPrice);
        dest.writeInt(goodsNum);
        dest.writeString(totalPrice);
        dest.writeString(privilegeFee);
        dest.writeString(couponFee);
        dest.writeString(points);
        dest.writeString(pointFee);
        dest.writeString(activityFee);
        dest.writeString(discountFee);
        dest.writeString(payMoney);
        // flags are passed on unchanged, so the nested objects are written in the same context as
        // this bean. These three calls must stay in the same order as the three readParcelable
        // calls.
        dest.writeParcelable(promotionActivity, flags);
        dest.writeParcelable(giftGoods, flags);
        dest.writeParcelable(giftSku, flags);
        // giftNum comes after the nested objects. Moving it before them would require moving the
        // matching readInt as well.
        dest.writeInt(giftNum);
    }

    @Override
    public String toString() {
        // Embeds nested objects through their own string form, so promotionActivity appears as its
        // JSON-like block and a null nested object as the bare word null. String fields are
        // printed raw and show 'null' when unset.
        return "{" +
                "\"goodsId\":'" + goodsId + '\'' +
                ", \"goodsName\":'" + goodsName + '\'' +
                ", \"specification\":'" + specification + '\'' +
                ", \"skuId\":'" + skuId + '\'' +
                ", \"skuName\":'" + skuName + '\'' +
                ", \"skuAttribute\":'" + skuAttribute + '\'' +
                ", \"imageUrl\":'" + imageUrl + '\'' +
                ", \"salesPrice\":" + salesPrice +
                ", \"goodsNum\":" + goodsNum +
                ", \"totalPrice\":'" + totalPrice + '\'' +
                ", \"privilegeFee\":'" + privilegeFee + '\'' +
                ", \"couponFee\":'" + couponFee + '\'' +
                ", \"points\":'" + points + '\'' +
                ", \"pointFee\":'" + pointFee + '\'' +
                ", \"activityFee\":'" + activityFee + '\'' +
                ", \"discountFee\":'" + discountFee + '\'' +
                ", \"payMoney\":'" + payMoney + '\'' +
                ", \"promotionActivity\":" + promotionActivity +
                ", \"giftGoods\":" + giftGoods +
                ", \"giftSku\":" + giftSku +
                ", \"giftNum\":" + giftNum +
                '}';
    }

    /**
     * Every String getter returns "" for null and every String setter stores "" for null, as in
     * the other beans.
     */
    public String getGoodsId() {
        return goodsId == null ? "" : goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId == null ? "" : goodsId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName == null ? "" : goodsName;
    }

    public String getSpecification() {
        return specification == null ? "" : specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification == null ? "" : specification;
    }

    public String getSkuId() {
        return skuId == null ? "" : skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId == null ? "" : skuId;
    }

    public String getSkuName() {
        return skuName == null ? "" : skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName == null ? "" : skuName;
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
     * Int accessors store values as given; for example, goodsNum can be set to 0 or to a negative
     * count with no check.
     */
    public int getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getTotalPrice() {
        return totalPrice == null ? "" : totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice == null ? "" : totalPrice;
    }

    public String getPrivilegeFee() {
        return privilegeFee == null ? "" : privilegeFee;
    }

    public void setPrivilegeFee(String privilegeFee) {
        this.privilegeFee = privilegeFee == null ? "" : privilegeFee;
    }

    public String getCouponFee() {
        return couponFee == null ? "" : couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee == null ? "" : couponFee;
    }

    public String getPoints() {
        return points == null ? "" : points;
    }

    public void setPoints(String points) {
        this.points = points == null ? "" : points;
    }

    public String getPointFee() {
        return pointFee == null ? "" : pointFee;
    }

    public void setPointFee(String pointFee) {
        this.pointFee = pointFee == null ? "" : pointFee;
    }

    public String getActivityFee() {
        return activityFee == null ? "" : activityFee;
    }

    public void setActivityFee(String activityFee) {
        this.activityFee = activityFee == null ? "" : activityFee;
    }

    public String getDiscountFee() {
        return discountFee == null ? "" : discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee == null ? "" : discountFee;
    }

    public String getPayMoney() {
        return payMoney == null ? "" : payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney == null ? "" : payMoney;
    }

    /**
     * Unlike the string getters, this can return null, for example on a bean built with the
     * default constructor or unparcelled from a null entry. Callers reading its fields need a null
     * check.
     */
    public PromotionActivityBean getPromotionActivity() {
        return promotionActivity;
    }

    /**
     * Stores the reference itself, so later changes to the passed bean show through this one; the
     * gift setters below behave the same way.
     */
    public void setPromotionActivity(PromotionActivityBean promotionActivityBean) {
        this.promotionActivity = promotionActivityBean;
    }

    public GiftGoodsBean getGiftGoods() {
        return giftGoods;
    }

    public void setGiftGoods(GiftGoodsBean giftGoods) {
        this.giftGoods = giftGoods;
    }

    public GiftSkuBean getGiftSku() {
        return giftSku;
    }

    public void setGiftSku(GiftSkuBean giftSku) {
        this.giftSku = giftSku;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }
}
