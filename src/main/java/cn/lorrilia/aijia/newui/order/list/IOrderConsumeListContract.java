/*
 * Defines the exchange between the consume record list fragment and its presenter. The fragment
 * asks for one page of records in a time range, and the presenter replies with the rows or reports
 * a failure.
 */
package cn.lorrilia.aijia.newui.order.list;

import cn.lorrilia.aijia.newui.order.bean.OrderConsumeListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class IOrderConsumeListContract {

    public interface View extends BaseContract.BaseView {

        void onGetOrderList(List<OrderConsumeListBean> orderList);

        void onLoadFailed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 获取订单列表数据
         *
         * @param merchantCode 商家编码
         */
        void getOrderListData(String merchantCode, String start, String end, int pageSize, int currPage);
    }
}
