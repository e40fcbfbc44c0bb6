/*
 * Fetches a merchant's member list for the member screen in two ways. queryMerchantMemberList
 * builds a request body and calls the network service through Rx. It passes page data to
 * onMemberList and errors to onLoadDataFailed, and makes view calls there only while getView() is
 * not null. getUserList posts to the same endpoint name through HttpRequest and reports to
 * onGetUserList, or shows a toast and calls onLoadDataFailed. Both send the merchant code, current
 * page and page size.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.mine.bean.UserBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

import com.blankj.utilcode.util.ToastUtils;

import okhttp3.RequestBody;

public class IMemCenterPresenter extends BasePresenter<IMemCenterContract.View> implements IMemCenterContract.Presenter {

    private SchedulerProvider schedulerProvider;

    public IMemCenterPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        schedulerProvider = new SchedulerProvider();
    }

    //获取会员列表
    public void getUserList(String merchantCode,int currPage,int pageSize) {

        // Paging values are sent as strings in this path.
        HttpRequest.post("queryMerchantMemberList")
                .params("merchantCode",merchantCode)
                .params("currPage",String.valueOf(currPage))
                .params("pageSize",String.valueOf(pageSize))
                .bindLifecycle(mLifecycleOwner)
                .executePage(UserBean.class, new SimpleHttpCallBack<UserBean>() {
                    @Override
                    public void onSuccess(ResultPageListBean<UserBean> result) {
                        getView().onGetUserList(result.getList());
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadDataFailed();
                    }
                });
    }

    @Override
    public void queryMerchantMemberList(String merchantCode,int currPage,int pageSize) {
        // The contract path sends the paging values as numbers inside a request body.
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("merchantCode",merchantCode)
                .params("pageSize",pageSize)
                .params("currPage",currPage)
                .getRequestBody();
        NetWorkUtils.getService().queryMerchantMemberList(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
               .subscribe(page -> {
                    // A null page shows a no-new-data toast and makes no view call, as does a
                    // detached view.
                    if (page != null&&getView()!=null) {
                        getView().onMemberList(page.getData());

                    }
                    else{
                        ToastUtils.showLong("没有最新的数据");
                        return;
                    }
                },throwable -> {
                    // Unlike getUserList, errors here show no toast; the view only switches to its
                    // failure state.
                    if (getView()!=null)getView().onLoadDataFailed();
                });
    }
}
