/*
 * Turns the activity's filter values into a request body, sends it through the network service's
 * list call, and reports the result back to the view. Each call is independent: page size is
 * always 10 and the page number comes from the caller. The scheduler transformer is applied before
 * the result handler, and the response's data list goes to onSuccess while any error goes to
 * onFailed.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;

import okhttp3.RequestBody;

public class PurchaseOrderQueryPresenter extends BasePresenter<PurchaseOrderQueryContract.View> implements PurchaseOrderQueryContract.presenter {
    /**
     * Supplies the schedulers used by every request this presenter makes.
     */
    private SchedulerProvider schedulerProvider;

    public PurchaseOrderQueryPresenter(LifecycleOwner owner) {
        super(owner);
        schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void getData(int currentPage, String merchantCode, String startDt, String endDt, String contactOrganName, String hander) {

        // Empty supplier or handler strings are sent as given. startDt and endDt are passed
        // through in the activity's yyyy-MM-dd text.
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .params("pageSize", 10)
                .params("currPage", currentPage)
                .params("contactOrganName", contactOrganName)
                .params("hander", hander)
                .params("startDt", startDt)
                .params("endDt", endDt)
                .getRequestBody();
        NetWorkUtils.getService()
                .list(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(response -> {
                    // A null response triggers neither callback, so the view receives no success
                    // and no failure for that request.
                    if (response != null) {
                        getView().onSuccess(response.getData());
                    }
                }, throwable -> {
                    // Errors from anywhere in the chain reach onFailed, which lets the activity
                    // roll back its page counter.
                    getView().onFailed();
                });
    }
}
