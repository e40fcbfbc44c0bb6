/*
 * Holds one consume record as public fields with no methods, and is Serializable so it can be
 * written with Java object serialization.
 */
package cn.lorrilia.aijia.newui.order.bean;

import java.io.Serializable;

/**
 * Its serial version is derived from the class shape, so adding or removing fields changes it.
 */
public class OrderConsumeListBean implements Serializable {
    public double amount;
    public long consumeDt;
    public String consumeMerchantCode;
    public String consumeMerchantName;
    public String consumeSourceCode;
    public String consumeSourceName;

    public String consumeTypeCode;
    public String consumeTypeName;
    public String groupCode;
    public String groupName;
    public int id;
    public String merchantCode;
    public String merchantName;
    public String orderNumber;

    public String phone;
    public double remaining;
    public String userCode;
    public String userName;
}
