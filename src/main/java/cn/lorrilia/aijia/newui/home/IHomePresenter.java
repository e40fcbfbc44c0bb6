/*
 * Fetches home-screen figures for one merchant and hands each result to the attached view. Most
 * methods build a JSON body with ParamsUtils and call one endpoint of the network service. The
 * call is then composed with the shared SchedulerProvider and unwrapped by ResponseTransFormer,
 * and success or failure is reported to the view. getData instead posts through HttpRequest, bound
 * to the lifecycle owner given to the constructor. Each callback checks getView() first, so a
 * result that arrives while it returns null is dropped.
 */
package cn.lorrilia.aijia.newui.home;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.Condition;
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

import org.json.JSONObject;

public class IHomePresenter extends BasePresenter<IHomeContract.View> implements IHomeContract.Presenter
{

    private static final String TAG = "IHomePresenter";
    private SchedulerProvider schedulerProvider = new SchedulerProvider();

    public IHomePresenter(LifecycleOwner owner)
    {
        super(owner);
    }

    /**
     * Success goes to onGetOtherData; any error in the chain calls onGetOtherFailed, and the
     * throwable itself is not passed on.
     */
    @Override
    public void getRecord(String merchantCode, String time, String extra)
    {
        RequestBody body = ParamsUtils.getInstance().params("merchantCode", merchantCode).params("time", time).getRequestBody();
        NetWorkUtils.getService().queryDailyList(body).compose(schedulerProvider.applySchedulers()).compose(ResponseTransFormer.handleResult()).subscribe(list ->
        {
            if (getView() != null)
            {
                getView().onGetOtherData(list);
            }
        }, throwable ->
        {
            if (getView() != null)
            {
                getView().onGetOtherFailed();
            }
        });
    }

    @Override
    public void getTodayData(String merchantCode)
    {
        RequestBody body = ParamsUtils.getInstance().params("merchantCode", merchantCode).getRequestBody();
        NetWorkUtils.getService().queryOrderTodayList(body).compose(schedulerProvider.applySchedulers()).compose(ResponseTransFormer.handleResult()).subscribe(list ->
        {
            if (getView() != null)
            {
                getView().onGetTodaySuccess(list);
            }
        }, throwable ->
        {
            if (getView() != null)
            {
                getView().onGetTodayFailed();
            }
        });
    }

    /**
     * Posts merchantCode and queryType to the history-day endpoint, but reports through the same
     * onGetTodaySuccess and onGetTodayFailed callbacks as getTodayData, so the view handles both
     * lists with one pair of methods.
     */
    @Override
    public void getOtherData(String merchantCode, String queryType)
    {
        RequestBody body = ParamsUtils.getInstance().params("merchantCode", merchantCode).params("queryType", queryType).getRequestBody();
        NetWorkUtils.getService().queryOrderHistoryDayList(body).compose(schedulerProvider.applySchedulers()).compose(ResponseTransFormer.handleResult()).subscribe(list ->
        {
            if (getView() != null)
            {
                getView().onGetTodaySuccess(list);
            }
        }, throwable ->
        {
            if (getView() != null)
            {
                getView().onGetTodayFailed();
            }
        });
    }

    @Override
    public void queryRealOrder(String merchantCode)
    {
        Condition condition = new Condition();
        condition.setOrderType("online");

        // The condition object is nested in the body with orderType "online", and paging asks for
        // page 1 with a page size of 3.
        RequestBody body = ParamsUtils.getInstance()
                .params("condition", condition)
                .params("merchantCode", merchantCode)
                .params("pageSize", 3)
                .params("currPage", 1)
                .getRequestBody();
        NetWorkUtils.getService().orderItem(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(listBean ->
                {
                    // A null wrapper produces no callback at all, neither success nor failure.
                    // Otherwise its data list goes to the view as a raw List.
                    if (listBean != null)
                    {
                        List list = listBean.getData();
                        if (getView() != null)
                        {
                            getView().onRealOrderSuccess(list);
                        }
                    }
                }, throwable ->
                {
                    if (getView() != null)
                    {
                        getView().onRealOrderFailed();
                    }
                });
    }

    @Override
    public void getOnAccount(String merchantCode, String startDt, String endDt)
    {
        RequestBody body = ParamsUtils.getInstance().params("merchantCode", merchantCode).params("startDt", startDt).params("endDt", endDt).getRequestBody();
        NetWorkUtils.getService().queryMerchantTotalByTime(body)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(o ->
                {
                    // The JSON is read only when a view is attached. The response object is turned
                    // into a JSON string by fastjson and parsed again with org.json to read two
                    // numbers. For example, {"chargeAmount":120.5,"repayAmount":30} gives
                    // onAccount(120.5, 30.0). getDouble also accepts a numeric string such as
                    // "30".
                    if (getView() != null)
                    {
                        String str = JSON.toJSONString(o);
                        JSONObject jsonObject = new JSONObject(str);
                        double chargeAmount = jsonObject.getDouble("chargeAmount");
                        double repayAmount = jsonObject.getDouble("repayAmount");
                        getView().onAccount(chargeAmount, repayAmount);
                    }
                }, throwable ->
                {
                });
    }

    @Override
    public void getData(String merchantCode, String queryStartDt, String queryEndDt, String transQueryCondition)
    {

        // Unlike the other requests, this one goes through HttpRequest with the lifecycle owner
        // bound. It receives an already parsed HomeDataBean, and onError gets an ApiException
        // rather than a raw throwable.
        HttpRequest.post("queryMerchantStatistic").params("merchantCode", merchantCode).params("queryStartDt", queryStartDt).params("queryEndDt", queryEndDt).params("transQueryCondition", transQueryCondition).bindLifecycle(mLifecycleOwner).execute(HomeDataBean.class, new SimpleHttpCallBack<HomeDataBean>()
        {
            @Override
            public void onSuccess(HomeDataBean homeDataBean)
            {

                // The whole bean is serialised for the debug log on every success, before the view
                // check.
                Log.d(TAG, "onSuccess: " + JSON.toJSONString(homeDataBean));
                if (getView() != null)
                {
                    getView().onGetHomeData(homeDataBean);
                }
            }

            @Override
            public void onError(ApiException e)
            {

                if (getView() != null)
                {
                    getView().getDataFailed();
                }
            }
        });
    }
}
