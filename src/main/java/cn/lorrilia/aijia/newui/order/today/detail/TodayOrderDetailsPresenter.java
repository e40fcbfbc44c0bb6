/*
 * Sends the order-details requests for a merchant's order and reports each result to the attached
 * view. Each method builds a request body from key/value pairs, or, for addOrderDiscount, posts a
 * discount object directly. It then applies the scheduler transformer and then handleResult, and
 * calls the matching success or failure callback. Every result handler first checks getView() for
 * null, so a response that arrives after the view has gone is dropped. Only getDetailsData and
 * returnAmount show a loading indicator, and each hides it on both outcomes.
 */
package cn.lorrilia.aijia.newui.order.today.detail;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.MerchantOrderDiscount;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;

import okhttp3.RequestBody;

import per.goweii.anylayer.Layer;

public class TodayOrderDetailsPresenter extends BasePresenter<TodayOrderDetailsContract.View> implements TodayOrderDetailsContract.Presenter {
    /**
     * One provider is shared by every request below; its transformer is applied before
     * handleResult in each chain.
     */
    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public TodayOrderDetailsPresenter(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    @Override
    public void getDetailsData(String merchantCode, String orderNumber) {
        // Called without a null check, so the view must be attached when this method runs.
        getView().showLoading();
        // The body carries two keys, orderNumber and merchantCode; the insertion order differs
        // from the argument order but not the keys.
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("orderNumber", orderNumber)
                .params("merchantCode", merchantCode)
                .getRequestBody();
        NetWorkUtils.getService()
                .queryMerchantOrderDetails(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(orderListBean -> {
                    if (getView() != null) {
                        getView().onSuccess(orderListBean);
                        // Hidden only after onSuccess returns, so the indicator stays up while the
                        // view fills in the order.
                        getView().hideLoading();
                    }
                }, throwable -> {
                    if (getView() != null) {
                        // The cast assumes that handleResult delivers every error as an
                        // ApiException; another throwable type would fail here.
                        getView().onFailed(((ApiException) throwable).getDisplayMessage());
                        getView().hideLoading();
                    }
                });
    }

    /**
     * No loading indicator is shown, and this call is keyed by userCode rather than merchantCode.
     */
    public void getMemberData(String orderNumber, String userCode){
        RequestBody requestBody = ParamsUtils.getInstance().
                params("orderNumber",orderNumber).
                params("userCode",userCode).
                getRequestBody();
        NetWorkUtils.getService().queryMemberInfo(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(merchantMemberBean -> {
                    if (getView()!=null){
                        getView().onQueryMemberSuccess(merchantMemberBean);
                    }
                },throwable -> {
                    if (getView()!=null){
                        getView().onQueryMemberFailed();
                    }
                });
    }

    /**
     * Sends the same keys as getDetailsData, but to the charge-details endpoint; a failure reaches
     * the view without a message.
     */
    public void queryChargeData(String merchantCode, String orderNumber) {
        RequestBody requestBody = ParamsUtils.getInstance().
                params("merchantCode",merchantCode).
                params("orderNumber",orderNumber).
                getRequestBody();
        NetWorkUtils.getService().queryChargeDetailsInfo(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(merchantChargeBean -> {
                    if (getView()!=null){
                        getView().onQueryChargeSuccess(merchantChargeBean);
                    }
                },throwable -> {
                    if (getView()!=null){
                        getView().onQueryChargeFailed();
                    }
                });
    }

    /**
     * A failure calls onDiscountFailed, which takes no message, so the view cannot show why the
     * query failed.
     */
    public void queryDiscountInfo(String merchantCode, String orderNumber) {
        RequestBody requestBody = ParamsUtils.getInstance().
                params("orderNumber",orderNumber).
                params("merchantCode",merchantCode)
                .getRequestBody();
        NetWorkUtils.getService().queryOrderDiscountInfo(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(discountBean -> {
                    if (getView()!=null){
                        getView().onQueryDiscountSuccess(discountBean);
                    }
                },throwable -> {
                    if (getView()!=null){
                        getView().onDiscountFailed();
                    }
                });
    }

    /**
     * The layer passed in is dismissed only on success with the view attached, so it stays open
     * when the request fails.
     */
    public void addOrderDiscount(MerchantOrderDiscount merchantOrderDiscount, Layer layer) {
        NetWorkUtils.getService().addOrderDiscount(merchantOrderDiscount)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(data -> {
                    if (getView()!=null){
                        layer.dismiss();
                        // The success text is a fixed string; the response data is not passed on.
                        getView().onAddDiscountSuccess("提交成功");
                    }

                },throwable -> {
                    if (getView()!=null){
                        String msg = ((ApiException) throwable).getDisplayMessage();
                        getView().onAddDiscountFailed(msg);
                    }
                });
    }

    /**
     * The amount is sent unchanged as a string under the refundAmount key; no parsing or range
     * check happens here.
     */
    public void returnAmount(String merchantCode, String orderNumber, String amount) {
        getView().showLoading();
        RequestBody body = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .params("orderNumber", orderNumber)
                .params("refundAmount", amount)
                .getRequestBody();
        NetWorkUtils.getService().returnAmount(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(data -> {
                    if (getView() != null) {
                        // Unlike getDetailsData, the indicator is hidden before the result
                        // callback, on both success and failure.
                        getView().hideLoading();
                        getView().returnAmountSuccess("退款成功");
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        String msg = ((ApiException) throwable).getDisplayMessage();
                        getView().returnAmountFailed(msg);
                    }
                });
    }
}
