/*
 * Vehicle record with plate, brand, company, engine and fuel card data, maintenance and road fee
 * dates as strings, seat values and a checked flag. Every accessor reads or writes its field
 * directly, with no checks.
 */
package cn.lorrilia.aijia.model;

import java.util.List;

public class ChooseCarInfoBean {
    private String blamePerson;
    private String carNum;
    private String carType;
    /**
     * Independent of the other fields; false until setChecked(true).
     */
    private boolean checked;
    /**
     * companyCode sits beside companyName with no check that the two match.
     */
    private String companyCode;
    private String companyName;
    private String engineNum;
    /**
     * Stored as text, so leading zeros in a card number survive.
     */
    private String fuelCard;
    /**
     * An int, so it reads 0 when never set.
     */
    private int id;
    /**
     * Held as a String, like roadFeeTime, while CarInfoBean holds the same names as longs; no
     * parsing happens here.
     */
    private String newMaintain;//下次保养时间
    private String roadFeeTime;//过路费到期时间
    /**
     * seatTwo, seatThree and seatList are separate values; setting one does not update the others.
     */
    private String seatThree;
    private String seatTwo;
    private List<String> seatList;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getBlamePerson() {
        return blamePerson;
    }

    public void setBlamePerson(String blamePerson) {
        this.blamePerson = blamePerson;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public String getFuelCard() {
        return fuelCard;
    }

    public void setFuelCard(String fuelCard) {
        this.fuelCard = fuelCard;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewMaintain() {
        return newMaintain;
    }

    public void setNewMaintain(String newMaintain) {
        this.newMaintain = newMaintain;
    }

    public String getRoadFeeTime() {
        return roadFeeTime;
    }

    public void setRoadFeeTime(String roadFeeTime) {
        this.roadFeeTime = roadFeeTime;
    }

    public String getSeatThree() {
        return seatThree;
    }

    public void setSeatThree(String seatThree) {
        this.seatThree = seatThree;
    }

    public String getSeatTwo() {
        return seatTwo;
    }

    public void setSeatTwo(String seatTwo) {
        this.seatTwo = seatTwo;
    }

    public List<String> getSeatList() {
        return seatList;
    }

    /**
     * Keeps the given list reference, so later changes to that list show through getSeatList.
     */
    public void setSeatList(List<String> seatList) {
        this.seatList = seatList;
    }
}
