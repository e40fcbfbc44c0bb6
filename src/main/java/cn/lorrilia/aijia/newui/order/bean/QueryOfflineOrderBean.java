/*
 * Carries one record as public fields with no accessors, so callers read and write them directly;
 * orderMenuCount and sumPaid are Strings here, and data nests further instances of the same class.
 */
package cn.lorrilia.aijia.newui.order.bean;

import java.util.List;

public class QueryOfflineOrderBean {

    public int id;
    public String merchantCode;
    public String merchantName;
    public String storedMerchantCode;
    public String storedMerchantName;
    public String groupCode;
    public String groupName;
    public String transNo;
    public double amount;
    public double remaining;
    public long storedDt;
    public String payTypeCode;
    public String payTypeName;
    public int status;
    public String userName;
    public String userCode;
    public int present;
    /**
     * The only field given an initial value: phone starts as an empty string, while every other
     * reference field starts as null.
     */
    public String phone = "";
    public int isDaily;
    public String storedSourceCode;
    public String storedSourceName;

    public String orderDt;
    public String orderMenuCount;
    public String orderNumber;
    public String sumPaid;
    public List<QueryOfflineOrderBean> data;

}
