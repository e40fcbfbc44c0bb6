/*
 * Talks to the server for the goods list view: it loads a category's products, deletes a product
 * and searches products by name. Each request is tied to the lifecycle owner passed in and reports
 * its result through a view callback. The first two requests use HttpRequest with a
 * SimpleHttpCallBack, and the search uses an Rx chain through NetWorkUtils. A successful delete
 * leads the fragment to reload through onDeleteSucceed.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.list;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class IGoodsListPresenter extends BasePresenter<IGoodsListContract.View> implements IGoodsListContract.Presenter {
    /**
     * Used only by the search chain in queryList.
     */
    private SchedulerProvider schedulerProvider;

    public IGoodsListPresenter(LifecycleOwner mLifecycleOwner) {
        super(mLifecycleOwner);
        schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void getGoodList(String shopId, String position) {
        // Posts to queryProductList with the merchant code and category code, and parses the
        // response as an array of GoodsListBean.
        HttpRequest.post("queryProductList")
                .params("merchantCode", shopId)
                .params("categoryCode", position)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsListBean.class, new SimpleHttpCallBack<GoodsListBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsListBean> GoodsListBean) {
                        getView().onGetGoodsList(GoodsListBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the view only hides its progress bar; no message is shown.
                        getView().onError();
                    }
                });

    }

    @Override
    public void deleteGoods(String shopId, String goodsId) {
        HttpRequest.post("deleteMerchantProduct")
                .params("merchantCode", shopId)
                .params("productCode", goodsId)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        // The loading indicator shown here is hidden again in both onSuccess and
                        // onError.
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String message) {
                        // Results that arrive after the view is gone are dropped by this null
                        // check.
                        if (getView() != null) {
                            getView().hideLoading();
                            // The server's message string is toasted as it is on success.
                            ToastUtils.showShort(message);
                            getView().onDeleteSucceed();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (getView() != null) {
                            getView().hideLoading();
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void queryList(String merchantCode, String productName) {
        // The search body carries the merchant code and the raw text from the search box, which
        // may be empty.
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .params("productName", productName)
                .getRequestBody();
        NetWorkUtils.getService()
                .queryList(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .as(RxUtils.bindLifecycleOwner(mLifecycleOwner))
                .subscribe(lists -> {
                    if (getView() != null) {
                        getView().onQuerySucccess(lists);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        // The cast targets the network package's ApiException, not the baselibrary
                        // one imported above, and its display message goes to the view's toast.
                        getView().onQueryFailed(((cn.lorrilia.aijia.net.expection.ApiException) throwable).getDisplayMessage());
                    }
                });
    }
}
