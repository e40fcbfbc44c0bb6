/*
 * Fetches one page of orders for a merchant and hands the result to the attached view. The request
 * body carries a condition with source code "cashier", the page number, a fixed page size of 20
 * and the merchant code. The call runs through the scheduler provider and the result transformer
 * before subscribing. Success passes result.getData() to onSuccess, and an error passes its
 * display message to onFailed, each only while a view is attached.
 */
package cn.lorrilia.aijia.newui.order.today;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.Condition;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.baselibrary.base.BasePresenter;

import java.util.List;

import okhttp3.RequestBody;

public class TodayOrderPresenter extends BasePresenter<TodayOrderContract.View> implements TodayOrderContract.Presenter {
    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public TodayOrderPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void getData(int page, String merchantCode) {
        Condition condition = new Condition();
        condition.setSourceCode("cashier");
        RequestBody body = ParamsUtils.getInstance()
                .params("condition", condition)
                .params("currPage", page)
                .params("pageSize", 20)
                .params("merchantCode", merchantCode)
                .getRequestBody();
        NetWorkUtils.getService().orderItem(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(result -> {
                    // A null result produces no callback, so the view gets neither onSuccess nor
                    // onFailed for it.
                    if (result != null) {
                        List<OrderListBean> list = result.getData();
                        if (getView() != null) {
                            getView().onSuccess(list);
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        // The error is cast to ApiException to read the message shown to the user.
                        getView().onFailed(((ApiException) throwable).getDisplayMessage());
                    }
                });
    }
}
