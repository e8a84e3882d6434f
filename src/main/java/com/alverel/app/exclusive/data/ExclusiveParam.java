/*
 * Groups a solar term id, a physique id and a season as one parameter object; the two ids read 0
 * and the season reads null until they are set.
 */
package com.alverel.app.exclusive.data;

/**
 * 描述：专属保健参数
 */
public class ExclusiveParam {
    private int solarTermsId;
    private int physiqueId;
    private String season;

    public int getSolarTermsId() {
        return solarTermsId;
    }

    public void setSolarTermsId(int solarTermsId) {
        this.solarTermsId = solarTermsId;
    }

    public int getPhysiqueId() {
        return physiqueId;
    }

    public void setPhysiqueId(int physiqueId) {
        this.physiqueId = physiqueId;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }
}
