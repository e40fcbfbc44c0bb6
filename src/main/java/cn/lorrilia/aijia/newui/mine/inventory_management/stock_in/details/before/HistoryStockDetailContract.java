/*
 * Declares the request and reply contract for the past stock details page. The fragment asks the
 * presenter for one page filtered by merchant, date range and product name, and gets back either
 * onQuerySuccess or onQueryFailed.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.before;

import cn.lorrilia.aijia.model.StockDetailsBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class HistoryStockDetailContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * currPage is 1-based; the fragment resets it to 1 for a fresh query.
         */
        void queryHistoryStock( int currPage,String merchantCode, String startTime, String endTime,String productName );



    }


    interface View extends BaseContract.BaseView {
        /**
         * Receives the rows of one page; the fragment decides from its own page counter whether to
         * replace or append them.
         */
        void onQuerySuccess( List<StockDetailsBean> data );

        void onQueryFailed( String message );

    }


}
