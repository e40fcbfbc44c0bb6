/*
 * Runs the goods search for StockAddGoodActivity. It shows loading, posts the merchant code and
 * product name as a request body to queryList, and then passes the unwrapped list or the error's
 * display message to the view. Loading is hidden on both outcomes, and each callback first checks
 * that a view is still attached, so a reply that arrives after the view is gone is dropped.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.add;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.RxUtils;

import okhttp3.RequestBody;

public class StockAddGoodPresenter extends BasePresenter<StockAddGoodContract.View> implements StockAddGoodContract.Presenter {
    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public StockAddGoodPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void searchGood(String merchantCode, String productName) {
        // The view may already be detached, so every call on it is guarded.
        if (getView() != null) {
            getView().showLoading();
        }
        RequestBody body = ParamsUtils.getInstance().params("merchantCode", merchantCode)
                .params("productName", productName)
                .getRequestBody();
        // The scheduler transformer is applied first and the result transformer second, and the
        // subscription is tied to the lifecycle owner passed into the constructor.
        NetWorkUtils.getService().queryList(body).compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .as(RxUtils.bindLifecycleOwner(mLifecycleOwner))
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().onQuerySucccess(list);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        // The error is treated as an ApiException, and its display message is what
                        // the view shows in the toast.
                        getView().onQueryFailed(((ApiException) e).getDisplayMessage());
                    }
                });
    }
}
