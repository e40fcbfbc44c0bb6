/*
 * Carries out the stock-in screen's network calls. Each method builds a request body with
 * ParamsUtils, calls one NetWorkUtils service endpoint, applies the shared schedulers and
 * ResponseTransFormer.handleResult, and hands the result to one of the view's success or failure
 * callbacks. Every callback first checks getView(), so a response that arrives with no view
 * attached is dropped. Scan and audit failures pass along a display message read from the error as
 * an ApiException; query and save failures pass nothing.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;

import java.util.HashMap;

import okhttp3.RequestBody;

public class StockInPresenter extends BasePresenter<StockInContract.View> implements StockInContract.Presenter {

    /**
     * One provider serves all four requests.
     */
    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    /**
     * The owner, which StockInActivity passes as itself, is handed to BasePresenter.
     */
    public StockInPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void queryData(String companyCode) {
        // Only the company code is sent; the reply is the bill the screen shows, including its
        // rows and enterBillCode.
        RequestBody body = ParamsUtils.getInstance().params("companyCode", companyCode).getRequestBody();
        NetWorkUtils.getService().loadLastBill(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(bean -> {
                    if (getView() != null)
                        getView().onQueryDataSuccess(bean);
                }, throwable -> {
                    if (getView() != null)
                        getView().onQueryFailed();
                });
    }

    @Override
    public void queryScanProduct(String merchantCode, String productCode) {
        // The merchant code and the scanned barcode together identify the product.
        RequestBody requestBody = ParamsUtils.getInstance().params("merchantCode", merchantCode).params("productCode", productCode).getRequestBody();
        NetWorkUtils.getService().queryScanProduct(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(bean -> {
                    if (getView() != null)
                        getView().onScanProductSuccess(bean);
                }, throwable -> {
                    if (getView() != null)
                        getView().onScanProductFailed(((ApiException)throwable).getDisplayMessage());
                });

    }

    @Override
    public void saveStockIn(HashMap<String, Object> paramsMap) {
        // The activity's map, including the row list under purchaseEnterBillDetailList, becomes
        // the body as given.
        RequestBody requestBody = ParamsUtils.getInstance().params(paramsMap).getRequestBody();
        NetWorkUtils.getService().purchaseEnterBillSave(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(bean -> {
                    if (getView() != null)
                        getView().onSaveSuccess(bean);
                }, throwable -> {
                    if (getView() != null)
                        getView().onSaveFailed();
                });
    }

    @Override
    public void purchase(String companyCode, String companyName, String code) {
        // Only the company and the bill code are sent, not the rows.
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("companyCode", companyCode)
                .params("companyName", companyName)
                .params("enterBillCode", code)
                .getRequestBody();
        NetWorkUtils.getService().purchaseEnterBillAudit(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(bean -> {
                    if (getView() != null)
                        getView().onAuditSuccess(bean);
                }, throwable -> {
                    if (getView() != null)
                        getView().onAuditFailed(((ApiException)throwable).getDisplayMessage());
                });
    }
}
