/*
 * Sends the screen's network requests through HttpRequest and routes each outcome back to the
 * view. Both list queries post to queryAgentProduct: one filters by category code, the other by
 * keyword. Both deliver to onGetGoodsList or onError. Deletion posts to deleteMerchantProduct and
 * keeps a loading indicator up from start until success or error. Every request is bound to the
 * lifecycle owner given to the constructor.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_goods.list;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class ChooseGoodsListPresenter extends BasePresenter<ChooseGoodsListContract.View>
        implements ChooseGoodsListContract.Presenter {
    /**
     * The fragment passes itself, so it is both the lifecycle owner and the view.
     */
    public ChooseGoodsListPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void getGoodList(String agetnCode,String categoryCode) {
        HttpRequest.post("queryAgentProduct")
                .params("agentCode", agetnCode)
                .params("categoryCode", categoryCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsListBean.class, new SimpleHttpCallBack<GoodsListBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsListBean> list) {
                        getView().onGetGoodsList(list);
                    }
                    @Override
                    public void onError(ApiException e) {
                        getView().onError();
                    }
                });
    }
    /**
     * Not part of the contract, so callers need the concrete presenter type. The store code is
     * sent as the agentCode parameter, and keyWord takes the place of categoryCode.
     */
    public void getGoodListForSearch(String storeCode,String keyWord) {
        HttpRequest.post("queryAgentProduct")
                .params("agentCode", storeCode)
                .params("keyWord", keyWord)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsListBean.class, new SimpleHttpCallBack<GoodsListBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsListBean> list) {
                        getView().onGetGoodsList(list);
                    }
                    @Override
                    public void onError(ApiException e) {
                        getView().onError();
                    }
                });
    }

    @Override
    public void deleteGoods(String merchantCode,String productCode) {
        HttpRequest.post("deleteMerchantProduct")
                .params("merchantCode", merchantCode)
                .params("productCode", productCode)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The loading indicator is hidden before the server's result string is
                        // toasted. onDeleteSucceed then reloads the list.
                        getView().hideLoading();
                        ToastUtils.showShort(result);
                        getView().onDeleteSucceed();
                    }
                    @Override
                    public void onStart() {
                        // Shown when the request starts and hidden in both onSuccess and onError.
                        getView().showLoading();
                    }
                    @Override
                    public void onError(ApiException e) {
                        // A failed delete only shows the error message; the view's onError is not
                        // called, so the list is left as it was.
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
