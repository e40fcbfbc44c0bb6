/*
 * One page of purchase orders: currPage and totalPage are Strings, and dataList holds the orders.
 */
package cn.lorrilia.aijia.newui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class PurchaseOrderResp implements Serializable {

    public String currPage;
    public String totalPage;
    /**
     * 订单数据
     */
    public List<PurchaseOrderBean> dataList;

}
