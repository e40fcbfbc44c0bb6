/*
 * Fetches a merchant's goods categories over HTTP for IGoodsManagerContract.View. The request is
 * tied to the owner's lifecycle. Success passes the parsed list to the view; an error shows the
 * message as a toast and then notifies the view.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

/**
 * 作用描述：商品类目
 */
public class IGoodsManagerPresenter extends BasePresenter<IGoodsManagerContract.View> implements IGoodsManagerContract.Presenter {

    public IGoodsManagerPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void getCategoryData(String merchantCode) {
        // The call to queryProductCategory sends merchantCode as its only parameter. The reply is
        // parsed as an array of GoodsCategoryBean.
        HttpRequest.post("queryProductCategory")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsCategoryBean.class, new SimpleHttpCallBack<GoodsCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsCategoryBean> list) {
                        getView().onGetCategoryData(list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The toast is shown before the view is told, so the user sees the
                        // server's message whatever the view then shows.
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadDataFailed();
                    }
                });
    }
}
