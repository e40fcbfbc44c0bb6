/*
 * Describes one discount on an order: table location, people, staff and the user who applied it,
 * plus the amounts before and after. Most fields are only set here. Getters exist just for
 * tableCode, the two sums, status and the two timestamps, so those are the values code reads back.
 * createTime and useTime have no setters and are boxed Longs, so they stay null unless the object
 * came from parsed data.
 */
package cn.lorrilia.aijia.model;

/**
 * A remote discount on an unpaid order: the order's table and staff, the old total (sumConsume)
 * and the price after the discount (sumToPay). status "1" means the discount has been used.
 */
public class MerchantOrderDiscount {
    private String merchantCode;
    private String merchantName;
    private String orderNumber;
    private String transNo;
    private String tableTypeCode;
    private String tableTypeName;
    private String tableAreaCode;
    private String tableAreaName;
    private String tableCode;
    private String tableName;
    private String clientCode;
    private String clientName;
    /**
     * A primitive int, so an unset people count reads as 0.
     */
    private int peopleCount;
    private String waiterCode;
    private String waiterName;
    private String marketerCode;
    private String marketerName;
    /**
     * beginTime is a primitive long, so an unset begin time reads as 0, unlike the nullable
     * createTime and useTime.
     */
    private long beginTime;
    private String beginUserCode;
    private String beginUserName;
    private String checkOutUserName;
    private String discountName;
    private String discountUserName;
    /**
     * The amount taken off is sumConsume minus sumToPay; for example, 120.0 and 96.0 give 24.0
     * off.
     */
    private double sumConsume;
    private double sumToPay;
    /**
     * Held as text, so code must compare it with the string "1", not the number.
     */
    private String status;
    private Long createTime;
    private Long useTime;

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public void setTableTypeCode(String tableTypeCode) {
        this.tableTypeCode = tableTypeCode;
    }

    public void setTableTypeName(String tableTypeName) {
        this.tableTypeName = tableTypeName;
    }

    public void setTableAreaCode(String tableAreaCode) {
        this.tableAreaCode = tableAreaCode;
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

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public void setWaiterCode(String waiterCode) {
        this.waiterCode = waiterCode;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    public void setMarketerCode(String marketerCode) {
        this.marketerCode = marketerCode;
    }

    public void setMarketerName(String marketerName) {
        this.marketerName = marketerName;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setBeginUserCode(String beginUserCode) {
        this.beginUserCode = beginUserCode;
    }

    public void setBeginUserName(String beginUserName) {
        this.beginUserName = beginUserName;
    }

    public void setCheckOutUserName(String checkOutUserName) {
        this.checkOutUserName = checkOutUserName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setDiscountUserName(String discountUserName) {
        this.discountUserName = discountUserName;
    }

    public double getSumConsume() {
        return sumConsume;
    }

    public void setSumConsume(double sumConsume) {
        this.sumConsume = sumConsume;
    }

    public double getSumToPay() {
        return sumToPay;
    }

    public void setSumToPay(double sumToPay) {
        this.sumToPay = sumToPay;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Only status changes here; useTime has no setter and is not filled in by marking the discount
     * as used.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getUseTime() {
        return useTime;
    }
}
