/*
 * Collects a deposit's details through setters before it is sent. Only payTypeName, amount and
 * createDt can be read back.
 */
package cn.lorrilia.aijia.model;

import java.io.Serializable;

/**
 * The deposit taken for a reservation. Serializable because it travels inside MerchantReserve
 * extras. createDt (epoch millis) is set by the server when the deposit is saved.
 */
public class MerchantReserveDeposit implements Serializable {
    /**
     * Every field is a String, a Double or a long, all of which are Serializable, so the object
     * serializes without extra work.
     */
    private String merchantCode;
    private String merchantName;
    private String payType;
    private String payTypeName;
    /**
     * A boxed Double, so it can be null when no amount was given. Unboxing a null into a double
     * throws NullPointerException.
     */
    private Double amount;
    private String booker;
    private String phone;
    private String depositType;
    private String billNo;
    private String remark;
    /**
     * A primitive long with no setter: on an object built in the app it stays 0.
     */
    private long createDt;

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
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

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBooker(String booker) {
        this.booker = booker;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDepositType(String depositType) {
        this.depositType = depositType;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateDt() {
        return createDt;
    }
}
