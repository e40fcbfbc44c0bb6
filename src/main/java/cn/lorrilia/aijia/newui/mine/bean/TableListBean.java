/*
 * Holds one table's data and turns how long the table has been open into a display string. Most
 * fields have plain getters and setters; currSumToPay, orderPeopleCount and openDt are public
 * fields with no accessors. getTime works out elapsed hours and minutes from openDt and stores the
 * text in time. The class is Serializable, so instances can travel as a whole, for example inside
 * an Intent extra.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.io.Serializable;

public class TableListBean implements Serializable {
    private int allowPeople;
    private int bookStatus;
    private String currOrderNumber;
    public String currSumToPay;
    private int id;
    private int isLock;
    private int isUnion;
    private int isVisible;
    private String merchantCode;
    private String merchantName;
    public String orderPeopleCount;
    private long syncDt;
    private int syncStatus;
    private String tableAreaCode;
    private String tableAreaName;
    private String tableCode;
    private String tableName;
    private String tableStatus;
    private String time;
    /**
     * Start time in epoch milliseconds, because getTime subtracts it from
     * System.currentTimeMillis(); if it is left at 0, the elapsed time counts from the epoch.
     */
    public long openDt;


    /**
     * Returns time unchanged once it is set, so the first computed text stays fixed even as the
     * clock moves on. A value placed in time beforehand is returned as is.
     */
    public String getTime() {
        if (this.time != null) return this.time;
        // Example: a table opened 5,400,000 ms ago gives 5400 seconds and 90 minutes, so hour is 1
        // and minute is 30, and the result is "1小时30分钟".
        long offset = System.currentTimeMillis() - openDt;
        long second = offset / (1000);
        long minute = second / 60;
        long hour = minute / 60;
        minute = minute % 60;
        String result;
        // Hours are shown only when there is at least one whole hour; 45 minutes gives just
        // "45分钟".
        if (hour != 0)
            result = String.format("%s小时%s分钟", hour, minute);
        else
            result = String.format("%s分钟", minute);
        time = result;
        return result;
    }

    public int getAllowPeople() {
        return allowPeople;
    }

    public void setAllowPeople(int allowPeople) {
        this.allowPeople = allowPeople;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public String getCurrOrderNumber() {
        return currOrderNumber;
    }

    public void setCurrOrderNumber(String currOrderNumber) {
        this.currOrderNumber = currOrderNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public int getIsUnion() {
        return isUnion;
    }

    public void setIsUnion(int isUnion) {
        this.isUnion = isUnion;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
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

    public long getSyncDt() {
        return syncDt;
    }

    public void setSyncDt(long syncDt) {
        this.syncDt = syncDt;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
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

    public String getTableStatus() {
        return tableStatus;
    }

    public void setTableStatus(String tableStatus) {
        this.tableStatus = tableStatus;
    }
}
