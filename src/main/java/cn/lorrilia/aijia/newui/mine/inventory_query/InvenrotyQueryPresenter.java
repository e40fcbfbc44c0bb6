/*
 * Serves the inventory screen's three requests for a merchant: load product categories, look up a
 * scanned product code, and save a product's stock and purchase price. Categories go through
 * HttpRequest bound to the lifecycle owner. The other two build a RequestBody with ParamsUtils and
 * call the network service. They switch threads via SchedulerProvider and convert the response
 * with ResponseTransFormer.handleResult before reporting to the InventotyContract view. Their
 * failures reach the view as display messages.
 */
package cn.lorrilia.aijia.newui.mine.inventory_query;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class InvenrotyQueryPresenter extends BasePresenter<InventotyContract.View>
        implements InventotyContract.Presenter {

    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public InvenrotyQueryPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getCategoryData(String merchantCode) {
        // bindLifecycle ties this request to mLifecycleOwner, and executeArray parses the reply
        // into a list of GoodsCategoryBean.
        HttpRequest.post("queryProductCategory")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsCategoryBean.class, new SimpleHttpCallBack<GoodsCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsCategoryBean> list) {
                        getView().onGetCategoryData(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The server's message is toasted here. The view then chooses between
                        // cached data and its failure view.
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadDataFailed();
                    }
                });
    }

    @Override
    public void queryScanProduct(String merchantCode, String productCode) {
        //商户Code
        //产品Code
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .params("productCode", productCode)
                .getRequestBody();
        // This chain has no as(...) binding to mLifecycleOwner, so the getView() checks are what
        // guard the callbacks.
        NetWorkUtils.getService().queryScanProduct(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(result -> {
                    if (getView() != null) {
                        // result may be null; the activity treats null as no matching product.
                        getView().onScanProductSuccess(result);
                    }
                }, e -> {
                    if (getView() != null) {
                        // The cast expects handleResult to deliver
                        // cn.lorrilia.aijia.net.expection.ApiException.
                        getView().onScanProductFailed(((cn.lorrilia.aijia.net.expection.ApiException) e).getDisplayMessage());
                    }
                });
    }

    @Override
    public void updateStock(String merchantCode, String productCode, String purchasePrice, String stock) {
        //产品Code
        //采购价格
        //商户Code
        //当前库存量
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .params("productCode", productCode)
                .params("purchasePrice", purchasePrice)
                .params("stock", stock)
                .getRequestBody();
        // The loading indicator is hidden in both callbacks below, so either outcome clears it
        // while the view is attached.
        getView().showLoading();
        NetWorkUtils.getService().updateStock(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(result -> {
                    if (getView() != null) {
                        getView().hideLoading();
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
