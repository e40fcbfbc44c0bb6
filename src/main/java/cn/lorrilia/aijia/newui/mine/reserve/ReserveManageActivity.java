/*
 * Shows one week of reservation days as a horizontal strip and the reservations of a chosen day as
 * a list below it. setDate builds the current week into dateBeanList, and queryData asks the
 * server for per-day counts and holiday names over that range. jumpWeek swaps the list for the
 * week before or after. Tapping a day stores it in checkDate, and queryList loads that day's
 * orders. EventBus string messages trigger reloads after a reservation is added or cancelled; the
 * registration made in initData is undone in onDestroy.
 */
package cn.lorrilia.aijia.newui.mine.reserve;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.ReserveDateAdapter;
import cn.lorrilia.aijia.adapter.ReserveListAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.DateBean;
import cn.lorrilia.aijia.model.MerchantReserve;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.utils.TimeFormatUtils;
import cn.lorrilia.baselibrary.base.BaseSimpleActivity;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 顾客预定
 */
public class ReserveManageActivity extends BaseSimpleActivity {

    @BindView(R.id.rv_week_date)
    RecyclerView rvWeekDate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.iv_up_week)
    ImageView ivUpWeek;
    @BindView(R.id.iv_next_week)
    ImageView ivNextWeek;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    private ReserveDateAdapter dateAdapter;
    private ReserveListAdapter listAdapter;
    /**
     * The days currently on screen, in the order setDate built them; queryData reads its first and
     * last entries as the range and writes counts into it, and jumpWeek reads exactly seven
     * entries from it.
     */
    private List<DateBean> dateBeanList =new ArrayList<>();
    /**
     * The day tapped in the strip, as yyyy-MM-dd; it stays null until the first tap, which is why
     * the add-reservation handler checks it before calling queryList.
     */
    private String checkDate;
    @Override
    protected  void initData() {
        EventBus.getDefault().register(this);
        // Passing false makes the empty view visible, so the screen starts with the empty hint
        // until a day's orders arrive.
        showNoData(false);
        dateAdapter = new ReserveDateAdapter();
        rvWeekDate.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL, false));
        rvWeekDate.setAdapter(dateAdapter);
        listAdapter =new ReserveListAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(ReserveManageActivity.this));
        rvList.setAdapter(listAdapter);
    }

    @Override
    protected void initView() {
        setDate();
    }

    /**
     * Relies on dateAdapter and listAdapter already created in initData; without them these
     * listener calls would hit null.
     */
    @Override
    protected void initListener() {
        tvRight.setOnClickListener(v->{
            startActivity(new Intent(ReserveManageActivity.this,AddReserveActivity.class));
        });
        ivUpWeek.setOnClickListener(v->{
            jumpWeek(0);
        });
        ivNextWeek.setOnClickListener(v->{
            jumpWeek(1);
        });
        // Marks the tapped day in the adapter, remembers it, then loads its orders.
        dateAdapter.setOnItemClickListener((adapter,view,position)->{
            DateBean selectItem = dateAdapter.getItem(position);
            dateAdapter.setCheck(selectItem.getDate());
            checkDate = selectItem.getDate();
            queryList();
        });
        listAdapter.setOnItemClickListener((adapter,view,position)->{
            MerchantReserve merchantReserve = listAdapter.getItem(position);
            startActivity(new Intent(ReserveManageActivity.this,ReserveDetailsActivity.class).putExtra("reserve_id",merchantReserve.id));
        });
    }
    /**
     * Builds seven days. Each pass takes today's calendar with Monday as the first day and sets
     * DAY_OF_WEEK to Monday plus x, so x = 0 gives this week's Monday. The loading indicator shown
     * here is hidden by queryData on both success and error.
     */
    private void setDate() {
        showLoading();
        for (int x = 0; x < 7; x++) {
            Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + x);
            final DateBean model = new DateBean();
            model.setYear(calendar.get(Calendar.YEAR)+"");
            model.setMonth(TimeFormatUtils.parseLongFormat(calendar.getTimeInMillis(), "MM"));
            model.setDay(TimeFormatUtils.parseLongFormat(calendar.getTimeInMillis(), "dd"));
            model.setDate(TimeFormatUtils.parseLongFormat(calendar.getTimeInMillis(), "yyyy-MM-dd"));
            // The weekday label comes from the index x, not from the computed date, so labels
            // follow list position.
            model.setWeek(TimeFormatUtils.getWeek(x));
            dateBeanList.add(model);
        }
        queryData();
    }
    /**
     * Shifts every shown day by one week: i = 0 moves back, and any other value moves forward.
     * Each date string is parsed to milliseconds and moved by 7*24*60*60*1000 = 604,800,000 ms,
     * which still fits in int arithmetic.
     */
    public void jumpWeek(int i) {
        // Fresh DateBean objects are built, so counts and holiday names from the old week are
        // dropped until queryData fills them in again.
        List<DateBean> dateBeans = new ArrayList<>();
        for (int x = 0; x < 7; x++) {
            long currentTime = TimeFormatUtils.formatStringToLong(dateBeanList.get(x).getDate(), "yyyy-MM-dd");
            //上一周按钮被点击
            currentTime =(i==0?currentTime-7*24*60*60*1000:currentTime+7*24*60*60*1000);
            currentTime = new Date(currentTime).getTime();
            DateBean model = new DateBean();
            model.setYear(TimeFormatUtils.parseLongFormat(currentTime, "yyyy"));
            model.setMonth(TimeFormatUtils.parseLongFormat(currentTime, "MM"));
            model.setDay(TimeFormatUtils.parseLongFormat(currentTime, "dd"));
            model.setDate(TimeFormatUtils.parseLongFormat(currentTime, "yyyy-MM-dd"));
            model.setWeek(TimeFormatUtils.getWeek(x));
            dateBeans.add(model);
        }
        dateBeanList.clear();
        dateBeanList.addAll(dateBeans);
        queryData();
    }

    private void queryData(){
        // The range sent is startTime = first entry's date and endTime = last entry's date, and
        // the merchant code comes from the stored store info.
        RequestBody requestBody = ParamsUtils.getInstance().params("merchantCode", StoreHelper.instance(this).getStoreInfo().getMerchantCode()).params("startTime",dateBeanList.get(0).getDate()).params("endTime",dateBeanList.get(dateBeanList.size()-1).getDate()).getRequestBody();
        NetWorkUtils.getService().queryReserveCount(requestBody).compose(new SchedulerProvider().applySchedulers()).compose(ResponseTransFormer.handleResult()).subscribe(bean -> {
            hideLoading();
           // Each returned DateBean is matched to the shown days by comparing its reserveDay with
           // the day's yyyy-MM-dd date. Matching days take its dayNum and holidayName. A null or
           // empty reply leaves the days unchanged but still refreshes the strip.
           if(bean!=null&&bean.size()>0){
               for (DateBean dateBeans : bean) {
                   for (DateBean dateBean : dateBeanList) {
                       if(dateBeans.getReserveDay().equals(dateBean.getDate())){
                           dateBean.setDayNum(dateBeans.getDayNum());
                           dateBean.setHolidayName(dateBeans.getHolidayName());
                       }
                   }
               }
           }
            dateAdapter.setNewData(dateBeanList);
        }, throwable -> {
            // On failure the strip is still shown without counts, and the error's display message
            // is toasted.
            hideLoading();
            // 显示异常
            dateAdapter.setNewData(dateBeanList);
            ToastUtils.show(((ApiException) throwable).getDisplayMessage());
        });
    }

    private void queryList(){
        RequestBody requestBody = ParamsUtils.getInstance().params("merchantCode", StoreHelper.instance(this).getStoreInfo().getMerchantCode()).params("reserveDay",checkDate).getRequestBody();
        NetWorkUtils.getService().queryReserveOrderList(requestBody).compose(new SchedulerProvider().applySchedulers()).compose(ResponseTransFormer.handleResult()).subscribe(bean -> {
            // A non-empty result hides the empty view; null or an empty list shows it.
            showNoData(bean!=null && bean.size()>0);
           listAdapter.setNewData(bean);
        }, throwable -> {
            // 显示异常
            ToastUtils.show(((ApiException) throwable).getDisplayMessage());
        });
    }
    private void showNoData(boolean show) {
        llEmptyView.setVisibility(show?View.GONE:View.VISIBLE);
    }
    /**
     * Receives every String posted on the default bus, as onCancelOrder does, and reacts only to
     * its own action text. The list is reloaded only once a day has been picked, so reserveDay is
     * never sent as null from here.
     */
    @Subscribe
    public void onNewDataRefresh(String message){
        if("action_add_reserve_success".equals(message)){
            queryData();
            if(checkDate!=null){
                queryList();
            }
        }
    }

    @Subscribe
    public void onCancelOrder(String message){
        if("action_cancel_reserve_order".equals(message)){
            queryList();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering balances the register call in initData, so the bus stops delivering to a
        // destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reserve_manage;
    }
}
