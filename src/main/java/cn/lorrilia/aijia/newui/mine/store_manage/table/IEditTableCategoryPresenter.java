/*
 * Sends the table-category requests for the edit screen: a list query by merchant code, and a
 * delete of one category area. Each request is bound to the lifecycle owner passed in. Results go
 * back through the view's onGetTableCategoryList and onDeleteSucceed. Errors from either request
 * are shown as a short toast with the exception message.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class IEditTableCategoryPresenter extends BasePresenter<IEditTableCategoryContract.View> implements IEditTableCategoryContract.Presenter{

    public IEditTableCategoryPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public void getTableCategoryList(String merchantCode){
        // The response is parsed as an array of TableCategoryBean. Unlike the delete, this request
        // shows no loading indicator.
        HttpRequest.post("queryMerchantAreaClass")
                .params("merchantCode",merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(TableCategoryBean.class, new SimpleHttpCallBack<TableCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<TableCategoryBean> dataList) {
                        getView().onGetTableCategoryList(dataList);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void deleteCategory(String merchantCode,String merchantName,String tableAreaName,String tableAreaCode){
        HttpRequest.post("deleteMerchantAreaClass")
                .params("merchantCode",merchantCode)
                .params("merchantName",merchantName)
                .params("tableAreaName",tableAreaName)
                .params("tableAreaCode",tableAreaCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        // showLoading here is matched by hideLoading in both onSuccess and
                        // onError, so the indicator is cleared whichever way the request ends.
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        getView().hideLoading();
                        // The response body string itself is used as the toast text before the
                        // view reloads.
                        ToastUtils.showShort(s);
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
