/*
 * Serializable data holder for one call-number group configuration. It groups merchant, operator
 * and group identity with the current number, speech and notification settings, and several time
 * values. Every accessor reads or writes its field directly, with no validation or conversion.
 */
package cn.lorrilia.aijia.model;

import java.io.Serializable;

/**
 * Every field is a String or int, so default Java serialization covers the whole object.
 */
public class CallNumberConfigBean implements Serializable {

    /**
     * Like the other uncommented fields, it is carried as is, with no interpretation in this
     * class.
     */
    private String applet;
    /**
     * An int defaults to 0, so an unset current number cannot be told apart from a real 0.
     */
    private int callNumber;//当前号
    private String callSpeedType;
    /**
     * Dates stay as strings, as does updateDt; nothing here parses them or checks their format.
     */
    private String createDt;//创建时间
    /**
     * Switches such as this one, notifyFlag and speechFlag are strings, not booleans, so callers
     * must compare text; no allowed values are enforced here.
     */
    private String functionFlag;//功能开关
    private String groupCode;//分组编号
    private String groupName;//分组名称
    /**
     * Zero when never set, the same as callNumber.
     */
    private int id;//分组唯一标识
    /**
     * markRange and waitTime are ints with no range check, defaulting to 0.
     */
    private int markRange;
    private String merchantCode;//商户号
    private String merchantName;//商户名称
    private String notifyFlag;
    private String operatorCode;//操作人
    private String operatorName;//操作人名称
    private String speechContent;//语音播报内容
    private String speechFlag;//语音功能开关
    /**
     * The take window bounds are strings; nothing checks that takeStartTime comes before
     * takeEndTime.
     */
    private String takeEndTime;
    private String takeStartTime;
    private String updateDt;//修改时间
    private int waitTime;

    public String getApplet() {
        return applet;
    }

    public void setApplet(String applet) {
        this.applet = applet;
    }

    public int getCallNumber() {
        return callNumber;
    }

    /**
     * Stores any int, including negatives, without checks.
     */
    public void setCallNumber(int callNumber) {
        this.callNumber = callNumber;
    }

    public String getCallSpeedType() {
        return callSpeedType;
    }

    public void setCallSpeedType(String callSpeedType) {
        this.callSpeedType = callSpeedType;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public String getFunctionFlag() {
        return functionFlag;
    }

    public void setFunctionFlag(String functionFlag) {
        this.functionFlag = functionFlag;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMarkRange() {
        return markRange;
    }

    public void setMarkRange(int markRange) {
        this.markRange = markRange;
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

    public String getNotifyFlag() {
        return notifyFlag;
    }

    public void setNotifyFlag(String notifyFlag) {
        this.notifyFlag = notifyFlag;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getSpeechContent() {
        return speechContent;
    }

    public void setSpeechContent(String speechContent) {
        this.speechContent = speechContent;
    }

    public String getSpeechFlag() {
        return speechFlag;
    }

    public void setSpeechFlag(String speechFlag) {
        this.speechFlag = speechFlag;
    }

    public String getTakeEndTime() {
        return takeEndTime;
    }

    public void setTakeEndTime(String takeEndTime) {
        this.takeEndTime = takeEndTime;
    }

    public String getTakeStartTime() {
        return takeStartTime;
    }

    public void setTakeStartTime(String takeStartTime) {
        this.takeStartTime = takeStartTime;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
