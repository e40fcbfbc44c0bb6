/*
 * Handles the server requests for the table form. getCategoryData posts the merchant code to
 * queryMerchantAreaClass and hands the parsed list of TableCategoryBean to onGetCategoryData; on
 * error it toasts the message and calls onLoadDataFailed. modifyGoodsInfo posts one table's fields
 * to saveMerchantArea with a loading state around the request. It then toasts the server's reply
 * and calls onModifySucceed, which makes the form return its result and close.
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

public class IAddTablePresenter extends BasePresenter<IAddTableContract.View> implements IAddTableContract.Presenter {


    public IAddTablePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 获取分类信息
     * @param merchantCode
     */
    @Override
    public void getCategoryData(String merchantCode) {
        HttpRequest.post("queryMerchantAreaClass")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(TableCategoryBean.class, new SimpleHttpCallBack<TableCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<TableCategoryBean> result) {
                        // The body arrives already parsed by executeArray into a list of
                        // TableCategoryBean, which becomes the picker's data.
                        getView().onGetCategoryData(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        // No loading state is shown for this request, so a failure needs only a
                        // toast and the view callback.
                        getView().onLoadDataFailed();
                    }
                });
    }

    /**
     * 修改桌位
     *
     * @param merchantCode
     * @param merchantName
     * @param id
     * @param categoryName
     * @param tableAreaCode
     * @param goodsName
     * @param goodsCode
     * @param prices
     */
    public void modifyGoodsInfo(String merchantCode, String merchantName, String id, String categoryName, String tableAreaCode, String goodsName, String goodsCode, String prices) {
        // Parameters are renamed on the way: categoryName becomes tableAreaName, goodsName becomes
        // tableName, goodsCode becomes tableCode, and prices becomes allowPeople, which receives
        // the people count from the form.
        HttpRequest.post("saveMerchantArea")
                .params("merchantCode", merchantCode)
                .params("merchantName", merchantName)
                .params("id", id)
                .params("tableAreaName", categoryName)
                .params("tableAreaCode", tableAreaCode)
                .params("tableName", goodsName)
                .params("tableCode", goodsCode)
                .params("allowPeople", prices)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        getView().hideLoading();
                        // The server's reply text is shown as a toast before the form closes.
                        ToastUtils.showShort(result);
                        getView().onModifySucceed();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        // On error only a toast appears, and the form stays open with its input
                        // intact.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
