/*
 * Loads one page of today's goods sales ranking. getData packs the paging, merchant, product-name
 * and time-range parameters into a request body and calls queryTodayRankings. The result or the
 * failure goes to the attached view. Threading comes from the SchedulerProvider built in the
 * constructor.
 */
package cn.lorrilia.aijia.newui.goods;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;

import okhttp3.RequestBody;

public class IGoodsPresenter extends BasePresenter<IGoodsContract.View> implements IGoodsContract.Presenter{

    private SchedulerProvider schedulerProvider;

    public IGoodsPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void getData(int page, String merchantCode,String startTime,String endTime, String pName) {
        // pageSize is fixed at 10; currPage is passed as given.
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("currPage", page)
                .params("pageSize", 10)
                .params("merchantCode", merchantCode)
                .params("productName", pName)
                .params("queryStartDt", startTime)
                .params("queryEndDt", endTime)
                .getRequestBody();
        NetWorkUtils.getService()
                .queryTodayRankings(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(value ->{
                    if(getView()!=null)getView().onTodayLoadData(value);
                },error -> {
                    if(getView()!=null)getView().onToadyLoadFailed();
                });
    }
}
