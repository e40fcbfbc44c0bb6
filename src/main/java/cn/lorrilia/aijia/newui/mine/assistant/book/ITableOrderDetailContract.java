/*
 * Pairs a view that receives a fetched OrderDetailBean with a presenter that drives it; the
 * presenter adds nothing beyond the base contract.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import cn.lorrilia.aijia.newui.mine.bean.OrderDetailBean;
import cn.lorrilia.baselibrary.base.BaseContract;

public class ITableOrderDetailContract {

    public interface  View extends BaseContract.BaseView {
        void onGetOrderDetails(OrderDetailBean orderDetailBean);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
