/*
 * Turns the fragment's list and action requests into network calls and reports the results to the
 * attached view. Each method builds a request body through ParamsUtils and sends it through the
 * service. It then applies the scheduler and result transformers and routes the outcome to the
 * matching view callback. Queue queries wrap filters in a "condition" map next to "currPage".
 * Action requests send the chosen row's merchant code, order number and area code with a status.
 * View callbacks are skipped when no view is attached.
 */
package cn.lorrilia.aijia.newui.home.call;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.CallNumberBean;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class CallPresenter extends BasePresenter<CallContract.View>
        implements CallContract.Presenter {

    private static final String TAG = "CallPresenter";
    /**
     * One scheduler provider per presenter is reused by every request.
     */
    private SchedulerProvider schedulerProvider;

    public CallPresenter(LifecycleOwner owner) {
        super(owner);

        schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void queryLineUpList(int page, String merchantCode, String areaCode) {

        // Filters go in a nested map under "condition", while the page number sits beside it at
        // the top level.
        final Map<String, Object> map = new HashMap<>();
        map.put("merchantCode", merchantCode);
        map.put("areaCode", areaCode);

        final RequestBody body = ParamsUtils.getInstance()
                .params("condition", map)
                .params("currPage", page)
                .getRequestBody();

        NetWorkUtils.getService().queryLineUpList(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(data -> {

                    // The view may have detached while the request was running, so callbacks are
                    // skipped when getView() is null.
                    if (getView() != null) {
                        getView().queryLineUpSuccess(data);
                    }
                }, throwable -> {

                    // The error is cast to ApiException to read its display message, so only
                    // errors of that type reach the view here.
                    final ApiException e = (ApiException) throwable;

                    String message = e.getDisplayMessage();

                    if (getView() != null) {
                        getView().queryLineUpFailed(message);
                    }
                });
    }

    @Override
    public void queryLineUpHistoryList(int page, String merchantCode) {

        final Map<String, Object> map = new HashMap<>();
        // Unlike the area query, the history query filters by merchant code only.
        map.put("merchantCode", merchantCode);

        final RequestBody body = ParamsUtils.getInstance()
                .params("condition", map)
                .params("currPage", page)
                .getRequestBody();

        NetWorkUtils.getService().queryLineUpHistoryList(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(data -> {

                    if (getView() != null) {
                        // History pages use the same view callback as area pages; the fragment
                        // tells them apart by the area name.
                        getView().queryLineUpSuccess(data);
                    }
                }, throwable -> {

                    final ApiException e = (ApiException) throwable;

                    String message = e.getDisplayMessage();

                    if (getView() != null) {
                        getView().queryLineUpFailed(message);
                    }
                });
    }

    @Override
    public void callNumber(CallNumberBean bean, int status) {

        // The fields come from the tapped row, and the status comes from the caller: the fragment
        // passes 1 here.
        final RequestBody body = ParamsUtils.getInstance()
                .params("merchantCode", bean.getMerchantCode())
                .params("status", status)
                .params("orderNumber", bean.getOrderNumber())
                .params("areaCode", bean.getAreaCode())
                .getRequestBody();

        // Both outcomes are ignored, so the view gets no loading indicator and no success or
        // failure callback for this request.
        NetWorkUtils.getService().customerDining(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(data -> {

                }, throwable -> {

                });
    }

    @Override
    public void customerDining(CallNumberBean bean, int status) {

        // showLoading runs before the request, and each outcome calls hideLoading before
        // reporting, so the indicator is cleared on success and failure alike.
        getView().showLoading();

        final RequestBody body = ParamsUtils.getInstance()
                .params("merchantCode", bean.getMerchantCode())
                .params("status", status)
                .params("orderNumber", bean.getOrderNumber())
                .params("areaCode", bean.getAreaCode())
                .getRequestBody();

        NetWorkUtils.getService().customerDining(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(data -> {

                    if (getView() != null) {
                        getView().hideLoading();
                        getView().dineSuccess();
                    }
                }, throwable -> {

                    final ApiException e = (ApiException) throwable;

                    String message = e.getDisplayMessage();

                    if (getView() != null) {
                        getView().hideLoading();
                        getView().dineFailed(message);
                    }
                });
    }

    @Override
    public void passCallNumber(CallNumberBean bean, int status) {

        // The fragment passes status 4 here. The body has the same fields as in customerDining but
        // goes to the pass endpoint.
        getView().showLoading();

        final RequestBody body = ParamsUtils.getInstance()
                .params("merchantCode", bean.getMerchantCode())
                .params("status", status)
                .params("orderNumber", bean.getOrderNumber())
                .params("areaCode", bean.getAreaCode())
                .getRequestBody();

        NetWorkUtils.getService().passCallNumber(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(data -> {

                    if (getView() != null) {
                        getView().hideLoading();
                        getView().passSuccess();
                    }
                }, throwable -> {

                    final ApiException e = (ApiException) throwable;

                    String message = e.getDisplayMessage();

                    if (getView() != null) {
                        getView().hideLoading();
                        getView().passFailed(message);
                    }
                });
    }

}
