/*
 * Turns the activity's page number and filters into a bill-list request body, sends it through the
 * network service, and reports the result back to the view. The response passes through the
 * scheduler composer and the result transformer before it reaches the callbacks. Every callback
 * checks getView, so nothing is delivered once the view is gone.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_details_query;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.mine.bean.PurchaseQueryBean;
import cn.lorrilia.baselibrary.base.BasePresenter;

import okhttp3.RequestBody;

public class PurchaseDetailsQueryPresenter extends BasePresenter<PurchaseDetailsQueryContract.View> implements PurchaseDetailsQueryContract.presenter {

    /**
     * Created once per presenter and reused for every request.
     */
    private SchedulerProvider schedulerProvider;

    public PurchaseDetailsQueryPresenter(LifecycleOwner view) {
        super(view);
        schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void getData(int currentPage, String merchantCode, String startTime, String endTime, String purchaseName) {
        //merchantCode	String	商户编号（必填）
        //startDt	String	开始时间
        //endDt	String	结束时间
        //productName	String	商品名称
        RequestBody body = ParamsUtils.getInstance()
                .params("currPage", currentPage)
                .params("pageSize", 10)
                .params("merchantCode", merchantCode)
                .params("startDt", startTime)
                .params("endDt", endTime)
                .params("productName", purchaseName)
                .getRequestBody();
        NetWorkUtils.getService()
                .billList(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(data -> {
                            // A null response and a missing view share this branch; onFailed is
                            // sent only if a view is still attached.
                            if (data != null&&getView()!=null) {
                                getView().onSuccess(data.getData());
                            } else {
                                if (getView()!=null)
                                    getView().onFailed();
                            }
                        },
                        throwable -> {
                            if (getView()!=null)
                                getView().onFailed();
                        });
    }
}
