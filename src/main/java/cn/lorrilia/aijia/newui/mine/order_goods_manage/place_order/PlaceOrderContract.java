/*
 * Declares the two roles of the order-placing screen: the presenter submits an order, and the view
 * receives the server reply, failure notices and the addresses of uploaded images.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order.bean.AttachFileBean;
import cn.lorrilia.baselibrary.base.BaseContract;
import cn.lorrilia.baselibrary.model.net.ResultBean;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Takes each order field as a separate argument; only the goods items and the attachments
         * come as lists.
         */
        void placeOrder(String merchantCode, String merchantName,
                        String agentCode, String orderNumber, String orderDt,
                        String orderHandlers, String agentName, List<GoodsListBean> orderItemList, String orderCount,
                        String otherConsume, String sumToPay, ArrayList<AttachFileBean> attachFileList, String remark, String settlementAccount);
    }

    /**
     * The presenter calls onPlaceOrder or getDataFailed after placeOrder, and
     * onUploadSmallImageSucceed after an image upload.
     */
    public interface View extends BaseContract.BaseView {
        void onPlaceOrder(ResultBean resultBean);

        void getDataFailed();

        void onUploadSmallImageSucceed(String url);

        void onLoadDataFailed();
    }
}
