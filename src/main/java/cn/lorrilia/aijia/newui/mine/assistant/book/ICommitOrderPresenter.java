/*
 * Sends a fast-food order to the saveMerchantOrder endpoint and reports the outcome to the view.
 * Loading is shown when the request starts, onOrderCommitted runs on success, and loading is
 * hidden on error and on completion.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.MerchantFastfoodOrder;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

public class ICommitOrderPresenter extends BasePresenter<ICommitOrderContract.View> implements ICommitOrderContract.Presenter {
    public ICommitOrderPresenter(LifecycleOwner owner) {
        super(owner);
    }

    /**
     * The request is bound to the passed activity's lifecycle rather than to the presenter's own
     * owner. The order object is the request body, and the String response is not used.
     */
    public void saveMerchantOrder(ICommitOrderActivity activity, MerchantFastfoodOrder order) {
        HttpRequest
                .post("saveMerchantOrder")
                .bindLifecycle(activity)
                .execute(order, new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        getView().onOrderCommitted();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs first, so the base callback's default error handling
                        // still applies before loading is hidden.
                        super.onError(e);
                        getView().hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView().hideLoading();
                    }
                });
    }

}
