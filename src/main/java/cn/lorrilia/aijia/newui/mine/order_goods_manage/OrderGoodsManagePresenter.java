/*
 * Fetches purchase orders and agent information over HTTP and hands the results to the contract
 * view. getData shows a loading state and posts the filters; on either outcome it hides loading,
 * then delivers the list or shows a toast and signals failure. getAgentInfo posts a merchant code
 * without any loading state and returns the agent. Both requests report errors through
 * getDataFailed, so that callback alone does not tell the view which request failed.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.AgentEmployeeBean;
import cn.lorrilia.aijia.newui.mine.bean.PurchaseOrderResp;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;

public class OrderGoodsManagePresenter extends BasePresenter<OrderGoodsManageContract.View> implements OrderGoodsManageContract.Presenter {
    private static final String TAG = "OrderGoodsManagePresenter";

    /**
     * The owner goes to the base class; each request below is bound through mLifecycleOwner.
     */
    public OrderGoodsManagePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getData(
            String ecAgentCode,
            String pageSize,
            String currPage,
            String orderSort,
            String orderStartDt,
            String orderEndDt,
            String orderStatus,
            String orderNo
    ) {
        getView().showLoading();

        // Server parameter names differ from the argument names: ecAgentCode is sent as agentCode,
        // orderSort as orderByType and orderNo as orderNumber, and each value is sent as the
        // string given.
        HttpRequest.post("queryAgentPlaceOrder")
                .params("agentCode", ecAgentCode)
                .params("pageSize", pageSize)
                .params("currPage", currPage)
                .params("orderByType", orderSort)
                .params("orderStatus", orderStatus)
                .params("startDt", orderStartDt)
                .params("endDt", orderEndDt)
                .params("orderNumber", orderNo)
                .bindLifecycle(mLifecycleOwner)
                .execute(PurchaseOrderResp.class, new SimpleHttpCallBack<PurchaseOrderResp>() {
                    @Override
                    public void onSuccess(PurchaseOrderResp bean) {
                        // hideLoading comes first on both paths, so the indicator shown at the
                        // start of getData is cleared whether the call succeeds or fails.
                        getView().hideLoading();
                        Log.d(TAG, "onSuccess: " + JSON.toJSONString(bean));
                        getView().onGetPurchaseOrderList(bean.dataList);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                        getView().getDataFailed();
                    }
                });
    }

    @Override
    public void getAgentInfo(String merchantCode) {
        Log.d(TAG, "getAgentInfo: " + merchantCode);
        HttpRequest.post("queryAgentByMerchantCode")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(AgentEmployeeBean.class, new SimpleHttpCallBack<AgentEmployeeBean>() {
                    @Override
                    public void onSuccess(AgentEmployeeBean bean) {
                        Log.d(TAG, "onSuccess: " + bean.agentCode);
                        // Only this request checks getView for null before calling back; getData's
                        // callbacks call getView directly.
                        if (getView() != null) {
                            getView().onGetAgent(bean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        ToastUtils.showShort(e.getMessage());
                        if (getView() != null) {
                            getView().getDataFailed();
                        }
                    }
                });
    }
}
