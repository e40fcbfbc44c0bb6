/*
 * Drives the store home dashboard. It turns the clock and the date text views into query ranges
 * and hands them to NewHomePresenter. The presenter's callbacks are written into summary text
 * views and five RecyclerView adapters. onResume and setUserVisibleHint both fire the seven-day
 * bar chart query and the today queries, and the today callback then reloads the selected period
 * when a tab other than day is active. Tab state lives in currentQueryStr and the date text views,
 * and the barChart flag splits the shared period callback between the bar chart and the period
 * views. A popup built from the home menu list opens the stock-in, goods and inventory screens.
 */
package cn.lorrilia.aijia.newui.home;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.BarChartAdapter;
import cn.lorrilia.aijia.adapter.BarChartDateAdapter;
import cn.lorrilia.aijia.adapter.ChartAdapter;
import cn.lorrilia.aijia.adapter.DataSheetAdapter;
import cn.lorrilia.aijia.adapter.RealOrderAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.GeneralFragmentContainerActivity;
import cn.lorrilia.aijia.model.CallNumberConfigBean;
import cn.lorrilia.aijia.model.HomeDataBean;
import cn.lorrilia.aijia.model.MenuBean;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.MainActivity;
import cn.lorrilia.aijia.newui.home.call.CallNumberActivity;
import cn.lorrilia.aijia.newui.home.form.BusinessFormActivity;
import cn.lorrilia.aijia.newui.home.ledger.RealTimeLedgerActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.IGoodsManageActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.StockInActivity;
import cn.lorrilia.aijia.newui.mine.inventory_query.InvenrotyQueryActivity;
import cn.lorrilia.aijia.newui.order.IMemberOrderFragment;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.aijia.utils.MenuUtils;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.aijia.utils.TimeFormatUtils;
import cn.lorrilia.aijia.utils.TimePickerViewUtils;
import cn.lorrilia.aijia.utils.TtsUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;
import per.goweii.anylayer.utils.AnimatorHelper;

