/*
 * Carries one product row of a profit analysis: name, quantity, unit and average cost prices,
 * total, gross profit and its rate, plus a numeric invitationType. Values are stored exactly as
 * set, and none is computed from the others here.
 */
package cn.lorrilia.aijia.model;

import java.io.Serializable;

/**
 * Only String and double fields are present, so Java serialization of an instance needs nothing
 * else to be serializable.
 */
public class ProfitAnalysisBean implements Serializable {
    private String productName;
    private double num;
    private double productPrice;
    private double costAvgPrice;
    private double sumPrice;
    /**
     * grossProfit and grossProfitRate are independent of sumPrice and costAvgPrice here; setting
     * one does not update the others.
     */
    private double grossProfit;
    private double grossProfitRate;
    private double invitationType;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getCostAvgPrice() {
        return costAvgPrice;
    }

    public void setCostAvgPrice(double costAvgPrice) {
        this.costAvgPrice = costAvgPrice;
    }

    public double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public double getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(double grossProfit) {
        this.grossProfit = grossProfit;
    }

    public double getGrossProfitRate() {
        return grossProfitRate;
    }

    public void setGrossProfitRate(double grossProfitRate) {
        this.grossProfitRate = grossProfitRate;
    }

    public double getInvitationType() {
        return invitationType;
    }

    public void setInvitationType(double invitationType) {
        this.invitationType = invitationType;
    }
}
