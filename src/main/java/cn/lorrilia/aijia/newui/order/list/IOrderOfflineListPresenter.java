/*
 * Fetches one page of offline orders for a merchant over the network and hands the result back to
 * the list view. Its date range comes from the caller's second and third arguments, and it asks
 * for the given page. The data goes to onGetOrderList and an error message to onLoadFailed, each
 * only while a view is still attached.
 */
package cn.lorrilia.aijia.newui.order.list;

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

public class IOrderOfflineListPresenter extends BasePresenter<IOrderOffLineListContract.View> implements IOrderOffLineListContract.Presenter {

    private static final String TAG = IOrderOfflineListPresenter.class.getSimpleName();
    private SchedulerProvider schedulerProvider;

    public IOrderOfflineListPresenter(LifecycleOwner owner) {
        super(owner);
        schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void getOrderOfflineListData(String merchantCode, String time, String merchantOrderNo, String status, int pageCount, int pageIndex) {
        Condition condition = new Condition();
        // The time argument becomes the start date and merchantOrderNo becomes the end date; the
        // fragment passes its start and end times in those two positions.
        condition.setOrderType("offline");
        condition.setStartDt(time);
        condition.setEndDt(merchantOrderNo);
        RequestBody requestBody = ParamsUtils.getInstance().params("condition", condition).params("merchantCode", merchantCode)
                .params("pageSize", 20).params("currPage", pageIndex)
                .getRequestBody();

        // Requests are scheduled by the provider, then ResponseTransFormer turns the response into
        // the bean whose data is passed on.
        NetWorkUtils.getService().orderItem(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(bean -> {
                    if (bean != null) {
                        List<OrderListBean> orderListBeanList = bean.getData();
                        // The view may have been detached by the time the response arrives, so
                        // both callbacks check it first.
                        if (getView() != null) {
                            getView().onGetOrderList(orderListBeanList);
                        }
                    }
                }, throwable -> {
                    if (getView() != null)
                        getView().onLoadFailed(((ApiException) throwable).getDisplayMessage());
                });
    }
}
