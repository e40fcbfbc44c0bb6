/*
 * Fetches order pages for IOrderListFragment over two request paths and reports back through the
 * contract's View. getOrderListData posts parameters through HttpRequest bound to the lifecycle
 * owner, sending success to onGetOrderList and errors to a toast plus onLoadFailed.
 * queryHistoryList builds a request body, runs a reactive call on schedulerProvider's threads and
 * ties the subscription to the owner's destroy event. Both requests send a fixed page size of 20,
 * with rows as the page number.
 */
package cn.lorrilia.aijia.newui.order.list;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.order.bean.ResultDataBean;
import cn.lorrilia.aijia.newui.order.bean.condition;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import okhttp3.RequestBody;

public class IOrderListPresenter extends BasePresenter<IOrderListContract.View> implements IOrderListContract.Presenter {
    /**
     * Held per presenter and used only to apply threading to the history call.
     */
    private SchedulerProvider schedulerProvider = new SchedulerProvider();
    public IOrderListPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public  void  getOrderListData(int rows, String merchantCode,String date, String date1) {
        // Page size and page go as strings here, unlike the numeric values in the history body;
        // the two dates are wrapped together in one condition object under conditions.
        HttpRequest.post("queryMerchantOrderList")
                .params("merchantCode",merchantCode)
                .params("conditions",new condition(date,date1))
                .params("pageSize","20")
                .params("currPage", String.valueOf(rows))
                .bindLifecycle(mLifecycleOwner)
                .executeBean(ResultDataBean.class, new SimpleHttpCallBack<ResultDataBean>() {
                    @Override
                    public void onSuccess(ResultDataBean result) {
                        getView().onGetOrderList(result.getData());
                    }
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadFailed();
                    }
                });
    }

    @Override
    public void queryHistoryList(int rows, String merchantCode, String date, String date1) {
        // startDt and endDt carry the fragment's range strings unchanged.
        RequestBody body = ParamsUtils.getInstance()
                .params("currPage", rows)
                .params("pageSize", 20)
                .params("merchantCode", merchantCode)
                .params("startDt", date)
                .params("endDt", date1)
                .getRequestBody();
        // The destroy observer is added when the call subscribes; on ON_DESTROY it removes itself
        // and disposes the call, so no result is delivered after the owner is gone.
        NetWorkUtils.getService().historyList(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .doOnSubscribe(disposable -> mLifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            disposable.dispose();
                        }
                    }
                }))
                .subscribe(response -> {
                    // Both callbacks check for a detached view; errors reach onGetOtherDayFailed
                    // without a toast.
                    if (getView() != null){
                        getView().onGetOtherDayList(response.getData());
                    }
                }, throwable -> {
                    if (getView() != null){
                        getView().onGetOtherDayFailed();
                    }
                });
    }
}
