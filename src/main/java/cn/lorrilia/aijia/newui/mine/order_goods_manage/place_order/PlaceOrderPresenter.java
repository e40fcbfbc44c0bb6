/*
 * Sends the order form to the server and uploads attachment images, reporting each outcome to the
 * bound view. placeOrder posts every field in one request and routes the reply to onPlaceOrder or
 * getDataFailed. uploadImage sends one file, forwards each returned URL to the view and appends it
 * to imageUrl. Both are bound to the lifecycle owner given at construction, and both wrap their
 * work in showLoading and hideLoading.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order.bean.AttachFileBean;
import cn.lorrilia.aijia.utils.CommonUtils;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.BaseObserver;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.RxUtils;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultBean;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlaceOrderPresenter extends BasePresenter<PlaceOrderContract.View> implements PlaceOrderContract.Presenter {

    private static final String TAG = "PlaceOrderPresenter";
    /**
     * Collects the URL of each successful upload in arrival order; nothing here clears it, so it
     * grows across uploads for the presenter's lifetime.
     */
    public List<String> imageUrl = new ArrayList<>();

    /**
     * The base class keeps the owner as mLifecycleOwner, which both requests below bind to.
     */
    public PlaceOrderPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public void placeOrder(String merchantCode, String merchantName, String agentCode, String orderNumber, String orderDt,
                           String orderHandlers, String agentName, List<GoodsListBean> orderItemList, String orderCount,
                           String otherConsume, String sumToPay, ArrayList<AttachFileBean> attachFileList, String remark, String settlementAccount) {
        // Loading is shown before the request starts and both callbacks hide it again, so any new
        // outcome path must also call hideLoading.
        getView().showLoading();
        // orderStatus is always sent as "0"; callers cannot set it.
        HttpRequest.post("saveAgentPlaceOrder")
                .params("merchantCode", merchantCode)
                .params("merchantName", merchantName)
                .params("agentCode", agentCode)
                .params("orderNumber", orderNumber)
                .params("orderDt", orderDt)
                .params("orderStatus", "0")
                .params("orderCount", orderCount)
                .params("orderHandlers", orderHandlers)
                .params("agentName", agentName)
                .params("orderItemList", orderItemList)
                .params("otherConsume", otherConsume)
                .params("sumToPay", sumToPay)
                .params("attachFileList", attachFileList)
                .params("remark", remark)
                .params("settlementAccount", settlementAccount)
                .bindLifecycle(mLifecycleOwner)
                .execute(ResultBean.class, new SimpleHttpCallBack<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean result) {
                        getView().hideLoading();
                        Log.d(TAG, "onSuccess: 请求成功");
                        getView().onPlaceOrder(result);
                    }

                    // On failure, loading is hidden, the server message appears as a short toast,
                    // and the view can react through getDataFailed.
                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        ToastUtils.showShort(e.getMessage());
                        getView().getDataFailed();
                    }
                });
    }

    /**
     * Uploads a single file; call it once per image, since each success appends to imageUrl rather
     * than replacing it.
     */
    public void uploadImage(File file) {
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
                    public void onNext(String url) {
                        super.onNext(url);
                        // The view is told before the URL is appended, so a view reading imageUrl
                        // inside this callback does not yet see the new entry.
                        getView().onUploadSmallImageSucceed(url);
                        imageUrl.add(url);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // An error ends the stream without onComplete, so loading must be hidden
                        // here too; this path uses a different toast library than placeOrder.
                        getView().hideLoading();
                        com.hjq.toast.ToastUtils.show(e.getMessage());
                    }
                });
    }

}
