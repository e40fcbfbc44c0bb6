/*
 * Loads one page of orders for a merchant. getData builds a request body from the merchant code,
 * the page number and a fixed page size, and sends it through the orderItem service. The
 * schedulers and the result handler are applied to the response stream, and the unwrapped list or
 * the error's display message goes to the attached view. Each callback checks the view first, so a
 * screen that has gone away is never called.
 */
package cn.lorrilia.aijia.newui.home.ledger;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;

import okhttp3.RequestBody;

public class RealTimeLedgerPresenter extends BasePresenter<RealTimeLedgerContract.View> implements RealTimeLedgerContract.Presenter {

    /**
     * One scheduler provider is kept per presenter and reused by every getData call.
     */
    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public RealTimeLedgerPresenter(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * One page of today's orders, all sources and pay types.
     */
    @Override
    public void getData(int page, String merchantCode) {
        // The page size is read from RealTimeLedgerActivity.PAGE_SIZE rather than passed in, so
        // changing that constant changes every request.
        RequestBody body = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .params("currPage", page)
                .params("pageSize", RealTimeLedgerActivity.PAGE_SIZE)
                .getRequestBody();
        NetWorkUtils.getService().orderItem(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(result -> {
                    // The response can arrive after the view has detached, so both callbacks skip
                    // it when getView() is null.
                    if (getView() != null) {
                        getView().onSuccess(result.getData());
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().onFailed(((ApiException) throwable).getDisplayMessage());
                    }
                });
    }
}
