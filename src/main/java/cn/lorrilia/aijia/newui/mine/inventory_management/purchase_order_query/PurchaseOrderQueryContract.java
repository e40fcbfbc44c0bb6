package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query;

import cn.lorrilia.aijia.newui.mine.bean.PurchaseQueryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

/**
 * desc: 进货单查询
 */
public class PurchaseOrderQueryContract {
    /**
     * onSuccess gets one page of rows. onFailed is called for any request or response error.
     */
    public interface View extends BaseContract.BaseView {
        /**
         * 请求数据成功
         *
         * @param list List
         */
        void onSuccess(List<PurchaseQueryBean.DataBean> list);

        /**
         * 请求数据失败
         */
        void onFailed();
    }

    /**
     * currentPage is 1-based, and both dates are yyyy-MM-dd strings taken from the screen.
     */
    public interface presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取进货单列表
         *
         * @param currentPage         currentPage
         * @param merchantCode        merchantCode
         * @param startDt             startDt
         * @param endDt               endDt
         * @param contactOrganName    contactOrganName
         * @param hander              hander
         */
        void getData(int currentPage, String merchantCode, String startDt, String endDt, String contactOrganName, String hander);
    }
}
