/*
 * Loads one order's details for the detail screen over two separate network paths and hands the
 * bean to the view. getOrderDetails uses the library HttpRequest builder with lifecycle binding
 * and start/complete callbacks for the loading indicator. getOtherDayDetails uses the app's
 * network service as an observable and hides the loading itself on each outcome. Each path reports
 * errors as a toast.
 */
package cn.lorrilia.aijia.newui.order.detail;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.order.bean.NormalOrderDetailBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.hjq.toast.ToastUtils;

import okhttp3.RequestBody;

public class IOrderDetailPresenter extends BasePresenter<IOrderDetailContract.View> implements IOrderDetailContract.Presenter {
    /**
     * Used only by getOtherDayDetails; its transformer is composed before the result handler.
     */
    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public IOrderDetailPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void getOrderDetails(String merchantCode, String orderNumber) {
        // Named endpoint with merchantCode and orderNumber as params; bindLifecycle ties the call
        // to the owner given to the constructor.
        HttpRequest.post("queryMerchantOrderDetails")
                .params("merchantCode", merchantCode)
                .params("orderNumber", orderNumber)
                .bindLifecycle(mLifecycleOwner)
                .execute(NormalOrderDetailBean.class, new SimpleHttpCallBack<NormalOrderDetailBean>() {
                    @Override
                    public void onStart() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(NormalOrderDetailBean bean) {
                        getView().onGetOrderDetails(bean);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.show(exception.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden here, so onSuccess and onError leave it alone.
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getOtherDayDetails(String orderNumber) {
        // This path has no start or complete hooks, so loading is shown here and hidden in both
        // subscribe branches.
        getView().showLoading();
        RequestBody body = ParamsUtils.getInstance().params("orderNumber", orderNumber).getRequestBody();
        NetWorkUtils.getService()
                .queryOrderDetail(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(bean -> {
                    // The view may be gone when the response arrives, so each view call is
                    // guarded; the toast below still shows.
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().onGetOtherDayDetails(bean);
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    ToastUtils.show(((cn.lorrilia.aijia.net.expection.ApiException) error).getDisplayMessage());
                });

    }
}
