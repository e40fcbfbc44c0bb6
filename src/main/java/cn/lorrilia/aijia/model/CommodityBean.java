/*
 * Serializable holder for one product line: image, name, unit and paid prices, quantity, and a
 * practices name plus JSON text, each exposed through direct accessors.
 */
package cn.lorrilia.aijia.model;

import java.io.Serializable;

public class CommodityBean implements Serializable {
    private String listImg;
    private double productPrice;
    /**
     * The quantity is a double, so fractional amounts such as 1.5 can be stored.
     */
    private double num;
    private String productName;
    /**
     * Holds JSON as raw text; nothing in this class parses it.
     */
    private String practicesJson;
    /**
     * The field name starts with a capital P, so field-based reflection sees PracticesName while
     * the accessors expose practicesName.
     */
    private String PracticesName;
    private double payPrice;

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getListImg() {
        return listImg;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPracticesJson() {
        return practicesJson;
    }

    public void setPracticesJson(String practicesJson) {
        this.practicesJson = practicesJson;
    }

    public String getPracticesName() {
        return PracticesName;
    }

    public void setPracticesName(String practicesName) {
        PracticesName = practicesName;
    }
}
