package com.alverel.app.mine.data;

import java.io.Serializable;

/**
 * The profile edits sent with member/valet-modify; a field left null is not changed. gender is
 * "MALE", "FEMALE" or "ALL"; birthday "yyyy-MM-dd HH:mm:ss"; the area ids are numeric strings.
 */
public class UpdateUserInfoParm implements Serializable {

    private long id;
    private String nickname;
    private String avatar;
    private String gender;
    private String birthday;
    private String provinceId;
    private String cityId;
    private String districtId;

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
}
