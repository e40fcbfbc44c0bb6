package cn.lorrilia.aijia.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A queue record of the call-number lists. Rows from the server are type 0; the fragment adds
 * type 1 rows as group headers named by itemName.
 */
public class CallNumberBean implements MultiItemEntity {

    private int itemType;
    private String itemName;
    private String merchantCode;//商户号
    private String orderNumber;//排队单号
    private String areaCode;//区域代码
    private String daySeqStr;//当日排队号
    private int dinnersNum;//就餐人数
    private String status;//2已就餐 3已取消 4已过号
    private String latency;//已等待分钟
    private Long createDt;
    private Long updateDt;
    private Long takeTime;//取号时间

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getDaySeqStr() {
        return daySeqStr;
    }

    public int getDinnersNum() {
        return dinnersNum;
    }

    public String getStatus() {
        return status;
    }

    public String getLatency() {
        return latency;
    }

    public Long getCreateDt() {
        return createDt;
    }

    public Long getUpdateDt() {
        return updateDt;
    }

    public Long getTakeTime() {
        return takeTime;
    }
}
