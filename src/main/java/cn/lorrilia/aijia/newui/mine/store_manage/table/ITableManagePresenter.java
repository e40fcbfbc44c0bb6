/*
 * Issues the table management screen's two list requests for a merchant and forwards each parsed
 * array to the view. getCategoryData fetches product categories; on failure it toasts the error
 * message and calls onLoadDataFailed. getTableCategoryList fetches table categories, and
 * ITableManageActivity builds its category list and pages from the result.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class ITableManagePresenter extends BasePresenter<ITableManageContract.View>
        implements ITableManageContract.Presenter {
    public ITableManagePresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void getCategoryData(String merchantCode) {
        // The reply is parsed as an array of GoodsCategoryBean and passed unchanged to
        // onGetCategoryData.
        HttpRequest.post("queryMerchantProductCategory")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsCategoryBean.class, new SimpleHttpCallBack<GoodsCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsCategoryBean> data) {
                        getView().onGetCategoryData(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The error message is shown here, so the view's onLoadDataFailed only has
                        // to react to the failure itself.
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadDataFailed();
                    }
                });

    }

    /**
     * This method is not part of the contract; callers need the concrete presenter type, which
     * ITableManageActivity has through bindPresenter.
     */
    public void getTableCategoryList(String merchantCode) {
        HttpRequest.post("queryMerchantAreaClass")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(TableCategoryBean.class, new SimpleHttpCallBack<TableCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<TableCategoryBean> data) {
                        // Each time this list arrives, the view replaces its categories and
                        // rebuilds its pages from it.
                        getView().onGetTableCategoryList(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
