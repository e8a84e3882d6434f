/*
 * Carries six strings describing a goods item (SKU id, image, name, price, spec0 and count) so it
 * can be passed between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. CREATOR calls that
 * constructor to rebuild instances. The getters return the raw fields, so any unset field reads as
 * null.
 */
package com.alverel.app.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsInfoDataObj implements Parcelable {
    private String skuId;
    private String itemImg;
    private String itemName;
    private String itemPrice;
    private String spec0;
    private String count;

    public GoodsInfoDataObj() {
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getItemImg() {
        return itemImg;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getSpec0() {
        return spec0;
    }

    public void setSpec0(String spec0) {
        this.spec0 = spec0;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "GoodsInfoDataObj{" +
                "skuId='" + skuId + '\'' +
                ", itemImg='" + itemImg + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemPrice='" + itemPrice + '\'' +
                ", spec0='" + spec0 + '\'' +
                ", count='" + count + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in GoodsInfoDataObj(Parcel). Swapping or adding a
        // field on only one side shifts every later value into the wrong field.
        dest.writeString(skuId);
        dest.writeString(itemImg);
        dest.writeString(itemName);
        dest.writeString(itemPrice);
        dest.writeString(spec0);
        dest.writeString(count);

    }

    public static final Parcelable.Creator<GoodsInfoDataObj> CREATOR
            = new Parcelable.Creator<GoodsInfoDataObj>() {
        @Override
        public GoodsInfoDataObj createFromParcel(Parcel in) {
            return new GoodsInfoDataObj(in);
        }

        @Override
        public GoodsInfoDataObj[] newArray(int size) {
            return new GoodsInfoDataObj[size];
        }
    };

    /**
     * Reads the six strings in exactly the order writeToParcel wrote them. Parcel's writeString
     * and readString carry null values through, so a null field stays null after the round trip.
     */
    public GoodsInfoDataObj(Parcel in) {
        skuId = in.readString();
        itemImg = in.readString();
        itemName = in.readString();
        itemPrice = in.readString();
        spec0 = in.readString();
        count = in.readString();
    }
}
