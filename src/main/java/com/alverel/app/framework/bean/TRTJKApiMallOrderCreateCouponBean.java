/*
 * Carries one coupon record plus a selection flag, isCheck, and makes both Parcelable. The Parcel
 * constructor and writeToParcel move the same fourteen values in the same order, with isCheck
 * encoded as one byte. String accessors map null to "", while the float and int amounts pass
 * through untouched.
 */
package com.alverel.app.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class TRTJKApiMallOrderCreateCouponBean implements Parcelable {

    private String couponCode;
    private String couponName;
    private String couponStatus;
    private String beginTime;
    private String endTime;
    private String description;
    /**
     * cashLeast, cashFee and discountLeast are floats, whereas discountFee is a String. The two
     * kinds therefore use different Parcel calls and must stay in their positions.
     */
    private float cashLeast;
    private float cashFee;
    private float discountLeast;
    private String discountFee;
    private String gift;
    private String isLock;
    private int couponChannel;

    /**
     * Defaults to false for new beans. Because it is parcelled too, a true value survives passing
     * the bean through an Intent or Bundle.
     */
    private boolean isCheck = false;

    public TRTJKApiMallOrderCreateCouponBean() {
    }

    /**
     * Mirrors writeToParcel read for read: six strings, three floats, three strings, one int, then
     * the isCheck byte. Any byte other than 0 becomes true, so 1 reads as true and 0 as false.
     */
    protected TRTJKApiMallOrderCreateCouponBean(@NonNull Parcel in) {
        couponCode = in.readString();
        couponName = in.readString();
        couponStatus = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        description = in.readString();
        cashLeast = in.readFloat();
        cashFee = in.readFloat();
        discountLeast = in.readFloat();
        discountFee = in.readString();
        gift = in.readString();
        isLock = in.readString();
        couponChannel = in.readInt();
        isCheck = in.readByte() != 0;
    }

    /**
     * The platform looks this up under the name CREATOR. Its two methods either delegate to the
     * constructor or allocate a null-filled array.
     */
    public static final Creator<TRTJKApiMallOrderCreateCouponBean> CREATOR = new Creator<TRTJKApiMallOrderCreateCouponBean>() {
        @Override
        public TRTJKApiMallOrderCreateCouponBean createFromParcel(Parcel in) {
            return new TRTJKApiMallOrderCreateCouponBean(in);
        }

        @Override
        public TRTJKApiMallOrderCreateCouponBean[] newArray(int size) {
            return new TRTJKApiMallOrderCreateCouponBean[size];
        }
    };

    @Override
    public String toString() {
        // Prints the fields directly, so unset strings appear as 'null'. The couponType entry has
        // no backing field and is always emitted with an empty quoted value ''.
        return "{" +
                "\"couponCode\":'" + couponCode + '\'' +
                ", \"couponName\":'" + couponName + '\'' +
                ", \"couponType\":''" +
                ", \"couponStatus\":'" + couponStatus + '\'' +
                ", \"beginTime\":'" + beginTime + '\'' +
                ", \"endTime\":'" + endTime + '\'' +
                ", \"description\":'" + description + '\'' +
                ", \"cashLeast\":" + cashLeast +
                ", \"cashFee\":" + cashFee +
                ", \"discountLeast\":" + discountLeast +
                ", \"discountFee\":'" + discountFee + '\'' +
                ", \"gift\":'" + gift + '\'' +
                ", \"isLock\":'" + isLock + '\'' +
                ", \"couponChannel\":" + couponChannel +
                ", \"isCheck\":" + isCheck +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponCode);
        dest.writeString(couponName);
        dest.writeString(couponStatus);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(description);
        dest.writeFloat(cashLeast);
        dest.writeFloat(cashFee);
        dest.writeFloat(discountLeast);
        dest.writeString(discountFee);
        dest.writeString(gift);
        dest.writeString(isLock);
        dest.writeInt(couponChannel);
        // The boolean is stored as byte 1 or 0 and decoded in the constructor by comparing it with
        // 0.
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    /**
     * Returns "" instead of null. The same null-to-empty rule applies to every String getter and
     * setter below.
     */
    public String getCouponCode() {
        return couponCode == null ? "" : couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode == null ? "" : couponCode;
    }

    public String getCouponName() {
        return couponName == null ? "" : couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName == null ? "" : couponName;
    }

    public String getCouponStatus() {
        return couponStatus == null ? "" : couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus == null ? "" : couponStatus;
    }

    public String getBeginTime() {
        return beginTime == null ? "" : beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime == null ? "" : beginTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    /**
     * Float accessors apply no rounding or range check, so a negative or fractional amount is kept
     * exactly as passed.
     */
    public float getCashLeast() {
        return cashLeast;
    }

    public void setCashLeast(float cashLeast) {
        this.cashLeast = cashLeast;
    }

    public float getCashFee() {
        return cashFee;
    }

    public void setCashFee(float cashFee) {
        this.cashFee = cashFee;
    }

    public float getDiscountLeast() {
        return discountLeast;
    }

    public void setDiscountLeast(float discountLeast) {
        this.discountLeast = discountLeast;
    }

    public String getDiscountFee() {
        return discountFee == null ? "" : discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee == null ? "" : discountFee;
    }

    public String getGift() {
        return gift == null ? "" : gift;
    }

    public void setGift(String gift) {
        this.gift = gift == null ? "" : gift;
    }

    public String getIsLock() {
        return isLock == null ? "" : isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock == null ? "" : isLock;
    }

    public int getCouponChannel() {
        return couponChannel;
    }

    public void setCouponChannel(int couponChannel) {
        this.couponChannel = couponChannel;
    }

    /**
     * Uses the boolean-property naming pair isCheck/setCheck. The flag changes only through
     * setCheck or unparcelling.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
