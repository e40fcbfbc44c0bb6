/*
 * Loads and edits a merchant's goods on behalf of a GoodsListContract view. getGoodList posts
 * queryProductList through HttpRequest and hands the parsed list, or an error, to the view.
 * queryList and updateStock build a RequestBody with ParamsUtils and call the network service.
 * They switch threads via SchedulerProvider and convert the response with
 * ResponseTransFormer.handleResult. Their subscriptions are bound to the lifecycle owner.
 * updateStock also brackets its request with the view's loading indicator.
 */
package cn.lorrilia.aijia.newui.mine.inventory_query;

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

import java.util.ArrayList;

import okhttp3.RequestBody;

public class GoodsListPresenter extends BasePresenter<GoodsListContract.View> implements GoodsListContract.Presenter {

    /**
     * One transformer source shared by every service call this presenter makes.
     */
    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public GoodsListPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getGoodList(String merchantCode, String productCategory) {
        HttpRequest.post("queryProductList")
                .params("merchantCode", merchantCode)
                .params("categoryCode", productCategory)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsListBean.class, new SimpleHttpCallBack<GoodsListBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsListBean> list) {
                        getView().onGetGoodsList(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onError();
                    }
                });
    }

    @Override
    public void queryList(String merchantCode, String productName) {
        //商户Code
        //产品名称
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .params("productName", productName)
                .getRequestBody();
        // The order matters: threads are switched first, handleResult turns the raw response into
        // its payload or an error, and as(...) binds the subscription to mLifecycleOwner.
        NetWorkUtils.getService().queryList(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .as(RxUtils.bindLifecycleOwner(mLifecycleOwner))
                .subscribe(list -> {
                    // The view can be detached before the reply arrives, so each callback checks
                    // getView() before using it.
                    if (getView() != null) {
                        getView().onQuerySucccess(list);
                    }
                }, e -> {
                    if (getView() != null) {
                        // The cast expects handleResult to deliver
                        // cn.lorrilia.aijia.net.expection.ApiException, whose display message is
                        // shown.
                        getView().onQueryFailed(((cn.lorrilia.aijia.net.expection.ApiException) e).getDisplayMessage());
                    }
                });
    }

    @Override
    public void updateStock(String merchantCode, String productCode, String purchasePrice, String stock, int isVisible) {
        //产品Code
        //采购价格
        //商户Code
        //当前库存量
        //商品上下架状态
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .params("productCode", productCode)
                .params("purchasePrice", purchasePrice)
                .params("stock", stock)
                .params("isVisible",isVisible)
                .getRequestBody();
        // The loading indicator is shown before subscribing and hidden in both callbacks, so
        // either outcome clears it while the view is attached.
        getView().showLoading();
        NetWorkUtils.getService().updateStock(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .as(RxUtils.bindLifecycleOwner(mLifecycleOwner))
                .subscribe(result -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        // Success always reports this fixed message; nothing from result is shown.
                        getView().onUpdateStoce("保存成功");
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().onUpdateFailed(((cn.lorrilia.aijia.net.expection.ApiException) e).getDisplayMessage());
                    }
                });
    }
}
