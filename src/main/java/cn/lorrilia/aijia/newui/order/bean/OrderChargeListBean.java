/*
 * Carries one charge record, or through data a list of further records of the same type, as public
 * fields with no methods.
 */
package cn.lorrilia.aijia.newui.order.bean;

import java.util.List;

public class OrderChargeListBean {
    public double amount;

    /**
     * Nests the same type, so one instance can wrap a list of records; null until assigned.
     */
    public List<OrderChargeListBean> data;

    public String groupCode;
    public String groupName;
    public int id;
    public int isDaily;

    public String merchantCode;
    public String merchantName;
    public String payTypeCode;
    public String payTypeName;

    /**
     * Starts as an empty string rather than null, unlike every other reference field here.
     */
    public String phone="";
    public int present;
    public double remaining;
    public int status;
    public long storedDt;
    public String storedMerchantCode;
    public String storedMerchantName;
    public String storedSourceCode;
    public String storedSourceName;
    public String transNo;
    public String userCode;
    public String userName;
}
