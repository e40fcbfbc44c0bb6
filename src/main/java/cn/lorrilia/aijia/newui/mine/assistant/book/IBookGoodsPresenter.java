/*
 * Fetches a merchant's product categories and passes the parsed array to the view's
 * onGetCategoryData. On failure it toasts the error message and calls onLoadDataFailed so the view
 * can react. The request is tied to the lifecycle owner given to the constructor.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class IBookGoodsPresenter extends BasePresenter<IBookGoodsContract.View> implements IBookGoodsContract.Presenter {
    public IBookGoodsPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getCategoryData(String merchantCode) {
        HttpRequest.post("queryMerchantProductCategory")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsCategoryBean.class, new SimpleHttpCallBack<GoodsCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsCategoryBean> result) {
                        // The whole list is passed on, including an empty one; any check for an
                        // empty list is up to the view.
                        getView().onGetCategoryData(result);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        ToastUtils.showShort(exception.getMessage());
                        getView().onLoadDataFailed();
                    }
                });
    }
}
