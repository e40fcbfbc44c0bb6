/*
 * Declares an empty bean class that has no fields or methods.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.bean;

public class OrderByType {
}
