/*
 * Holds one order line as a mutable, Serializable record of plain fields with getters and setters
 * and no logic between them; OrderDetailBean keeps these in its item list. None of the getters
 * substitute defaults: String, Object and ExtItemBean getters return the field as stored, null
 * included, and primitive fields read 0 or 0.0 until set.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * Writing an instance with Java serialization succeeds only if the ExtItemBean and whatever sits
 * in the Object-typed fields are serializable as well.
 */
public class OrderItemDTOBean implements Serializable {

    /**
     * id and orderId are long while cid, itemId and skuId are int, so values above 2147483647 fit
     * only the long fields; narrowing a long into one of the int setters needs an explicit cast,
     * which keeps only the low 32 bits.
     */
    private long id;
    private long orderId;
    private Object outOrderItemId;
    private String barcode;
    private int cid;
    private int itemId;
    private String itemName;
    private String spec;
    /**
     * Nested bean returned as stored; a line built without it gives null from getExtItem, so check
     * before reading its members.
     */
    private ExtItemBean extItem;
    private int skuId;
    private String skuCode;
    private String skuPictureUrl;
    private int channelId;
    private int skuQuantity;
    /**
     * Object-typed, unlike the int skuQuantity above it; the two are set separately and nothing
     * here relates one to the other.
     */
    private Object realQuantity;
    private String saleUnit;
    private Object freightModeWeight;
    private Object freightModeVolume;
    /**
     * The price fields are stored as set and never checked against each other: setting
     * originUnitPrice to 2.5 and skuQuantity to 4 leaves originAmount at 0.0 until setOriginAmount
     * is called, rather than 10.0.
     */
    private double originUnitPrice;
    private double originAmount;
    private double actualAmount;
    /**
     * Object-typed while the neighbouring amounts are double, so it needs a null check and a cast
     * before any arithmetic.
     */
    private Object itemShipmentFee;
    private double totalDiscountAmount;
    private double settlementAmount;
    /**
     * An int flag; any int value is accepted and it reads 0 until set.
     */
    private int isSupportReverse;
    private Object adjustLable;
    private int skuType;
    private int existInventory;
    private int itemType;
    private int orderSourceType;
    private int receiveOrderType;
    private int claimGoodsType;
    private Object combSkuId;
    private Object taxRate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public Object getOutOrderItemId() {
        return outOrderItemId;
    }

    public void setOutOrderItemId(Object outOrderItemId) {
        this.outOrderItemId = outOrderItemId;
    }

    /**
     * Returns null when unset, unlike the String getters of OrderDetailBean, which map null to an
     * empty string.
     */
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public ExtItemBean getExtItem() {
        return extItem;
    }

    public void setExtItem(ExtItemBean extItem) {
        this.extItem = extItem;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuPictureUrl() {
        return skuPictureUrl;
    }

    public void setSkuPictureUrl(String skuPictureUrl) {
        this.skuPictureUrl = skuPictureUrl;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * Starts at 0, so a line never given a quantity reads as zero units rather than failing.
     */
    public int getSkuQuantity() {
        return skuQuantity;
    }

    public void setSkuQuantity(int skuQuantity) {
        this.skuQuantity = skuQuantity;
    }

    public Object getRealQuantity() {
        return realQuantity;
    }

    public void setRealQuantity(Object realQuantity) {
        this.realQuantity = realQuantity;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public Object getFreightModeWeight() {
        return freightModeWeight;
    }

    public void setFreightModeWeight(Object freightModeWeight) {
        this.freightModeWeight = freightModeWeight;
    }

    public Object getFreightModeVolume() {
        return freightModeVolume;
    }

    public void setFreightModeVolume(Object freightModeVolume) {
        this.freightModeVolume = freightModeVolume;
    }

    public double getOriginUnitPrice() {
        return originUnitPrice;
    }

    public void setOriginUnitPrice(double originUnitPrice) {
        this.originUnitPrice = originUnitPrice;
    }

    public double getOriginAmount() {
        return originAmount;
    }

    public void setOriginAmount(double originAmount) {
        this.originAmount = originAmount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public Object getItemShipmentFee() {
        return itemShipmentFee;
    }

    public void setItemShipmentFee(Object itemShipmentFee) {
        this.itemShipmentFee = itemShipmentFee;
    }

    public double getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(double totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public double getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(double settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public int getIsSupportReverse() {
        return isSupportReverse;
    }

    public void setIsSupportReverse(int isSupportReverse) {
        this.isSupportReverse = isSupportReverse;
    }

    public Object getAdjustLable() {
        return adjustLable;
    }

    public void setAdjustLable(Object adjustLable) {
        this.adjustLable = adjustLable;
    }

    public int getSkuType() {
        return skuType;
    }

    public void setSkuType(int skuType) {
        this.skuType = skuType;
    }

    public int getExistInventory() {
        return existInventory;
    }

    public void setExistInventory(int existInventory) {
        this.existInventory = existInventory;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getOrderSourceType() {
        return orderSourceType;
    }

    public void setOrderSourceType(int orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    public int getReceiveOrderType() {
        return receiveOrderType;
    }

    public void setReceiveOrderType(int receiveOrderType) {
        this.receiveOrderType = receiveOrderType;
    }

    public int getClaimGoodsType() {
        return claimGoodsType;
    }

    public void setClaimGoodsType(int claimGoodsType) {
        this.claimGoodsType = claimGoodsType;
    }

    /**
     * Object-typed unlike the int skuId, so comparing the two needs a type check and conversion
     * first.
     */
    public Object getCombSkuId() {
        return combSkuId;
    }

    public void setCombSkuId(Object combSkuId) {
        this.combSkuId = combSkuId;
    }

    /**
     * Returns whatever was stored, or null; callers must check and cast before using it in
     * arithmetic.
     */
    public Object getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Object taxRate) {
        this.taxRate = taxRate;
    }


}
