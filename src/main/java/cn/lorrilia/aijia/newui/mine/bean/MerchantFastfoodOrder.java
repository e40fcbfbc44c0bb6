/*
 * Holds one fast-food order as a mutable bean: order and merchant identity, table and branch, the
 * user codes and times for the begin, yuJie, check-out and discount steps, payment amounts, sync
 * state and item lines. Most state is private behind get/set pairs that store and return values
 * unchanged, with no validation or derived fields. orderType, tableAreaName, transNo and
 * merchantOrderItemList are public fields with no accessors. Every numeric field is a wrapper
 * type, so an unset value reads as null rather than zero.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.util.Date;
import java.util.List;

public class MerchantFastfoodOrder{

    /**
     * Boxed id: it is null until setId is called, so code that unboxes it to int must set it first
     * or it throws NullPointerException.
     */
    private Integer id;
    /**
     * orderNumber is text with no format checked here. The class has no equals, so two orders with
     * the same orderNumber are still distinct objects.
     */
    private String orderNumber;
    private String merchantCode;
    private String merchantName;
    private String merchantAddress;
    private String branchCode;
    private String branchName;
    private String tableCode;
    private String tableName;
    private String tableTypeCode;
    /**
     * trType and timeSuatus are kept as free text, and nothing in this class restricts their
     * values.
     */
    private String trType;
    /**
     * productCode and groupCode sit on the order itself, separate from the codes carried by each
     * item line.
     */
    private String productCode;
    private String groupCode;
    private String tableAreaCode;
    /**
     * openId, memberCode, memberCardID and memberName are separate fields; setting memberCode does
     * not fill memberName.
     */
    private String openId;
    private String memberCode;
    private String timeSuatus;
    private String memberCardID;
    private String memberName;
    /**
     * This is a stored count only; nothing here keeps orderMenuCount in step with the size of
     * orderItemList or merchantOrderItemList.
     */
    private Integer orderMenuCount;
    private String deliveryType;
    private String logo;
    private String phone;
    private String nickName;
    private String clientCode;
    private String clientName;
    /**
     * peopleCount is an Integer, so null means it was never set, which differs from a count of 0.
     */
    private Integer peopleCount;
    private String userName;
    private String waiterCode;
    private String waiterName;
    private String onlineUserCode;
    private String onlineUserLogo;
    private String onlineUserName;
    /**
     * Date fields such as this one are held by reference: the getter returns the same object, so
     * changing a returned Date changes this order.
     */
    private Date beginTime;
    private String beginUserCode;
    private String beginUserName;
    /**
     * yuJieTime and its user code and name form one group, set through three independent setters.
     */
    private Date yuJieTime;
    private String yuJieUserCode;
    private String yuJieUserName;
    /**
     * Integer flags like isCheckOut and isZeroCheck may be null. A check such as getIsCheckOut()
     * == 1 unboxes the value and throws NullPointerException on an unset order.
     */
    private Integer isCheckOut;
    private Integer isZeroCheck;
    private Date checkOutTime;
    private String checkOutUserCode;
    private String checkOutUserName;
    private String discountName;
    private String discountUserCode;
    private String discountUserName;
    /**
     * fullDiscount is an Integer, while the money amounts that follow are Double.
     */
    private Integer fullDiscount;
    /**
     * Each amount is stored independently. No method derives sumToPay from sumConsume and
     * discounts, so setting sumConsume to 100.0 leaves sumToPay as it was.
     */
    private Double sumConsume;
    private Double depositMoney;
    private String depositUserCode;
    /**
     * cashBackMoney and presentMoney are independent amounts; nothing here subtracts them from
     * sumToPay.
     */
    private Double cashBackMoney;
    private String cashBackUserCode;
    private Double presentMoney;
    private Double sumDiscount;
    private Double rebateMoney;
    /**
     * status is a String held apart from isCheckOut, and the class does not keep the two
     * consistent.
     */
    private String status;
    private Double sumToPay;
    private String source;
    /**
     * startTime and endTime are Long numbers, unlike the Date fields, and have no link to
     * beginTime or checkOutTime.
     */
    private Long startTime;
    private Long endTime;
    /**
     * count is text, not a number, so callers parse it before arithmetic.
     */
    private String count;
    /**
     * sumPaid and the per-method amounts below are set separately. With sumCashPaid 30.0 and
     * sumMemberCard 20.0, sumPaid still holds whatever was last set, not 50.0.
     */
    private Double sumPaid;
    private Date orderDt;
    private Double sumCashPaid;
    private Double sumCheque;
    private Double sumMemberCard;
    private Double sumChargeUp;
    private Double sumTreat;
    private Double sumCreditCard;
    private Double sumElsePaid;
    private Double sumOfInvoice;
    private String invoiceRemark;
    private String remark;

    public String orderType;

    public String tableAreaName;
    public String transNo;
    /**
     * leaveTime is another Date held by reference, returned and stored without a copy.
     */
    private Date leaveTime;
    /**
     * isArchived, isUploaded, billPrintCount and syncStatus are boxed, so each may be null rather
     * than 0.
     */
    private Integer isArchived;
    private Integer isUploaded;
    private Integer billPrintCount;
    private String treatUserCode;
    private Date syncDt;
    private Integer syncStatus;
    /**
     * isOut is a String, unlike the Integer flags such as isArchived.
     */
    private String isOut;
    /**
     * The order has two separate item lists: orderItemList through its accessors and
     * merchantOrderItemList as a public field. Assigning one leaves the other unchanged, so code
     * must read whichever one was filled.
     */
    private List<MerchantFastfoodOrderItem> orderItemList;
    public List<MerchantFastfoodOrderItem> merchantOrderItemList;
    /**
     * curruntPage is text kept with the order, with no numeric range enforced here.
     */
    private String curruntPage;

    public String getIsOut() {
        return isOut;
    }

    public void setIsOut(String isOut) {
        this.isOut = isOut;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }


    public String getTrType() {
        return trType;
    }

    public void setTrType(String trType) {
        this.trType = trType;
    }

    public String getTimeSuatus() {
        return timeSuatus;
    }

    public void setTimeSuatus(String timeSuatus) {
        this.timeSuatus = timeSuatus;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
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

    /**
     * tableCode and tableName are set separately, so they can disagree if only one setter is
     * called.
     */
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

    public String getTableAreaCode() {
        return tableAreaCode;
    }

    public void setTableAreaCode(String tableAreaCode) {
        this.tableAreaCode = tableAreaCode;
    }


    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberCardID() {
        return memberCardID;
    }

    public void setMemberCardID(String memberCardID) {
        this.memberCardID = memberCardID;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }


    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    /**
     * Returns null when unset; assigning the result to an int unboxes it and throws
     * NullPointerException.
     */
    public Integer getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(Integer peopleCount) {
        this.peopleCount = peopleCount;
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


    /**
     * Hands back the stored Date itself, not a copy.
     */
    public Date getBeginTime() {
        return beginTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show
     * through this order.
     */
    public void setBeginTime(Date beginTime) {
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


    public Date getYuJieTime() {
        return yuJieTime;
    }

    public void setYuJieTime(Date yuJieTime) {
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


    public Integer getIsCheckOut() {
        return isCheckOut;
    }

    public void setIsCheckOut(Integer isCheckOut) {
        this.isCheckOut = isCheckOut;
    }


    public Integer getIsZeroCheck() {
        return isZeroCheck;
    }

    public void setIsZeroCheck(Integer isZeroCheck) {
        this.isZeroCheck = isZeroCheck;
    }


    /**
     * checkOutTime is held by reference like beginTime; setting it does not change isCheckOut.
     */
    public Date getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(Date checkOutTime) {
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


    /**
     * discountName and its user code and name form a group, and sumDiscount is not derived from
     * them.
     */
    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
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


    public Integer getFullDiscount() {
        return fullDiscount;
    }

    public void setFullDiscount(Integer fullDiscount) {
        this.fullDiscount = fullDiscount;
    }


    /**
     * sumConsume is returned as stored; it is not recomputed from the item lines.
     */
    public Double getSumConsume() {
        return sumConsume;
    }

    public void setSumConsume(Double sumConsume) {
        this.sumConsume = sumConsume;
    }


    public Double getDepositMoney() {
        return depositMoney;
    }

    public void setDepositMoney(Double depositMoney) {
        this.depositMoney = depositMoney;
    }


    public String getDepositUserCode() {
        return depositUserCode;
    }

    public void setDepositUserCode(String depositUserCode) {
        this.depositUserCode = depositUserCode;
    }


    public Double getCashBackMoney() {
        return cashBackMoney;
    }

    public void setCashBackMoney(Double cashBackMoney) {
        this.cashBackMoney = cashBackMoney;
    }


    public String getCashBackUserCode() {
        return cashBackUserCode;
    }

    public void setCashBackUserCode(String cashBackUserCode) {
        this.cashBackUserCode = cashBackUserCode;
    }


    public Double getPresentMoney() {
        return presentMoney;
    }

    public void setPresentMoney(Double presentMoney) {
        this.presentMoney = presentMoney;
    }


    public Double getSumDiscount() {
        return sumDiscount;
    }

    public void setSumDiscount(Double sumDiscount) {
        this.sumDiscount = sumDiscount;
    }


    public Double getRebateMoney() {
        return rebateMoney;
    }

    public void setRebateMoney(Double rebateMoney) {
        this.rebateMoney = rebateMoney;
    }


    /**
     * sumToPay is whatever setSumToPay last stored, or null.
     */
    public Double getSumToPay() {
        return sumToPay;
    }

    public void setSumToPay(Double sumToPay) {
        this.sumToPay = sumToPay;
    }


    public Double getSumPaid() {
        return sumPaid;
    }

    public void setSumPaid(Double sumPaid) {
        this.sumPaid = sumPaid;
    }


    public Double getSumCashPaid() {
        return sumCashPaid;
    }

    public void setSumCashPaid(Double sumCashPaid) {
        this.sumCashPaid = sumCashPaid;
    }


    public Double getSumCheque() {
        return sumCheque;
    }

    public void setSumCheque(Double sumCheque) {
        this.sumCheque = sumCheque;
    }


    public Double getSumMemberCard() {
        return sumMemberCard;
    }

    public void setSumMemberCard(Double sumMemberCard) {
        this.sumMemberCard = sumMemberCard;
    }


    public Double getSumChargeUp() {
        return sumChargeUp;
    }

    public void setSumChargeUp(Double sumChargeUp) {
        this.sumChargeUp = sumChargeUp;
    }


    public Double getSumTreat() {
        return sumTreat;
    }

    public void setSumTreat(Double sumTreat) {
        this.sumTreat = sumTreat;
    }


    public Double getSumCreditCard() {
        return sumCreditCard;
    }

    public void setSumCreditCard(Double sumCreditCard) {
        this.sumCreditCard = sumCreditCard;
    }


    public Double getSumElsePaid() {
        return sumElsePaid;
    }

    public void setSumElsePaid(Double sumElsePaid) {
        this.sumElsePaid = sumElsePaid;
    }


    public Double getSumOfInvoice() {
        return sumOfInvoice;
    }

    public void setSumOfInvoice(Double sumOfInvoice) {
        this.sumOfInvoice = sumOfInvoice;
    }


    public String getInvoiceRemark() {
        return invoiceRemark;
    }

    public void setInvoiceRemark(String invoiceRemark) {
        this.invoiceRemark = invoiceRemark;
    }


    public Date getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(Date leaveTime) {
        this.leaveTime = leaveTime;
    }


    public Integer getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(Integer isArchived) {
        this.isArchived = isArchived;
    }


    public Integer getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(Integer isUploaded) {
        this.isUploaded = isUploaded;
    }


    public Integer getOrderMenuCount() {
        return orderMenuCount;
    }

    public void setOrderMenuCount(Integer orderMenuCount) {
        this.orderMenuCount = orderMenuCount;
    }


    /**
     * billPrintCount is never incremented here, so callers set the new count themselves.
     */
    public Integer getBillPrintCount() {
        return billPrintCount;
    }

    public void setBillPrintCount(Integer billPrintCount) {
        this.billPrintCount = billPrintCount;
    }


    public String getTreatUserCode() {
        return treatUserCode;
    }

    public void setTreatUserCode(String treatUserCode) {
        this.treatUserCode = treatUserCode;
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


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    /**
     * orderDt is another Date held by reference, separate from beginTime and checkOutTime.
     */
    public Date getOrderDt() {
        return orderDt;
    }

    public void setOrderDt(Date orderDt) {
        this.orderDt = orderDt;
    }


    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * source is free text, set only through setSource.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    /**
     * syncDt and syncStatus are set independently; setting one never updates the other.
     */
    public Date getSyncDt() {
        return syncDt;
    }

    public void setSyncDt(Date syncDt) {
        this.syncDt = syncDt;
    }


    public Integer getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(Integer syncStatus) {
        this.syncStatus = syncStatus;
    }


    /**
     * deliveryType is free text, and no value list is enforced.
     */
    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }


    /**
     * The online user code, logo and name are set one by one; none of them fills the others.
     */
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


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Returns the stored list itself, so adding or removing items through it changes this order's
     * list; it returns null if no list was set.
     */
    public List<MerchantFastfoodOrderItem> getOrderItemList() {
        return orderItemList;
    }

    /**
     * Stores the given list without copying it, so later changes made by the caller are seen here.
     */
    public void setOrderItemList(List<MerchantFastfoodOrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public String getCurruntPage() {
        return curruntPage;
    }

    public void setCurruntPage(String curruntPage) {
        this.curruntPage = curruntPage;
    }

    /**
     * 起始时间
     */

    public Long getStartTime() {
        return startTime;
    }

    /**
     * Stores the Long as given, including null; no check ties it to endTime.
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * 结束时间
     */

    public Long getEndTime() {
        return endTime;
    }

    /**
     * There is no check that endTime is not before startTime, so a pair like 200 and 100 is
     * accepted as is.
     */
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getCount() {
        return count;
    }

    /**
     * Accepts any text, including non-numeric strings.
     */
    public void setCount(String count) {
        this.count = count;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

}
