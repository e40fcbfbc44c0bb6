/*
 * Pairs the real-time ledger presenter, which loads one page of orders for a merchant, with the
 * view that receives that page or an error message.
 */
package cn.lorrilia.aijia.newui.home.ledger;

import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

/**
 * desc : 实时账单
 */
public class RealTimeLedgerContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData(int page, String merchantCode);
    }

    interface View extends BaseContract.BaseView {

        void onSuccess(List<OrderListBean> list);

        void onFailed(String message);
    }
}
