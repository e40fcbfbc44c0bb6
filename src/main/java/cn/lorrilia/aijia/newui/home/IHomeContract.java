/*
 * Declares the requests of the home presenter and the callbacks through which its view receives
 * results or failures. Requests and callbacks are paired by name only; the types do not enforce
 * it.
 */
package cn.lorrilia.aijia.newui.home;

import cn.lorrilia.aijia.model.HomeDataBean;
import cn.lorrilia.aijia.model.HomeOtherDateDataBean;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

/**
 * Requests of the old home screen and the view callbacks that receive their results.
 */
public class IHomeContract {
    /**
     * With no access modifier, only classes in this package can implement or use these interfaces.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getRecord(String merchantCode, String time, String extra);

        void getTodayData(String merchantCode);

        void getOtherData(String merchantCode, String queryType);

        void queryRealOrder(String merchantCode);

        void getOnAccount(String merchantCode, String startDt, String endDt);

        void getData(String merchantCode, String queryStartDt, String queryEndDt, String transQueryCondition);
    }

    interface View extends BaseContract.BaseView {
        void onGetHomeData(HomeDataBean homeDataBean);

        void getDataFailed();

        void onGetTodaySuccess(List<HomeDataBean.StatisticsListBean> list);

        void onGetTodayFailed();

        void onGetOtherData(HomeOtherDateDataBean homeOtherDataBean);

        void onGetOtherFailed();

        void onRealOrderSuccess(List<OrderListBean> data);

        void onRealOrderFailed();

        /**
         * Gets the two sums as doubles; getOnAccount has no matching failure callback.
         */
        void onAccount(double onAccountSum, double unPaidAccountSum);
    }
}
