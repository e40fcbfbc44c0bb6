/*
 * Declares a list view that takes a page of orders or a failure message, and a presenter that
 * fetches online orders by merchant, dates and page.
 */
package cn.lorrilia.aijia.newui.order.list;

import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class IOrderOnLineListContract {
    public interface View extends BaseContract.BaseView {
        void onGetOrderList(List<OrderListBean> orderListBeanList);

        void onLoadFailed(String failText);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getOrderOnlineListData(String merchantCode, String time, String merchantOrderNo, String status, int pageCount, int pageIndex);
    }
}
