/*
 * Makes the network calls for the table screen and passes the results to its view. getTableList
 * posts the merchant and area codes to queryMerchantArea, parses the reply as a list of
 * TableListBean and hands it to onGetTableList, or calls onError on failure. deleteTable posts a
 * table's fields to deleteMerchantArea, shows a loading indicator while the request runs, and
 * toasts the server's text. Both requests are bound to the lifecycle owner passed to the
 * constructor.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class IAssistantTablePresenter extends BasePresenter<IAssistantTableContract.View> implements IAssistantTableContract.Presenter {
    /**
     * The fragment passes itself here; BasePresenter keeps it as mLifecycleOwner, which both
     * requests use in bindLifecycle.
     */
    public IAssistantTablePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getTableList(String merchantCode, String areaCode) {
        HttpRequest.post("queryMerchantArea")
                .params("merchantCode", merchantCode)
                .params("tableAreaCode", areaCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(TableListBean.class, new SimpleHttpCallBack<TableListBean>() {
                    @Override
                    public void onSuccess(ArrayList<TableListBean> dataList) {
                        getView().onGetTableList(dataList);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The exception details are dropped; the view only learns that the request
                        // failed.
                        getView().onError();
                    }


                });

    }

    @Override
    public void deleteTable(String merchantCode, String merchantName, String tableAreaName, String tableAreaCode,
                            String name, String code, String amount) {
        // All seven values are sent as string parameters, with amount going out as allowPeople.
        HttpRequest.post("deleteMerchantArea")
                .params("merchantCode", merchantCode)
                .params("merchantName", merchantName)
                .params("tableAreaName", tableAreaName)
                .params("tableAreaCode", tableAreaCode)
                .params("tableName", name)
                .params("tableCode", code)
                .params("allowPeople", amount)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        // Loading starts here and is hidden in both onSuccess and onError, so
                        // every start is paired with a hide.
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        getView().hideLoading();
                        // On success the body is a plain string, shown as a toast before the view
                        // is told the delete succeeded.
                        ToastUtils.showShort(data);
                        getView().onDeleteSucceed();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
