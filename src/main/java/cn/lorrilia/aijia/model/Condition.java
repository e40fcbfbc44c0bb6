/*
 * Write-only: callers set just the fields a query needs, and the object is read by serialization
 * rather than by code, which is why it has no getters.
 */
package cn.lorrilia.aijia.model;

/**
 * The "condition" filter sent with list queries. Unset fields stay null and are left out of the
 * JSON body.
 */
public class Condition {
    private String orderType;
    private String sourceCode;
    private String merchantCode;
    private String productName;
    private String categoryName;
    /**
     * startDt/endDt and startTime/endTime are two separate pairs of plain strings. Nothing here
     * checks their format or that a start comes before its end.
     */
    private String startDt;
    private String endDt;
    private String startTime;
    private String endTime;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
