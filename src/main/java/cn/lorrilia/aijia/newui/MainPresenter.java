/*
 * Performs the main screen's three network requests and hands the results to MainContract.View.
 * switchStore goes through the base library's HttpRequest, bound to the owner's lifecycle, and
 * parses an array of StoreInfoBean. queryAccount and queryMenu build a request body with
 * ParamsUtils and call the service from NetWorkUtils. They then apply SchedulerProvider's
 * schedulers and unwrap the response with ResponseTransFormer before subscribing.
 */
package cn.lorrilia.aijia.newui;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    private SchedulerProvider schedulerProvider;

    public MainPresenter(LifecycleOwner owner) {
        super(owner);
        this.schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void switchStore(String merchantCode) {
        // The merchant code and the stored phone are posted as parameters. Success passes the list
        // straight to the view, while an error is only shown as a toast.
        HttpRequest.post("queryMerchantGroupInfo")
                .params("merchantCode",merchantCode)
                .params("linkPhone", StoreHelper.instance(null).getPhone())
                .bindLifecycle(mLifecycleOwner)
                .executeArray(StoreInfoBean.class, new SimpleHttpCallBack<StoreInfoBean>() {
                    @Override
                    public void onSuccess(ArrayList<StoreInfoBean> data) {
                        getView().onGetStore(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    @Override
    public void queryAccount(String loginName,String token) {
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("loginName",loginName)
                .params("token",token)
                .getRequestBody();
        // Both callbacks are skipped when getView() returns null, so a response that arrives after
        // the view detaches is dropped.
        NetWorkUtils.getService().queryAccount(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(mineInfoBean -> {
                    if (getView()!=null){
                        getView().onQuerySuccess(mineInfoBean);
                    }
                }, throwable -> {
                    if (getView()!=null){
                        // The failure path reads the display message of the net.expection
                        // ApiException, the type that CustomException.handleException produces. It
                        // does not use the base library's ApiException that switchStore receives.
                        getView().onQueryFailed(((cn.lorrilia.aijia.net.expection.ApiException)throwable).getDisplayMessage());
                    }
                });
    }

    @Override
    public void queryMenu(String loginAccount, String merchantCode) {
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("loginName", loginAccount)
                .params("merchantCode", merchantCode)
                .getRequestBody();
        NetWorkUtils.getService().queryMenu(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(menuDataBean -> {
                    if (getView() != null) {
                        Log.e("TAG", "接口返回: " + menuDataBean.getMenuList().size());
                        getView().onSuccess(menuDataBean.getMenuList());
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().onFailed();
                    }
                });
    }
}
