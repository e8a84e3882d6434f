/*
 * Holds the details of one order as a mutable, Serializable record: values go in through setters
 * and come back through getters, and no method ties one field to another or computes anything. The
 * getters differ in how they treat unset values. Every String getter turns null into an empty
 * string, and the three List getters turn null into a new empty ArrayList. Getters typed Object or
 * OrderShippingDTOBean return the field as stored, null included, and primitive fields read 0 or
 * 0.0 until set. Item lines, state-machine entries and price entries are kept as lists of other
 * bean types.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Being Serializable, an instance can be written with Java object serialization only if every
 * value it holds at that moment is serializable too, which covers the nested bean types, the list
 * contents and whatever was put into the Object-typed fields.
 */
public class OrderDetailBean implements Serializable {

    /**
     * May stay null; reads go through getOrderStateMachineDTOS, which hides the null behind an
     * empty list.
     */
    private List<OrderStateMachineDTOSBean> orderStateMachineDTOS;
    /**
     * Primitive, so it reads 0 until setId is called; the class keeps no flag to tell an id of 0
     * from one never set.
     */
    private long id;

    /**
     * The five double amounts (this one, actualAmount and settlementAmount here, plus shipmentFee
     * and discountAmount further down) are stored exactly as set and never derived from one
     * another, so any total must be computed by the caller. Doing so in double carries binary
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so round before comparing or
     * showing the result.
     */
    private double amount;
    private double actualAmount;
    private double settlementAmount;

    /**
     * Same null handling as the state-machine list: the field can stay null while
     * getOrderPriceEntityDTOS returns an empty list.
     */
    private List<OrderPriceEntityDTOSBean> orderPriceEntityDTOS;

    /**
     * When set, returns the stored list itself, so changes made to it show up in this bean. When
     * null, returns a new empty list that is not kept: adding to it leaves the field null, and the
     * next call returns yet another empty list, so attach entries through
     * setOrderStateMachineDTOS.
     */
    public List<OrderStateMachineDTOSBean> getOrderStateMachineDTOS() {
        if (this.orderStateMachineDTOS == null) {
            return new ArrayList<>();
        }
        return orderStateMachineDTOS;
    }

