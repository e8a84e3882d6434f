/*
 * Holds one store-location result: a store record, a distance value and a SKU id, with the store's
 * images nested two levels down. It is a plain mutable holder with no logic. Every getter returns
 * the field as last set, and every setter overwrites it without checks. The nested classes are
 * non-static inner classes, so each StoreInfoVoEntity is tied to an enclosing outer instance and
 * each StoreInfoImagesEntity to an enclosing StoreInfoVoEntity; code that creates them directly
 * must use the outer.new form. Reference fields start as null and numeric fields as 0 until a
 * setter runs.
 */
package com.alverel.app.mall.ui.order.bean;

import java.util.List;

/**
 * Each instance pairs a single StoreInfoVoEntity with one distance and one skuId, so several
 * stores need several instances.
 */
public class TRTJKApiResultLocationBean {

    /**
     * Null until setStoreInfoVo runs, so callers that read store fields through getStoreInfoVo()
     * must check for null first.
     */
    private StoreInfoVoEntity storeInfoVo;
    /**
     * Primitive double with no unit fixed here; it reads 0.0 when never set, which looks the same
     * as a store at zero distance.
     */
    private double distance;
    /**
     * Kept as an opaque String; nothing in this class checks its format or links it to the store
     * record.
     */
    private String skuId;

    /**
     * Returns the same object reference that was stored, so changes made through the returned
     * entity are seen by every holder of this bean.
     */
    public StoreInfoVoEntity getStoreInfoVo() {
        return storeInfoVo;
    }

