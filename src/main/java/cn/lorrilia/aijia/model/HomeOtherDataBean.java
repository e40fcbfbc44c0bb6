/*
 * Flat record holding group and merchant identifiers and names, a waiter code and name, fee
 * amounts split by payment kind, sale figures and two long-valued date fields. Each private field
 * is read and written only through its own get/set pair, with no derived values, checks or
 * cross-field rules. A total such as totalSaleFee is therefore never recomputed from the per-kind
 * fees here; it holds whatever was last set.
 */
package cn.lorrilia.aijia.model;

public class HomeOtherDataBean {
    private String groupCode;
    private String groupName;
    /**
     * id defaults to 0 when never set, so an id of 0 can't be told apart from a missing one.
     */
    private int id;
    private String merchantCode;
    private String merchantName;
    /**
     * The fee fields are independent doubles. For example, setting aliPayFee to 10.0 leaves
     * totalSaleFee unchanged.
     */
    private double totalSaleFee;
    private double aliPayFee;
    private double weChatPayFee;
    private double bankCardPayFee;
    private double memberCardPay;
    private String waiterCode;
    private String waiterName;
    private double memberStoredF;
    private double saleAccount;
    /**
     * dailyDt and changeDt are kept as long numbers rather than text and are stored exactly as
     * given, with no conversion.
     */
    private long dailyDt;
    private long changeDt;
    /**
     * saleCount is a double rather than an int, so it is returned exactly as set, including any
     * fraction.
     */
    private double saleCount;
    private double changeCashier;
    /**
     * cashFee and changeCashier are separate fields, and nothing in this class relates one to the
     * other.
     */
    private double cashFee;
    private double memberPresentSum;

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

    public double getTotalSaleFee() {
        return totalSaleFee;
    }

    public void setTotalSaleFee(double totalSaleFee) {
        this.totalSaleFee = totalSaleFee;
    }

    public double getAliPayFee() {
        return aliPayFee;
    }

    public void setAliPayFee(double aliPayFee) {
        this.aliPayFee = aliPayFee;
    }

    public double getWeChatPayFee() {
        return weChatPayFee;
    }

    public void setWeChatPayFee(double weChatPayFee) {
        this.weChatPayFee = weChatPayFee;
    }

    public double getBankCardPayFee() {
        return bankCardPayFee;
    }

    public void setBankCardPayFee(double bankCardPayFee) {
        this.bankCardPayFee = bankCardPayFee;
    }

    public double getMemberCardPay() {
        return memberCardPay;
    }

    public void setMemberCardPay(double memberCardPay) {
        this.memberCardPay = memberCardPay;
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

    public double getMemberStoredF() {
        return memberStoredF;
    }

    public void setMemberStoredF(double memberStoredF) {
        this.memberStoredF = memberStoredF;
    }

    public double getSaleAccount() {
        return saleAccount;
    }

    public void setSaleAccount(double saleAccount) {
        this.saleAccount = saleAccount;
    }

    public long getDailyDt() {
        return dailyDt;
    }

    public void setDailyDt(long dailyDt) {
        this.dailyDt = dailyDt;
    }

    public long getChangeDt() {
        return changeDt;
    }

    public void setChangeDt(long changeDt) {
        this.changeDt = changeDt;
    }

    public double getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(double saleCount) {
        this.saleCount = saleCount;
    }

    public double getChangeCashier() {
        return changeCashier;
    }

    public void setChangeCashier(double changeCashier) {
        this.changeCashier = changeCashier;
    }

    /**
     * The group accessors only read and write their field, so groupCode and groupName are never
     * checked against each other.
     */
    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public double getCashFee() {
        return cashFee;
    }

    public void setCashFee(double cashFee) {
        this.cashFee = cashFee;
    }

    /**
     * memberPresentSum is another independent double, left at 0.0 until set.
     */
    public double getMemberPresentSum() {
        return memberPresentSum;
    }

    public void setMemberPresentSum(double memberPresentSum) {
        this.memberPresentSum = memberPresentSum;
    }
}
