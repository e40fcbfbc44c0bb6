package cn.lorrilia.aijia.newui.order.bean;

import java.util.List;

/**
 * One page of orders; data stays null until set.
 */
public class ResultDataBean {
    List<OrderListBean> data;

    public List<OrderListBean> getData() {
        return data;
    }
}
