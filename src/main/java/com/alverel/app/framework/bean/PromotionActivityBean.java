/*
 * Holds one promotion activity record as plain fields and lets it pass between Android components
 * through a Parcel. writeToParcel and the Parcel constructor walk the same eighteen fields in the
 * same order, so CREATOR can rebuild an equal copy on the other side. String getters and setters
 * swap null for an empty string, while toString reads the raw fields and prints them in a
 * JSON-like layout.
 */
package com.alverel.app.framework.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionActivityBean implements Parcelable {
    private int id;
    private int conditionAmount;
    private String conditionType;
    private String activityName;
    private String activityType;
    private String mpno;
    private String startTime;
    private String endTime;
    private int giftNum;
    private String isAmountPromotion;
    private String isForbidden;
    private String isFrequency;
    private String isMember;
    private String isRebate;
    private String isRetailPrice;
    private String notes;
    private String createdTime;
    private String updatedTime;

    /**
     * Leaves every int at 0 and every String at null. The getters still return "" for those nulls,
     * but toString prints them as null.
     */
    public PromotionActivityBean() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them: ints at positions 1, 2 and
     * 9 and strings everywhere else. Parcel data carries no field names, so adding, dropping or
     * moving a field on only one side shifts every later read; for example, giftNum would then be
     * read from bytes that were written as a string. Strings read here can be null, because this
     * path bypasses the null-to-empty setters.
     */
    protected PromotionActivityBean(Parcel in) {
        id = in.readInt();
        conditionAmount = in.readInt();
        conditionType = in.readString();
        activityName = in.readString();
        activityType = in.readString();
        mpno = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        giftNum = in.readInt();
        isAmountPromotion = in.readString();
        isForbidden = in.readString();
        isFrequency = in.readString();
        isMember = in.readString();
        isRebate = in.readString();
        isRetailPrice = in.readString();
        notes = in.readString();
        createdTime = in.readString();
        updatedTime = in.readString();
    }

    /**
     * The platform looks up this object by the name CREATOR to rebuild instances from a Parcel.
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<PromotionActivityBean> CREATOR = new Creator<PromotionActivityBean>() {
        @Override
        public PromotionActivityBean createFromParcel(Parcel in) {
            return new PromotionActivityBean(in);
        }

        @Override
        public PromotionActivityBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null. It is used when a
            // Parcel holds an array of these beans.
            return new PromotionActivityBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel content holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must match the constructor read for read. Strings
        // are written as they are, so a null field written here comes back as null, not as the ""
        // the setters would store.
        dest.writeInt(id);
        dest.writeInt(conditionAmount);
        dest.writeString(conditionType);
        dest.writeString(activityName);
        dest.writeString(activityType);
        dest.writeString(mpno);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(giftNum);
        dest.writeString(isAmountPromotion);
        dest.writeString(isForbidden);
        dest.writeString(isFrequency);
        dest.writeString(isMember);
        dest.writeString(isRebate);
        dest.writeString(isRetailPrice);
        dest.writeString(notes);
        dest.writeString(createdTime);
        dest.writeString(updatedTime);
    }

    @Override
    public String toString() {
        // Builds JSON-like text: numbers appear bare and strings appear between single quotes. It
        // reads the fields directly rather than through the getters, so an unset string shows as
        // 'null'. For example, a bean with id 5 and no name starts {"id":5 and contains
        // "activityName":'null'.
        return "{" +
                "\"id\":" + id +
                ", \"conditionAmount\":" + conditionAmount +
                ", \"conditionType\":'" + conditionType + '\'' +
                ", \"activityName\":'" + activityName + '\'' +
                ", \"activityType\":'" + activityType + '\'' +
                ", \"mpno\":'" + mpno + '\'' +
                ", \"startTime\":'" + startTime + '\'' +
                ", \"endTime\":'" + endTime + '\'' +
                ", \"giftNum\":" + giftNum +
                ", \"isAmountPromotion\":'" + isAmountPromotion + '\'' +
                ", \"isForbidden\":'" + isForbidden + '\'' +
                ", \"isFrequency\":'" + isFrequency + '\'' +
                ", \"isMember\":'" + isMember + '\'' +
                ", \"isRebate\":'" + isRebate + '\'' +
                ", \"isRetailPrice\":'" + isRetailPrice + '\'' +
                ", \"notes\":'" + notes + '\'' +
                ", \"createdTime\":'" + createdTime + '\'' +
                ", \"updatedTime\":'" + updatedTime + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getConditionAmount() {
        return conditionAmount;
    }

    public void setConditionAmount(int conditionAmount) {
        this.conditionAmount = conditionAmount;
    }

    /**
     * String getters never return null: a null field, from the default constructor or a parcel,
     * reads as "". The same pattern repeats for each string property below.
     */
    public String getConditionType() {
        return conditionType == null ? "" : conditionType;
    }

    /**
     * Setters turn null into "" on the way in. Once a field is set through here it stays non-null,
     * since no other method of this class writes it after construction.
     */
    public void setConditionType(String conditionType) {
        this.conditionType = conditionType == null ? "" : conditionType;
    }

    public String getActivityName() {
        return activityName == null ? "" : activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName == null ? "" : activityName;
    }

    public String getActivityType() {
        return activityType == null ? "" : activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType == null ? "" : activityType;
    }

    public String getMpno() {
        return mpno == null ? "" : mpno;
    }

    public void setMpno(String mpno) {
        this.mpno = mpno == null ? "" : mpno;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime == null ? "" : endTime;
    }

    /**
     * Plain int accessors such as this one store and return the value unchanged, with no range
     * check, so a zero or negative value passes through as given.
     */
    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getIsAmountPromotion() {
        return isAmountPromotion == null ? "" : isAmountPromotion;
    }

    public void setIsAmountPromotion(String isAmountPromotion) {
        this.isAmountPromotion = isAmountPromotion == null ? "" : isAmountPromotion;
    }

    public String getIsForbidden() {
        return isForbidden == null ? "" : isForbidden;
    }

    public void setIsForbidden(String isForbidden) {
        this.isForbidden = isForbidden == null ? "" : isForbidden;
    }

    public String getIsFrequency() {
        return isFrequency == null ? "" : isFrequency;
    }

    public void setIsFrequency(String isFrequency) {
        this.isFrequency = isFrequency == null ? "" : isFrequency;
    }

    public String getIsMember() {
        return isMember == null ? "" : isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember == null ? "" : isMember;
    }

    public String getIsRebate() {
        return isRebate == null ? "" : isRebate;
    }

    public void setIsRebate(String isRebate) {
        this.isRebate = isRebate == null ? "" : isRebate;
    }

    public String getIsRetailPrice() {
        return isRetailPrice == null ? "" : isRetailPrice;
    }

    public void setIsRetailPrice(String isRetailPrice) {
        this.isRetailPrice = isRetailPrice == null ? "" : isRetailPrice;
    }

    public String getNotes() {
        return notes == null ? "" : notes;
    }

    public void setNotes(String notes) {
        this.notes = notes == null ? "" : notes;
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
}
