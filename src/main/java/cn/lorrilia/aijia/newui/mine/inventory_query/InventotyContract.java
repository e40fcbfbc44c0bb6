/*
 * Pairs the inventory screen's presenter requests with the view callbacks that answer them.
 * getCategoryData answers through onGetCategoryData or onLoadDataFailed. queryScanProduct answers
 * through onScanProductSuccess or onScanProductFailed, and updateStock through onUpdateStoce or
 * onUpdateFailed.
 */
package cn.lorrilia.aijia.newui.mine.inventory_query;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.StockInBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class InventotyContract {
    public interface View extends BaseContract.BaseView {
        void onGetCategoryData(ArrayList<GoodsCategoryBean> list);

        void onLoadDataFailed();

        /**
         * s may be null; the activity then shows a no-such-product message.
         */
        void onScanProductSuccess(StockInBean s);

        void onScanProductFailed(String err);

        void onUpdateStoce(String msg);

        void onUpdateFailed(String errmsg);
    }

    public interface Presenter extends BaseContract.BasePresenter<InventotyContract.View> {
        void getCategoryData(String merchantCode);

        void queryScanProduct(String merchantCode, String productCode);

        void updateStock(String merchantCode, String productCode, String purchasePrice, String stock);

    }
}
