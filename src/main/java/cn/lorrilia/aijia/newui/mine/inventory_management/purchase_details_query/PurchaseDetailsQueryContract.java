/*
 * Pairs the presenter's paged getData request with the view's two outcomes: a page of rows through
 * onSuccess, or a failure signal through onFailed.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_details_query;

import cn.lorrilia.aijia.newui.mine.bean.PurchaseQueryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class PurchaseDetailsQueryContract {

    public interface View extends BaseContract.BaseView {
        void onSuccess(List<PurchaseQueryBean.DataBean> data);
        void onFailed();
    }

    public interface presenter extends BaseContract.BasePresenter<PurchaseDetailsQueryContract.View> {
        void getData(int currentPage,String merchantCode, String startTime, String endTime, String purchaseName);
    }
}
