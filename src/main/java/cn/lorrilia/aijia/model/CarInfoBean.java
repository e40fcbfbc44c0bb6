/*
 * Vehicle information holder: plate, brand, frame and engine numbers, time values held as longs,
 * the responsible person and company, and a checked flag. Every accessor reads or writes its field
 * directly, with no checks.
 */
package cn.lorrilia.aijia.model;

/**
 * 车辆信息
 */
public class CarInfoBean {

    /**
     * These five values, together with newMaintain and roadFeeTime, are longs that read 0 when
     * never set; this class does not fix their unit or epoch.
     */
    private long seniorityTime;
    private long forceSafeTime;
    private long driverTime;
    private long bizSafeTime;
    private long doTime;
    private String carframe;
    /**
     * ChooseCarInfoBean keeps newMaintain and roadFeeTime as strings, but this class holds both as
     * longs, so data moving between the two needs conversion.
     */
    private long newMaintain;//车辆下次保养时间
    /**
     * The plate is a String kept exactly as supplied; no trimming or case change is done.
     */
    private String carNum;//车牌
    private String carType;//车品牌
    private String engineNum;//发动机编码
    private long roadFeeTime;//过路费有效期
    /**
     * Kept as text, so leading zeros in a card number survive.
     */
    private String fuelCard;//加油卡编号
    private String blamePerson;//负责人
    private String trailerCarNo;//挂靠车牌
    private String companyName;//公司名称
    private String driverName;//接单司机名称

    /**
     * Not derived from any vehicle field; it starts false and changes only through setChecked.
     */
    private boolean checked;

    public String getTrailerCarNo() {
        return trailerCarNo;
    }

    public void setTrailerCarNo(String trailerCarNo) {
        this.trailerCarNo = trailerCarNo;
    }

    public long getSeniorityTime() {
        return seniorityTime;
    }

    public void setSeniorityTime(long seniorityTime) {
        this.seniorityTime = seniorityTime;
    }

    public long getDriverTime() {
        return driverTime;
    }

    public void setDriverTime(long driverTime) {
        this.driverTime = driverTime;
    }

    public long getForceSafeTime() {
        return forceSafeTime;
    }

    public void setForceSafeTime(long forceSafeTime) {
        this.forceSafeTime = forceSafeTime;
    }

    public long getBizSafeTime() {
        return bizSafeTime;
    }

    public void setBizSafeTime(long bizSafeTime) {
        this.bizSafeTime = bizSafeTime;
    }

    public long getDoTime() {
        return doTime;
    }

    public void setDoTime(long doTime) {
        this.doTime = doTime;
    }

    public String getCarframe() {
        return carframe;
    }

    public void setCarframe(String carframe) {
        this.carframe = carframe;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFuelCard() {
        return fuelCard;
    }

    public void setFuelCard(String fuelCard) {
        this.fuelCard = fuelCard;
    }

    public long getRoadFeeTime() {
        return roadFeeTime;
    }

    public void setRoadFeeTime(long roadFeeTime) {
        this.roadFeeTime = roadFeeTime;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public long getNewMaintain() {
        return newMaintain;
    }

    public void setNewMaintain(long newMaintain) {
        this.newMaintain = newMaintain;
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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
