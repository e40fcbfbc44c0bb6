/*
 * Sends the category form's save request and reports back to the view. One request to
 * saveMerchantProductCategory carries the merchant, id, code, name and order, bound to the owner's
 * lifecycle. Loading is shown on start and hidden on both success and error, and only success
 * reaches onModifySucceed.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.category;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

public class IAddGoodsPresenter extends BasePresenter<IAddGoodsContract.View> implements IAddGoodsContract.Presenter {

    public IAddGoodsPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * id is empty for a new category and holds the existing id for an edit; the same call serves
     * both.
     */
    public void addOrModifyGoodsCategory(String merchantCode,
                                         String merchantName,
                                         String id,
                                         String categoryCode,
                                         String categoryName,
                                         String seq) {
        HttpRequest.post("saveMerchantProductCategory")
                .params("merchantCode", merchantCode)
                .params("merchantName", merchantName)
                .params("id", id)//分类ID
                .params("categoryCode", categoryCode)//分类编码
                .params("categoryName", categoryName)//分类名称
                .params("seq", seq)//分类顺序

                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String msg) {
                        // The response body is passed through as text, and the view shows it as a
                        // toast before closing.
                        getView().hideLoading();
                        getView().onModifySucceed(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Hiding the loading here as well keeps the indicator from staying up
                        // after a failure, and the form stays open so the user can try again.
                        getView().hideLoading();
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }
}
