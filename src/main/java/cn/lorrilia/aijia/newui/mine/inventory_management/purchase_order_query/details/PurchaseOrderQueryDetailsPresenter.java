/*
 * Fetches the product lines of one purchase bill and hands them to the view. getDetails posts the
 * bill code as a request body and applies the scheduler provider's thread switching. It then
 * applies ResponseTransFormer's result handling and reports the unwrapped list, or any error, to
 * the view.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query.details;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;

import okhttp3.RequestBody;

public class PurchaseOrderQueryDetailsPresenter extends BasePresenter<PurchaseOrderQueryDetailsContract.View> implements PurchaseOrderQueryDetailsContract.Presenter {

    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public PurchaseOrderQueryDetailsPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getDetails(String enterBillCode) {
        RequestBody requestBody = ParamsUtils.getInstance().params("enterBillCode", enterBillCode)
                .getRequestBody();
        NetWorkUtils.getService().queryListByenterBillCode(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(result -> {
                    getView().onGetDetailsSuccess(result);
                }, throwable -> {
                    getView().onGetDetailsFailed();
                });
    }
}
