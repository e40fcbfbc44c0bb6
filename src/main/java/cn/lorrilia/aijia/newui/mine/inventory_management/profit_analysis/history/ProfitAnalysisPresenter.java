/*
 * Loads a merchant's product categories and paged profit rows for a date range, and hands the
 * results to the view. getCategoryData uses the lifecycle-bound HttpRequest helper with callbacks.
 * getData builds a JSON body and subscribes to an Rx call that is switched onto schedulers and
 * unwrapped by ResponseTransFormer. The two requests share no state, so the view may call them in
 * any order.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.history;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.Condition;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class ProfitAnalysisPresenter extends BasePresenter<ProfitAnalysisContract.View> implements ProfitAnalysisContract.Presenter {

    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public ProfitAnalysisPresenter(LifecycleOwner owner) {
        super(owner);
    }


    @Override
    public void getCategoryData(String merchantCode) {
        // The request is bound to the presenter's lifecycle owner. On error the server message is
        // shown as a toast before the view is told, so the view only has to reset its own state.
        HttpRequest.post("queryMerchantProductCategory").params("merchantCode", merchantCode).bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsCategoryBean.class, new SimpleHttpCallBack<GoodsCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<GoodsCategoryBean> list) {
                        getView().onCategorySuccess((ArrayList<GoodsCategoryBean>) list);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().onCategoryFailed();
                    }
                });
    }

    @Override
    public void getData(int page, String startDt, String endDt, String type, String categoryCode, String merchantCode) {
        // The Condition is filled as the code shows: the type argument goes into the category-name
        // field and the categoryCode argument into the product-name field.
        Condition condition = new Condition();
        condition.setStartDt(startDt);
        condition.setEndDt(endDt);
        condition.setCategoryName(type);
        condition.setProductName(categoryCode);
        // Each request asks for 10 rows of the given page. For example, page 3 returns rows 21 to
        // 30 if the server counts pages from 1.
        RequestBody body = ParamsUtils.getInstance()
                .params("condition", condition)
                .params("merchantCode", merchantCode)
                .params("pageSize", 10)
                .params("currPage", page)
                .getRequestBody();
        // Both callbacks check getView() first, so a result that arrives after the view has gone
        // is dropped rather than delivered to null.
        NetWorkUtils.getService().getProfitList(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(dataBeanList -> {
                    if (getView() != null) getView().onSuccess(dataBeanList.getData());

                }, throwable -> {
                    if (getView() != null) getView().onFailed(throwable.getMessage());
                });
    }

}
