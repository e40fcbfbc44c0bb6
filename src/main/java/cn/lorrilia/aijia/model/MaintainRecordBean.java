/*
 * Serializable record with a car number, a km reading kept as text, a count, a long time value, a
 * bill picture reference, three list strings, a reason and an int status. It can be built empty or
 * with four fields at once, and the rest is filled through setters. No method validates or relates
 * fields.
 */
package cn.lorrilia.aijia.model;

import java.io.Serializable;

public class MaintainRecordBean implements Serializable {

    private String carNum;
    /**
     * km is a String, so numeric comparisons need parsing by the caller. For example, "900" sorts
     * after "1000" as text.
     */
    private String km;
    private int maintainNum;
    private long maintainTime;
    private String billPicUrl;
    /**
     * listOne, listTwo and listThree are independent strings, and nothing keeps them in order or
     * non-null.
     */
    private String listOne;
    private String listTwo;
    private String listThree;
    private String reason;
    private int status;

    /**
     * Sets only carNum, km, maintainTime and billPicUrl. maintainNum and status stay 0, and the
     * list fields and reason stay null, until their setters run.
     */
    public MaintainRecordBean(String carNum, String km, long maintainTime, String billPicUrl) {
        this.carNum = carNum;
        this.km = km;
        this.maintainTime = maintainTime;
        this.billPicUrl = billPicUrl;
    }

    /**
     * Leaves every field at its default, so the object must be filled through setters before any
     * field holds data.
     */
    public MaintainRecordBean() {
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public int getMaintainNum() {
        return maintainNum;
    }

    public void setMaintainNum(int maintainNum) {
        this.maintainNum = maintainNum;
    }

    public long getMaintainTime() {
        return maintainTime;
    }

    public void setMaintainTime(long maintainTime) {
        this.maintainTime = maintainTime;
    }

    public String getBillPicUrl() {
        return billPicUrl;
    }

    public void setBillPicUrl(String billPicUrl) {
        this.billPicUrl = billPicUrl;
    }

    public String getListOne() {
        return listOne;
    }

    public void setListOne(String listOne) {
        this.listOne = listOne;
    }

    public String getListTwo() {
        return listTwo;
    }

    public void setListTwo(String listTwo) {
        this.listTwo = listTwo;
    }

    public String getListThree() {
        return listThree;
    }

    public void setListThree(String listThree) {
        this.listThree = listThree;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
