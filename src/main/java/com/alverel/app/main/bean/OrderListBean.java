/*
 * Holds one order's header data as a mutable, Serializable record: identifiers, store and
 * merchant, member, status codes paired with display strings, timestamps kept as text, money
 * amounts as doubles, and the order's line items. Every String getter turns a null field into "",
 * and getOrderItemDTO turns a null list into a new empty list, so none of those getters returns
 * null, even on a fresh or partly filled instance. The Object-typed fields have no such fallback
 * and come back exactly as set, possibly null. There is no validation or cross-field logic, and
 * each setter simply overwrites one field.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * On a freshly constructed instance every numeric field is 0 or 0.0 and every reference is null.
 * All state comes from the setters, each of which overwrites one field with no check.
 */
public class OrderListBean implements Serializable {

    /**
     * As a primitive long, an unset id reads as 0, so 0 cannot be told apart from a missing id.
     */
    private long id;
    /**
     * Order numbers are text, and their getters map null to "". Code testing for a missing number
     * should check isEmpty(), since a null test never matches.
     */
    private String parentOrderNo;
    private String orderNo;
    /**
     * Object-typed: whatever is set is stored and returned unchanged, with no cast, copy or null
     * fallback, so a reader must check the runtime type itself.
     */
    private Object orderNoOut;
    private Object sellerId;
    /**
     * orderSource is a numeric code and orderSourceStr a separate text form, and neither is
     * derived from the other. A caller changing one must set the other to keep them in step. The
     * same holds for the claimGoodsType, orderType and tradeStatus pairs.
     */
    private int orderSource;
    private String orderSourceStr;
    /**
     * Store and merchant ids are long primitives defaulting to 0, while their names are Strings
     * read back as "" when unset.
     */
    private long storeId;
    private String storeName;
    private long merchantId;
    private String merchantName;
    private String appId;
    private String buyerId;
    private String memberName;
    private String memberId;
    private int claimGoodsType;
    private String claimGoodsTypeStr;
    private String memberComment;
    private String tradeType;
    private int orderType;
    private String orderTypeStr;
    /**
     * An int flag, unlike isReverse further down, which is a String and so reads as "" rather than
     * 0 when unset.
     */
    private int isSplit;
    private int tradeStatus;
    private String tradeStatusStr;
    /**
     * A second status text kept apart from tradeStatusStr; nothing here links the two.
     */
    private String outTradeStatusStr;
    private String paymentType;
    private int payStatus;
    /**
     * Times and dates are plain Strings with no parsing or format check. An unset one reads as "",
     * so code that parses them must handle the empty case first.
     */
    private String paymentTime;
    private String orderDate;
    private String orderDateEnd;
    /**
     * Money values are binary doubles, so for example 0.1 + 0.2 gives 0.30000000000000004, and
     * sums shown to users need rounding. The class computes none of these values from the others:
     * with amount 100.0, discountAmount 10.0 and shipmentFee 5.0, actualAmount stays whatever was
     * set, 0.0 by default.
     */
    private double amount;
    private double shipmentFee;
    private double discountAmount;
    private double actualAmount;
    private double settlementAmount;
    /**
     * Two int flags with no range check; the class attaches no meaning to their values.
     */
    private int orderSupportReverseFlag;
    private int orderPromotion;
    private String deviceId;
    /**
     * Device and operator ids are Strings read back as "" when unset.
     */
    private String operatorId;
    private String outRecordCode;
    private String shipmentTime;
    private String receiveGoodsTime;
    private String isReverse;
    private String warehouseCode;
    private String warehouseName;
    /**
     * A stored count that is never checked against the size of orderItemDTO, so both must be set
     * for them to agree.
     */
    private int goodsCount;
    /**
     * Logistics number and company name are text only and are not linked to orderShipmentDTO or
     * orderShippingDTO.
     */
    private String logisticsNo;
    private String logisticsCompanyName;
    private Object extInfo;
    private Object auditLabel;
    private Object fulfillOrderNo;
    private String remark;
    /**
     * These nested structures are all typed Object, so values are kept exactly as set. For
     * example, orderShipmentDTO is not converted to the OrderShipmentDTO class of this package,
     * and a reader must test its type before casting.
     */
    private Object orderPriceEntityDTOS;
    private Object orderRegisteredPersonInfoDTO;
    private Object orderChargeItemsDTOs;
    private Object orderInvoiceInfoDTO;
    private Object orderSinceDTO;
    private Object orderRegisteredItemDTO;
    private Object orderCountDTO;
    private Object orderShipmentDTO;
    private Object orderShippingDTO;
    /**
     * Held as a plain String; the class neither computes nor checks it.
     */
    private String sign;
    private Object subOrderDTOs;
    private Object orderStateMachineDTOS;
    /**
     * An int status defaulting to 0, separate from checkDateForScanCodeBuy, which is Object-typed
     * and returned as set.
     */
    private int scanCodeCheckStatus;
    private Object checkDateForScanCodeBuy;
    private String cancelDateTime;
    /**
     * Another int code, independent of orderSource and orderSourceStr; nothing here relates them.
     */
    private int orderSourceType;
    private Object outActivityCode;
    /**
     * The order's line items, stored by reference. The field may be null internally, but the
     * getter hides that.
     */
    private List<OrderItemDTOBean> orderItemDTO;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getParentOrderNo() {
        // Null becomes "" here and in every other String getter, while the setters keep null as
        // given, so the raw field and the returned value can differ.
        return parentOrderNo == null ? "" : parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Object getOrderNoOut() {
        // No null fallback, unlike the String getters: this returns null when unset.
        return orderNoOut;
    }

    public void setOrderNoOut(Object orderNoOut) {
        this.orderNoOut = orderNoOut;
    }

    public Object getSellerId() {
        return sellerId;
    }

    public void setSellerId(Object sellerId) {
        this.sellerId = sellerId;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderSourceStr() {
        return orderSourceStr == null ? "" : orderSourceStr;
    }

    public void setOrderSourceStr(String orderSourceStr) {
        this.orderSourceStr = orderSourceStr;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName == null ? "" : merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBuyerId() {
        return buyerId == null ? "" : buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getMemberName() {
        return memberName == null ? "" : memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberId() {
        return memberId == null ? "" : memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getClaimGoodsType() {
        return claimGoodsType;
    }

    public void setClaimGoodsType(int claimGoodsType) {
        this.claimGoodsType = claimGoodsType;
    }

    public String getClaimGoodsTypeStr() {
        return claimGoodsTypeStr == null ? "" : claimGoodsTypeStr;
    }

    public void setClaimGoodsTypeStr(String claimGoodsTypeStr) {
        this.claimGoodsTypeStr = claimGoodsTypeStr;
    }

    public String getMemberComment() {
        return memberComment == null ? "" : memberComment;
    }

    public void setMemberComment(String memberComment) {
        this.memberComment = memberComment;
    }

    public String getTradeType() {
        return tradeType == null ? "" : tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeStr() {
        return orderTypeStr == null ? "" : orderTypeStr;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public int getIsSplit() {
        return isSplit;
    }

    public void setIsSplit(int isSplit) {
        this.isSplit = isSplit;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTradeStatusStr() {
        return tradeStatusStr == null ? "" : tradeStatusStr;
    }

    public void setTradeStatusStr(String tradeStatusStr) {
        this.tradeStatusStr = tradeStatusStr;
    }

    public String getOutTradeStatusStr() {
        return outTradeStatusStr == null ? "" : outTradeStatusStr;
    }

    public void setOutTradeStatusStr(String outTradeStatusStr) {
        this.outTradeStatusStr = outTradeStatusStr;
    }

    public String getPaymentType() {
        return paymentType == null ? "" : paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getPaymentTime() {
        return paymentTime == null ? "" : paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getOrderDate() {
        return orderDate == null ? "" : orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDateEnd() {
        return orderDateEnd == null ? "" : orderDateEnd;
    }

    public void setOrderDateEnd(String orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public double getAmount() {
        // Returns the stored double as set; no rounding happens here.
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getShipmentFee() {
        return shipmentFee;
    }

    public void setShipmentFee(double shipmentFee) {
        this.shipmentFee = shipmentFee;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public double getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(double settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public int getOrderSupportReverseFlag() {
        return orderSupportReverseFlag;
    }

    public void setOrderSupportReverseFlag(int orderSupportReverseFlag) {
        this.orderSupportReverseFlag = orderSupportReverseFlag;
    }

    public int getOrderPromotion() {
        return orderPromotion;
    }

    public void setOrderPromotion(int orderPromotion) {
        this.orderPromotion = orderPromotion;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getOperatorId() {
        return operatorId == null ? "" : operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOutRecordCode() {
        return outRecordCode == null ? "" : outRecordCode;
    }

    public void setOutRecordCode(String outRecordCode) {
        this.outRecordCode = outRecordCode;
    }

    public String getShipmentTime() {
        return shipmentTime == null ? "" : shipmentTime;
    }

    public void setShipmentTime(String shipmentTime) {
        this.shipmentTime = shipmentTime;
    }

    public String getReceiveGoodsTime() {
        return receiveGoodsTime == null ? "" : receiveGoodsTime;
    }

    public void setReceiveGoodsTime(String receiveGoodsTime) {
        this.receiveGoodsTime = receiveGoodsTime;
    }

    public String getIsReverse() {
        // Returns "" when unset, so comparing the result to an expected text never throws on a
        // fresh bean.
        return isReverse == null ? "" : isReverse;
    }

    public void setIsReverse(String isReverse) {
        this.isReverse = isReverse;
    }

    public String getWarehouseCode() {
        return warehouseCode == null ? "" : warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName == null ? "" : warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public String getLogisticsNo() {
        return logisticsNo == null ? "" : logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName == null ? "" : logisticsCompanyName;
    }

    public void setLogisticsCompanyName(String logisticsCompanyName) {
        this.logisticsCompanyName = logisticsCompanyName;
    }

    public Object getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(Object extInfo) {
        this.extInfo = extInfo;
    }

    public Object getAuditLabel() {
        return auditLabel;
    }

    public void setAuditLabel(Object auditLabel) {
        this.auditLabel = auditLabel;
    }

    public Object getFulfillOrderNo() {
        return fulfillOrderNo;
    }

    public void setFulfillOrderNo(Object fulfillOrderNo) {
        this.fulfillOrderNo = fulfillOrderNo;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getOrderPriceEntityDTOS() {
        return orderPriceEntityDTOS;
    }

    public void setOrderPriceEntityDTOS(Object orderPriceEntityDTOS) {
        this.orderPriceEntityDTOS = orderPriceEntityDTOS;
    }

    public Object getOrderRegisteredPersonInfoDTO() {
        return orderRegisteredPersonInfoDTO;
    }

    public void setOrderRegisteredPersonInfoDTO(Object orderRegisteredPersonInfoDTO) {
        this.orderRegisteredPersonInfoDTO = orderRegisteredPersonInfoDTO;
    }

    public Object getOrderChargeItemsDTOs() {
        return orderChargeItemsDTOs;
    }

    public void setOrderChargeItemsDTOs(Object orderChargeItemsDTOs) {
        this.orderChargeItemsDTOs = orderChargeItemsDTOs;
    }

    public Object getOrderInvoiceInfoDTO() {
        return orderInvoiceInfoDTO;
    }

    public void setOrderInvoiceInfoDTO(Object orderInvoiceInfoDTO) {
        this.orderInvoiceInfoDTO = orderInvoiceInfoDTO;
    }

    public Object getOrderSinceDTO() {
        return orderSinceDTO;
    }

    public void setOrderSinceDTO(Object orderSinceDTO) {
        this.orderSinceDTO = orderSinceDTO;
    }

    public Object getOrderRegisteredItemDTO() {
        return orderRegisteredItemDTO;
    }

    public void setOrderRegisteredItemDTO(Object orderRegisteredItemDTO) {
        this.orderRegisteredItemDTO = orderRegisteredItemDTO;
    }

    public Object getOrderCountDTO() {
        return orderCountDTO;
    }

    public void setOrderCountDTO(Object orderCountDTO) {
        this.orderCountDTO = orderCountDTO;
    }

    public Object getOrderShipmentDTO() {
        return orderShipmentDTO;
    }

    public void setOrderShipmentDTO(Object orderShipmentDTO) {
        this.orderShipmentDTO = orderShipmentDTO;
    }

    public Object getOrderShippingDTO() {
        return orderShippingDTO;
    }

    public void setOrderShippingDTO(Object orderShippingDTO) {
        this.orderShippingDTO = orderShippingDTO;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Object getSubOrderDTOs() {
        return subOrderDTOs;
    }

    public void setSubOrderDTOs(Object subOrderDTOs) {
        this.subOrderDTOs = subOrderDTOs;
    }

    public Object getOrderStateMachineDTOS() {
        return orderStateMachineDTOS;
    }

    public void setOrderStateMachineDTOS(Object orderStateMachineDTOS) {
        this.orderStateMachineDTOS = orderStateMachineDTOS;
    }

    public int getScanCodeCheckStatus() {
        return scanCodeCheckStatus;
    }

    public void setScanCodeCheckStatus(int scanCodeCheckStatus) {
        this.scanCodeCheckStatus = scanCodeCheckStatus;
    }

    public Object getCheckDateForScanCodeBuy() {
        return checkDateForScanCodeBuy;
    }

    public void setCheckDateForScanCodeBuy(Object checkDateForScanCodeBuy) {
        this.checkDateForScanCodeBuy = checkDateForScanCodeBuy;
    }

    public String getCancelDateTime() {
        return cancelDateTime == null ? "" : cancelDateTime;
    }

    public void setCancelDateTime(String cancelDateTime) {
        this.cancelDateTime = cancelDateTime;
    }

    public int getOrderSourceType() {
        return orderSourceType;
    }

    public void setOrderSourceType(int orderSourceType) {
        this.orderSourceType = orderSourceType;
    }

    public Object getOutActivityCode() {
        // Object-typed like the other nested fields; returned as set, possibly null.
        return outActivityCode;
    }

    public void setOutActivityCode(Object outActivityCode) {
        this.outActivityCode = outActivityCode;
    }

    public List<OrderItemDTOBean> getOrderItemDTO() {
        // A null list yields a new ArrayList on every call that is never stored. Items added to it
        // are lost, and two calls return different objects, so attach items through
        // setOrderItemDTO instead.
        if (orderItemDTO == null) {
            return new ArrayList<>();
        }
        // A set list comes back as the same instance, so changes made through it alter this bean's
        // items directly.
        return orderItemDTO;
    }

    public void setOrderItemDTO(List<OrderItemDTOBean> orderItemDTO) {
        // Keeps the caller's list by reference; passing null makes the getter fall back to fresh
        // empty lists again.
        this.orderItemDTO = orderItemDTO;
    }

}
