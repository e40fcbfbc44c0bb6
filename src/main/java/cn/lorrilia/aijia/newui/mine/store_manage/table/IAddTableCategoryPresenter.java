/*
 * Sends a table category to the server and reports back to the category form.
 * addOrModifyGoodsCategory posts the fields to saveMerchantAreaClass and shows the view's loading
 * state while the request runs. On success it passes the server's message to onModifySucceed; on
 * error it hides the loading state and shows the error text, leaving the form open.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

public class IAddTableCategoryPresenter extends BasePresenter<IAddTableCategoryContract.View> implements IAddTableCategoryContract.Presenter {


    public IAddTableCategoryPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 添加或修改商品分类
     *
     * @param merchantCode
     * @param merchantName
     * @param id
     * @param tableAreaCode
     * @param categoryName
     * @param categorySerialNum
     * @param isVisibleCategory
     */
    public void addOrModifyGoodsCategory(String merchantCode, String merchantName, String id, String tableAreaCode, String categoryName, String categorySerialNum, boolean isVisibleCategory) {
        // The area name and sequence come from the form, and the switch state is sent as 1 or 0,
        // alongside fixed values for the other flags and the cost.
        HttpRequest.post("saveMerchantAreaClass")
                .params("merchantCode", merchantCode)
                .params("merchantName", merchantName)
                .params("id", id)
                .params("tableAreaCode", tableAreaCode)
                .params("tableAreaName", categoryName)
                .params("isVisible", "1")
                .params("leaseCost", "500")
                .params("isService", "1")
                .params("isLeaseCost", "1")
                .params("isVisible", isVisibleCategory ? 1 : 0)
                .params("seq", categorySerialNum)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String msg) {
                        getView().hideLoading();
                        // The success payload is treated as a user-facing message, which the form
                        // shows as a toast before closing.
                        getView().onModifySucceed(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Loading is hidden on this path too, and the form stays open so the user
                        // can try again.
                        getView().hideLoading();
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }
}
