/*
 * Declares the view and presenter sides of a paged order list: the presenter fetches one page for
 * a merchant code, and the view receives either the rows or an error message.
 */
package cn.lorrilia.aijia.newui.order.today;

import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class TodayOrderContract {

    public interface View extends BaseContract.BaseView {
        void onSuccess(List<OrderListBean> list);

        void onFailed(String message);

    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        void getData(int page, String merchantCode);
    }
}
