/*
 * Declares the link between the profit-analysis screen and its presenter. The presenter fetches a
 * page of per-product rows for a date range, category, product name and merchant, plus the
 * merchant's categories, and reports each result or failure through the View callbacks.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.history;

import cn.lorrilia.aijia.model.ProfitAnalysisBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;
import java.util.List;

public class ProfitAnalysisContract {
    public interface View extends BaseContract.BaseView {
        void onCategorySuccess(ArrayList<GoodsCategoryBean> beanList);

        void onCategoryFailed();

        void onSuccess(List<ProfitAnalysisBean> list);

        void onFailed(String errorCode);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getData(int page, String startTime, String endTime, String categoryCode, String productName, String merchantCode);

        void getCategoryData(String merchantCode);
    }
}
