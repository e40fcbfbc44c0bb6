/*
 * Serializable record made of text fields for conduct, address, description and car, a long time
 * value, an int status, a double fine and an int score. Values pass through get/set pairs
 * unchanged, with no checks. Unset numbers read back as 0 and unset text as null.
 */
package cn.lorrilia.aijia.model;

import java.io.Serializable;

public class IllegalRecordBean implements Serializable {

    /**
     * These fields begin with an upper-case letter. Their setters assign them without "this.",
     * which works because the lower-case parameter names do not shadow the fields.
     */
    private String IllegalConduct;
    private String IllegalAddress;
    /**
     * IllegalTime is a long stored as given; this class fixes no unit or time zone.
     */
    private long IllegalTime;
    private String IllegalDescribe;
    private String IllegalCar;
    /**
     * status is a bare int whose values this class doesn't define, and it defaults to 0.
     */
    private int status;
    private double fineMoney;
    private int deScore;

    public String getIllegalConduct() {
        return IllegalConduct;
    }

    public void setIllegalConduct(String illegalConduct) {
        IllegalConduct = illegalConduct;
    }

    public double getFineMoney() {
        return fineMoney;
    }

    public void setFineMoney(double fineMoney) {
        this.fineMoney = fineMoney;
    }

    public int getDeScore() {
        return deScore;
    }

    public void setDeScore(int deScore) {
        this.deScore = deScore;
    }

    public String getIllegalCar() {
        return IllegalCar;
    }

    public void setIllegalCar(String illegalCar) {
        IllegalCar = illegalCar;
    }

    public String getIllegalAddress() {
        return IllegalAddress;
    }

    public void setIllegalAddress(String illegalAddress) {
        IllegalAddress = illegalAddress;
    }

    public String getIllegalDescribe() {
        return IllegalDescribe;
    }

    public void setIllegalDescribe(String illegalDescribe) {
        IllegalDescribe = illegalDescribe;
    }

    public long getIllegalTime() {
        return IllegalTime;
    }

    public void setIllegalTime(long illegalTime) {
        IllegalTime = illegalTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
