/*
 * Declares the two sides of the order-details screen. The View receives a success or failure
 * callback for each request: order details, member, charge and discount queries, adding a
 * discount, and refunds. The Presenter interface declares only getDetailsData; the other requests
 * exist only on the concrete presenter.
 */
package cn.lorrilia.aijia.newui.order.today.detail;

import cn.lorrilia.aijia.model.MerchantChargeBean;
import cn.lorrilia.aijia.model.MerchantMemberBean;
import cn.lorrilia.aijia.model.MerchantOrderDiscount;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

public class TodayOrderDetailsContract {
    /**
     * Failures of the three queries carry no message, while failures of adding a discount and of
     * refunds pass a text for display.
     */
    public interface View extends BaseContract.BaseView {
        void onSuccess(OrderListBean datas);
        void onFailed(String message);
        void onQueryMemberSuccess(MerchantMemberBean merchantMemberBean);
        void onQueryMemberFailed();
        void onQueryChargeSuccess(MerchantChargeBean merchantChargeBean);
        void onQueryChargeFailed();
        void onQueryDiscountSuccess(MerchantOrderDiscount discountBean);
        void onDiscountFailed();
        void onAddDiscountSuccess(String message);
        void onAddDiscountFailed(String error);

        void returnAmountSuccess(String message);

        void returnAmountFailed(String error);
    }
    /**
     * Bound to this contract's View type, so the base presenter's getView returns an object with
     * the callbacks above.
     */
    public interface Presenter extends BaseContract.BasePresenter<TodayOrderDetailsContract.View> {
        /**
         * 得到订单详情
         *
         * @param merchantCode
         * @param orderNumber
         */
        void getDetailsData(String merchantCode, String orderNumber );

    }
}
