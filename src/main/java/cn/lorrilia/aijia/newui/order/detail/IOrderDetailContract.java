/*
 * Declares the order-detail screen's contract: the view gets a detail bean from either of two
 * loads, while the presenter interface declares only the other-day load.
 */
package cn.lorrilia.aijia.newui.order.detail;

import cn.lorrilia.aijia.newui.order.bean.NormalOrderDetailBean;
import cn.lorrilia.baselibrary.base.BaseContract;

public class IOrderDetailContract {
    public interface View extends BaseContract.BaseView {
        void onGetOrderDetails(NormalOrderDetailBean bean);
        void onGetOtherDayDetails(NormalOrderDetailBean bean);
    }

    public interface Presenter extends BaseContract.BasePresenter<IOrderDetailContract.View> {
        void getOtherDayDetails(String orderNumber);
    }
}
