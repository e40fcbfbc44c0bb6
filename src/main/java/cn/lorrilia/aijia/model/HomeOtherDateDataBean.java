/*
 * Carries summary figures much like HomeDataBean, but in boxed Double and Integer fields, so an
 * unset or absent figure stays null instead of becoming 0. Each getter returns the stored object
 * and each setter assigns it, with no defaults filled in. The class implements Serializable
 * without declaring a serialization id, so Java computes the id from the class shape, and adding
 * or renaming fields changes it.
 */
package cn.lorrilia.aijia.model;

import java.io.Serializable;

public class HomeOtherDateDataBean implements Serializable {

    /**
     * Every field starts as null, not 0.0.
     */
    private Double alipay;
    private Double cashier;
    private Double memberCard;
    private Double memberCoumsumeNum;
    private Double memberPresentSum;
    private Double memberStoredNum;
    private Double productNum;
    private Double single;
    private Double sumPaid;
    /**
     * transNum is the only Integer; all the other figures are Double.
     */
    private Integer transNum;
    private Double wechat;

    /**
     * Returns null if transNum was never set. Unboxing the result, as in int n = getTransNum(),
     * throws NullPointerException in that case.
     */
    public Integer getTransNum() {
        return transNum;
    }

    public void setTransNum(Integer transNum) {
        this.transNum = transNum;
    }

    /**
     * Same null rule as getTransNum: assigning the result to a double throws NullPointerException
     * when productNum is unset.
     */
    public Double getProductNum() {
        return productNum;
    }

    public void setProductNum(Double productNum) {
        this.productNum = productNum;
    }

    public Double getSingle() {
        return single;
    }

    public void setSingle(Double single) {
        this.single = single;
    }

    public Double getWechat() {
        return wechat;
    }

    public void setWechat(Double wechat) {
        this.wechat = wechat;
    }

    public Double getAlipay() {
        return alipay;
    }

    public void setAlipay(Double alipay) {
        this.alipay = alipay;
    }

    public Double getMemberCard() {
        return memberCard;
    }

    public void setMemberCard(Double memberCard) {
        this.memberCard = memberCard;
    }

    public Double getCashier() {
        return cashier;
    }

    public void setCashier(Double cashier) {
        this.cashier = cashier;
    }

    public Double getSumPaid() {
        return sumPaid;
    }

    public void setSumPaid(Double sumPaid) {
        this.sumPaid = sumPaid;
    }

    public Double getMemberPresentSum() {
        return memberPresentSum;
    }

    public void setMemberPresentSum(Double memberPresentSum) {
        this.memberPresentSum = memberPresentSum;
    }

    public Double getMemberStoredNum() {
        return memberStoredNum;
    }

    public void setMemberStoredNum(Double memberStoredNum) {
        this.memberStoredNum = memberStoredNum;
    }

    /**
     * memberCoumsumeNum is separate from memberStoredNum and memberPresentSum, and nothing here
     * derives one from the others.
     */
    public Double getMemberCoumsumeNum() {
        return memberCoumsumeNum;
    }

    public void setMemberCoumsumeNum(Double memberCoumsumeNum) {
        this.memberCoumsumeNum = memberCoumsumeNum;
    }
}
