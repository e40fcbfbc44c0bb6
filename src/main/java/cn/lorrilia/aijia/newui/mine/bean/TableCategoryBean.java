/*
 * Describes one table area of a merchant: its code and name, merchant identity, int flags and a
 * lease cost. It can be built empty or with just an area code and name.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.io.Serializable;

public class TableCategoryBean implements Serializable {


    /**
     * id : 1
     * isLeaseCost : 0
     * isService : 0
     * isVisible : 0
     * leaseCost : 10
     * merchantCode : 1
     * merchantName : 1
     * tableAreaCode : 2a01ecec718f46abb1e99d4bed7533fb
     * tableAreaName : 大厅
     */

    private int id;
    /**
     * These flags are ints, not booleans; nothing here limits them to particular values.
     */
    private int isLeaseCost;
    private int isService;
    private int isVisible;
    /**
     * leaseCost is an int, so it cannot hold a fractional amount.
     */
    private int leaseCost;
    private String merchantCode;
    private String merchantName;
    private String tableAreaCode;
    private String tableAreaName;
    /**
     * orderNumber is public with no getter or setter, and neither constructor sets it, so it stays
     * null until assigned directly.
     */
    public String orderNumber;

    /**
     * Leaves every int at 0 and every string null.
     */
    public TableCategoryBean() {
    }

    /**
     * Sets only the area code and name; id, the flags and leaseCost stay 0, and the merchant
     * fields and orderNumber stay null.
     */
    public TableCategoryBean(String tableAreaCode, String tableAreaName) {
        this.tableAreaCode = tableAreaCode;
        this.tableAreaName = tableAreaName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsLeaseCost() {
        return isLeaseCost;
    }

    public void setIsLeaseCost(int isLeaseCost) {
        this.isLeaseCost = isLeaseCost;
    }

    public int getIsService() {
        return isService;
    }

    public void setIsService(int isService) {
        this.isService = isService;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public int getLeaseCost() {
        return leaseCost;
    }

    public void setLeaseCost(int leaseCost) {
        this.leaseCost = leaseCost;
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
}
