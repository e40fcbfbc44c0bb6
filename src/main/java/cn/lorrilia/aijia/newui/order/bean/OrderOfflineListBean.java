/*
 * Declares an empty class with no fields or methods beyond those inherited from Object.
 */
package cn.lorrilia.aijia.newui.order.bean;

public class OrderOfflineListBean {
}
