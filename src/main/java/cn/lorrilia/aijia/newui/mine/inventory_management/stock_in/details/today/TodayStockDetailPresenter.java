/*
 * Fetches one page of today's stock detail records for the fragment. queryTodayStock packs the
 * page number, a fixed page size of 10 and a filter condition into a request body. It runs the
 * call through the shared scheduler and result transformers and delivers the rows or an error text
 * to the attached view.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.today;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.Condition;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.RequestBody;

public class TodayStockDetailPresenter extends BasePresenter<TodayStockDetailContract.View> implements TodayStockDetailContract.Presenter {

    private SchedulerProvider schedulerProvider;

    public TodayStockDetailPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void queryTodayStock(int currentPage, String merchantCode, String productName) {
        Condition condition = new Condition();

        condition.setProductName(productName);
        condition.setMerchantCode(merchantCode);

        // Start and end are both today's date at day resolution, which limits the query to today's
        // records.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        condition.setStartTime(sdf.format(new Date()));
        condition.setEndTime(sdf.format(new Date()));


        // currPage is passed as given, so the caller decides the numbering; the fragment uses 1
        // for the first page.
        RequestBody body = ParamsUtils.getInstance()
                .params("currPage",currentPage)
                .params("pageSize",10)
                .params("condition",condition)
                .getRequestBody();

        NetWorkUtils.getService().queryTodayStockDetailsList(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(responsePage -> {
                    // The view is checked on every path because it may be detached before the
                    // response arrives. A null response is reported as a failure with a fixed
                    // message.
                    if (null != responsePage && getView() != null) {
                        getView().onQuerySuccess(responsePage.getData());
                    } else {
                        if (getView() != null) {
                            getView().onQueryFailed("数据为空");
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        // The error is read as an ApiException, and its display message is shown.
                        getView().onQueryFailed(((ApiException) throwable).getDisplayMessage());
                    }
                });

    }
}
