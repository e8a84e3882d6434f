/*
 * Carries the descriptive, pricing, store and review-count data shown for one product, as a flat
 * mutable holder whose getters and setters read and overwrite each field directly. No field is
 * computed from another, so totals, prices and names are only what a caller last set. Without a
 * declared constructor, every string starts null and every number starts at zero. The class
 * performs no checks, so null or negative values pass through untouched.
 */
package com.alverel.app.mall.ui.product.bean;

public class ProductIntroductionBean {

    //产地描述
    private String producePlaceDesc;
    //spu名称
    private String spuName;
    private String erpItemCode;
    //商品成交量
    private int salesVolume;
    //商品的规格值
    private String specValue;
    /**
     * Unlike price and basePrice, which are int, this is a double, and the class converts between
     * none of them, so mixing them means choosing a unit and rounding outside this class.
     */
    private double salesPrice;
    private int num;
    //度量单位描述
    private String measureUnitDesc;
    private String description;
    /**
     * The name and categoryId are set separately, so the class does not keep them matching.
     */
    private String categoryName;
    private String skuName;
    /**
     * Stored alongside the String erpItemCode with no link kept between the two.
     */
    private int erpItemNo;
    private int favoriteVolume;//收藏数量
    private String producerDesc;//生产者描述
    /**
     * Like the other comment counts it is set on its own; nothing checks that it stays at or below
     * commentVolume.
     */
    private int commentPicture;//包含图片的评论数量
    private int price;//销售价格
    private String imageUrl;//商品主图片
    private String storeName;//店铺名称
    /**
     * This id is a String, while skuId, spuId, storeId and the other identifiers are int, so code
     * that compares or joins ids must convert explicitly.
     */
    private String id;//商品编号
    private int skuId;
    private int basePrice;//基准价格
    /**
     * Held as a String separate from the int skuId; setting one does not update the other.
     */
    private String nodeSkuId;
    private String brandName;//品牌名称
    /**
     * commentGood, commentNormal and commentBad have their own setters, so their sum is not forced
     * to equal this total. A rate such as 8 good out of 10 giving 80% must be computed by the
     * reader, and a zero total must be guarded before dividing.
     */
    private int commentVolume;//用户评价数量
    private int commentGood;//商品好评论数量
    /**
     * Kept as an unparsed string, so sorting products by time needs the value parsed first.
     */
    private String updateTime;//商品信息最后修改时间
    private int storeId;//商家标识
    private int commentBad;//商品差评论数量
    private int commentNormal;//商品中评论数量
    //规格名称
    private String specName;
    private int salesCore;
    private String spuType;
    /**
     * Set independently of brandName; changing one leaves the other as it was.
     */
    private int brandId;
    private int spuId;
    //品类编号
    private int categoryId;
    /**
     * Zero is both the default and a possible explicit value, so an unset number of days looks the
     * same as 0.
     */
    private int validDays;


    public String getProducePlaceDesc() {
        return producePlaceDesc;
    }

    public void setProducePlaceDesc(String producePlaceDesc) {
        this.producePlaceDesc = producePlaceDesc;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getErpItemCode() {
        return erpItemCode;
    }

    public void setErpItemCode(String erpItemCode) {
        this.erpItemCode = erpItemCode;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMeasureUnitDesc() {
        return measureUnitDesc;
    }

    public void setMeasureUnitDesc(String measureUnitDesc) {
        this.measureUnitDesc = measureUnitDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getErpItemNo() {
        return erpItemNo;
    }

    public void setErpItemNo(int erpItemNo) {
        this.erpItemNo = erpItemNo;
    }

    public int getFavoriteVolume() {
        return favoriteVolume;
    }

    public void setFavoriteVolume(int favoriteVolume) {
        this.favoriteVolume = favoriteVolume;
    }

    public String getProducerDesc() {
        return producerDesc;
    }

    public void setProducerDesc(String producerDesc) {
        this.producerDesc = producerDesc;
    }

    public int getCommentPicture() {
        return commentPicture;
    }

    public void setCommentPicture(int commentPicture) {
        this.commentPicture = commentPicture;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(int basePrice) {
        this.basePrice = basePrice;
    }

    public String getNodeSkuId() {
        return nodeSkuId;
    }

    public void setNodeSkuId(String nodeSkuId) {
        this.nodeSkuId = nodeSkuId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getCommentVolume() {
        return commentVolume;
    }

    public void setCommentVolume(int commentVolume) {
        this.commentVolume = commentVolume;
    }

    public int getCommentGood() {
        return commentGood;
    }

    public void setCommentGood(int commentGood) {
        this.commentGood = commentGood;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getCommentBad() {
        return commentBad;
    }

    public void setCommentBad(int commentBad) {
        this.commentBad = commentBad;
    }

    public int getCommentNormal() {
        return commentNormal;
    }

    public void setCommentNormal(int commentNormal) {
        this.commentNormal = commentNormal;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public int getSalesCore() {
        return salesCore;
    }

    public void setSalesCore(int salesCore) {
        this.salesCore = salesCore;
    }

    public String getSpuType() {
        return spuType;
    }

    public void setSpuType(String spuType) {
        this.spuType = spuType;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }
}