public class NewHomeFragment extends BaseMvpFragment<NewHomePresenter> implements NewHomeContract.View {
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rv_bar_chart)
    RecyclerView rv_bar_chart;
    @BindView(R.id.rv_bar_chart_date)
    RecyclerView rv_bar_chart_date;
    @BindView(R.id.rv_real_time_ledger)
    RecyclerView rv_real_time_ledger;
    @BindView(R.id.rv_chart)
    RecyclerView rv_chart;
    @BindView(R.id.rv_data_sheet)
    RecyclerView rv_data_sheet;

    /**
     * Today's takings per payment type; only onQueryTodayDataSuccess writes them, whatever tab is
     * selected.
     */
    @BindView(R.id.tv_cash_amount)
    TextView tv_cash_amount;
    @BindView(R.id.tv_alipay_amount)
    TextView tv_alipay_amount;
    @BindView(R.id.tv_wx_amount)
    TextView tv_wx_amount;
    @BindView(R.id.tv_member_card_amount)
    TextView tv_member_card_amount;
    @BindView(R.id.tv_cur_amount)
    TextView tv_cur_amount;
    @BindView(R.id.tv_deal_count)
    TextView tv_deal_count;
    @BindView(R.id.tv_average_price)
    TextView tv_average_price;
    /**
     * tv_number1 to tv_number6 come from the today data, and tv_number7 and tv_number8 from
     * onQueryAccountSuccess.
     */
    @BindView(R.id.tv_number1)
    TextView tv_number1;
    @BindView(R.id.tv_number2)
    TextView tv_number2;
    @BindView(R.id.tv_number3)
    TextView tv_number3;
    @BindView(R.id.tv_number4)
    TextView tv_number4;
    @BindView(R.id.tv_number5)
    TextView tv_number5;
    @BindView(R.id.tv_number6)
    TextView tv_number6;
    @BindView(R.id.tv_number7)
    TextView tv_number7;
    @BindView(R.id.tv_number8)
    TextView tv_number8;

    @BindView(R.id.ll_data_sheet)
    LinearLayout ll_data_sheet;
    @BindView(R.id.rl_chart)
    RelativeLayout rl_chart;
    @BindView(R.id.tv_data_sheet)
    TextView tv_data_sheet;
    @BindView(R.id.tv_chart)
    TextView tv_chart;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_custom)
    TextView tv_custom;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;

    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;
    @BindView(R.id.iv_switch_store)
    ImageView iv_switch_store;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * tv_query_count, tv_amount, tv_query_sale_count and tv_query_average_price show the selected
     * period. In day mode the today callback fills them, otherwise the period branch of
     * onQueryOtherDaySuccess does.
     */
    @BindView(R.id.tv_query_count)
    TextView tv_query_count;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_query_sale_count)
    TextView tv_query_sale_count;
    @BindView(R.id.tv_query_average_price)
    TextView tv_query_average_price;

    /**
     * Each metric label has an underline view; rl_business and rl_deal_count show one pair and
     * hide the other, matching the chart type they set.
     */
    @BindView(R.id.tv_yye)
    TextView tv_yye;
    @BindView(R.id.view_yye)
    View view_yye;
    @BindView(R.id.tv_jybs)
    TextView tv_jybs;
    @BindView(R.id.view_jybs)
    View view_jybs;

    /**
     * Shows the rounded axis maximum that computeBarChartTotalAmount works out for the week bar
     * chart.
     */
    @BindView(R.id.tv_bar_chart_total)
    TextView tv_bar_chart_total;

    @BindView(R.id.ll_sale_food)
    LinearLayout ll_sale_food;
    @BindView(R.id.iv_call_number)
    ImageView iv_call_number;
    /**
     * Its totalRate is the rounded week maximum and its total height is the bar RecyclerView's
     * height; both are set just before new week data is handed over.
     */
    private BarChartAdapter barChartAdapter;
    private BarChartDateAdapter barChartDateAdapter;
    private RealOrderAdapter realOrderAdapter;
    /**
     * Its yyeAmount and jybsCount scales are recomputed by computeTotalAmount on each period
     * result; setType picks amount (1) or count (2).
     */
    private ChartAdapter chartAdapter;
    /**
     * Receives the same reversed list instance as chartAdapter.
     */
    private DataSheetAdapter dataSheetAdapter;
    /**
     * Cached store popup. It is null until showMore first builds it, and onEvent sets it back to
     * null so the next tap rebuilds it with the new menu.
     */
    private DialogLayer dialogLayer;
    /**
     * Home menu entries that createContentView turns into popup rows; loaded in initData and
     * reloaded by onEvent.
     */
    private List<MenuBean> menuBeanList;
    /**
     * Period keys by tab: index 0 is day, 1 week, 2 month, and 3 the custom tab, which starts as
     * the whole current year.
     */
    String[] queryStr = new String[]{"today", "week", "month", "year", "history"};
    /**
     * Key of the selected tab; starts in day mode. It decides whether the today callback fills the
     * period views and whether the date pickers open.
     */
    String currentQueryStr = queryStr[0];
    /**
     * Holds either "week" or "", and routes onQueryOtherDaySuccess results to the bar chart or the
     * period views. It is "week" only while onQueryWeekSuccess hands the week data on.
     */
    private String barChart = "";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment instance can outlive its view, so onViewCreated may run again; the check
        // keeps a second register call from being made. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected NewHomePresenter bindPresenter() {
        return new NewHomePresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initData() {
        // From API 21 on, the status bar is set to light mode and the top bar is padded down by
        // the status bar height, so its content starts below the status bar.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            ViewGroup.LayoutParams layoutParam = rlTop.getLayoutParams();
            BarUtils.setStatusBarLightMode(requireActivity(), true);

            int statusBarHeight = BarUtils.getStatusBarHeight();
            rlTop.setPadding(0, statusBarHeight, 0, 0);
            // Growing the height by the same amount as the padding keeps the space left for the
            // top bar's own content at its layout height.
            layoutParam.height += statusBarHeight;
        }
        StoreInfoBean storeInfo = StoreHelper.instance(getContext()).getStoreInfo();
        if (storeInfo != null) {
            String versionCode = storeInfo.getVersionCode();
            tv_title.setText(storeInfo.getMerchantName());
            // A store whose version code is "sale" hides ll_sale_food; any other value, null
            // included, shows it.
            ll_sale_food.setVisibility("sale".equals(versionCode) ? View.GONE : View.VISIBLE);
        }

        // Day is the default tab, so the start date begins as today.
        tv_start_date.setText(TimeFormatUtils.formatStringToLong(System.currentTimeMillis(), "yyyy-MM-dd"));
        // Uses the same title key that onEvent uses when it reloads the list.
        menuBeanList = MenuUtils.getInstance().getMenuBeanList("首页");
    }

    @Override
    protected void initView() {
        // The bars and their date labels sit in two horizontal lists that are fed the same list,
        // so each bar lines up with its label by position.
        rv_bar_chart.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        barChartAdapter = new BarChartAdapter();
        rv_bar_chart.setAdapter(barChartAdapter);
        rv_bar_chart_date.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        barChartDateAdapter = new BarChartDateAdapter();
        rv_bar_chart_date.setAdapter(barChartDateAdapter);

        rv_real_time_ledger.setLayoutManager(new LinearLayoutManager(requireActivity()));
        realOrderAdapter = new RealOrderAdapter();
        rv_real_time_ledger.setAdapter(realOrderAdapter);
        rv_chart.setLayoutManager(new LinearLayoutManager(requireActivity()));
        chartAdapter = new ChartAdapter();
        rv_chart.setAdapter(chartAdapter);
        rv_data_sheet.setLayoutManager(new LinearLayoutManager(requireActivity()));
        dataSheetAdapter = new DataSheetAdapter();
        rv_data_sheet.setAdapter(dataSheetAdapter);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_title, R.id.tv_data_sheet, R.id.tv_chart, R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_custom, R.id.llStartDate, R.id.llEndDate, R.id.rl_business, R.id.rl_deal_count,
            R.id.fl_real_time_ledger, R.id.fl_business_form, R.id.ll_member_recharge, R.id.ll_member_consumption, R.id.iv_switch_store, R.id.iv_call_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cast assumes the host activity is MainActivity.
            case R.id.tv_title:
                ((MainActivity) getActivity()).toggleSideMenu();
                break;
            case R.id.tv_data_sheet:
                // Data sheet and chart are exclusive. The chosen tab gets the bold style on the
                // shape_bg4 background and its views are shown; the other tab turns plain and its
                // views are set to GONE.
                tv_data_sheet.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_bg4));
                tv_data_sheet.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black));
                tv_data_sheet.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_chart.setBackground(null);
                tv_chart.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_6e));
                tv_chart.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rl_chart.setVisibility(View.GONE);
                rv_chart.setVisibility(View.GONE);
                ll_data_sheet.setVisibility(View.VISIBLE);
                rv_data_sheet.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_chart:
                tv_data_sheet.setBackground(null);
                tv_data_sheet.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_6e));
                tv_data_sheet.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_chart.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_bg4));
                tv_chart.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black));
                tv_chart.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rl_chart.setVisibility(View.VISIBLE);
                rv_chart.setVisibility(View.VISIBLE);
                ll_data_sheet.setVisibility(View.GONE);
                rv_data_sheet.setVisibility(View.GONE);
                break;
            case R.id.tv_day:
                tv_day.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_bg2));
                tv_day.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                tv_week.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));
                tv_week.setBackground(null);
                tv_month.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));
                tv_month.setBackground(null);
                tv_custom.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));
                tv_custom.setBackground(null);
                // Day mode hides the end date and resets the start date to today. queryTodayData
                // then also reloads the account figures and the live order list.
                llEndDate.setVisibility(View.GONE);
                tv_start_date.setText(TimeFormatUtils.formatStringToLong(System.currentTimeMillis(), "yyyy-MM-dd"));

                // Set before queryTodayData so that its callback sees day mode and fills the
                // period views itself instead of reloading a range.
                currentQueryStr = queryStr[0];
                queryTodayData();
                break;
            case R.id.tv_week:
                tv_day.setBackground(null);
                tv_day.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));
                tv_week.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_bg2));
                tv_week.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                tv_month.setBackground(null);
                tv_month.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));
                tv_custom.setBackground(null);
                tv_custom.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));

                llEndDate.setVisibility(View.VISIBLE);
                // The week is the seven whole days ending yesterday: on day D the start is D-7 and
                // the end D-1, both in yyyy-MM-dd. queryWeekBarChartData computes the same range.
                long weekMill = System.currentTimeMillis() - 86400000L;
                tv_start_date.setText(TimeFormatUtils.formatStringToLong(weekMill - (86400000L * 6), "yyyy-MM-dd"));
                tv_end_date.setText(TimeFormatUtils.formatStringToLong(weekMill, "yyyy-MM-dd"));

                // Clears the flag so the coming result is routed to the period views.
                barChart = "";
                currentQueryStr = queryStr[1];
                queryOtherDayData();
                break;
            case R.id.tv_month:
                tv_day.setBackground(null);
                tv_day.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));
                tv_week.setBackground(null);
                tv_week.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));
                tv_month.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_bg2));
                tv_month.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                tv_custom.setBackground(null);
                tv_custom.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));

                llEndDate.setVisibility(View.VISIBLE);
                // The month runs from day 01 of the current month, built by appending to the
                // yyyy-MM string, to the month's last day.
                tv_start_date.setText(TimeFormatUtils.formatStringToLong(System.currentTimeMillis(), "yyyy-MM") + "-01");
                Calendar calendar = Calendar.getInstance();
                // getActualMaximum gives the length of the current month, for example 28 or 29 for
                // February. Setting DATE to it moves the calendar to that last day and keeps the
                // current time of day.
                int maxDay = calendar.getActualMaximum(Calendar.DATE);
                calendar.set(Calendar.DATE, maxDay);
                tv_end_date.setText(TimeFormatUtils.formatStringToLong(calendar.getTimeInMillis(), "yyyy-MM-dd"));
                barChart = "";

                currentQueryStr = queryStr[2];
                queryOtherDayData();
                break;
            case R.id.tv_custom:
                tv_day.setBackground(null);
                tv_day.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));
                tv_week.setBackground(null);
                tv_week.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));
                tv_month.setBackground(null);
                tv_month.setTextColor(ContextCompat.getColor(requireActivity(), R.color.secondTextBlack));
                tv_custom.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_bg2));
                tv_custom.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));

                llEndDate.setVisibility(View.VISIBLE);
                // The custom tab starts as the full current year, -01-01 to -12-31; the date
                // pickers can then change either end.
                String currentYear = TimeFormatUtils.formatStringToLong(System.currentTimeMillis(), "yyyy");
                tv_start_date.setText(currentYear + "-01-01");
                tv_end_date.setText(currentYear + "-12-31");

                barChart = "";

                currentQueryStr = queryStr[3];
                queryOtherDayData();
                break;
            case R.id.llStartDate:
                // The pickers open only on the custom tab; on the other tabs the range is fixed by
                // the tab and these taps do nothing.
                if (currentQueryStr.equals(queryStr[3])) {
                    TimePickerViewUtils.getInstance().getDate(requireActivity(), date -> {
                        // The new date is written to the text view first because queryOtherDayData
                        // reads both ends of the range back from the text views.
                        tv_start_date.setText(TimeFormatUtils.formatStringToLong(date.getTime(), "yyyy-MM-dd"));

                        queryOtherDayData();
                    });
                }
                break;
            case R.id.llEndDate:
                if (currentQueryStr.equals(queryStr[3])) {
                    TimePickerViewUtils.getInstance().getDate(requireActivity(), date -> {
                        tv_end_date.setText(TimeFormatUtils.formatStringToLong(date.getTime(), "yyyy-MM-dd"));

                        queryOtherDayData();
                    });
                }
                break;
            case R.id.rl_business:
                // Only switches the chart adapter's metric and the label styling; no new query is
                // made.
                chartAdapter.setType(1);
                tv_yye.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black));
                tv_yye.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view_yye.setVisibility(View.VISIBLE);
                tv_jybs.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_6e));
                tv_jybs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_jybs.setVisibility(View.GONE);
                break;
            case R.id.rl_deal_count:
                chartAdapter.setType(2);
                tv_yye.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_6e));
                tv_yye.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_yye.setVisibility(View.GONE);
                tv_jybs.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black));
                tv_jybs.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view_jybs.setVisibility(View.VISIBLE);
                break;
            case R.id.fl_real_time_ledger://实时账单
                RealTimeLedgerActivity.start(requireActivity());
                break;
            case R.id.fl_business_form://营业报表
                BusinessFormActivity.start(requireActivity());
                break;
            case R.id.ll_member_recharge://会员充值
                GeneralFragmentContainerActivity.start(getContext(), IMemberOrderFragment.class, "会员订单",
                        IMemberOrderFragment.createDataBundle(153));
                break;
            case R.id.ll_member_consumption://会员消费
                GeneralFragmentContainerActivity.start(getContext(), IMemberOrderFragment.class, "会员订单",
                        IMemberOrderFragment.createDataBundle(136));
                break;
            case R.id.iv_switch_store:
                showMore();
                break;
            case R.id.iv_call_number:
                CallNumberActivity.start(requireActivity());
                break;
            default:
                break;

        }
    }

    /*进入页面请求数据*/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without a view there is nothing to fill yet, so the call returns before any query is
        // sent.
        if (getView() == null) {
            return;
        }
        if (isVisibleToUser && mPresenter != null) {
            Log.e("TAG", "新首页: " + isVisibleToUser);
            queryWeekBarChartData();
            queryTodayData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the same two queries as setUserVisibleHint, so returning to this screen refreshes
        // the week chart, today figures, account and live orders. Both paths can fire together and
        // send the requests twice.
        queryWeekBarChartData();
        queryTodayData();
    }

    //查询周数据
    public void queryWeekBarChartData() {
        // Same seven-day range as the week tab: ending yesterday and starting six days before
        // that.
        long weekMill = System.currentTimeMillis() - 86400000L;
        String startDate = TimeFormatUtils.formatStringToLong(weekMill - (86400000L * 6), "yyyy-MM-dd");
        String endDate = TimeFormatUtils.formatStringToLong(weekMill, "yyyy-MM-dd");
        String merchantCode = StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode();
        // The start and end get 00:00:00 and 23:59:59 so both end days are covered in full.
        mPresenter.queryWeekData(merchantCode, startDate + " 00:00:00", endDate + " 23:59:59");
        // The call number config is reloaded with each week query. Its callback stores it and sets
        // the call icon and the speech speed.
        mPresenter.queryConfig(merchantCode);
    }

    //查询当天的数据
    public void queryTodayData() {
        String DatePattern1 = "yyyyMMdd";
        String DatePattern2 = "yyyy-MM-dd";
        // The today data query takes a compact yyyyMMdd day and the account query takes
        // yyyy-MM-dd, both built from the current time.
        String beginTime = TimeFormatUtils.formatStringToLong(System.currentTimeMillis(), DatePattern1);

        String currTime = TimeFormatUtils.formatStringToLong(System.currentTimeMillis(), DatePattern2);
        String merchantCode = StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode();
        mPresenter.queryTodayData(merchantCode, beginTime);

        mPresenter.queryAccount(merchantCode, currTime);
        mPresenter.queryRealOrder(merchantCode);
    }

    //查询其他的数据
    private void queryOtherDayData() {
        // The range comes from the date text views, so each caller must set them first; in custom
        // mode they hold the picker choices.
        String startDate = tv_start_date.getText().toString();
        String endDate = tv_end_date.getText().toString();
        String merchantCode = StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode();
        mPresenter.queryOtherDayData(merchantCode, startDate + " 00:00:00", endDate + " 23:59:59");
    }

    @Override
    public void onQueryTodayDataSuccess(HomeDataBean homeDataBean) {
        // The title and ll_sale_food visibility are refreshed with each today result, so they
        // follow the stored store info if it changed after initData.
        StoreInfoBean storeInfo = StoreHelper.instance(getContext()).getStoreInfo();
        if (storeInfo != null) {
            String versionCode = storeInfo.getVersionCode();
            tv_title.setText(storeInfo.getMerchantName());
            ll_sale_food.setVisibility("sale".equals(versionCode) ? View.GONE : View.VISIBLE);
        }
        tv_cash_amount.setText(String.valueOf(homeDataBean.getCashier()));
        tv_alipay_amount.setText(String.valueOf(homeDataBean.getAlipay()));
        tv_wx_amount.setText(String.valueOf(homeDataBean.getWechat()));
        tv_member_card_amount.setText(String.valueOf(homeDataBean.getMemberCard()));

        // Totals and average go through PriceUtils.getDeciaNumber, while the per-payment amounts
        // above use String.valueOf.
        tv_cur_amount.setText(PriceUtils.getDeciaNumber(homeDataBean.getSumPaid()));
        tv_deal_count.setText(homeDataBean.getTransNum() + "");
        tv_average_price.setText(PriceUtils.getDeciaNumber(homeDataBean.getSingle()));

        // Transaction count and average price also appear in tv_number1 and tv_number3; the member
        // figures fill tv_number4 to tv_number6.
        tv_number1.setText(homeDataBean.getTransNum() + "");
        tv_number2.setText(homeDataBean.getProductNum() + "");
        tv_number3.setText(PriceUtils.getDeciaNumber(homeDataBean.getSingle()));
        tv_number4.setText(PriceUtils.getDeciaNumber(homeDataBean.getMemberPresentSum()));
        tv_number5.setText(PriceUtils.getDeciaNumber(homeDataBean.getMemeberStoredNum()));
        tv_number6.setText(PriceUtils.getDeciaNumber(homeDataBean.getMemeberCoumsumeNum()));

        // The period views below show today only in day mode; other tabs reload their own range.
        if (!currentQueryStr.equals(queryStr[0])) {
            queryOtherDayData();
            return;
        }
        tv_amount.setText(PriceUtils.getDeciaNumber(homeDataBean.getSumPaid()));
        tv_query_count.setText(homeDataBean.getTransNum() + "");
        tv_query_sale_count.setText(homeDataBean.getProductNum() + "");
        tv_query_average_price.setText(PriceUtils.getDeciaNumber(homeDataBean.getSingle()));

        // computeTotalAmount only looks for maxima, so it gives the same scales before or after
        // the list is reversed.
        List<HomeDataBean.StatisticsListBean> list = homeDataBean.getStatisticsList();
        computeTotalAmount(list);

        // Reversal happens in place on the bean's own list, and the chart and the data sheet are
        // both given that one list instance.
        if (list != null) Collections.reverse(list);
        chartAdapter.setNewData(list);
        dataSheetAdapter.setNewData(list);
    }

    @Override
    public void onQueryTodayDataFailed() {

    }

    /**
     * Both the week bar chart result and the period query share this callback. The barChart flag
     * decides which view the result feeds; onQueryWeekSuccess sets it around its call.
     */
    @Override
    public void onQueryOtherDaySuccess(List<HomeDataBean.StatisticsListBean> statisticsListBeans) {
        if ("week".equals(barChart)) {
            if (statisticsListBeans != null && statisticsListBeans.size() > 0) {
                List<HomeDataBean.StatisticsListBean> list1 = computeBarChartTotalAmount(statisticsListBeans);
                // The bars are scaled against the bar list's height as read when the data arrives.
                barChartAdapter.setTotalHeight(rv_bar_chart.getHeight());
                barChartAdapter.setNewData(list1);
                barChartDateAdapter.setNewData(list1);
            }
        } else {
            // Sums every entry of the period. For example, entries with sumPaid 30 and 45 and num
            // 2 and 1 give amount 75, count 3 and average 25.
            double currentAmount = 0;
            int totalCount = 0;
            double productCount = 0;
            if (statisticsListBeans != null && statisticsListBeans.size() > 0) {
                for (HomeDataBean.StatisticsListBean statisticsListBean : statisticsListBeans) {
                    currentAmount += statisticsListBean.getSumPaid();
                    totalCount += statisticsListBean.getNum();
                    productCount += statisticsListBean.getProductNum();
                }
            }
            tv_amount.setText(PriceUtils.getDeciaNumber(currentAmount));
            tv_query_count.setText(totalCount + "");
            tv_query_sale_count.setText(PriceUtils.getDeciaNumber(productCount));
            // Division is on doubles; a totalCount of 0 shows zero.
            tv_query_average_price.setText(PriceUtils.getDeciaNumber(totalCount > 0 ? currentAmount / (double) totalCount : 0));
            // Scales are taken before reversing; the reversed list then feeds both the chart and
            // the data sheet, as in the day branch of the today callback.
            computeTotalAmount(statisticsListBeans);
            Collections.reverse(statisticsListBeans);
            chartAdapter.setNewData(statisticsListBeans);
            dataSheetAdapter.setNewData(statisticsListBeans);
        }
    }

    @Override
    public void onQueryWeekSuccess(List<HomeDataBean.StatisticsListBean> statisticsListBeans) {
        barChart = "week";
        onQueryOtherDaySuccess(statisticsListBeans);
        barChart = "";
    }

    @Override
    public void onQueryOtherDayFailed() {

    }

    @Override
    public void onQueryAccountSuccess(double earnings, double alipaybill) {
        tv_number7.setText(PriceUtils.getDeciaNumber(earnings));
        tv_number8.setText(PriceUtils.getDeciaNumber(alipaybill));
    }

    @Override
    public void onRealOrderSuccess(List<OrderListBean> orderListBeans) {
        // Each reply replaces the whole live order list.
        realOrderAdapter.setNewData(orderListBeans);
    }

    @Override
    public void onRealOrderFailed() {

    }

    @Override
    public void queryCallConfigSuccess(@Nullable CallNumberConfigBean bean) {
        // The config is stored before the null check, so a null reply is stored as well.
        StoreHelper.instance(requireActivity()).saveCallNumberConfig(bean);
        if (bean != null) {
            // The call icon shows only for a function flag of "1"; with a null bean its visibility
            // is left as it was.
            iv_call_number.setVisibility("1".equals(bean.getFunctionFlag()) ? View.VISIBLE : View.GONE);
            // Speed type 1 and unknown values give normal speed 1, type 2 gives 2 and type 3 gives
            // 0.5.
            switch (bean.getCallSpeedType()) {
                case "1"://普通
                    TtsUtils.getInstance().setSpeed(1);
                    break;
                case "2"://快
                    TtsUtils.getInstance().setSpeed(2);
                    break;
                case "3"://慢
                    TtsUtils.getInstance().setSpeed(.5f);
                    break;
                default://普通
                    TtsUtils.getInstance().setSpeed(1);
                    break;

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String messageEvent) {
        // Only the "action_home_more" string refreshes the menu. The popup is built again on the
        // next tap, so it shows the new list (e.g. after a store switch).
        if ("action_home_more".equals(messageEvent)) {
            String title = "首页";
            menuBeanList = MenuUtils.getInstance().getMenuBeanList(title);
            dialogLayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the subscription across view recreations, so it
        // ends with the fragment itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Sets chartAdapter.yyeAmount and jybsCount, the chart's axis maxima, from the largest sumPaid
     * and the largest num in the list. A null or empty list leaves both scales unchanged. sumPaid
     * is truncated to int when it becomes the running maximum.
     */
    private void computeTotalAmount(List<HomeDataBean.StatisticsListBean> list) {
        if (list == null || list.size() == 0) return;
        int money = 0;
        int countTotal = 0;

        for (HomeDataBean.StatisticsListBean bean : list) {
            if (money < bean.getSumPaid()) money = (int) bean.getSumPaid();
            if (countTotal < bean.getNum()) countTotal = bean.getNum();
        }
        // Amounts from 1 to 99 use 100 and 101 to 999 use 1000; for example, a maximum of 350
        // gives 1000.
        if (money > 0 && money < 100) {
            chartAdapter.yyeAmount = 100;
        } else if (money > 100 && money < 1000) {
            chartAdapter.yyeAmount = 1000;
        } else {
            // Every other maximum, including 0, 100 and anything from 1000 up, is rounded up to
            // the next leading digit followed by the same number of zeros: 4321 gives 5000, 9500
            // gives 10000, 100 gives 200 and 0 gives 1.
            String total = money + "";
            String flag = total.substring(0, 1);
            if (!StringUtils.isEmpty(flag)) {
                String flagProcess = (Integer.parseInt(flag) + 1) + "";
                int length = total.length();
                for (int i = 0; i < length - 1; i++) {
                    flagProcess += "0";
                }
                int flagTotal = Integer.parseInt(flagProcess);
                chartAdapter.yyeAmount = flagTotal;
            }

        }

        // Counts up to 100 use 100 and those strictly between 100 and 1000 use 1000. Counts above
        // 10000 are rounded up by the leading digit, like money. A count of 0, or 1000 to 10000,
        // uses 10000.
        if (countTotal > 0 && countTotal <= 100) {
            chartAdapter.jybsCount = 100;
        } else if (countTotal > 100 && countTotal < 1000) {
            chartAdapter.jybsCount = 1000;
        } else if (countTotal > 10000) {
            // For example, a count of 12345 gives 20000.
            String count = countTotal + "";
            String countProcess = (Integer.parseInt(count.substring(0, 1)) + 1) + "";
            for (int i = 0; i < count.length() - 1; i++) {
                countProcess += "0";
            }
            chartAdapter.jybsCount = Integer.parseInt(countProcess);
        } else {
            chartAdapter.jybsCount = 10000;
        }
    }

    /**
     * Copies up to the first seven entries for the week bar chart and sets barChartAdapter.totalRate and
     * the printed axis total from their largest sumPaid. Uses the same rounding rule as
     * computeTotalAmount. An empty or null list returns an empty list and leaves the old scale in
     * place.
     */
    private List<HomeDataBean.StatisticsListBean> computeBarChartTotalAmount(List<HomeDataBean.StatisticsListBean> list) {
        List<HomeDataBean.StatisticsListBean> list1 = new ArrayList<>();
        if (list == null || list.size() == 0) return list1;
        int money = 0;

        // Reads at most indices 0 to 6, so a shorter list yields fewer bars. Entries past the
        // seventh are ignored.
        for (int i = 0; i < Math.min(7, list.size()); i++) {
            HomeDataBean.StatisticsListBean bean = list.get(i);
            list1.add(bean);
            if (money < bean.getSumPaid()) money = (int) bean.getSumPaid();
        }

        // Worked example: maxima of 80, 250 and 1234 among the seven days give money 1234 and an
        // axis total of 2000.
        int processMoney = money;
        if (money > 0 && money < 100) {
            processMoney = 100;
        } else if (money > 100 && money < 1000) {
            processMoney = 1000;
        } else {
            String total = money + "";
            String flag = total.substring(0, 1);
            if (!StringUtils.isEmpty(flag)) {
                String flagProcess = (Integer.parseInt(flag) + 1) + "";
                int length = total.length();
                for (int i = 0; i < length - 1; i++) {
                    flagProcess += "0";
                }
                int flagTotal = Integer.parseInt(flagProcess);
                processMoney = flagTotal;
            }
        }

        // The same rounded value goes to the adapter and to the axis label, so the two agree.
        barChartAdapter.totalRate = processMoney;
        tv_bar_chart_total.setText(processMoney + "");

        return list1;
    }

    private void showMore() {
        // The popup is built lazily on the first tap and reused until the menu changes; later taps
        // only toggle it between shown and dismissed.
        if (dialogLayer == null) {
            // Anchored below iv_switch_store, right-aligned and shifted 8 dp left. A touch outside
            // dismisses it, and outsideInterceptTouchEvent is set to false.
            dialogLayer = AnyLayer.popup(iv_switch_store)
                    .align(PopupLayer.Align.Direction.VERTICAL,
                            PopupLayer.Align.Horizontal.ALIGN_RIGHT,
                            PopupLayer.Align.Vertical.BELOW, true)
                    .offsetXdp(-8)
                    .outsideTouchedToDismiss(true)
                    .outsideInterceptTouchEvent(false)
                    .contentView(createContentView())
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View target) {
                            return AnimatorHelper.createDelayedZoomInAnim(target, 1f, 0f);
                        }

                        @Override
                        public Animator createOutAnimator(View target) {
                            return AnimatorHelper.createDelayedZoomOutAnim(target, 1f, 0f);
                        }
                    });
        }

        if (dialogLayer.isShown()) {
            dialogLayer.dismiss();
        } else {
            dialogLayer.show();
        }
    }

    public View createContentView() {
        // Inflated afresh on each call; showMore calls it only while building a new popup.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_share_more, null);

        LinearLayout llContent = (LinearLayout) view.findViewById(R.id.llContent);
        if (menuBeanList != null && menuBeanList.size() > 0) {
            // Existing children of llContent are dropped before the rows are added; with a null or
            // empty menu the layout is returned as inflated.
            llContent.removeAllViews();
            for (int i = 0; i < menuBeanList.size(); i++) {
                MenuBean menuBean = menuBeanList.get(i);
                View viewChildren = LayoutInflater.from(getActivity()).inflate(R.layout.item_children_view, null);
                LinearLayout llStockIn = viewChildren.findViewById(R.id.llStockIn);
                ImageView imgK = viewChildren.findViewById(R.id.imgK);
                TextView tvContent = viewChildren.findViewById(R.id.tvContent);
                View viewLine = viewChildren.findViewById(R.id.viewLine);
                // The divider is hidden under the last row only.
                viewLine.setVisibility(i == menuBeanList.size() - 1 ? View.GONE : View.VISIBLE);

                tvContent.setText(menuBean.getName());

                // Glide loads the icon URL into the row, tied to this fragment.
                Glide.with(this).load(menuBean.getIconUrl()).into(imgK);

                llStockIn.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    // Three menu names select StockInActivity, IGoodsManageActivity or
                    // InvenrotyQueryActivity. menuBean is the row's own entry, captured once per
                    // loop pass.
                    if ("扫码入库".equals(menuBean.getName())) {
                        intent.setClass(getActivity(), StockInActivity.class);
                    } else if ("品项录入".equals(menuBean.getName())) {
                        intent.setClass(getActivity(), IGoodsManageActivity.class);
                    } else if ("库存查询".equals(menuBean.getName())) {
                        intent.setClass(getActivity(), InvenrotyQueryActivity.class);
                    }

                    startActivity(intent);
                    // The popup is dismissed once the screen is launched, so it is not left open
                    // on return.
                    dialogLayer.dismiss();
                });

                llContent.addView(viewChildren);
            }
        }

        return view;
    }

}
