/*
 * Requests one page of merchant records and passes the result to the view. The type picks the
 * endpoint: 0 queries order history and any other value queries member stored records. Both
 * requests send the merchant code, time range conditions, page size and page number, with the two
 * numbers as strings. Each request is bound to the lifecycle owner given at construction. Success
 * passes the response's data list to onGetOrderList, and an error shows its message as a short
 * toast and then calls onLoadFailed.
 */
package cn.lorrilia.aijia.newui.order.list;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.order.bean.OrderChargeListBean;
import cn.lorrilia.aijia.newui.order.bean.condition;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

public class IOrderChargeListPresenter extends BasePresenter<IOrderChargeListContract.View> implements IOrderChargeListContract.Presenter {
    public IOrderChargeListPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getOrderListData(String merchantCode, String start, String end, int pageSize, int currPage, int type) {
        HttpRequest.post(type == 0 ? "queryMerchantOrderHistory" : "queryMerchantMemberStoredRecords")
                .params("merchantCode", merchantCode)
                .params("conditions", new condition(start, end))
                .params("pageSize", String.valueOf(pageSize))
                .params("currPage", String.valueOf(currPage))
                .bindLifecycle(mLifecycleOwner)
                .executeBean(OrderChargeListBean.class, new SimpleHttpCallBack<OrderChargeListBean>() {
                    @Override
                    public void onSuccess(OrderChargeListBean orderListBean) {
                        getView().onGetOrderList(orderListBean.data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadFailed();
                    }
                });
    }
}
