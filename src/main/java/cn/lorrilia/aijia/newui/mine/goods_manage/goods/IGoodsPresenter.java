/*
 * Presenter for the goods screen that fetches a merchant's product categories, uploads a product
 * image and saves a product's fields, passing each outcome to the attached view. Every request is
 * bound to the lifecycle owner given at construction. The upload result reaches the view through
 * onUploadSmallImageSucceed, and modifyGoodsInfo takes an image address as smallImg. The upload
 * and save calls show a loading indicator when they start and hide it on success, completion or
 * error; the category fetch shows none.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.utils.CommonUtils;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.BaseObserver;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

public class IGoodsPresenter extends BasePresenter<IGoodsContract.View> implements IGoodsContract.Presenter {

    /**
     * The owner goes to the base presenter and is read back as mLifecycleOwner when each request
     * below is bound.
     */
    public IGoodsPresenter(LifecycleOwner mLifecycleOwner) {
        super(mLifecycleOwner);
    }

    @Override
    public void getCategoryData(String merchantCode) {
        // Posts merchantCode to queryMerchantProductCategory, and executeArray maps the array
        // response into a list of GoodsCategoryBean for onSuccess.
        HttpRequest.post("queryMerchantProductCategory")
                .params("merchantCode",merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsCategoryBean.class, new SimpleHttpCallBack<GoodsCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsCategoryBean> goodsCategoryBeans) {
                        getView().onGetCategoryData(goodsCategoryBeans);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().onLoadDataFailed();
                    }
                });
    }

    public void uploadImage(File file) {
        // compose applies the shared scheduler setup from RxUtils, as(...) ties the subscription
        // to the lifecycle owner, and subscribe starts the upload.
        CommonUtils.uploadImageObservable(file)
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(mLifecycleOwner))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        getView().showLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        getView().onUploadSmallImageSucceed(s);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        com.hjq.toast.ToastUtils.show(e.getMessage());
                    }
                });
    }

    public void modifyGoodsInfo(String merchantCode, String merchantName, String id, String smallImg, String productName,
                                String pinyin, String productCode, String categoryName, String categoryCode, String unit, String normalPrice,
                                String purchasePrice, String memberPrice, String stock, String seq, String isWeighSell) {

        // Every value is sent as the string it was given, under the key of the same name.
        HttpRequest.post("saveMerchantProduct")
                .params("merchantCode",merchantCode)
                .params("merchantName",merchantName)
                .params("id",id)
                .params("smallImg",smallImg)
                .params("bigImg",smallImg)
                .params("productName",productName)
                .params("pinyin",pinyin)
                .params("productCode",productCode)
                .params("categoryName",categoryName)
                .params("categoryCode",categoryCode)
                .params("unit",unit)
                .params("normalPrice",normalPrice)
                .params("purchasePrice",purchasePrice)
                .params("memberPrice",memberPrice)
                .params("stock",stock)
                .params("seq",seq)
                .params("isWeighSell",isWeighSell)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        getView().hideLoading();
                        ToastUtils.showShort(s);
                        getView().onModifySucceed();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
