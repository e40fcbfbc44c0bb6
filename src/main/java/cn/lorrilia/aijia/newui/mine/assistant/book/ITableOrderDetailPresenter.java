/*
 * Fetches one merchant order's details from the queryMerchantOrderDetails endpoint and hands the
 * parsed OrderDetailBean to the view. The request is tied to the owner passed to the constructor.
 * Failures are reported only as a toast, so the view is never told about them.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.OrderDetailBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.hjq.toast.ToastUtils;

public class ITableOrderDetailPresenter extends BasePresenter<ITableOrderDetailContract.View> implements ITableOrderDetailContract.Presenter {
    public ITableOrderDetailPresenter(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * Both values are sent as request params; ITableOrderDetailActivity passes the store's
     * merchant code and the table's current order number.
     */
    public void getOrderDetails(String merchantCode,String orderNumber) {
        HttpRequest
                .post("queryMerchantOrderDetails")
                .params("merchantCode",merchantCode)
                .params("orderNumber",orderNumber)
                .bindLifecycle(mLifecycleOwner)
                .execute(OrderDetailBean.class, new SimpleHttpCallBack<OrderDetailBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        getView().onGetOrderDetails(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // super.onError is not called, so only the toast runs here.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }
}
