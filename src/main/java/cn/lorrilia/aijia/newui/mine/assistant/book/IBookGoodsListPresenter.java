/*
 * Sends two POST requests for the goods list screen, each tied to the lifecycle owner given at
 * construction. getGoodList asks for a merchant's products in one category and passes the parsed
 * array to onGetGoodsList, or calls onError on failure. deleteGoods removes one product: it shows
 * loading on start, hides it on both success and failure, and toasts the server's text. On success
 * it calls onDeleteSucceed, and the fragment reloads its list in response.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class IBookGoodsListPresenter extends BasePresenter<IBookGoodsListContract.View> implements IBookGoodsListContract.Presenter {
    public IBookGoodsListPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void getGoodList(String merchantCode, String categoryCode) {
        // The reply is parsed as a JSON array of GoodsListBean and passed on whole.
        HttpRequest.post("queryMerchantProduct")
                .params("merchantCode", merchantCode)
                .params("categoryCode", categoryCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsListBean.class, new SimpleHttpCallBack<GoodsListBean>(){

                    @Override
                    public void onSuccess(ArrayList<GoodsListBean> result) {
                        getView().onGetGoodsList(result);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // No message is shown for this failure; the view only hides its progress
                        // bar.
                        getView().onError();
                    }
                });
    }

    @Override
    public void deleteGoods(String merchantCode, String productCode) {
        // The reply is read as plain text and shown as-is in the success toast.
        HttpRequest.post("deleteMerchantProduct")
                .params("merchantCode", merchantCode)
                .params("productCode", productCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>(){

                    @Override
                    public void onStart() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Loading is hidden before the toast and the reload, so the next request
                        // starts from a clear state.
                        getView().hideLoading();
                        ToastUtils.showShort(result);
                        getView().onDeleteSucceed();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().hideLoading();
                        ToastUtils.showShort(exception.getMessage());
                    }
                });
    }
}
