/*
 * Mirrors the offline query class field for field: public fields, no methods, phone preset to an
 * empty string, and a data list that holds instances of this same class.
 */
package cn.lorrilia.aijia.newui.order.bean;

import java.util.List;

public class QueryOnlineOrderBean {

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
    public String phone = "";
    public int isDaily;
    public String storedSourceCode;
    public String storedSourceName;

    public String orderDt;
    public String orderMenuCount;
    public String orderNumber;
    public String sumPaid;
    /**
     * Null until assigned; each nested element can carry its own data list, so the structure may
     * be several levels deep.
     */
    public List<QueryOnlineOrderBean> data;

}
