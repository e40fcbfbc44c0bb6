/*
 * Loads a merchant's categories and paged profit rows for the profit screen, with no date range.
 * getCategoryData reports through the lifecycle-bound HTTP helper. getData sends a paged JSON
 * request over Rx and, on success, passes the server's total amount along with the rows. A failure
 * only tells the view; no message is passed.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.today;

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

public class TodayProfitAnalysisPresenter extends BasePresenter<TodayProfitAnalysisContract.View> implements TodayProfitAnalysisContract.Presenter {

    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public TodayProfitAnalysisPresenter(LifecycleOwner owner) {
        super(owner);
    }


    @Override
    public void getCategoryData(String merchantCode) {
        // The request is tied to the presenter's lifecycle owner. On error the message is toasted
        // first, and the view is then told so it can handle its own state.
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
    public void getData(int page, String type, String categoryCode, String merchantCode) {
        // The type goes into the category-name field and the search text into the product-name
        // field, exactly as the Condition setters are called here.
        Condition condition = new Condition();
        condition.setCategoryName(type);
        condition.setProductName(categoryCode);
        // Pages of 20 rows.
        RequestBody body = ParamsUtils.getInstance()
                .params("condition", condition)
                .params("merchantCode", merchantCode)
                .params("pageSize", 20)
                .params("currPage", page)
                .getRequestBody();
        // Results are switched onto the provider's schedulers and unwrapped by handleResult. Both
        // callbacks are skipped when getView() returns null, so a late response after the view is
        // gone does nothing.
        NetWorkUtils.getService().getToadyProfitList(body)
                                   .compose(schedulerProvider.applySchedulers())
                                   .compose(ResponseTransFormer.handleResult())
                .subscribe(dataBeanList -> {
                    if (getView() != null)
                        getView().onSuccess(dataBeanList.getData(), dataBeanList.getTotalAmount());

                }, throwable -> {
                    if (getView() != null) getView().onFailed();
                });
    }


}
