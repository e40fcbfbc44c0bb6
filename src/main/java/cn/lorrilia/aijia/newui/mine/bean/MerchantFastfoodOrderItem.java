/*
 * Carries one ordered dish's values for the save request. Callers fill it through setters only. It
 * has no getters and its fields are private, so its values leave the object only by reflection, as
 * a serializer reads them.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.util.Date;

/**
 * One dish line of a MerchantFastfoodOrder, sent inside the saveMerchantOrder body.
 */
public class MerchantFastfoodOrderItem {

    private String orderNumber;
    private String productCode;
    /**
     * Prices, amounts and the quantity are boxed Double rather than double, so an unset field
     * stays null instead of defaulting to 0.0.
     */
    private Double productPrice;
    private String categoryCode;
    private String categoryName;
    private String unit;
    /**
     * num is a Double, so fractional quantities such as 0.5 can be stored as well as whole counts.
     */
    private Double num;
    private Double normalPrice;
    private String tableCode;
    private String tableName;
    private String productName;
    private Double payPrice;
    private Double sumConsume;
    private Double sumConsumePay;
    /**
     * The is* flags and status are Integer, not boolean, so each holds any whole number and stays
     * null until its setter is called.
     */
    private Integer isDiscount;
    private Integer isPresent;
    private Integer isAdd;
    /**
     * orderTime is a java.util.Date object, so its form in the request depends on how the
     * serializer writes dates.
     */
    private Date orderTime;
    private Integer isSend;
    private Integer isPay;
    private Integer isProduced;
    private String merchantCode;
    private String transNo;
    private Integer status;
    private String itemCode;

    /**
     * Each setter stores its argument as given, with no checks or conversion; passing null stores
     * null.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public void setNormalPrice(Double normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPayPrice(Double payPrice) {
        this.payPrice = payPrice;
    }

    public void setSumConsume(Double sumConsume) {
        this.sumConsume = sumConsume;
    }

    public void setSumConsumePay(Double sumConsumePay) {
        this.sumConsumePay = sumConsumePay;
    }

    public void setIsDiscount(Integer isDiscount) {
        this.isDiscount = isDiscount;
    }

    public void setIsPresent(Integer isPresent) {
        this.isPresent = isPresent;
    }

    public void setIsAdd(Integer isAdd) {
        this.isAdd = isAdd;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public void setIsSend(Integer isSend) {
        this.isSend = isSend;
    }

    public void setIsPay(Integer isPay) {
        this.isPay = isPay;
    }

    public void setIsProduced(Integer isProduced) {
        this.isProduced = isProduced;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
}
