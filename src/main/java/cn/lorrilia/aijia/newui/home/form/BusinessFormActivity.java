/*
 * Shows a store's sales report for a chosen period. Clicking today, last seven days, this month or
 * custom rewrites the start and end date labels, and those labels are read back as the query range
 * sent to FormPresenter. The presenter answers through the FormContract.View callbacks. These fill
 * the four summary figures, compute axis ceilings for the chart, and hand one reversed list to
 * both the chart and data-sheet adapters. The date labels are the state shared between the tab
 * handlers and the query methods, so they must be written before a range query starts. Two further
 * toggles switch the chart measure and swap chart and table views without querying again.
 */
package cn.lorrilia.aijia.newui.home.form;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.ChartAdapter;
import cn.lorrilia.aijia.adapter.DataSheetAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.HomeDataBean;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.aijia.utils.TimeFormatUtils;
import cn.lorrilia.aijia.utils.TimePickerViewUtils;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Screen controller that also acts as the presenter's view; the presenter built in bindPresenter
 * is reached through mPresenter by both query methods.
 */
public class BusinessFormActivity extends BaseMvpActivity<FormPresenter> implements FormContract.View {

    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_custom)
    TextView tv_custom;

    @BindView(R.id.llEndDate)
    LinearLayout llEndDate;
    @BindView(R.id.tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.tv_end_date)
    TextView tv_end_date;

    @BindView(R.id.tv_amount)
    TextView tv_amount; //营业额

    @BindView(R.id.tv_query_count)
    TextView tv_query_count; //交易笔数

    @BindView(R.id.tv_query_sale_count)
    TextView tv_query_sale_count; //商品数量

    @BindView(R.id.tv_query_average_price)
    TextView tv_query_average_price; //平均客单价

    @BindView(R.id.tv_yye)
    TextView tv_yye; //营业额

    @BindView(R.id.view_yye)
    View view_yye;

    @BindView(R.id.tv_jybs)
    TextView tv_jybs; //交易笔数

    @BindView(R.id.view_jybs)
    View view_jybs;

    @BindView(R.id.tv_chart)
    TextView tv_chart; //图表

    @BindView(R.id.tv_data_sheet)
    TextView tv_data_sheet; //数据表

    @BindView(R.id.rl_chart)
    RelativeLayout rl_chart; //图表视图

    @BindView(R.id.rv_chart)
    RecyclerView rv_chart; //图表视图

    @BindView(R.id.ll_data_sheet)
    LinearLayout ll_data_sheet; //数据表视图

    @BindView(R.id.rv_data_sheet)
    RecyclerView rv_data_sheet; //数据表视图

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    /**
     * Set true only by the custom tab and false by the other three period tabs; while false, taps
     * on the start and end date rows do nothing, so fixed periods cannot be edited.
     */
    private boolean isSelectDate = false;

    /**
     * Both adapters receive the same list instance on every successful query, and chartAdapter
     * also carries the axis ceilings written by computeTotalAmount.
     */
    private ChartAdapter chartAdapter;
    private DataSheetAdapter dataSheetAdapter;

    /**
     * Launches this screen with a plain explicit intent and no extras, so the period always begins
     * at today.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,BusinessFormActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_business_form;
    }

    @Override
    protected void initTitleBar() {
        // From Lollipop on, the top bar is padded down by the status-bar height and its height
        // grows by the same amount, so its content keeps its size below the status bar; for a 24
        // px status bar and a 48 px bar, padding becomes 24 and height 72.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int barHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0,barHeight,0,0);
            layoutParams.height += barHeight;
        }
    }

    @Override
    protected void initView() {
        // Both labels start at today, matching the today tab and the first query made by
        // requestData.
        tv_start_date.setText(TimeFormatUtils
                .formatStringToLong(System.currentTimeMillis(), "yyyy-MM-dd"));
        tv_end_date.setText(TimeFormatUtils
                .formatStringToLong(System.currentTimeMillis(), "yyyy-MM-dd"));
    }

    @Override
    protected void initData() {
        // Each list gets a vertical linear layout and its own adapter; these must exist before any
        // query callback arrives, since the callbacks call setNewData on them.
        rv_chart.setLayoutManager(new LinearLayoutManager(this));
        chartAdapter = new ChartAdapter();
        rv_chart.setAdapter(chartAdapter);

        rv_data_sheet.setLayoutManager(new LinearLayoutManager(this));
        dataSheetAdapter = new DataSheetAdapter();
        rv_data_sheet.setAdapter(dataSheetAdapter);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected FormPresenter bindPresenter() {
        return new FormPresenter(this);
    }

    @Override
    protected void requestData() {
        // The first load uses the single-day endpoint, consistent with the today labels set in
        // initView.
        queryTodayData();
    }

    @OnClick({
            R.id.back_iv,
            R.id.tv_day,R.id.tv_week, R.id.tv_month, R.id.tv_custom,
            R.id.llStartDate,R.id.llEndDate,
            R.id.rl_business,R.id.rl_deal_count,
            R.id.tv_chart,R.id.tv_data_sheet})
    public void onViewClicked(View view) {
        // Each of the four period tabs restyles all four tabs so one is highlighted, sets the date
        // labels and then queries; the last four cases only change what is displayed.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_day: //今天
                tv_day.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_bg2));
                tv_day.setTextColor(ContextCompat.getColor(this,R.color.white));

                tv_week.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));
                tv_week.setBackground(null);
                tv_month.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));
                tv_month.setBackground(null);
                tv_custom.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));
                tv_custom.setBackground(null);

                // A single day needs no end date, so the end row is hidden, though the end label
                // is still set to today.
                llEndDate.setVisibility(View.GONE);

                tv_start_date.setText(TimeFormatUtils
                        .formatStringToLong(System.currentTimeMillis(), "yyyy-MM-dd"));
                tv_end_date.setText(TimeFormatUtils
                        .formatStringToLong(System.currentTimeMillis(), "yyyy-MM-dd"));
                isSelectDate = false;
                queryTodayData();
                break;
            case R.id.tv_week: //近7天
                tv_day.setBackground(null);
                tv_day.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));
                tv_week.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_bg2));
                tv_week.setTextColor(ContextCompat.getColor(this,R.color.white));
                tv_month.setBackground(null);
                tv_month.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));
                tv_custom.setBackground(null);
                tv_custom.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));

                llEndDate.setVisibility(View.VISIBLE);

                // The week ends yesterday rather than today: nowTime is one day back and the start
                // six days before that, giving seven whole days from today minus 7 to today minus
                // 1. The int products stay in range (six days is 518,400,000 ms) before widening
                // to long.
                long nowTime = System.currentTimeMillis()-24*60*60*1000;
                long timesx = nowTime - 6*24*60*60*1000;
                tv_start_date.setText(TimeFormatUtils
                        .formatStringToLong(timesx, "yyyy-MM-dd"));
                tv_end_date.setText(TimeFormatUtils
                        .formatStringToLong(nowTime, "yyyy-MM-dd"));

                isSelectDate = false;
                queryOtherDayData();
                break;
            case R.id.tv_month: //本月
                tv_day.setBackground(null);
                tv_day.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));
                tv_week.setBackground(null);
                tv_week.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));
                tv_month.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_bg2));
                tv_month.setTextColor(ContextCompat.getColor(this,R.color.white));
                tv_custom.setBackground(null);
                tv_custom.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));

                llEndDate.setVisibility(View.VISIBLE);
                // The month start is built as text by appending day 01 to the current year-month,
                // while the end moves a Calendar to the month's last actual day, e.g. 30 in April
                // or 28 or 29 in February.
                String monthTimeOne = TimeFormatUtils
                        .formatStringToLong(System.currentTimeMillis(), "yyyy-MM");
                monthTimeOne += "-01";
                tv_start_date.setText(monthTimeOne);
                Calendar calendar =  Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH,calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                String monthTimeEnd = TimeFormatUtils.formatStringToLong(calendar.getTimeInMillis(), "yyyy-MM-dd");
                tv_end_date.setText(monthTimeEnd);

                isSelectDate = false;
                queryOtherDayData();
                break;
            case R.id.tv_custom: //自定义
                tv_day.setBackground(null);
                tv_day.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));
                tv_week.setBackground(null);
                tv_week.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));
                tv_month.setBackground(null);
                tv_month.setTextColor(ContextCompat.getColor(this,R.color.secondTextBlack));
                tv_custom.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_bg2));
                tv_custom.setTextColor(ContextCompat.getColor(this,R.color.white));

                llEndDate.setVisibility(View.VISIBLE);

                // The custom tab starts from the whole current year, enables the date pickers, and
                // queries this default range at once.
                String getCurrentYear = TimeFormatUtils
                        .formatStringToLong(System.currentTimeMillis(), "yyyy");
                tv_start_date.setText(getCurrentYear + "-01-01");
                tv_end_date.setText(getCurrentYear + "-12-31");
                isSelectDate = true;
                queryOtherDayData();
                break;
            case R.id.llStartDate:
                if (isSelectDate) {
                    // Picking a date overwrites the start label and re-queries right away, reading
                    // the end label as it currently stands.
                    TimePickerViewUtils
                            .getInstance()
                            .getDate(BusinessFormActivity.this, date -> {
                                tv_start_date.setText(TimeFormatUtils
                                        .formatStringToLong(date.getTime(), "yyyy-MM-dd"));
                                queryOtherDayData();
                            });
                }
                break;
            case R.id.llEndDate:
                if (isSelectDate) {
                    // Same as the start picker but for the end label, re-querying with the current
                    // start label.
                    TimePickerViewUtils
                            .getInstance()
                            .getDate(BusinessFormActivity.this, date -> {
                                tv_end_date.setText(TimeFormatUtils
                                        .formatStringToLong(date.getTime(), "yyyy-MM-dd"));
                                queryOtherDayData();
                            });
                }
                break;
            case R.id.rl_business:
                // Selects turnover on the chart: type 1 goes to the adapter, the turnover title
                // turns bold black with its underline shown, and the transaction-count title is
                // dimmed with its underline hidden. No new query is made.
                chartAdapter.setType(1);
                tv_yye.setTextColor(ContextCompat.getColor(this,R.color.black));
                tv_yye.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view_yye.setVisibility(View.VISIBLE);

                tv_jybs.setTextColor(ContextCompat.getColor(this,R.color.color_6e));
                tv_jybs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_jybs.setVisibility(View.GONE);
                break;
            case R.id.rl_deal_count:
                // Mirror of the previous case, passing type 2 and highlighting the
                // transaction-count title instead.
                chartAdapter.setType(2);
                tv_yye.setTextColor(ContextCompat.getColor(this,R.color.color_6e));
                tv_yye.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_yye.setVisibility(View.GONE);

                tv_jybs.setTextColor(ContextCompat.getColor(this,R.color.black));
                tv_jybs.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view_jybs.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_chart: //图表
                tv_data_sheet.setBackground(null);
                tv_data_sheet.setTextColor(ContextCompat.getColor(this,R.color.color_6e));
                tv_data_sheet.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_chart.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_bg4));
                tv_chart.setTextColor(ContextCompat.getColor(this,R.color.black));
                tv_chart.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // Chart header and list and table header and list are toggled in pairs, so one
                // view is fully hidden while the other shows.
                rl_chart.setVisibility(View.VISIBLE);
                rv_chart.setVisibility(View.VISIBLE);
                ll_data_sheet.setVisibility(View.GONE);
                rv_data_sheet.setVisibility(View.GONE);
                break;
            case R.id.tv_data_sheet: //数据表
                tv_data_sheet.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_bg4));
                tv_data_sheet.setTextColor(ContextCompat.getColor(this,R.color.black));
                tv_data_sheet.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_chart.setBackground(null);
                tv_chart.setTextColor(ContextCompat.getColor(this,R.color.color_6e));
                tv_chart.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                rl_chart.setVisibility(View.GONE);
                rv_chart.setVisibility(View.GONE);
                ll_data_sheet.setVisibility(View.VISIBLE);
                rv_data_sheet.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 今天数据查询
     */
    public void queryTodayData(){
        // The single-day endpoint takes the date as compact yyyyMMdd text, unlike the range
        // endpoint, which takes full date-time strings.
        final String todayTime = TimeFormatUtils.formatStringToLong(System.currentTimeMillis(), "yyyyMMdd");
        final String startDate = TimeFormatUtils.formatStringToLong(System.currentTimeMillis(), "yyyy-MM-dd");
        // The merchant code is read from the stored store info on every call rather than cached in
        // a field.
        String merCode = StoreHelper.instance(this).getStoreInfo().getMerchantCode();
        mPresenter.queryTodayData(merCode, todayTime);
    }

    /**
     * 其他日期查询
     */
    private void queryOtherDayData() {
        // Reads the range back from the labels, so callers must set them first; the appended times
        // make the range run from the start day's 00:00:00 through the end day's 23:59:59.
        String startDate = tv_start_date.getText().toString();
        String endDate = tv_end_date.getText().toString();
        startDate += " 00:00:00";
        endDate += " 23:59:59";
        String merCode = StoreHelper.instance(this).getStoreInfo().getMerchantCode();
        mPresenter.queryOtherDayData(merCode, startDate, endDate);
    }

    @Override
    public void onQueryTodayDataSuccess(HomeDataBean dataBean) {
        // The single-day response supplies its totals directly, so the summary figures are copied
        // rather than summed from the list.
        tv_amount.setText(PriceUtils.getDeciaNumber(dataBean.getSumPaid())); //销售额
        tv_query_count.setText(dataBean.getTransNum() + ""); //交易笔数
        tv_query_sale_count.setText(dataBean.getProductNum() + ""); //商品数量
        tv_query_average_price.setText(PriceUtils.getDeciaNumber(dataBean.getSingle())); //客单价
        List<HomeDataBean.StatisticsListBean> list = dataBean.getStatisticsList();
        // Ceilings are computed before the reversal; they depend only on maxima, so order does not
        // affect them. The list is reversed in place, and that one instance goes to both adapters.
        computeTotalAmount(list);
        Collections.reverse(list);
        chartAdapter.setNewData(list);
        dataSheetAdapter.setNewData(list);
    }

    @Override
    public void onQueryTodayDataFailed(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void onQueryOtherDaySuccess(List<HomeDataBean.StatisticsListBean> list) {
        // The range response has only per-row statistics, so the summary figures are summed here;
        // a null or empty list leaves every total at zero.
        double totalAmount = 0;
        int count = 0;
        double productCount = 0;
        if (list != null && list.size() > 0) {
            for (HomeDataBean.StatisticsListBean bean : list) {
                totalAmount += bean.getSumPaid();
                count += bean.getNum();
                productCount += bean.getProductNum();
            }
        }
        tv_amount.setText(PriceUtils.getDeciaNumber(totalAmount)); //销售额
        tv_query_count.setText(String.valueOf(count)); //交易笔数
        tv_query_sale_count.setText(PriceUtils.getDeciaNumber(productCount)); //商品数量

        // Average per transaction is total over count, guarded for a zero count; e.g. 300.0 over 4
        // transactions shows 75.
        double avgAmount = count == 0 ? 0 : totalAmount / count;
        tv_query_average_price.setText(PriceUtils.getDeciaNumber(avgAmount)); //客单价

        computeTotalAmount(list);
        if (list != null) {
            Collections.reverse(list);
        }
        chartAdapter.setNewData(list);
        dataSheetAdapter.setNewData(list);
    }

    @Override
    public void onQueryOtherDayFailed(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * Derives the chart's axis ceilings from the largest turnover and transaction count in the
     * list and stores them in chartAdapter.yyeAmount and jybsCount; a null or empty list leaves
     * the previous ceilings unchanged.
     */
    private void computeTotalAmount(List<HomeDataBean.StatisticsListBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        int maxAmount = 0;
        int maxCount = 0;
        for (HomeDataBean.StatisticsListBean bean : list) {
            // The stored turnover is truncated to int, so 99.9 is kept as 99, while the comparison
            // still uses the full double value.
            if (maxAmount < bean.getSumPaid()) {
                maxAmount = (int) bean.getSumPaid();
            }
            if (maxCount < bean.getNum()) {
                maxCount = bean.getNum();
            }
        }

        // Small turnover maxima snap to fixed ceilings, e.g. 56 gives 100 and 250 gives 1000;
        // other values fall through to the leading-digit rounding below.
        if (maxAmount > 0 && maxAmount < 100) {
            chartAdapter.yyeAmount = 100;
        } else if (maxAmount > 100 && maxAmount < 1000) {
            chartAdapter.yyeAmount = 1000;
        } else {
            // round the maximum up to the next leading digit, e.g. 3456 -> 4000
            String str = maxAmount + "";
            // Only the first digit is taken, incremented, and padded with one zero per remaining
            // digit, so 9500 gives 10 followed by three zeros, 10000, gaining a digit.
            String numb = str.substring(0, 1);
            if (!StringUtils.isEmpty(numb)) {
                int numberCount = Integer.parseInt(numb);
                numb = (numberCount + 1) + "";
                for (int i = 0; i < str.length() - 1; i++) {
                    numb += "0";
                }
                chartAdapter.yyeAmount = Integer.parseInt(numb);
            }
        }

        // Count ceilings: 1 to 100 gives 100, 101 to 999 gives 1000, and above 10000 the leading
        // digit is rounded up. Every other value, including 0 and 1000 to 10000, gives 10000; e.g.
        // a maximum of 5000 yields 10000.
        if (maxCount > 0 && maxCount <= 100) {
            chartAdapter.jybsCount = 100;
        } else if (maxCount > 100 && maxCount < 1000) {
            chartAdapter.jybsCount = 1000;
        } else if (maxCount > 10000) {
            // round the maximum up to the next leading digit, e.g. 34567 -> 40000
            String countStr = maxCount + "";
            String countNumb = (Integer.parseInt(countStr.substring(0, 1)) + 1) + "";
            for (int i = 0; i < countStr.length() - 1; i++) {
                countNumb += "0";
            }
            chartAdapter.jybsCount = Integer.parseInt(countNumb);
        } else {
            chartAdapter.jybsCount = 10000;
        }
    }
}
