/*
 * Pairs the stock-in screen's four presenter requests with view callbacks, each request answered
 * by one success and one failure: queryData by onQueryDataSuccess or onQueryFailed,
 * queryScanProduct by onScanProductSuccess or onScanProductFailed, saveStockIn by onSaveSuccess or
 * onSaveFailed, and purchase by onAuditSuccess or onAuditFailed.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in;

import cn.lorrilia.aijia.newui.mine.bean.StockInBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.HashMap;

public class StockInContract {
    public interface View extends BaseContract.BaseView {
        void onScanProductSuccess(StockInBean bean);
        void onScanProductFailed(String message);
        void onQueryDataSuccess(StockInBean bean);
        void onQueryFailed();
        void onSaveSuccess(StockInBean bean);
        void onSaveFailed();
        void onAuditSuccess(StockInBean bean);
        void onAuditFailed(String message);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void queryData(String companyCode);
        void queryScanProduct(String merchantCode, String productCode);
        void saveStockIn(HashMap<String, Object> paramsMap);
        void purchase(String companyCode, String companyName, String code);
    }
}
