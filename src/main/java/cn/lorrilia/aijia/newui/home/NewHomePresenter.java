/*
 * Loads the home screen's figures for a merchant and passes each result to the attached view. The
 * day total goes through the lifecycle-bound HttpRequest helper. The day lists, account totals,
 * recent online orders and call-number settings go through the network service, the scheduler
 * transformer and the result-unwrapping transformer. Each callback checks whether a view is
 * attached before delivering, so a response that arrives after detachment is dropped. Some queries
 * report failures to the view and others drop or only log them.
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
import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class NewHomePresenter extends BasePresenter<NewHomeContract.View> implements NewHomeContract.Presenter {
  private static final String TAG = "NewHomePresenter";

  /**
   * Shared by the Rx-based queries in this presenter. queryConfig builds its own provider instead.
   */
  private SchedulerProvider schedulerProvider;

  public NewHomePresenter(LifecycleOwner owner) {
    super(owner);
    this.schedulerProvider = new SchedulerProvider();
  }

  @Override
  public void queryTodayData(String merchantCode, String date) {
    // This is the only query here bound to mLifecycleOwner. The start is the date string as given,
    // and the end is the same string with 235959 appended, so both bounds name the single day
    // passed in.
    HttpRequest.post("queryMerchantStatistic")
      .params("merchantCode", merchantCode)
      .params("queryStartDt", date)
      .params("queryEndDt", date + "235959")
      .params("transQueryCondition", "today")
      .bindLifecycle(mLifecycleOwner)
      .execute(HomeDataBean.class, new SimpleHttpCallBack<HomeDataBean>() {
        // The bean is serialized for logging before delivery, so the log shows the whole response
        // even when no view is attached.
        @Override
        public void onSuccess(HomeDataBean bean) {
          Log.d(TAG, "onSuccess: " + JSON.toJSONString(bean));
          if (getView() != null) {
            getView().onQueryTodayDataSuccess(bean);
          }
        }

        @Override
        public void onError(ApiException e) {
          // Only the fact of failure reaches the view; the ApiException details are not passed on.
          if (getView() != null) {
            getView().onQueryTodayDataFailed();
          }
        }
      });
  }

  @Override
  public void queryOtherDayData(String merchantCode, String startDate, String endDate) {
    // Shares the request with queryWeekData and differs only in the view callbacks. Failures are
    // reported here, so the view can leave its loading state.
    queryDayList(merchantCode, startDate, endDate, dataBeans -> {
        Log.e(TAG, "查询其他日数据: " + JSON.toJSONString(dataBeans));
        if (getView() != null) {
          getView().onQueryOtherDaySuccess(dataBeans);
        }
      }, throwable -> {
        if (getView() != null) {
          getView().onQueryOtherDayFailed();
        }
      });
  }

  /**
   * The same day list as queryOtherDayData, answered through onQueryWeekSuccess so that it never
   * mixes with a period query in flight. Failures are dropped.
   */
  @Override
  public void queryWeekData(String merchantCode, String startDate, String endDate) {
    queryDayList(merchantCode, startDate, endDate, dataBeans -> {
        if (getView() != null) {
          getView().onQueryWeekSuccess(dataBeans);
        }
      }, throwable -> {
      });
  }

  /** Asks for the day list of the period; the answer goes to onSuccess, a failure to onError. */
  private void queryDayList(String merchantCode, String startDate, String endDate,
      Consumer<List<HomeDataBean.StatisticsListBean>> onSuccess, Consumer<Throwable> onError) {
    // ParamsUtils builds the JSON request body from the chained pairs. This endpoint's field names
    // are startDate and endDate, unlike the startDt/endDt and queryStartDt names the other queries
    // use.
    RequestBody requestBody = ParamsUtils.getInstance()
      .params("merchantCode", merchantCode)
      .params("startDate", startDate)
      .params("endDate", endDate)
      .getRequestBody();
    NetWorkUtils.getService().queryOrderHistoryDayListForIos(requestBody)
      .compose(schedulerProvider.applySchedulers())
      .compose(ResponseTransFormer.handleResult())
      .subscribe(onSuccess, onError);
  }

  @Override
  public void queryAccount(String merchantCode, String date) {
    RequestBody requestBody = ParamsUtils.getInstance()
        .params("merchantCode", merchantCode)
        .params("startDt", date)
        .params("endDt", date)
        .getRequestBody();
    // The start and end both come from the same date argument, so the totals cover a single day.
    NetWorkUtils.getService().queryMerchantTotalByTime(requestBody)
        .compose(schedulerProvider.applySchedulers())
        .compose(ResponseTransFormer.handleResult())
        .subscribe(t -> {
          if (getView() != null) {
            // The typed result is converted to a JSON string and re-parsed with org.json, so the
            // two amounts can be read by key without depending on the result's type.
            String s = JSON.toJSONString(t);
            JSONObject jsonObject = new JSONObject(s);
            // getDouble throws if the key is missing or not numeric. An exception thrown in this
            // success consumer is passed to the error consumer below, which is empty, so the view
            // then gets no callback at all.
            double chargeAmount = jsonObject.getDouble("chargeAmount");
            double repayAmount = jsonObject.getDouble("repayAmount");
            getView().onQueryAccountSuccess(chargeAmount, repayAmount);
          }
        }, throwable -> {

        });
  }

  @Override
  public void queryRealOrder(String merchantCode) {
    // Limits the order query to the "online" order type.
    Condition condition = new Condition();
    condition.setOrderType("online");

    // Requests page 1 with a page size of 3, so at most the three orders of the first page are
    // shown.
    RequestBody requestBody = ParamsUtils.getInstance()
        .params("condition", condition)
        .params("merchantCode", merchantCode)
        .params("pageSize", 3)
        .params("currPage", 1)
        .getRequestBody();
    NetWorkUtils.getService().orderItem(requestBody)
        .compose(schedulerProvider.applySchedulers())
        .compose(ResponseTransFormer.handleResult())
        .subscribe(t -> {
          // A null result skips the view entirely: it gets neither success nor failure, unlike an
          // error, which calls onRealOrderFailed.
          if (t != null) {
            List list = t.getData();
            if (getView() != null) {
              getView().onRealOrderSuccess(list);
            }
          }
        }, throwable -> {
          if (getView() != null) {
            getView().onRealOrderFailed();
          }
        });
  }

  @Override
  public void queryConfig(String merchantCode) {
    RequestBody requestBody = ParamsUtils.getInstance()
        .params("merchantCode", merchantCode)
        .getRequestBody();

    // Errors are only logged under the "TAG" tag, and the view is never told that the
    // configuration failed to load.
    NetWorkUtils.getService()
        .queryCallNumberConfig(requestBody)
        .compose(new SchedulerProvider().applySchedulers())
        .compose(ResponseTransFormer.handleResult())
        .subscribe(t -> {
          if(getView() != null){
            getView().queryCallConfigSuccess(t);
          }
        },throwable -> {
          Log.e("TAG", "queryConfig: "+throwable.getMessage() );
        });
  }

}
