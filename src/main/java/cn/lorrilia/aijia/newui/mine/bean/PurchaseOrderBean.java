/*
 * Holds one purchase order with its item lines in orderItemList; its counts, amounts and dates are
 * Strings.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.util.List;

public class PurchaseOrderBean {

    public String id;
    public String orderNumber;
    public String orderCount;
    public String orderHandlers;
    public String orderDt;
    public String orderStatus;
    public String sumToPay;
    public String agentCode;
    public String agentName;
    public String agentOrderStatus;
    public List<OrderItem> orderItemList;
}
