/*
 * Request holder with two string fields. The activity sets only the banner location, to
 * FRONT_BANNER's name, and reuses one instance for every banner request.
 */
package com.alverel.app.mall.ui.mall.bean;

public class TRTJKApiBannerRequestBean {
    private String bannerLocation;
    private String locationBusinessId;

    public String getBannerLocation() {
        return bannerLocation;
    }

    public void setBannerLocation(String bannerLocation) {
        this.bannerLocation = bannerLocation;
    }

    public String getLocationBusinessId() {
        return locationBusinessId;
    }

    public void setLocationBusinessId(String locationBusinessId) {
        this.locationBusinessId = locationBusinessId;
    }
}
