package com.alverel.app.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Desc : 会员信息, as the login and member endpoints return it and as UserUtils keeps it.
 * Field names are the JSON names (Gson).
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 会员 id; also the user id the order and address requests send.
     */
    private long id;

    private String phone;

    private String name;

    private String nickname;

    /**
     * "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"; null when not filled in.
     */
    private String birthday;

    /**
     * "MALE", "FEMALE", or "ALL" (not given).
     */
    private String gender;

    private String avatar;

    private String province;

    private String city;

    private String district;

    /**
     * Registration time, "yyyy-MM-dd HH:mm:ss".
     */
    private String createdTime;

    /**
     * 1 = the member is a store supervisor (shopper), 0 = ordinary member.
     */
    private int supervisor;

    /**
     * 主体质 id; 0 until a physique test or the user sets one.
     */
    private int physiqueId;

    private String physiqueName;

    /**
     * 兼夹体质 names.
     */
    private ArrayList<String> assistPhysique;

    private String token;

    public long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getSupervisor() {
        return supervisor;
    }

    public int getPhysiqueId() {
        return physiqueId;
    }

    public void setPhysiqueId(int physiqueId) {
        this.physiqueId = physiqueId;
    }

    public String getPhysiqueName() {
        return physiqueName;
    }

    public void setPhysiqueName(String physiqueName) {
        this.physiqueName = physiqueName;
    }

    public ArrayList<String> getAssistPhysique() {
        return assistPhysique;
    }

    public void setAssistPhysique(ArrayList<String> assistPhysique) {
        this.assistPhysique = assistPhysique;
    }

    public String getToken() {
        return token;
    }
}
