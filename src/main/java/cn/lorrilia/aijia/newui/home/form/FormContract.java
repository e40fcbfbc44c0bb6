/*
 * Declares the MVP contract for the business report screen. The presenter takes a merchant code
 * and either today's date or a start and end date. It reports each result, or an error message,
 * through the matching View callback.
 */
package cn.lorrilia.aijia.newui.home.form;

import cn.lorrilia.aijia.model.HomeDataBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

/**
 * desc : 报表
 */
public class FormContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void queryTodayData(String merchantCode, String todayDate);

        void queryOtherDayData(String merchantCode, String queryStartDt, String queryEndDt);
    }

    interface View extends BaseContract.BaseView {

        void onQueryTodayDataSuccess(HomeDataBean dataBean);

        void onQueryTodayDataFailed(String errorMessage);


        void onQueryOtherDaySuccess(List<HomeDataBean.StatisticsListBean> data);
    
        void onQueryOtherDayFailed(String errorMessage);
    }
}
