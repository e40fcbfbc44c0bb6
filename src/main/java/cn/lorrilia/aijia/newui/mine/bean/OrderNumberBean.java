/*
 * Pairs an agentCode with an orderNumber, both public Strings.
 */
package cn.lorrilia.aijia.newui.mine.bean;

public class OrderNumberBean {

    public String agentCode;
    public String orderNumber;

}