    /**
     * Keeps the reference as given, null included; later changes the caller makes to that same
     * list are seen by the getter.
     */
    public void setOrderStateMachineDTOS(List<OrderStateMachineDTOSBean> orderStateMachineDTOS) {
        this.orderStateMachineDTOS = orderStateMachineDTOS;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Every String field in this class, such as this one, keeps null when unset or set to null,
     * while its getter reports that as an empty string, so callers never receive null from a
     * String getter.
     */
    private String parentOrderNo;

    private String orderNo;

    /**
     * Object-typed fields like this one accept any value; their getters return it as stored, null
     * included, so callers must null-check and cast to the type they expect.
     */
    private Object orderNoOut;

    private Object sellerId;


    /**
     * Int code fields such as this one read 0 until set. Where a matching ...Str field exists
     * (orderSource, claimGoodsType, orderType, tradeStatus), the two are stored independently and
     * nothing here keeps them in step, so setting the code does not update its text.
     */
    private int orderSource;

    private String orderSourceStr;

    private long storeId;

    private String storeName;

    private long merchantId;

    private Object merchantName;

    private String appId;

    private Object buyerId;

    private Object memberName;

    private String memberId;

    private int claimGoodsType;

    private String claimGoodsTypeStr;

    private String memberComment;

    private Object tradeType;

    private int orderType;

    private String orderTypeStr;

    /**
     * Stored as an int rather than a boolean; any int is accepted, and the class does not limit it
     * to particular values.
     */
    private int isSplit;

    private int tradeStatus;

    private String tradeStatusStr;

    private Object outTradeStatusStr;

    private Object paymentType;

    private int payStatus;

    private Object paymentTime;

    private String orderDate;

    private Object orderDateEnd;


    /**
     * Read back by getShipmentFee as stored; like the other amounts it starts at 0.0, and no
     * method adds it into amount or actualAmount.
     */
    private double shipmentFee;

    private double discountAmount;


    private int orderSupportReverseFlag;

    private int orderPromotion;

    private String deviceId;

    private String operatorId;

    private Object outRecordCode;

    private Object shipmentTime;

    private Object receiveGoodsTime;

    private Object isReverse;

    private Object warehouseCode;

    private Object warehouseName;

    private int goodsCount;

    private Object logisticsNo;

    private String logisticsCompanyName;

    private Object extInfo;

    private Object auditLabel;

    private Object fulfillOrderNo;

    private String remark;

    private Object orderRegisteredPersonInfoDTO;

    private Object orderChargeItemsDTOs;

    private Object orderInvoiceInfoDTO;

    private Object orderSinceDTO;

    private Object orderRegisteredItemDTO;

    private Object orderCountDTO;

    private Object orderShipmentDTO;

    /**
     * Unlike the Object-typed DTO fields around it, this one has a concrete bean type, but its
     * getter still returns it unchanged, so it can be null.
     */
    private OrderShippingDTOBean orderShippingDTO;

    private Object sign;

    private Object subOrderDTOs;

    private int scanCodeCheckStatus;

    private Object checkDateForScanCodeBuy;

    private String cancelDateTime;

    private int orderSourceType;

    private Object outActivityCode;

    /**
     * May stay null; getOrderItemDTO then hands out an empty list instead.
     */
    private List<OrderItemDTOBean> orderItemDTO;


    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    /**
     * With storeName never set this returns "" rather than null, so getStoreName().length() gives
     * 0 instead of throwing; because setStoreName("") reads back the same, a caller cannot tell an
     * unset name from an empty one.
     */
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

    /**
     * Returns the field as stored, so unlike getStoreName a null reaches the caller.
     */
    public Object getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(Object merchantName) {
        this.merchantName = merchantName;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Object getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(Object buyerId) {
        this.buyerId = buyerId;
    }

    public Object getMemberName() {
        return memberName;
    }

    public void setMemberName(Object memberName) {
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

    public Object getTradeType() {
        return tradeType;
    }

    public void setTradeType(Object tradeType) {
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

    public Object getOutTradeStatusStr() {
        return outTradeStatusStr;
    }

    public void setOutTradeStatusStr(Object outTradeStatusStr) {
        this.outTradeStatusStr = outTradeStatusStr;
    }

    public Object getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Object paymentType) {
        this.paymentType = paymentType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public Object getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Object paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * The date stays text exactly as set, or "" when unset; nothing here parses or checks its
     * format.
     */
    public String getOrderDate() {
        return orderDate == null ? "" : orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public Object getOrderDateEnd() {
        return orderDateEnd;
    }

    public void setOrderDateEnd(Object orderDateEnd) {
        this.orderDateEnd = orderDateEnd;
    }

    public String getOrderNo() {
        return orderNo == null ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Object getOrderNoOut() {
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

    /**
     * Returns the stored text, or "" when unset, without deriving it from the orderSource code.
     */
    public String getOrderSourceStr() {
        return orderSourceStr == null ? "" : orderSourceStr;
    }

    public void setOrderSourceStr(String orderSourceStr) {
        this.orderSourceStr = orderSourceStr;
    }

    public String getParentOrderNo() {
        return parentOrderNo == null ? "" : parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    /**
     * Returns the stored value only; it is not recalculated from the item lines or price entries.
     */
    public double getAmount() {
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

    public Object getOutRecordCode() {
        return outRecordCode;
    }

    public void setOutRecordCode(Object outRecordCode) {
        this.outRecordCode = outRecordCode;
    }

    public Object getShipmentTime() {
        return shipmentTime;
    }

    public void setShipmentTime(Object shipmentTime) {
        this.shipmentTime = shipmentTime;
    }

    public Object getReceiveGoodsTime() {
        return receiveGoodsTime;
    }

    public void setReceiveGoodsTime(Object receiveGoodsTime) {
        this.receiveGoodsTime = receiveGoodsTime;
    }

    public Object getIsReverse() {
        return isReverse;
    }

    public void setIsReverse(Object isReverse) {
        this.isReverse = isReverse;
    }

    public Object getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(Object warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public Object getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(Object warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * Returned as stored; it is not counted from the item list, so it can differ from
     * getOrderItemDTO().size() unless the caller sets both.
     */
    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public Object getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(Object logisticsNo) {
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

    public OrderShippingDTOBean getOrderShippingDTO() {
        return orderShippingDTO;
    }

    public void setOrderShippingDTO(OrderShippingDTOBean orderShippingDTO) {
        this.orderShippingDTO = orderShippingDTO;
    }

    public Object getSign() {
        return sign;
    }

    public void setSign(Object sign) {
        this.sign = sign;
    }

    public Object getSubOrderDTOs() {
        return subOrderDTOs;
    }

    public void setSubOrderDTOs(Object subOrderDTOs) {
        this.subOrderDTOs = subOrderDTOs;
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
        return outActivityCode;
    }

    public void setOutActivityCode(Object outActivityCode) {
        this.outActivityCode = outActivityCode;
    }

    /**
     * Follows the same rule as getOrderStateMachineDTOS: for an unset field,
     * getOrderItemDTO().size() is 0, yet adding to that result leaves the field null.
     */
    public List<OrderItemDTOBean> getOrderItemDTO() {
        if (this.orderItemDTO == null) {
            return new ArrayList<>();
        }
        return orderItemDTO;
    }

    /**
     * Stores the list reference as given; passing null clears it, after which the getter again
     * returns fresh empty lists.
     */
    public void setOrderItemDTO(List<OrderItemDTOBean> orderItemDTO) {
        this.orderItemDTO = orderItemDTO;
    }

    /**
     * Same null rule: the empty list returned for an unset field is not stored, so use
     * setOrderPriceEntityDTOS to attach price entries.
     */
    public List<OrderPriceEntityDTOSBean> getOrderPriceEntityDTOS() {
        if (this.orderPriceEntityDTOS == null) {
            return new ArrayList<>();
        }
        return orderPriceEntityDTOS;
    }

    public void setOrderPriceEntityDTOS(List<OrderPriceEntityDTOSBean> orderPriceEntityDTOS) {
        this.orderPriceEntityDTOS = orderPriceEntityDTOS;
    }

}
