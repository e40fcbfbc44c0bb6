/*
 * Sends the table-list screen's two server requests and turns their replies into view callbacks.
 * getTableList posts the merchant and category codes and hands the parsed array of TableListBean
 * to the view, or calls the view's onError when the request fails. deleteTable posts the full
 * description of one table and shows a loading state while the call runs. On success it toasts the
 * server's reply text and then tells the view the delete went through.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class ITableListPresenter extends BasePresenter<ITableListContract.View>
        implements ITableListContract.Presenter {
    /**
     * Each request below is bound to mLifecycleOwner from the base class, set from the owner
     * passed here.
     */
    public ITableListPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void getTableList(String merchantCode, String tableClassCode) {
        // The category code is sent under the server key tableAreaCode, the same key deleteTable
        // uses for it.
        HttpRequest.post("queryMerchantArea")
                .params("merchantCode", merchantCode)
                .params("tableAreaCode", tableClassCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(TableListBean.class, new SimpleHttpCallBack<TableListBean>() {
                    @Override
                    public void onSuccess(ArrayList<TableListBean> tableListBeans) {
                        getView().onGetTableList(tableListBeans);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onError();
                    }
                });
    }

    @Override
    public void deleteTable(String merchantCode, String merchantName, String tableClassName,
                            String tableClassCode, String tableName, String tableCode, String capacity) {
        // The parameter names differ from the server keys: tableClassName and tableClassCode go
        // out as tableAreaName and tableAreaCode, and capacity goes out as allowPeople.
        HttpRequest.post("deleteMerchantArea")
                .params("merchantCode", merchantCode)
                .params("merchantName", merchantName)
                .params("tableAreaName", tableClassName)
                .params("tableAreaCode", tableClassCode)
                .params("tableName", tableName)
                .params("tableCode", tableCode)
                .params("allowPeople", capacity)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Loading is hidden on both success and error, so the indicator shown in
                        // onStart is cleared either way. On success the toast shows the reply
                        // string itself.
                        getView().hideLoading();
                        ToastUtils.showShort(s);
                        getView().onDeleteSucceed();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        // A failed delete shows the exception message and sends no callback to the
                        // view, so the list is left as it was.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