    /**
     * Accepts null and replaces any previous store without copying the argument.
     */
    public void setStoreInfoVo(StoreInfoVoEntity storeInfoVo) {
        this.storeInfoVo = storeInfoVo;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Non-static inner class: constructing it requires an enclosing TRTJKApiResultLocationBean,
     * written as outer.new StoreInfoVoEntity(), and each instance keeps a hidden reference to that
     * outer bean. It has only the implicit no-argument constructor, so all of its state comes from
     * the setters.
     */
    public class StoreInfoVoEntity {

        /**
         * All String fields below start null; none are trimmed, validated or parsed in this class.
         */
        private String branch;
        private String county;
        private String commonInvoice;
        private String pickingLevel;
        private String province;
        private String runStyle;
        /**
         * id and storeCode are primitive ints, longitude and latitude primitive doubles. An absent
         * value reads as 0, not null, so 0 cannot be told apart from a value that was never set.
         */
        private int id;
        private String runTime;
        private String state;
        private double longitude;
        /**
         * Several fields come in code and Desc pairs, such as runStyle with runStyleDesc and
         * province with provinceDesc. Nothing here keeps a pair consistent, so updating one leaves
         * the other as it was.
         */
        private String runStyleDesc;
        private String postcode;
        private String storeAttribute;
        private String telephone;
        private String pickingLevelDesc;
        /**
         * field1 through field10 are plain String slots with no behavior attached in this class;
         * they are declared out of numeric order, which has no effect on their values.
         */
        private String field10;
        private String district;
        private String provinceDesc;
        /**
         * Shares its name with StoreInfoImagesEntity.storeCode, but nothing links the two values,
         * so an image list set on a store can carry a different storeCode.
         */
        private int storeCode;
        private String storeAttributeDesc;
        private String storeLevel;
        private String regional;
        private String city;
        private double latitude;
        private String storeStars;
        private String cityProper;
        private String regionalDesc;
        private String runUnit;
        private String emallType;
        private String taxInvoice;
        private String feature;
        private String storeTypeDesc;
        private String storeName;
        private String emallTypeDesc;
        private String introduction;
        private String storeLevelDesc;
        private String storeType;
        private String manager;
        private String districtDesc;
        /**
         * Stored as given text with no date parsing or time zone handling here, so any ordering or
         * comparison of two updateTime values needs parsing by the caller.
         */
        private String updateTime;
        private String cityProperDesc;
        private String field1;
        private String storeNameShort;
        private String runLife;
        private String field7;
        /**
         * Holds the full address text separately from province, city, district and county; nothing
         * combines these fields or checks them against each other.
         */
        private String detailAddress;
        private String field6;
        private String field9;
        private String field8;
        private String field3;
        private String field2;
        private String commonTaxInvoice;
        private String field5;
        private String field4;
        /**
         * Null until set, not an empty list, so callers that iterate it must handle null as well
         * as an empty list.
         */
        private List<StoreInfoImagesEntity> storeInfoImages;

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getCommonInvoice() {
            return commonInvoice;
        }

        public void setCommonInvoice(String commonInvoice) {
            this.commonInvoice = commonInvoice;
        }

        public String getPickingLevel() {
            return pickingLevel;
        }

        public void setPickingLevel(String pickingLevel) {
            this.pickingLevel = pickingLevel;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRunStyle() {
            return runStyle;
        }

        public void setRunStyle(String runStyle) {
            this.runStyle = runStyle;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * Accepts any double, including NaN or values outside the -180 to 180 longitude range;
         * nothing here rejects them.
         */
        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getRunStyleDesc() {
            return runStyleDesc;
        }

        public void setRunStyleDesc(String runStyleDesc) {
            this.runStyleDesc = runStyleDesc;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getStoreAttribute() {
            return storeAttribute;
        }

        public void setStoreAttribute(String storeAttribute) {
            this.storeAttribute = storeAttribute;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getPickingLevelDesc() {
            return pickingLevelDesc;
        }

        public void setPickingLevelDesc(String pickingLevelDesc) {
            this.pickingLevelDesc = pickingLevelDesc;
        }

        public String getField10() {
            return field10;
        }

        public void setField10(String field10) {
            this.field10 = field10;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getProvinceDesc() {
            return provinceDesc;
        }

        public void setProvinceDesc(String provinceDesc) {
            this.provinceDesc = provinceDesc;
        }

        /**
         * Being an int, the value cannot hold leading zeros or letters; a code such as 0042 comes
         * back as 42.
         */
        public int getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(int storeCode) {
            this.storeCode = storeCode;
        }

        public String getStoreAttributeDesc() {
            return storeAttributeDesc;
        }

        public void setStoreAttributeDesc(String storeAttributeDesc) {
            this.storeAttributeDesc = storeAttributeDesc;
        }

        public String getStoreLevel() {
            return storeLevel;
        }

        public void setStoreLevel(String storeLevel) {
            this.storeLevel = storeLevel;
        }

        public String getRegional() {
            return regional;
        }

        public void setRegional(String regional) {
            this.regional = regional;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public double getLatitude() {
            return latitude;
        }

        /**
         * Accepts any double, including values outside the -90 to 90 latitude range; no check
         * pairs it with longitude either.
         */
        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getStoreStars() {
            return storeStars;
        }

        public void setStoreStars(String storeStars) {
            this.storeStars = storeStars;
        }

        public String getCityProper() {
            return cityProper;
        }

        public void setCityProper(String cityProper) {
            this.cityProper = cityProper;
        }

        public String getRegionalDesc() {
            return regionalDesc;
        }

        public void setRegionalDesc(String regionalDesc) {
            this.regionalDesc = regionalDesc;
        }

        public String getRunUnit() {
            return runUnit;
        }

        public void setRunUnit(String runUnit) {
            this.runUnit = runUnit;
        }

        public String getEmallType() {
            return emallType;
        }

        public void setEmallType(String emallType) {
            this.emallType = emallType;
        }

        public String getTaxInvoice() {
            return taxInvoice;
        }

        public void setTaxInvoice(String taxInvoice) {
            this.taxInvoice = taxInvoice;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public String getStoreTypeDesc() {
            return storeTypeDesc;
        }

        public void setStoreTypeDesc(String storeTypeDesc) {
            this.storeTypeDesc = storeTypeDesc;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing images through the
         * result changes this store's list.
         */
        public List<StoreInfoImagesEntity> getStoreInfoImages() {
            return storeInfoImages;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getStoreInfoImages().
         */
        public void setStoreInfoImages(List<StoreInfoImagesEntity> storeInfoImages) {
            this.storeInfoImages = storeInfoImages;
        }

        public String getEmallTypeDesc() {
            return emallTypeDesc;
        }

        public void setEmallTypeDesc(String emallTypeDesc) {
            this.emallTypeDesc = emallTypeDesc;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getStoreLevelDesc() {
            return storeLevelDesc;
        }

        public void setStoreLevelDesc(String storeLevelDesc) {
            this.storeLevelDesc = storeLevelDesc;
        }

        public String getStoreType() {
            return storeType;
        }

        public void setStoreType(String storeType) {
            this.storeType = storeType;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getDistrictDesc() {
            return districtDesc;
        }

        public void setDistrictDesc(String districtDesc) {
            this.districtDesc = districtDesc;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCityProperDesc() {
            return cityProperDesc;
        }

        public void setCityProperDesc(String cityProperDesc) {
            this.cityProperDesc = cityProperDesc;
        }

        public String getField1() {
            return field1;
        }

        public void setField1(String field1) {
            this.field1 = field1;
        }

        public String getStoreNameShort() {
            return storeNameShort;
        }

        public void setStoreNameShort(String storeNameShort) {
            this.storeNameShort = storeNameShort;
        }

        public String getRunLife() {
            return runLife;
        }

        public void setRunLife(String runLife) {
            this.runLife = runLife;
        }

        public String getField7() {
            return field7;
        }

        public void setField7(String field7) {
            this.field7 = field7;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getField6() {
            return field6;
        }

        public void setField6(String field6) {
            this.field6 = field6;
        }

        public String getField9() {
            return field9;
        }

        public void setField9(String field9) {
            this.field9 = field9;
        }

        public String getField8() {
            return field8;
        }

        public void setField8(String field8) {
            this.field8 = field8;
        }

        public String getField3() {
            return field3;
        }

        public void setField3(String field3) {
            this.field3 = field3;
        }

        public String getField2() {
            return field2;
        }

        public void setField2(String field2) {
            this.field2 = field2;
        }

        public String getCommonTaxInvoice() {
            return commonTaxInvoice;
        }

        public void setCommonTaxInvoice(String commonTaxInvoice) {
            this.commonTaxInvoice = commonTaxInvoice;
        }

        public String getField5() {
            return field5;
        }

        public void setField5(String field5) {
            this.field5 = field5;
        }

        public String getField4() {
            return field4;
        }

        public void setField4(String field4) {
            this.field4 = field4;
        }

        /**
         * Inner class of StoreInfoVoEntity, so an instance needs an enclosing store entity and is
         * created as store.new StoreInfoImagesEntity(). Its four fields are held exactly as set.
         */
        public class StoreInfoImagesEntity {

            private String imageName;
            private String imageUrl;
            /**
             * id and storeCode here are primitive ints, independent of the enclosing store's
             * fields of the same names, and both read 0 when unset.
             */
            private int id;
            private int storeCode;

            public String getImageName() {
                return imageName;
            }

            public void setImageName(String imageName) {
                this.imageName = imageName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            /**
             * The URL string is stored unchecked; a null or malformed value shows up only when a
             * caller tries to load it.
             */
            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStoreCode() {
                return storeCode;
            }

            public void setStoreCode(int storeCode) {
                this.storeCode = storeCode;
            }
        }
    }
}
