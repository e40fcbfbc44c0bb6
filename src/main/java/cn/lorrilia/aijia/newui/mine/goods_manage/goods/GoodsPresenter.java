/*
 * Sends the goods screen's network requests and reports each outcome to the attached
 * GoodsContract.View. getCategoryData and getDetails go through HttpRequest with a
 * SimpleHttpCallBack. The other methods build a body with ParamsUtils and subscribe to a
 * NetWorkUtils service observable composed with the shared schedulers and
 * ResponseTransFormer.handleResult. Every callback checks getView() before touching the view,
 * because responses can arrive after it has detached. uploadImage and modifyGoodsInfo, which are
 * outside the contract, upload a picture and save the edited product.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.MerchantPractice;
import cn.lorrilia.aijia.model.PicBean;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order.bean.AttachFileBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GoodsPresenter extends BasePresenter<GoodsContract.View> implements GoodsContract.Presenter {
    /**
     * One shared provider, so every Rx request below is given the same threading through
     * applySchedulers.
     */
    private SchedulerProvider schedulerProvider = SchedulerProvider.getInstance();

    public GoodsPresenter(LifecycleOwner mLifecycleOwner) {
        super(mLifecycleOwner);
    }

    //商品查询和编辑时,拿到后台管理分类列表数据
    @Override
    public void getCategoryData(String merchantCode) {
        // executeArray delivers the response as a list of GoodsCategoryBean, and bindLifecycle
        // ties the request to mLifecycleOwner.
        HttpRequest
                .post("queryMerchantProductCategory")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsCategoryBean.class, new SimpleHttpCallBack<GoodsCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsCategoryBean> list) {
                        // The view may have detached by the time the response arrives, so it is
                        // only called when still present.
                        if (getView() != null) {
                            getView().onGetCategoryData(list);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The error toast is shown even when the view has gone, because it comes
                        // before the null check.
                        ToastUtils.showShort(e.getMessage());
                        if (getView() != null) {
                            getView().onLoadDataFailed();
                        }
                    }
                });
    }

    //获取app版本最低版本号
    @Override
    public void getQueryVersionCode(String merchantCode) {
        RequestBody body = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .getRequestBody();
        // Unlike uploadImage and modifyGoodsInfo, this chain goes through
        // RxUtils.bindLifecycleOwner with mLifecycleOwner.
        NetWorkUtils.getService().queryVersionCode(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .as(RxUtils.bindLifecycleOwner(mLifecycleOwner))
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().onGetVersionCodeSuccess(s);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().onGetVersionCodeFailed();
                    }
                });
    }

    //查询商品信息
    @Override
    public void getQueryProductData(String productCode) {
        // showLoading here is matched by hideLoading in both outcomes below, so the indicator is
        // cleared whether the query succeeds or fails.
        if (getView() != null) {
            getView().showLoading();
        }
        final RequestBody body = ParamsUtils.getInstance()
                .params("productCode", productCode)
                .getRequestBody();
        NetWorkUtils.getService().queryProductByProductCode(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .as(RxUtils.bindLifecycleOwner(mLifecycleOwner))
                .subscribe(goodsListBean -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().onQueryProductSuccess(goodsListBean);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().onQueryProductFailed();
                    }
                });
    }

    //商品详情 getDetails(String merchantCode,String categoryCode,String productCode)
    @Override
    public void getDetails(String merchantCode, String categoryCode, String productCode) {
        // All three codes are sent together; executeBean parses the response as a single
        // GoodsListBean.
        HttpRequest
                .post("queryProductInfo")
                .params("merchantCode", merchantCode)
                .params("categoryCode", categoryCode)
                .params("productCode", productCode)
                .bindLifecycle(mLifecycleOwner)
                .executeBean(GoodsListBean.class, new SimpleHttpCallBack<GoodsListBean>() {
                    @Override
                    public void onSuccess(GoodsListBean list) {
                        if (getView() != null) {
                            getView().onDetailsSuccess(list);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        if (getView() != null) {
                            getView().onDetailsFailed();
                        }
                    }
                });
    }

    //上传图片
    public void uploadImage(File smallImgFile) {
        // Requires an attached view: getView() is used here without the null check the callbacks
        // apply.
        getView().showLoading();
        // The file is wrapped as one multipart part by getRequestBodyForFile.
        MultipartBody.Part smallImgBody = ParamsUtils.getInstance()
                .params(smallImgFile)
                .getRequestBodyForFile();
        NetWorkUtils.getService().uploadFile(smallImgBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(attachFileBean -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().onUploadSmallImageSucceed(attachFileBean);
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    //编辑商品保存
    public void modifyGoodsInfo(
            int isCenter,
            String merchantCode,
            String merchantName,
            String id,
            String bigImg,
            String smallImg,
            String productName,
            String pinyin,
            String productCode,
            String categoryName,
            String categoryCode,
            String unit,
            String normalPrice,
            String purchasePrice,
            String memberPrice,
            String stock,
            String seq,
            String isWeighSell,
            String isVisible,
            String onlineSaleTitle,
            String onlineSalePrice,
            String onlineNormalSalePrice,
            String onlineSaleDesc,
            List<PicBean> bannerList,
            List<PicBean> detailList,
            List<MerchantPractice> practicesList) {

        // Every argument goes into one request body under its own key; isCenter is the only int.
        // onlineNormalSalePrice is sent twice, under both onlineNormalSalePrice and
        // onlineNormalPrice, and the three lists are passed in as they are.
        final RequestBody body = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .params("merchantName", merchantName)
                .params("id", id)
                .params("bigImg", bigImg)
                .params("smallImg", smallImg)
                .params("productName", productName)
                .params("pinyin", pinyin)
                .params("productCode", productCode)
                .params("categoryName", categoryName)
                .params("categoryCode", categoryCode)
                .params("unit", unit)
                .params("normalPrice", normalPrice)
                .params("purchasePrice", purchasePrice)
                .params("memberPrice", memberPrice)
                .params("stock", stock)
                .params("seq", seq)
                .params("isWeighSell", isWeighSell)
                .params("isCenter", isCenter)
                .params("isVisible", isVisible)
                .params("onlineSaleTitle", onlineSaleTitle)
                .params("onlineSalePrice", onlineSalePrice)
                .params("onlineNormalSalePrice", onlineNormalSalePrice)
                .params("onlineNormalPrice", onlineNormalSalePrice)
                .params("onlineSaleDesc", onlineSaleDesc)
                .params("bannerList", bannerList)
                .params("detailList", detailList)
                .params("practicesList", practicesList)
                .getRequestBody();
        // This method never calls showLoading, yet both outcomes call hideLoading, so a caller
        // that wants the loading indicator shows it before calling.
        NetWorkUtils.getService().saveMerchantProduct(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(s -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        // The success toast and onModifySucceed run only while the view is
                        // attached.
                        ToastUtils.showShort("保存成功！");
                        getView().onModifySucceed();
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        // Save errors reach the user only as the exception message in a long
                        // toast; the view gets no failure callback.
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }
}
