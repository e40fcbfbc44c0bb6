/*
 * Holds one order's data as plain mutable properties: text codes and names, int flags and counts,
 * double amounts, a long start time, string times and two lists of CommodityBean. Every field is
 * private and reached only through a get/set pair that reads or writes it directly, with no check,
 * conversion or derived value, so the bean always returns exactly what was last set. Nothing is
 * initialised and no constructor is declared, so a new instance carries 0, 0.0 or null until
 * callers fill it. It implements Serializable so whole instances can be written to and read from
 * Java object streams.
 */
package cn.lorrilia.aijia.newui.order.bean;

import cn.lorrilia.aijia.model.CommodityBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a member changes it, and a stream written before such a change then fails to read back.
 * Serializing an instance whose item lists are non-null also needs CommodityBean and the list type
 * to be serializable. The class inherits Object's equals and hashCode, so two beans with identical
 * field values still compare unequal.
 */
public class OrderListBean implements Serializable {

    /**
     * Declared apart from the other fields but handled the same way: null until setProductName is
     * called.
     */
    private String productName;

    /**
     * Amounts like this one are doubles, so sums built from them carry binary rounding: 0.1 + 0.2
     * gives 0.30000000000000004, and any display or equality test should round first.
     */
    private double aliPaid;
    /**
     * Unlike the other time fields, which are Strings, this one is a long, so it sorts and
     * compares as a number; the bean places no range on it.
     */
    private long beginTime;
    private String beginUserCode;
    private String beginUserName;
    /**
     * Starts at 0; the bean never increments it, so any count change has to come through the
     * setter.
     */
    private int billPrintCount;
    private String branchCode;
    private String branchName;
    private String businessDate;
    private double cashPaid;
    private double chargeFee;
    private String checkOutTime;
    private String checkOutUserCode;
    private String checkOutUserName;
    private double chequePaid;
    private String clientCode;
    private String clientName;
    private double containTaxPrice;
    /**
     * An int next to the double containTaxPrice, so a double total passed in needs an explicit
     * cast, which truncates toward zero: (int) 12.9 stores 12.
     */
    private int containTaxSum;
    private String correctDt;
    private String correctReason;
    private String correctUserCode;
    private String correctUserName;
    private double costAvgPrice;
    /**
     * Also an int while costAvgPrice is a double; the same truncating cast applies when filling it
     * from a decimal value.
     */
    private int costSum;
    private double creditCardPaid;
    private String deliveryType;
    private String discountName;
    private String discountPlanCode;
    private String discountPlanName;
    private String discountUserCode;
    private String discountUserName;
    private String distributDt;
    private String distributor;
    private String distributorPhone;
    private String finishDt;
    private String finishPersonCode;
    private String finishPersonName;
    /**
     * The three gross-profit fields are ints, so a rate kept here holds no fraction; 12.5 cast in
     * is stored as 12.
     */
    private int grossProfit;
    private int grossProfitRate;
    private int grossProfitWeight;
    /**
     * Defaults to 0, so a bean that never had setId called cannot be told apart from one whose id
     * was set to 0.
     */
    private int id;
    private String invoiceCode;
    private String invoiceConpayName;
    private double invoicePrice;
    private String invoiceRemark;
    /**
     * The is* fields are ints rather than booleans, so any integer is stored as given and none is
     * limited to two values by this class.
     */
    private int isCheckOut;
    private int isCorrect;
    private int isZeroCheck;
    private String leaveTime;
    private String marketerCode;
    private String marketerName;
    private String memberCardID;
    private double memberCardPaid;
    private String memberCode;
    private String memberName;
    private String merchantCode;
    private String merchantName;
    private String onlineUserCode;
    private String onlineUserLogo;
    private String onlineUserName;
    private String openId;
    private String orderDt;
    /**
     * Kept as a double here, so a fractional count such as 1.5 survives the round trip.
     */
    private double orderMenuCount;
    private String orderNumber;
    /**
     * Any int is accepted; the bean does not map or check status codes.
     */
    private int orderStatus;
    private String orderType;
    private double otherPaid;
    private String payType;
    private String payTypeName;
    private int peopleCount;
    private double presentMoney;
    private String receiptDt;
    private String receiptPersonCode;
    private String receiptPersonName;
    private int receiptStatus;
    private String refuseReason;
    private int saleWeight;
    private String shiftCode;
    private String shiftName;
    private String sourceCode;
    private String sourceName;
    private double sumConsume;
    private double sumPaid;
    private double sumToPay;
    private String syncDt;
    private int syncStatus;
    private String tableAreaCode;
    private String tableAreaName;
    private String tableCode;
    private String tableName;
    private String tableTypeCode;
    private String tableTypeName;
    private int taxSum;
    private String transNo;
    private String waiterCode;
    private String waiterName;
    private double wechatPaid;
    private String yuJieTime;
    private String yuJieUserCode;
    private String yuJieUserName;
    /**
     * Declared after the other scalars, but its accessors sit between those of sumPaid and
     * sumToPay; the order of declarations has no effect on behaviour.
     */
    private double refundAmount;
    /**
     * Both item lists stay null until their setters run, so code that iterates them must handle
     * null.
     */
    private List<CommodityBean> merchantOrderItemHistoryList;
    private List<CommodityBean> merchantOrderItemList;

