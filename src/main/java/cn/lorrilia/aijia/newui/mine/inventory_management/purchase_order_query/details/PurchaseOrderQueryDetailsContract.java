/*
 * Pairs the details screen's callbacks with the presenter call that fetches one bill's product
 * lines. getDetails answers with either the success list or the failure callback.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query.details;

import cn.lorrilia.aijia.newui.mine.bean.PurchaseQueryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class PurchaseOrderQueryDetailsContract {
    public interface View extends BaseContract.BaseView {
        void onGetDetailsSuccess(List<PurchaseQueryBean.DataBean> dataList);

        void onGetDetailsFailed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getDetails(String enterBillCode);
    }
}
