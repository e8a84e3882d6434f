/*
 * Adds goods and SKU data for a cart entry on top of ChildItemBean: ids, quantity, names, status
 * and stock text, prices, promotion and gift beans, a specification and a store id. Every String
 * setter here stores "" for null, and every String getter returns "" for a field still null. As a
 * result, callers never read null back from a String getter. toString lists every field for
 * logging.
 */
package com.alverel.app.main.bean;

import com.alverel.app.framework.bean.GiftGoodsBean;
import com.alverel.app.framework.bean.GiftSkuBean;
import com.alverel.app.framework.bean.PromotionActivityBean;

/**
 * 购物车商品
 */
public class GoodsBean extends ChildItemBean {

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so a String never set prints
        // as null, not as an empty string. String values sit in single quotes, so the text is
        // meant for reading, not for a JSON parser. Nested beans print through their own toString.
        return "{" +
                "\"id\":" + id +
                ", \"goodsId\":" + goodsId +
                ", \"skuId\":" + skuId +
                ", \"goodsNum\":" + goodsNum +
                ", \"goodsName\":'" + goodsName + '\'' +
                ", \"skuName\":'" + skuName + '\'' +
                ", \"salesStatus\":'" + salesStatus + '\'' +
                ", \"hadStock\":'" + hadStock + '\'' +
                ", \"skuAttribute\":'" + skuAttribute + '\'' +
                ", \"imageUrl\":'" + imageUrl + '\'' +
                ", \"salesPrice\":" + salesPrice +
                ", \"discountPrice\":" + discountPrice +
                ", \"promotionActivity\":" + promotionActivity +
                ", \"giftGoods\":" + giftGoods +
                ", \"giftSku\":" + giftSku +
                ", \"giftNum\":" + giftNum +
                ", \"specification\":'" + specification + '\'' +
                ", \"storeId\":'" + storeId + '\'' +
                '}';
    }

    /**
     * The field can only still be null here before setSpecification is first called, because the
     * setter never stores null.
     */
    public String getSpecification() {
        return specification == null ? "" : specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification == null ? "" : specification;
    }

    /**
     * 唯一标识
     */
    private int id;
    /**
     * 商品id
     */
    private int goodsId;
    /**
     * 商品skuId
     */
    private int skuId;
    /**
     * 主商品数量
     */
    private int goodsNum = 1;
    /**
     * 选中的商品名称
     */
    private String goodsName;
    /**
     * 选中sku名称
     */
    private String skuName;
    /**
     * 销售状态
     */
    private String salesStatus;
    /**
     * 当前商品是否有库存
     */
    private String hadStock;
    /**
     * SKU属性值
     */
    private String skuAttribute;
    /**
     * 商品图片
     */
    private String imageUrl;
    /**
     * 原价
     */
    private double salesPrice;
    /**
     * 折扣价
     */
    private int discountPrice;
    /**
     * 商品参加活动
     */
    private PromotionActivityBean promotionActivity;
    /**
     * 赠品
     */
    private GiftGoodsBean giftGoods;
    /**
     * 赠品sku
     */
    private GiftSkuBean giftSku;
    /**
     * 赠品数量
     */
    private int giftNum;
    /**
     * 规格
     */
    private String specification;
    /**
     * 商户编号
     */
    private String storeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    /**
     * Starts at 1, so a newly built item counts as one unit. setGoodsNum stores any int, including
     * zero or negative values, without a check.
     */
    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName == null ? "" : goodsName;
    }

    public String getSkuName() {
        return skuName == null ? "" : skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName == null ? "" : skuName;
    }

    public String getSalesStatus() {
        return salesStatus == null ? "" : salesStatus;
    }

    public void setSalesStatus(String salesStatus) {
        this.salesStatus = salesStatus == null ? "" : salesStatus;
    }

    /**
     * Stock state is free text rather than a boolean, so callers compare string values; null comes
     * back as "".
     */
    public String getHadStock() {
        return hadStock == null ? "" : hadStock;
    }

    public void setHadStock(String hadStock) {
        this.hadStock = hadStock == null ? "" : hadStock;
    }

    public String getSkuAttribute() {
        return skuAttribute == null ? "" : skuAttribute;
    }

    public void setSkuAttribute(String skuAttribute) {
        this.skuAttribute = skuAttribute == null ? "" : skuAttribute;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    /**
     * The original price is a double, while getDiscountPrice returns an int. Arithmetic that mixes
     * them is done in double; for example, 20.5 minus 10 gives 10.5.
     */
    public double getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Returns null when no promotion was set. getGiftGoods and getGiftSku behave the same way;
     * unlike the String getters, they get no default.
     */
    public PromotionActivityBean getPromotionActivity() {
        return promotionActivity;
    }

    public void setPromotionActivity(PromotionActivityBean promotionActivity) {
        this.promotionActivity = promotionActivity;
    }

    public GiftGoodsBean getGiftGoods() {
        return giftGoods;
    }

    public void setGiftGoods(GiftGoodsBean giftGoods) {
        this.giftGoods = giftGoods;
    }

    public GiftSkuBean getGiftSku() {
        return giftSku;
    }

    public void setGiftSku(GiftSkuBean giftSku) {
        this.giftSku = giftSku;
    }

    /**
     * Defaults to 0, separate from goodsNum, which defaults to 1.
     */
    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    /**
     * Stores "" for null, so after this call toString prints an empty quoted value rather than
     * null.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId == null ? "" : storeId;
    }
}
