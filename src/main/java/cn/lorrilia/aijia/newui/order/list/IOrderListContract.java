/*
 * Declares the paired presenter and view interfaces for the paged order list, with separate
 * success and failure callbacks for today's orders and for other-day orders.
 */
package cn.lorrilia.aijia.newui.order.list;

import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class IOrderListContract {

    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * rows is filled with the fragment's 1-based page number; the two date strings bound the
         * range.
         */
        void getOrderListData(int rows, String merchantCode, String date, String date1);

        void queryHistoryList(int rows, String merchantCode, String date, String date1);
    }

    public interface View extends BaseContract.BaseView {
        void onGetOrderList(List<OrderListBean> data);
        void onLoadFailed();
        void onGetOtherDayList(List<OrderListBean> data);

        void onGetOtherDayFailed();
    }
}
