package cn.lorrilia.aijia.model;

import java.io.Serializable;

/**
 * A queue area and the number waiting in it; queueNum -1 marks the history tab.
 */
public class CallTableBean implements Serializable {

    private String areaCode;//区域代码
    private String areaName;//区域名称
    private int queueNum;//排队数

    public CallTableBean(String areaCode, String areaName, int queueNum) {
        this.areaCode = areaCode;
        this.areaName = areaName;
        this.queueNum = queueNum;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getQueueNum() {
        return queueNum;
    }
}
