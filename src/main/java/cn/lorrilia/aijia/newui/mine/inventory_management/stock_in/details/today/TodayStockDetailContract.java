/*
 * Declares the view–presenter pair for today's stock detail list: the presenter queries one page
 * by merchant and product name, and the view receives either the rows or an error text.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.today;

import cn.lorrilia.aijia.model.StockDetailsBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class TodayStockDetailContract {

    interface View extends BaseContract.BaseView {

        void onQuerySuccess(List<StockDetailsBean> data);

        void onQueryFailed(String error);
    }

    interface Presenter extends BaseContract.BasePresenter<TodayStockDetailContract.View> {

        void queryTodayStock(int currentPage, String merchantCode, String productName);
    }
}
