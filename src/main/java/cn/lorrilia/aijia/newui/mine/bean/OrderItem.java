/*
 * Holds one purchase-order item line with every field as a String, including num, normalPrice and
 * sumPrice, so quantities and prices need parsing before any arithmetic.
 */
package cn.lorrilia.aijia.newui.mine.bean;

public class OrderItem {

    public String id;
    public String orderNumber;
    public String merchantCode;
    public String merchantName;
    public String productCode;
    public String productName;
    public String unit;
    public String num;
    public String normalPrice;
    public String sumPrice;
    public String categoryCode;
    public String categoryName;
    public String agentName;
    public String agentCode;

}
