/*
 * Declares the two sides of the purchase-order screen: the view receives an order list, an agent
 * record or a failure signal, and the presenter takes paging, sort, date, status and order-number
 * filters as strings, plus an agent lookup by merchant code.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage;

import cn.lorrilia.aijia.newui.mine.bean.AgentEmployeeBean;
import cn.lorrilia.aijia.newui.mine.bean.PurchaseOrderBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class OrderGoodsManageContract {
    public interface View extends BaseContract.BaseView {
        void onGetPurchaseOrderList(List<PurchaseOrderBean> purchaseOrderBeanList);
        void getDataFailed();
        void onGetAgent(AgentEmployeeBean agent);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getData(
                String ecAgentCode, String pageSize, String currPage, String orderSort, String orderStartDt,
                String orderEndDt, String orderStatus, String orderNo
        );

        void getAgentInfo(String merchantCode);
    }
}
