/*
 * Asks the consume records endpoint for one page of a merchant's records in a time range and
 * passes the outcome to the view. The request sends the merchant code, conditions built from the
 * start and end times, the page size and the page number, with the two numbers as strings. It is
 * tied to the lifecycle owner from the constructor. On success the response's data list goes to
 * onGetOrderList; on error the message is shown as a short toast before onLoadFailed lets the view
 * undo its page step.
 */
package cn.lorrilia.aijia.newui.order.list;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.order.bean.ResultBean;
import cn.lorrilia.aijia.newui.order.bean.condition;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

public class IOrderConsumeListPresenter extends BasePresenter<IOrderConsumeListContract.View> implements IOrderConsumeListContract.Presenter {
    private static final String TAG = "IOrderConsumePresenter";

    public IOrderConsumeListPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public void getOrderListData(String merchantCode, String start, String end, int pageSize, int currPage) {
        HttpRequest.post("queryMerchantMemberConsumeRecords")
                .params("merchantCode", merchantCode)
                .params("conditions", new condition(start, end))
                .params("pageSize", String.valueOf(pageSize))
                .params("currPage", String.valueOf(currPage))
                .bindLifecycle(mLifecycleOwner)
                .executeBean(ResultBean.class, new SimpleHttpCallBack<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean orderListBean) {
                        getView().onGetOrderList(orderListBean.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadFailed();
                    }
                });
    }
}
