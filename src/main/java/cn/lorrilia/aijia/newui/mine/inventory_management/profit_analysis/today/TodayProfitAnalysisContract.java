/*
 * Pairs the profit screen's callbacks for list and category results with the presenter requests
 * the activity makes.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.today;

import cn.lorrilia.aijia.model.ProfitAnalysisBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;
import java.util.List;

public class TodayProfitAnalysisContract {

    public interface View extends BaseContract.BaseView {
        /**
         * allPrice is the server's total sales amount, delivered alongside the page's rows.
         */
        void onSuccess(List<ProfitAnalysisBean> beanList, double allPrice);

        void onFailed();

        void onCategoryFailed();

        void onCategorySuccess(ArrayList<GoodsCategoryBean> categoryBeanList);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * The second argument carries the product search text even though it is named
         * categoryCode.
         */
        void getData(int page, String type, String categoryCode, String merchantCode);

        void getCategoryData(String merchantCode);
    }
}
