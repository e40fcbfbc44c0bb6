/*
 * Fetches one page of online orders for a merchant and hands the result to the attached view.
 * getOrderOnlineListData builds the request body and calls the order service, and the response
 * passes through the scheduler and result transforms. The presenter then calls onGetOrderList with
 * the page's list or onLoadFailed with a display message, and skips either callback when getView
 * returns null.
 */
package cn.lorrilia.aijia.newui.order.list;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.Condition;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.baselibrary.base.BasePresenter;

import java.util.List;

import okhttp3.RequestBody;

public class IOrderOnlineListPresenter extends BasePresenter<IOrderOnLineListContract.View> implements IOrderOnLineListContract.Presenter {
    private static final String TAG = "IOrderOnlineListPresenter";

    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    //****** 线上订单列表 ******//
    public IOrderOnlineListPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getOrderOnlineListData(String merchantCode, String startTime, String endTime, String status, int pageSize, int currentPage) {
        // The body holds a condition with orderType "online" and the time range, the merchant code,
        // a page size of 20 and the page number under the key "currPage".
        Condition condition = new Condition();
        condition.setOrderType("online");
        condition.setStartDt(startTime);
        condition.setEndDt(endTime);
        RequestBody requestBody = ParamsUtils.getInstance().params("condition", condition)
                .params("merchantCode", merchantCode)
                .params("pageSize", 20).params("currPage", currentPage).getRequestBody();
        // The response goes through applySchedulers and then handleResult before reaching the
        // handlers below.
        NetWorkUtils.getService().orderItem(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult()).subscribe(dataBean -> {
                    // A null result is dropped with no view callback, so the fragment's progress
                    // bar and load-more indicator stay as they were.
                    if (dataBean != null) {
                        List<OrderListBean> infoBean = dataBean.getData();
                        // The view may be detached by the time the response arrives, so callbacks
                        // are made only while getView returns non-null.
                        if (getView() != null) {
                            getView().onGetOrderList(infoBean);
                        }
                    }
                },throwable -> {
                    ApiException exception = (ApiException) throwable;
                        if (getView() != null) {
                            getView().onLoadFailed(exception.getDisplayMessage());
                        }
                });

    }

}
