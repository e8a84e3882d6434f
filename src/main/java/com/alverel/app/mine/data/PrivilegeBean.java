/*
 * Holds one member's profile, point balances, growth value, level name, icon and a list of level
 * privilege items, as a serializable bean that is filled through setters and read through getters.
 * The string getters and the list getter put an empty value in place of null, so they never return
 * null. toString instead prints the stored fields exactly as they are.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
* 我的特权
* */
public class PrivilegeBean implements Serializable {

    private int memberId;
    private String memberName;
    private String avatar;
    /**
     * The four point values and growValue are unchecked doubles; setters store whatever is passed,
     * negatives included, and they default to 0.0 when never set.
     */
    private double pointUsed;
    private double pointCurrent;
    private double pointUsable;
    private double pointTotal;
    private double growValue;
    private String levelName;
    private String icon;
    /**
     * May stay null; the getter hides this by handing back a new empty list.
     */
    private List<MemberLevelPrivilegeItemsBean> memberLevelPrivilegeItems;

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Returns "" when no name was set; avatar, levelName and icon follow the same null-to-empty
     * rule, so an empty result can mean either "never set" or "set to empty".
     */
    public String getMemberName() {
        return memberName==null ?"" : memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAvatar() {
        return avatar==null ?"" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getPointUsed() {
        return pointUsed;
    }

    public void setPointUsed(double pointUsed) {
        this.pointUsed = pointUsed;
    }

    public double getPointCurrent() {
        return pointCurrent;
    }

    public void setPointCurrent(double pointCurrent) {
        this.pointCurrent = pointCurrent;
    }

    public double getPointUsable() {
        return pointUsable;
    }

    public void setPointUsable(double pointUsable) {
        this.pointUsable = pointUsable;
    }

    public double getPointTotal() {
        return pointTotal;
    }

    public void setPointTotal(double pointTotal) {
        this.pointTotal = pointTotal;
    }

    public double getGrowValue() {
        return growValue;
    }

    public void setGrowValue(double growValue) {
        this.growValue = growValue;
    }

    public String getLevelName() {
        return levelName==null ?"" : levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getIcon() {
        return icon==null ?"" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * When the field is null, every call returns a new empty ArrayList, so items added to that
     * result are not kept; store a list with setMemberLevelPrivilegeItems first.
     */
    public List<MemberLevelPrivilegeItemsBean> getMemberLevelPrivilegeItems() {
        return memberLevelPrivilegeItems==null ? new ArrayList<MemberLevelPrivilegeItemsBean>() : memberLevelPrivilegeItems;
    }

    public void setMemberLevelPrivilegeItems(List<MemberLevelPrivilegeItemsBean> memberLevelPrivilegeItems) {
        this.memberLevelPrivilegeItems = memberLevelPrivilegeItems;
    }

    @Override
    public String toString() {
        // Reads the fields directly instead of using the getters, so unset strings and an unset
        // list print as "null" rather than as empty.
        return "PrivilegeBean{" +
                "memberId=" + memberId +
                ", memberName='" + memberName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", pointUsed=" + pointUsed +
                ", pointCurrent=" + pointCurrent +
                ", pointUsable=" + pointUsable +
                ", pointTotal=" + pointTotal +
                ", growValue=" + growValue +
                ", levelName='" + levelName + '\'' +
                ", icon='" + icon + '\'' +
                ", memberLevelPrivilegeItems=" + memberLevelPrivilegeItems +
                '}';
    }
}
