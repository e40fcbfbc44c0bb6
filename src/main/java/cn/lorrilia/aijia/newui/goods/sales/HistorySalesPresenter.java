/*
 * Requests one page of product sales rankings for a store between two timestamps and passes the
 * result to the history view. The JSON body comes from ParamsUtils. The call runs on the IO
 * scheduler, returns on the main thread, is unwrapped by ResponseTransFormer and ends in
 * onHistoryLoadData or onHistoryLoadFailed.
 */
package cn.lorrilia.aijia.newui.goods.sales;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;

import okhttp3.RequestBody;

/**
 * Loads one page of the sales rankings over a date range and passes the result to the view only
 * while a view is still attached.
 */
public class HistorySalesPresenter extends BasePresenter<HistorySalesContract.View> implements HistorySalesContract.Presenter {

    private SchedulerProvider schedulerProvider;

    public HistorySalesPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void getHistoryData(int page, String merchantCode, String startTime, String endTime, String pName) {
        // A page holds 10 rows; keys are sent in this order.
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("currPage", page)
                .params("pageSize", 10)
                .params("merchantCode", merchantCode)
                .params("productName", pName)
                .params("queryStartDt", startTime)
                .params("queryEndDt", endTime)
                .getRequestBody();
        NetWorkUtils.getService()
                .queryMerchantProductSalesRankings(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(value -> {
                    if (getView() != null) getView().onHistoryLoadData(value);
                }, error -> {
                    // Every failure, an API code or a transport error, reaches the view as the
                    // same callback without its message.
                    if (getView() != null) getView().onHistoryLoadFailed();
                });
    }
}
