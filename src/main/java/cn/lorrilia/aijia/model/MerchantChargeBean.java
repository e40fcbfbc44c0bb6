/*
 * Record of one charge transaction, holding a bill number and order number, the member and
 * merchant codes and names, operator fields, type strings, three double amounts and a long date
 * value. Every field is reached through a get/set pair that only reads or assigns. No amount is
 * derived from another and no type string is checked, so consistency between fields depends on
 * whoever fills the object.
 */
package cn.lorrilia.aijia.model;

public class MerchantChargeBean {

    private String billNo;
    private String chargeMemberCode;
    private String chargeMemberName;
    private String client;
    /**
     * exchangeType, repayType and transType are free-form strings, with no allowed values fixed in
     * this class.
     */
    private String exchangeType;
    /**
     * id defaults to 0 when unset.
     */
    private int id;
    private String merchantCode;
    private String merchantName;
    /**
     * oper and operLoginName are stored separately, and setting one never changes the other.
     */
    private String oper;
    private String operLoginName;
    private String orderNumber;
    /**
     * reductionAmount, remainChargeAmount and transAmount are independent doubles. For example,
     * setting transAmount to 50.0 leaves remainChargeAmount as it was.
     */
    private double reductionAmount;
    private double remainChargeAmount;
    private String repayType;
    private double transAmount;
    /**
     * transDt is a long stored as given, with no unit or conversion applied here.
     */
    private long transDt;
    private String transType;

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getChargeMemberCode() {
        return chargeMemberCode;
    }

    public void setChargeMemberCode(String chargeMemberCode) {
        this.chargeMemberCode = chargeMemberCode;
    }

    public String getChargeMemberName() {
        return chargeMemberName;
    }

    public void setChargeMemberName(String chargeMemberName) {
        this.chargeMemberName = chargeMemberName;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getOper() {
        return oper;
    }

    public void setOper(String oper) {
        this.oper = oper;
    }

    public String getOperLoginName() {
        return operLoginName;
    }

    public void setOperLoginName(String operLoginName) {
        this.operLoginName = operLoginName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getReductionAmount() {
        return reductionAmount;
    }

    public void setReductionAmount(double reductionAmount) {
        this.reductionAmount = reductionAmount;
    }

    public double getRemainChargeAmount() {
        return remainChargeAmount;
    }

    /**
     * Overwrites the remaining amount directly, with no check against transAmount or
     * reductionAmount.
     */
    public void setRemainChargeAmount(double remainChargeAmount) {
        this.remainChargeAmount = remainChargeAmount;
    }

    public String getRepayType() {
        return repayType;
    }

    public void setRepayType(String repayType) {
        this.repayType = repayType;
    }

    public double getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(double transAmount) {
        this.transAmount = transAmount;
    }

    public long getTransDt() {
        return transDt;
    }

    public void setTransDt(long transDt) {
        this.transDt = transDt;
    }

    public String getTransType() {
        return transType;
    }

    /**
     * Stores the type text unchanged, and null is accepted.
     */
    public void setTransType(String transType) {
        this.transType = transType;
    }
}
