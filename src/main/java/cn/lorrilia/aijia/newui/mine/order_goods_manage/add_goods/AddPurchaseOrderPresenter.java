/*
 * Sends two POST requests through HttpRequest, one for the agent of a merchant code and one for
 * the order number of an agent code, each bound to the lifecycle owner given at construction. On
 * success the parsed bean goes to the matching view callback; on error the message is shown as a
 * short toast and the view's getDataFailed is called.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.add_goods;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.AgentEmployeeBean;
import cn.lorrilia.aijia.newui.mine.bean.OrderNumberBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

public class AddPurchaseOrderPresenter extends BasePresenter<AddPurchaseOrderContract.View> implements AddPurchaseOrderContract.Presenter {

    private static final String TAG = "AddPurchaseOrderPresenter";

    /**
     * The activity passes itself here, so requests are bound to its lifecycle.
     */
    public AddPurchaseOrderPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getAgentInfo(String merchantCode) {

        Log.d(TAG, "getAgentInfo: " + merchantCode);
        // The response is parsed into AgentEmployeeBean, whose agentCode the view then uses for
        // the order number request.
        HttpRequest.post("queryAgentByMerchantCode")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(AgentEmployeeBean.class,
                        new SimpleHttpCallBack<AgentEmployeeBean>() {
                            @Override
                            public void onSuccess(AgentEmployeeBean bean) {
                                Log.d(TAG, "onSuccess: " + bean.agentCode);
                                getView().onGetAgent(bean);
                            }

                            @Override
                            public void onError(ApiException e) {
                                // The toast carries the error message, since the view's failure
                                // hook itself does nothing.
                                ToastUtils.showShort(e.getMessage());
                                getView().getDataFailed();
                            }
                        });

    }

    @Override
    public void getOrderNum(String agentCode) {
        Log.d(TAG, "getOrderNum: " + agentCode);
        // Called from the activity only after the agent reply, with the agent code that reply
        // supplied.
        HttpRequest.post("queryAgentPlaceOrderNumber")
                .params("agentCode", agentCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(OrderNumberBean.class,
                        new SimpleHttpCallBack<OrderNumberBean>() {
                            @Override
                            public void onSuccess(OrderNumberBean bean) {
                                getView().onGetOrderNum(bean);
                            }

                            @Override
                            public void onError(ApiException e) {
                                ToastUtils.showShort(e.getMessage());
                                getView().getDataFailed();
                            }
                        });
    }
}
