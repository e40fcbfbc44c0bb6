/*
 * Runs the category list screen's two server calls, both bound to the owner's lifecycle.
 * getCategoryData posts the merchant code to queryMerchantProductCategory and parses the reply as
 * a list of GoodsCategoryBean for onGetCategoryData. deleteCategory posts the merchant and
 * category codes to deleteMerchantProductCategory and on success calls onDeleteSucceed, which
 * makes the view reload through getCategoryData.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.category;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class IEditCategoryPresenter extends BasePresenter<IEditCategoryContract.View> implements IEditCategoryContract.Presenter {

    public IEditCategoryPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getCategoryData(String merchantCode) {
        HttpRequest.post("queryMerchantProductCategory")
                .params("merchantCode", merchantCode)

                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsCategoryBean.class,
                        new SimpleHttpCallBack<GoodsCategoryBean>() {
                            @Override
                            public void onSuccess(ArrayList<GoodsCategoryBean> bean) {
                                getView().onGetCategoryData(bean);
                            }

                            @Override
                            public void onError(ApiException e) {
                                // Errors fall through to SimpleHttpCallBack's default handling;
                                // this request shows no loading indicator, so there is none to
                                // hide.
                                super.onError(e);
                            }
                        });
    }

    public void deleteCategory(String merchantCode, String categoryCode) {
        HttpRequest.post("deleteMerchantProductCategory")
                .params("merchantCode", merchantCode)
                .params("categoryCode", categoryCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        getView().hideLoading();
                        // The server's reply text is shown as is before the view reloads.
                        ToastUtils.showShort(result);
                        getView().onDeleteSucceed();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the list is left as it was and only the message is shown.
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
