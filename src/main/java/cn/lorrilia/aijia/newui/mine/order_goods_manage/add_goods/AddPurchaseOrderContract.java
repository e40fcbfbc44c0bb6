/*
 * Declares the presenter requests, agent by merchant code and order number by agent code, and the
 * view callbacks that answer them.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.add_goods;

import cn.lorrilia.aijia.newui.mine.bean.AgentEmployeeBean;
import cn.lorrilia.aijia.newui.mine.bean.OrderNumberBean;
import cn.lorrilia.baselibrary.base.BaseContract;

public class AddPurchaseOrderContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 根据商户编码，获取供货商名称和代理编码
         *
         * @param merchantCode
         */
        void getAgentInfo(String merchantCode);

        /**
         * 根据代理商编码，获取采购单号
         *
         * @param agentCode
         */
        void getOrderNum(String agentCode);
    }

    /**
     * Success of either request reaches onGetAgent or onGetOrderNum; any error reaches
     * getDataFailed.
     */
    public interface View extends BaseContract.BaseView {
        void onGetAgent(AgentEmployeeBean agentEmployeeBean);

        void onGetOrderNum(OrderNumberBean orderNumberBean);

        void getDataFailed();
    }
}
