/*
 * Defines the exchange between the order or charge list fragment and its presenter. The fragment
 * asks for one page of records in a time range, and the presenter replies with that page's rows or
 * reports a failure.
 */
package cn.lorrilia.aijia.newui.order.list;

import cn.lorrilia.aijia.newui.order.bean.OrderChargeListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class IOrderChargeListContract {

    public interface View extends BaseContract.BaseView {

        void onGetOrderList(List<OrderChargeListBean> orderList);

        void onLoadFailed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取订单列表数据
         *
         * @param merchantCode 商家编码
         */
        void getOrderListData(String merchantCode, String start, String end, int pageSize, int currPage, int type);
    }
}
