/*
 * Sends the member requests for the info screen and reports the results back into the view.
 * getUserDetail posts through the lifecycle-bound HTTP helper and feeds onGetUserDetail, or after
 * a toast onLoadDataFailed. queryMerchantMemberInfo goes through the Rx service and feeds
 * onMemberInfo or onLoadDataFailed.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.MerchantMemberCardBean;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.mine.bean.UserDetailBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import okhttp3.RequestBody;

public class IMemberInfoPresenter extends BasePresenter<IMemberInfoContract.View> implements IMemberInfoContract.Presenter {
    /**
     * Supplies the thread switching composed into the Rx chain in queryMerchantMemberInfo.
     */
    private SchedulerProvider schedulerProvider = new SchedulerProvider();


    public IMemberInfoPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Package-private and absent from the contract interface, so callers reach it through the
     * concrete presenter type, as the activity does.
     */
    void getUserDetail(String merchantCode, String userCode) {
        // The lifecycle owner bound here is the one handed to the constructor.
        HttpRequest.post("queryMerchantMemberDetails")
                .params("merchantCode", merchantCode)
                .params("userCode", userCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(UserDetailBean.class, new SimpleHttpCallBack<UserDetailBean>() {
                    @Override
                    public void onSuccess(UserDetailBean bean) {
                        getView().onGetUserDetail(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The base handling runs first, then the message is toasted and the view
                        // switches to its failed state.
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadDataFailed();
                    }
                });
    }

    @Override
    public void queryMerchantMemberInfo(String merchantCode, String userCode) {
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .params("userCode", userCode)
                .getRequestBody();
        NetWorkUtils.getService().queryMerchantMemberInfo(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe((MerchantMemberCardBean bean) -> {
                    // The view is null-checked, so a response arriving after the view is detached
                    // is dropped.
                    if (getView() != null) {
                        getView().onMemberInfo(bean);
                    }
                }, throwable -> {
                    // Any error in the chain, including one from the result transformer, ends here
                    // and shows the failed state.
                    if (getView() != null) {
                        getView().onLoadDataFailed();
                    }
                });
    }


}
