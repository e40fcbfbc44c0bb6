/*
 * Loads goods categories and table areas for a merchant with POST requests through HttpRequest,
 * each bound to the presenter's lifecycle owner. Each request parses the response as an array of
 * its bean class and hands the list to one view callback. Any error shows its message as a short
 * toast and then calls onLoadDataFailed, so the view has a single failure path for both requests.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class IAssistantPresenter extends BasePresenter<IAssistantContract.View> implements IAssistantContract.Presenter {

    public IAssistantPresenter(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    @Override
    public void getCategoryData(String merchantCode) {
        // Posts merchantCode to queryMerchantProductCategory, and the list goes to
        // onGetCategoryData.
        HttpRequest.post("queryMerchantProductCategory")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsCategoryBean.class, new SimpleHttpCallBack<GoodsCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsCategoryBean> list) {
                        getView().onGetCategoryData(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadDataFailed();
                    }
                });
    }

    /**
     * Not declared on the contract, so callers need the concrete presenter type. Results go to
     * onGetTableCategoryList. Failures show a toast and go to onLoadDataFailed.
     */
    public void getTableCategoryList(String merchantCode) {
        // Posts merchantCode to queryMerchantAreaClass. The list reaches the activity, which adds
        // its all-areas entry.
        HttpRequest.post("queryMerchantAreaClass")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(TableCategoryBean.class, new SimpleHttpCallBack<TableCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<TableCategoryBean> list) {
                        getView().onGetTableCategoryList(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadDataFailed();
                    }
                });
    }
}
