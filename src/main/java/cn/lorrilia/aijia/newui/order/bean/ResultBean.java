/*
 * Wraps one list of OrderConsumeListBean behind a getter and setter; the list stays null until
 * set.
 */
package cn.lorrilia.aijia.newui.order.bean;

import java.util.List;

public class ResultBean {
    List<OrderConsumeListBean> data;

    public List<OrderConsumeListBean> getData() {
        return data;
    }

    public void setData(List<OrderConsumeListBean> data) {
        this.data = data;
    }
}
