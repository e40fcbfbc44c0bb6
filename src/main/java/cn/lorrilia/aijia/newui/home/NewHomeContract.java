/*
 * Declares the presenter and view interfaces for a home screen. Each of the presenter's six
 * queries takes a merchant code, and the view lists the callbacks that carry their results. Both
 * interfaces are package-private, so only classes in this package can implement them.
 */
package cn.lorrilia.aijia.newui.home;

import cn.lorrilia.aijia.model.CallNumberConfigBean;
import cn.lorrilia.aijia.model.HomeDataBean;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class NewHomeContract
{
    interface Presenter extends BaseContract.BasePresenter<NewHomeContract.View>
    {

        void queryTodayData(String merchant_code, String queryType);

        void queryOtherDayData(String merchant_code, String queryType, String time);

        void queryWeekData(String merchant_code, String startDate, String endDate);

        void queryRealOrder(String merchant_code);

        void queryAccount(String merchant_code, String queryDate);

        void queryConfig(String merchant_code);
    }

    /**
     * Only the today, other-day and real-order queries have a failure callback. Week, account and
     * config results arrive through a success method alone.
     */
    interface View extends BaseContract.BaseView
    {

        void onQueryTodayDataSuccess(HomeDataBean data);

        void onQueryTodayDataFailed();

        void onQueryOtherDaySuccess(List<HomeDataBean.StatisticsListBean> data);

        void onQueryOtherDayFailed();

        void onQueryWeekSuccess(List<HomeDataBean.StatisticsListBean> data);

        void onRealOrderSuccess(List<OrderListBean> orderListBeans);

        void onRealOrderFailed();

        void onQueryAccountSuccess(double charge, double repayment);

        void queryCallConfigSuccess(CallNumberConfigBean data);
    }
}
