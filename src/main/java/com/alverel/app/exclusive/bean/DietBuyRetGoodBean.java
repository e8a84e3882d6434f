/*
 * Describes one purchased line in a generated order: the goods and SKU, the image, the unit price
 * and quantity, and that line's own share of each discount and of the amount due. The amount
 * fields mirror the order-level ones in DietBuyRetBean but apply to a single item. All values are
 * Strings, goodsNum included; they are stored and returned unchanged and are null until assigned.
 */
package com.alverel.app.exclusive.bean;

/**
 * 订单生成数据model
 */

public class DietBuyRetGoodBean {
    private String goodsId;     // 商品ID
    private String goodsName;   // 商品名称
    private String skuId;       // SKU ID
    private String skuName;     // SKU 名称
    private String skuAttribute;// sku属性
    private String imageUrl;    // 商品图片url
    private String salesPrice;  // 商品销售价
    private String goodsNum;    // 商品数量
    private String totalPrice;  // 金额小结
    private String privilegeFee;// 会员折扣减免
    private String couponFee;   // 优惠券金额
    private String points;      // 使用积分数
    private String pointFee;    // 积分抵扣金额
    private String activityFee; // 活动总优惠金额
    private String discountFee; // 优惠总金额
    private String payMoney;    // 应付金额

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    /**
     * Attribute text is returned as set, with no parsing or validation.
     */
    public String getSkuAttribute() {
        return skuAttribute;
    }

    public void setSkuAttribute(String skuAttribute) {
        this.skuAttribute = skuAttribute;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    /**
     * Quantity is held as text, so it must be parsed before any numeric use, for example "2" into
     * 2.
     */
    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Line subtotal as set. This class does not compute it from salesPrice and goodsNum.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPrivilegeFee() {
        return privilegeFee;
    }

    public void setPrivilegeFee(String privilegeFee) {
        this.privilegeFee = privilegeFee;
    }

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPointFee() {
        return pointFee;
    }

    public void setPointFee(String pointFee) {
        this.pointFee = pointFee;
    }

    public String getActivityFee() {
        return activityFee;
    }

    public void setActivityFee(String activityFee) {
        this.activityFee = activityFee;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    /**
     * Amount due for this line only, returned as set without checks.
     */
    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }
}
