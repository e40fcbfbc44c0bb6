/*
 * Fetches merchant statistics for the report screen and hands the results to the attached view.
 * Today's totals go through HttpRequest bound to the lifecycle owner. A date range goes through
 * NetWorkUtils' service as an Rx chain that is disposed on ON_DESTROY. Every callback checks
 * getView() for null before delivering, because the view can be gone when a response arrives.
 */
package cn.lorrilia.aijia.newui.home.form;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.HomeDataBean;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.alibaba.fastjson.JSON;

import java.util.List;

import okhttp3.RequestBody;

public class FormPresenter extends BasePresenter<FormContract.View> implements FormContract.Presenter {

    private static final String TAG = "FormPresenter";

    /**
     * Supplies the threading used only by the date-range query in queryOtherDayData.
     */
    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public FormPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public void queryTodayData(String merchantCode, String todayDate) {
        // Start and end both come from todayDate. The end gets 235959 appended, so a date with no
        // time part covers the whole day up to its last second.
        HttpRequest.post("queryMerchantStatistic")
                .params("merchantCode", merchantCode)
                .params("queryStartDt", todayDate)
                .params("queryEndDt", todayDate + "235959")
                .params("transQueryCondition", "today")
                .bindLifecycle(mLifecycleOwner)
                .execute(HomeDataBean.class, new SimpleHttpCallBack<HomeDataBean>() {
                    @Override
                    public void onSuccess(HomeDataBean homeDataBean) {
                        // Logs the whole response as JSON before handing it on.
                        Log.d(TAG, "onSuccess: "+ JSON.toJSONString(homeDataBean));
                        // The view may be detached by the time the response returns; the result is
                        // then dropped.
                        if (null != getView()) {
                            getView().onQueryTodayDataSuccess(homeDataBean);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (null != getView()) {
                            getView().onQueryTodayDataFailed(e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void queryOtherDayData(String merchantCode, String queryStartDt, String queryEndDt) {
        // The range query sends startDate and endDate, not the queryStartDt and queryEndDt names
        // used for today. The values are passed through unchanged.
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .params("startDate", queryStartDt)
                .params("endDate", queryEndDt)
                .getRequestBody();

        // Schedulers are applied first, then handleResult unwraps the response into the list of
        // StatisticsListBean that the success callback receives.
        NetWorkUtils.getService().queryOrderHistoryDayListForIos(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .doOnSubscribe(d -> mLifecycleOwner.getLifecycle().addObserver(
                        (LifecycleEventObserver) (source, event) -> {
                            if (event == Lifecycle.Event.ON_DESTROY) {
                                d.dispose();
                            }
                        }))
                .subscribe(queryAccountInfo -> {
                    // Logs the returned list as JSON before it reaches the view.
                    Log.e(TAG, "查询其他日数据: " + JSON.toJSONString(queryAccountInfo));
                    if (null != getView()) {
                        getView().onQueryOtherDaySuccess(queryAccountInfo);
                    }

                }, throwable -> {
                    // Errors from the request or from handleResult arrive here, and only their
                    // message is passed to the view.
                    if (null != getView()) {
                        getView().onQueryOtherDayFailed(throwable.getMessage());
                    }
                });
    }
}
