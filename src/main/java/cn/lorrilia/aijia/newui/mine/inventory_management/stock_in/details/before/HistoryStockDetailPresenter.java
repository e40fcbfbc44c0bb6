/*
 * Turns a past-stock query from the fragment into a paged network request and routes the result
 * back to the view. queryHistoryStock packs the filters into a Condition. It wraps that with the
 * page number and a fixed page size of ten into a request body and sends it through the service's
 * queryTodayStockDetailsList call. The scheduler and result transformers are applied before the
 * reply reaches the view. Both callbacks check getView() first, so a reply that arrives after the
 * view is gone is dropped.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.before;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.Condition;
import cn.lorrilia.aijia.model.StockDetailsBean;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponsePage;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;

import java.util.List;

import okhttp3.RequestBody;

public class HistoryStockDetailPresenter extends BasePresenter<HistoryStockDetailContract.View>
        implements HistoryStockDetailContract.Presenter {

    /**
     * Supplies the thread switching applied to every request.
     */
    private SchedulerProvider schedulerProvider;

    public HistoryStockDetailPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void queryHistoryStock(int currPage, String merchantCode, String startTime, String endTime, String productName) {
        // Dates arrive as the fragment's yyyy-MM-dd label text; an empty product name is sent as
        // it is.
        Condition condition = new Condition();
        condition.setMerchantCode(merchantCode);
        condition.setProductName(productName);
        condition.setStartTime(startTime);
        condition.setEndTime(endTime);

        // Page size is fixed at 10 rows per request, whatever page is asked for.
        RequestBody body = ParamsUtils.getInstance()
                .params("currPage", currPage)
                .params("pageSize", 10)
                .params("condition", condition)
                .getRequestBody();
        // Schedulers are applied first; handleResult is then typed to yield a ResponsePage whose
        // data list goes to the view.
        NetWorkUtils.getService()
                .queryTodayStockDetailsList(body)
                .compose( schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.<ResponsePage<List<StockDetailsBean>>>handleResult())
                .subscribe( page -> {
                    // A null page is reported to the view as a failure with a message, so its
                    // spinners and page counter still get handled.
                    if (page != null && getView() != null) {
                        getView().onQuerySuccess(page.getData());
                    } else if (getView() != null) {
                        getView().onQueryFailed("数据为空");
                    }
                }, throwable -> {
                    if (getView() != null) {
                        // The error is cast to ApiException to read its display message, which the
                        // fragment shows as a toast.
                        getView().onQueryFailed(((ApiException) throwable).getDisplayMessage());
                    }
                });
    }


}
