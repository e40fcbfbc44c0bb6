/*
 * Serializable data holder for one accident record: vehicle, drivers, time, place, code and blame
 * ratio, each with a plain getter and setter.
 */
package cn.lorrilia.aijia.model;

import java.io.Serializable;

/**
 * All fields are String or long, so default Java serialization covers the whole object.
 */
public class AccidentBean implements Serializable {

    //车牌号
    private String carNum;
    //事故代码
    private String troubleCode;
    //我方司机
    private String myDriver;
    //事故时间
    private long troubleTime;
    //对方司机
    private String otherDriver;
    //对方车牌号
    private String otherCarNum;
    //事故地点
    private String troubleAddress;
    //责任比例
    private String blameRate;

    /**
     * The arguments run in a different order from the fields, with myDriver before otherDriver and
     * troubleTime fourth, so callers must follow this signature. troubleCode is not a parameter
     * and stays null until setTroubleCode is called.
     */
    public AccidentBean(String carNum, String myDriver, String otherDriver, long troubleTime, String otherCarNum, String troubleAddress, String blameRate) {
        this.carNum = carNum;
        this.myDriver = myDriver;
        this.otherDriver = otherDriver;
        this.troubleTime = troubleTime;
        this.otherCarNum = otherCarNum;
        this.troubleAddress = troubleAddress;
        this.blameRate = blameRate;
    }

    /**
     * Leaves the strings null and troubleTime 0, so a caller can fill the bean through setters.
     */
    public AccidentBean() {
    }

    public String getTroubleCode() {
        return troubleCode;
    }

    public void setTroubleCode(String troubleCode) {
        this.troubleCode = troubleCode;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getMyDriver() {
        return myDriver;
    }

    public void setMyDriver(String myDriver) {
        this.myDriver = myDriver;
    }

    public String getOtherDriver() {
        return otherDriver;
    }

    public void setOtherDriver(String otherDriver) {
        this.otherDriver = otherDriver;
    }

    public long getTroubleTime() {
        return troubleTime;
    }

    public void setTroubleTime(long troubleTime) {
        this.troubleTime = troubleTime;
    }

    public String getOtherCarNum() {
        return otherCarNum;
    }

    public void setOtherCarNum(String otherCarNum) {
        this.otherCarNum = otherCarNum;
    }

    public String getTroubleAddress() {
        return troubleAddress;
    }

    public void setTroubleAddress(String troubleAddress) {
        this.troubleAddress = troubleAddress;
    }

    public String getBlameRate() {
        return blameRate;
    }

    public void setBlameRate(String blameRate) {
        this.blameRate = blameRate;
    }
}