    /**
     * Each getter below returns its field as stored, with no copy, default substitution or
     * formatting.
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Each setter below stores its argument with no null or range check; passing null clears a
     * String or List field.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getAliPaid() {
        return aliPaid;
    }

    public void setAliPaid(double aliPaid) {
        this.aliPaid = aliPaid;
    }

    public long getBeginTime() {
        return beginTime;
    }

    /**
     * Negative and zero values are stored as given.
     */
    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginUserCode() {
        return beginUserCode;
    }

    public void setBeginUserCode(String beginUserCode) {
        this.beginUserCode = beginUserCode;
    }

    public String getBeginUserName() {
        return beginUserName;
    }

    public void setBeginUserName(String beginUserName) {
        this.beginUserName = beginUserName;
    }

    public int getBillPrintCount() {
        return billPrintCount;
    }

    /**
     * A negative count is accepted, since nothing here validates it.
     */
    public void setBillPrintCount(int billPrintCount) {
        this.billPrintCount = billPrintCount;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBusinessDate() {
        return businessDate;
    }

    public void setBusinessDate(String businessDate) {
        this.businessDate = businessDate;
    }

    public double getCashPaid() {
        return cashPaid;
    }

    public void setCashPaid(double cashPaid) {
        this.cashPaid = cashPaid;
    }

    public double getChargeFee() {
        return chargeFee;
    }

    public void setChargeFee(double chargeFee) {
        this.chargeFee = chargeFee;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getCheckOutUserCode() {
        return checkOutUserCode;
    }

    public void setCheckOutUserCode(String checkOutUserCode) {
        this.checkOutUserCode = checkOutUserCode;
    }

    public String getCheckOutUserName() {
        return checkOutUserName;
    }

    public void setCheckOutUserName(String checkOutUserName) {
        this.checkOutUserName = checkOutUserName;
    }

    public double getChequePaid() {
        return chequePaid;
    }

    public void setChequePaid(double chequePaid) {
        this.chequePaid = chequePaid;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public double getContainTaxPrice() {
        return containTaxPrice;
    }

    public void setContainTaxPrice(double containTaxPrice) {
        this.containTaxPrice = containTaxPrice;
    }

    public int getContainTaxSum() {
        return containTaxSum;
    }

    /**
     * Callers with a double total must cast; (int) -3.7 stores -3, because the cast truncates
     * toward zero rather than rounding down.
     */
    public void setContainTaxSum(int containTaxSum) {
        this.containTaxSum = containTaxSum;
    }

    public String getCorrectDt() {
        return correctDt;
    }

    public void setCorrectDt(String correctDt) {
        this.correctDt = correctDt;
    }

    public String getCorrectReason() {
        return correctReason;
    }

    public void setCorrectReason(String correctReason) {
        this.correctReason = correctReason;
    }

    public String getCorrectUserCode() {
        return correctUserCode;
    }

    public void setCorrectUserCode(String correctUserCode) {
        this.correctUserCode = correctUserCode;
    }

    public String getCorrectUserName() {
        return correctUserName;
    }

    public void setCorrectUserName(String correctUserName) {
        this.correctUserName = correctUserName;
    }

    public double getCostAvgPrice() {
        return costAvgPrice;
    }

    public void setCostAvgPrice(double costAvgPrice) {
        this.costAvgPrice = costAvgPrice;
    }

    public int getCostSum() {
        return costSum;
    }

    public void setCostSum(int costSum) {
        this.costSum = costSum;
    }

    public double getCreditCardPaid() {
        return creditCardPaid;
    }

    public void setCreditCardPaid(double creditCardPaid) {
        this.creditCardPaid = creditCardPaid;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getDiscountPlanCode() {
        return discountPlanCode;
    }

    public void setDiscountPlanCode(String discountPlanCode) {
        this.discountPlanCode = discountPlanCode;
    }

    public String getDiscountPlanName() {
        return discountPlanName;
    }

    public void setDiscountPlanName(String discountPlanName) {
        this.discountPlanName = discountPlanName;
    }

    public String getDiscountUserCode() {
        return discountUserCode;
    }

    public void setDiscountUserCode(String discountUserCode) {
        this.discountUserCode = discountUserCode;
    }

    public String getDiscountUserName() {
        return discountUserName;
    }

    public void setDiscountUserName(String discountUserName) {
        this.discountUserName = discountUserName;
    }

    public String getDistributDt() {
        return distributDt;
    }

    public void setDistributDt(String distributDt) {
        this.distributDt = distributDt;
    }

    public String getDistributor() {
        return distributor;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public String getDistributorPhone() {
        return distributorPhone;
    }

    public void setDistributorPhone(String distributorPhone) {
        this.distributorPhone = distributorPhone;
    }

    public String getFinishDt() {
        return finishDt;
    }

    public void setFinishDt(String finishDt) {
        this.finishDt = finishDt;
    }

    public String getFinishPersonCode() {
        return finishPersonCode;
    }

    public void setFinishPersonCode(String finishPersonCode) {
        this.finishPersonCode = finishPersonCode;
    }

    public String getFinishPersonName() {
        return finishPersonName;
    }

    public void setFinishPersonName(String finishPersonName) {
        this.finishPersonName = finishPersonName;
    }

    public int getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(int grossProfit) {
        this.grossProfit = grossProfit;
    }

    public int getGrossProfitRate() {
        return grossProfitRate;
    }

    public void setGrossProfitRate(int grossProfitRate) {
        this.grossProfitRate = grossProfitRate;
    }

    public int getGrossProfitWeight() {
        return grossProfitWeight;
    }

    public void setGrossProfitWeight(int grossProfitWeight) {
        this.grossProfitWeight = grossProfitWeight;
    }

    /**
     * Returns 0 for a bean whose id was never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceConpayName() {
        return invoiceConpayName;
    }

    public void setInvoiceConpayName(String invoiceConpayName) {
        this.invoiceConpayName = invoiceConpayName;
    }

    public double getInvoicePrice() {
        return invoicePrice;
    }

    public void setInvoicePrice(double invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public String getInvoiceRemark() {
        return invoiceRemark;
    }

    public void setInvoiceRemark(String invoiceRemark) {
        this.invoiceRemark = invoiceRemark;
    }

    public int getIsCheckOut() {
        return isCheckOut;
    }

    /**
     * Whatever int is passed becomes the stored flag, with no restriction to 0 or 1.
     */
    public void setIsCheckOut(int isCheckOut) {
        this.isCheckOut = isCheckOut;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public int getIsZeroCheck() {
        return isZeroCheck;
    }

    public void setIsZeroCheck(int isZeroCheck) {
        this.isZeroCheck = isZeroCheck;
    }

    public String getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(String leaveTime) {
        this.leaveTime = leaveTime;
    }

    public String getMarketerCode() {
        return marketerCode;
    }

    public void setMarketerCode(String marketerCode) {
        this.marketerCode = marketerCode;
    }

    public String getMarketerName() {
        return marketerName;
    }

    public void setMarketerName(String marketerName) {
        this.marketerName = marketerName;
    }

    public String getMemberCardID() {
        return memberCardID;
    }

    public void setMemberCardID(String memberCardID) {
        this.memberCardID = memberCardID;
    }

    public double getMemberCardPaid() {
        return memberCardPaid;
    }

    public void setMemberCardPaid(double memberCardPaid) {
        this.memberCardPaid = memberCardPaid;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getOnlineUserCode() {
        return onlineUserCode;
    }

    public void setOnlineUserCode(String onlineUserCode) {
        this.onlineUserCode = onlineUserCode;
    }

    public String getOnlineUserLogo() {
        return onlineUserLogo;
    }

    public void setOnlineUserLogo(String onlineUserLogo) {
        this.onlineUserLogo = onlineUserLogo;
    }

    public String getOnlineUserName() {
        return onlineUserName;
    }

    public void setOnlineUserName(String onlineUserName) {
        this.onlineUserName = onlineUserName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOrderDt() {
        return orderDt;
    }

    public void setOrderDt(String orderDt) {
        this.orderDt = orderDt;
    }

    public double getOrderMenuCount() {
        return orderMenuCount;
    }

    /**
     * Storing 2.5 returns 2.5 from getOrderMenuCount; nothing rounds it to a whole number.
     */
    public void setOrderMenuCount(double orderMenuCount) {
        this.orderMenuCount = orderMenuCount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public double getOtherPaid() {
        return otherPaid;
    }

    public void setOtherPaid(double otherPaid) {
        this.otherPaid = otherPaid;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public double getPresentMoney() {
        return presentMoney;
    }

    public void setPresentMoney(double presentMoney) {
        this.presentMoney = presentMoney;
    }

    public String getReceiptDt() {
        return receiptDt;
    }

    public void setReceiptDt(String receiptDt) {
        this.receiptDt = receiptDt;
    }

    public String getReceiptPersonCode() {
        return receiptPersonCode;
    }

    public void setReceiptPersonCode(String receiptPersonCode) {
        this.receiptPersonCode = receiptPersonCode;
    }

    public String getReceiptPersonName() {
        return receiptPersonName;
    }

    public void setReceiptPersonName(String receiptPersonName) {
        this.receiptPersonName = receiptPersonName;
    }

    public int getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(int receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getSaleWeight() {
        return saleWeight;
    }

    public void setSaleWeight(int saleWeight) {
        this.saleWeight = saleWeight;
    }

    public String getShiftCode() {
        return shiftCode;
    }

    public void setShiftCode(String shiftCode) {
        this.shiftCode = shiftCode;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public double getSumConsume() {
        return sumConsume;
    }

    public void setSumConsume(double sumConsume) {
        this.sumConsume = sumConsume;
    }

    /**
     * Returns only what setSumPaid stored; it is not added up from the per-channel paid fields, so
     * setting cashPaid to 30 and wechatPaid to 20 leaves this at its earlier value, 0.0 on a new
     * bean.
     */
    public double getSumPaid() {
        return sumPaid;
    }

    public void setSumPaid(double sumPaid) {
        this.sumPaid = sumPaid;
    }

    /**
     * Independent of every other amount; setting a refund does not lower sumPaid or raise
     * sumToPay.
     */
    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * Not computed from sumConsume and sumPaid: with sumConsume 100 and sumPaid 40 on a new bean
     * this still returns 0.0 until setSumToPay stores 60 or any other value.
     */
    public double getSumToPay() {
        return sumToPay;
    }

    public void setSumToPay(double sumToPay) {
        this.sumToPay = sumToPay;
    }

    public String getSyncDt() {
        return syncDt;
    }

    public void setSyncDt(String syncDt) {
        this.syncDt = syncDt;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getTableAreaCode() {
        return tableAreaCode;
    }

    public void setTableAreaCode(String tableAreaCode) {
        this.tableAreaCode = tableAreaCode;
    }

    public String getTableAreaName() {
        return tableAreaName;
    }

    public void setTableAreaName(String tableAreaName) {
        this.tableAreaName = tableAreaName;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableTypeCode() {
        return tableTypeCode;
    }

    public void setTableTypeCode(String tableTypeCode) {
        this.tableTypeCode = tableTypeCode;
    }

    public String getTableTypeName() {
        return tableTypeName;
    }

    public void setTableTypeName(String tableTypeName) {
        this.tableTypeName = tableTypeName;
    }

    public int getTaxSum() {
        return taxSum;
    }

    public void setTaxSum(int taxSum) {
        this.taxSum = taxSum;
    }

    public String getTransNo() {
        return transNo;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public String getWaiterCode() {
        return waiterCode;
    }

    public void setWaiterCode(String waiterCode) {
        this.waiterCode = waiterCode;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public double getWechatPaid() {
        return wechatPaid;
    }

    public void setWechatPaid(double wechatPaid) {
        this.wechatPaid = wechatPaid;
    }

    public String getYuJieTime() {
        return yuJieTime;
    }

    public void setYuJieTime(String yuJieTime) {
        this.yuJieTime = yuJieTime;
    }

    public String getYuJieUserCode() {
        return yuJieUserCode;
    }

    public void setYuJieUserCode(String yuJieUserCode) {
        this.yuJieUserCode = yuJieUserCode;
    }

    public String getYuJieUserName() {
        return yuJieUserName;
    }

    public void setYuJieUserName(String yuJieUserName) {
        this.yuJieUserName = yuJieUserName;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean; it is null if never set.
     */
    public List<CommodityBean> getMerchantOrderItemHistoryList() {
        return merchantOrderItemHistoryList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through the bean; the
     * same list may also be handed to setMerchantOrderItemList, and the bean then shares it
     * between both fields.
     */
    public void setMerchantOrderItemHistoryList(List<CommodityBean> merchantOrderItemHistoryList) {
        this.merchantOrderItemHistoryList = merchantOrderItemHistoryList;
    }

    public List<CommodityBean> getMerchantOrderItemList() {
        return merchantOrderItemList;
    }

    /**
     * Replaces only the current item list; merchantOrderItemHistoryList is left untouched, and
     * nothing copies or merges between the two.
     */
    public void setMerchantOrderItemList(List<CommodityBean> merchantOrderItemList) {
        this.merchantOrderItemList = merchantOrderItemList;
    }

}
