/*
 * Shows a store's sales dashboard: it queries figures for one selected day and for a chosen
 * period, fills the summary text views, a list and a line chart from the view callbacks below, and
 * offers a popup of extra actions. The Calendar field holds the selected day; the arrow buttons
 * shift it, and getHomeData turns it into query strings, sending a live query for today, a record
 * query for any other day, and an on-account query each time. The radio group stores a period key
 * in currentQueryStr and getTimeData sends it. Loading starts from lazyLoad, onResume,
 * pull-to-refresh and the refresh button, so the same query may go out more than once. An EventBus
 * string drops the cached popup so it is rebuilt from a fresh menu list.
 */
package cn.lorrilia.aijia.newui.home;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.StatisticsListBeanBaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.GeneralFragmentContainerActivity;
import cn.lorrilia.aijia.model.HomeDataBean;
import cn.lorrilia.aijia.model.HomeOtherDateDataBean;
import cn.lorrilia.aijia.model.MenuBean;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.MainActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.IGoodsManageActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.StockInActivity;
import cn.lorrilia.aijia.newui.mine.inventory_query.InvenrotyQueryActivity;
import cn.lorrilia.aijia.newui.order.IMemberOrderFragment;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.aijia.utils.MenuUtils;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.aijia.utils.RefreshUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;
import per.goweii.anylayer.popup.PopupLayer;
import per.goweii.anylayer.utils.AnimatorHelper;

/**
 * 主页
 */
public class IHomeFragment extends BaseMvpFragment<IHomePresenter> implements IHomeContract.View {
    /**
     * Eight counter views share one numeric font set in setTextType; the first six are filled by
     * onGetHomeData and onGetOtherData, the last two by onAccount.
     */
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.tv_number3)
    TextView tvNumber3;
    @BindView(R.id.tv_number4)
    TextView tvNumber4;
    @BindView(R.id.tv_number5)
    TextView tvNumber5;
    @BindView(R.id.tv_number6)
    TextView tvNumber6;
    @BindView(R.id.tv_number7)
    TextView tvNumber7;
    @BindView(R.id.tv_number8)
    TextView tvNumber8;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Main paid-total figure; initListener gives it its own font and a 0.00 placeholder.
     */
    @BindView(R.id.tv_ying_ye_e)
    TextView tvYingYeE;
    @BindView(R.id.tv_cash_amount)
    TextView tvCashAmount;
    @BindView(R.id.tv_alipay_amount)
    TextView tvAlipayAmount;
    @BindView(R.id.tv_wx_amount)
    TextView tvWxAmount;
    @BindView(R.id.tv_member_card_amount)
    TextView tvMemberCardAmount;
    /**
     * Caption holding the sum of the today list, written by onGetTodaySuccess.
     */
    @BindView(R.id.tv_ying_ye_zong_liu_shui)
    TextView tvYingYeZongLiuShui;

    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;
    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_industry_category)
    TextView tvIndustryCategory;
    /**
     * Spun by RefreshUtils after a tapped refresh; onGetHomeData, onGetOtherData, getDataFailed
     * and onGetOtherFailed stop it.
     */
    @BindView(R.id.imgRefresh)
    ImageView imgRefresh;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.fl_pie_container)
    FrameLayout flPieContainer;
    @BindView(R.id.ll_sale_food)
    LinearLayout llSaleFood;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;

    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled in place so the
     * adapter keeps the same reference.
     */
    List<HomeDataBean.StatisticsListBean> statisticsListBeans = new ArrayList<>();
    /**
     * The selected day, starting at the moment the fragment is created; only the day arrows change
     * it, and every query date is derived from it.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Compact day key: compared with today's key to choose the query, and suffixed with 235959 for
     * the live end time.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Dashed form used for the date label and for the record and on-account queries.
     */
    SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");

    StatisticsListBeanBaseRecyclerViewAdapter statisticsListBeanBaseRecyclerViewAdapter;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_ihome;
    }

    /**
     * Cached popup built by showMore; onEvent sets it to null so the next tap rebuilds it.
     */
    private DialogLayer dialogLayer;
    /**
     * Home menu entries, read in initData and again on the refresh event; getContentView turns
     * each into a popup row.
     */
    private List<MenuBean> menuBeanList;

    /**
     * Fills the summary views from a day result. Both refresh indicators stop first, and the title
     * and category take the merchant name when store info exists, replacing the group name set by
     * initListener. Amounts appear as plain String.valueOf text, while the present sum goes
     * through PriceUtils.
     */
    @Override
    public void onGetHomeData(HomeDataBean homeDataBean) {
        refreshLayout.setRefreshing(false);
        RefreshUtils.stopRefresh(imgRefresh);
        StoreInfoBean storeInfo = StoreHelper.instance(getContext()).getStoreInfo();
        if (storeInfo != null) {
            mTvTitle.setText(storeInfo.getMerchantName());
            tvIndustryCategory.setText(storeInfo.getMerchantName());
        }
        tvCashAmount.setText(String.valueOf(homeDataBean.getCashier()));
        tvYingYeE.setText(String.valueOf(homeDataBean.getSumPaid()));
        tvAlipayAmount.setText(String.valueOf(homeDataBean.getAlipay()));
        tvWxAmount.setText(String.valueOf(homeDataBean.getWechat()));
        tvMemberCardAmount.setText(String.valueOf(homeDataBean.getMemberCard()));
        tvNumber1.setText(homeDataBean.getTransNum() + "");
        tvNumber2.setText( homeDataBean.getProductNum() + "");
        tvNumber3.setText( homeDataBean.getSingle() + "");
        tvNumber4.setText(PriceUtils.getDeciaNumber(homeDataBean.getMemberPresentSum()));
        tvNumber5.setText(homeDataBean.getMemeberStoredNum() + "");
        tvNumber6.setText(homeDataBean.getMemeberCoumsumeNum() + "");


    }



    /**
     * Visibility changes can arrive before or after the view exists, so lazyLoad checks both
     * conditions itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * Registers for EventBus once, guarded so a recreated view does not register twice, then tries
     * the lazy load in case the visibility hint was already set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        lazyLoad();
    }

    /**
     * Loads only when the view exists and the fragment is marked visible; otherwise the later of
     * the two callbacks triggers it.
     */
    private void lazyLoad() {
        if (getView() != null && getUserVisibleHint()) {
            startLoadData();
        }
    }

    /**
     * Every resume reloads the day data and shows the pull-to-refresh spinner until a callback
     * clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLayout.setRefreshing(true);
        getHomeData();

    }

    /**
     * Pairs with the register in onViewCreated so the bus no longer holds this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void startLoadData() {
        getHomeData();
    }

    /**
     * Period keys sent to the presenter; currentQueryStr starts at today and is read by
     * getTimeData and, for the current day, by getData.
     */
    String[] queryStr = {"today", "week", "month", "year", "history"};
    String currentQueryStr = queryStr[0];

    /**
     * Order matters: the menu list is read before any popup is built, fonts and the date label
     * need the bound views, and the first period query is sent before the tab listener is
     * attached.
     */
    @Override
    protected void initData() {
        menuBeanList = MenuUtils.getInstance().getMenuBeanList("首页");
        setTextType();
        refreshDate();
        initStatusBar();
        getTimeData();
        // Checked before the listener is set, so this programmatic check does not send a second
        // query.
        radioGroup.check(R.id.rb_today);
        // Each tab shows the loading view, stores its period key and requests that period.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            showLoading();
            switch (checkedId) {
                case R.id.rb_month:
                    currentQueryStr = queryStr[2];
                    getTimeData();
                    break;
                case R.id.rb_today:
                    currentQueryStr = queryStr[0];
                    getTimeData();
                    break;
                case R.id.rb_week:
                    currentQueryStr = queryStr[1];
                    getTimeData();
                    break;


                case R.id.rb_year:
                    currentQueryStr = queryStr[3];
                    getTimeData();
                    break;
                default:
                    break;
            }
        });

        // Pull-to-refresh reloads the selected day only; the period data is left as it is.
        refreshLayout.setOnRefreshListener(() -> {
            getHomeData();
        });

        // Text shown until onGetTodaySuccess sets chart data, and again after it clears the chart.
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(Color.BLUE);
        lineChart.invalidate();

    }

    private void setTextType() {
        tvNumber1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Regular.ttf"));
        tvNumber2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Regular.ttf"));
        tvNumber3.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Regular.ttf"));
        tvNumber4.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Regular.ttf"));
        tvNumber5.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Regular.ttf"));
        tvNumber6.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Regular.ttf"));
        tvNumber7.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Regular.ttf"));
        tvNumber8.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Oswald-Regular.ttf"));

    }

    /**
     * Builds the queries from the selected day. Example: with calendar on today, beginTime and
     * currentTime are the same eight-digit key, endTime is that key followed by 235959, and
     * getData goes out with the current period key; after one tap on the previous-day arrow the
     * keys differ, so getRecord is sent with the dashed date and that date plus 23:59:59.
     * getOnAccount follows every time, with the dashed date as both start and end. Store info must
     * be present, since its merchant code is read without a check.
     */
    public void getHomeData() {
        // Visibility is set first so the on-account block matches the store version before its
        // data arrives.
        setVisible();
        String beginTime = dateFormat.format(calendar.getTime());
        String endTime = beginTime + "235959";
        String currentTime = dateFormat.format(new Date(System.currentTimeMillis()));
        String dateStr = dateFormat2.format(calendar.getTime());
        if (beginTime.equals(currentTime)) {
            mPresenter.getData(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), beginTime, endTime, currentQueryStr);
        } else {
            mPresenter.getRecord(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), dateStr, dateStr + " 23:59:59");
        }
        mPresenter.getOnAccount(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), dateStr, dateStr);
    }

    /**
     * Today uses its own request; week, month and year pass the period key to getOtherData.
     */
    public void getTimeData() {
        if (currentQueryStr.equals("today")) {
            mPresenter.getTodayData(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode());
        } else {
            mPresenter.getOtherData(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), currentQueryStr);
        }
    }

    // the "sale" version hides the sale-food block and shows the on-account block
    private void setVisible() {
        // Comparing from the literal side means a null version code counts as not sale.
        String productType = StoreHelper.instance(getActivity()).getStoreInfo().getVersionCode();
        llSaleFood.setVisibility("sale".equals(productType)?View.GONE:View.VISIBLE);
        llOnAccount.setVisibility(!"sale".equals(productType)?View.VISIBLE:View.GONE);
    }

    /**
     * One handler for all bound clicks. The day arrows shift calendar by one day, update the label
     * and reload, so leaving today switches getHomeData to the record query. The two member-order
     * entries open the same fragment with different numeric codes. The switch-store action
     * requires the host activity to be MainActivity.
     */
    @OnClick({R.id.iv_next_day,
            R.id.iv_prev_day, R.id.tv_switch_store, R.id.ll_member_consumption, R.id.ll_member_recharge, R.id.llRefresh, R.id.ll_scan, R.id
            .ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next_day:
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                refreshDate();
                getHomeData();
                break;
            case R.id.iv_prev_day:
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                refreshDate();
                getHomeData();
                break;
            case R.id.tv_switch_store:
                ((MainActivity) getActivity()).toggleSideMenu();
                break;
            case R.id.ll_member_recharge:
                GeneralFragmentContainerActivity.start(getContext(), IMemberOrderFragment.class, "会员订单", IMemberOrderFragment.createDataBundle(153));
                break;
            case R.id.ll_member_consumption:
                GeneralFragmentContainerActivity.start(getContext(), IMemberOrderFragment.class, "会员订单", IMemberOrderFragment.createDataBundle(136));
                break;
            case R.id.llRefresh:
                // The icon keeps spinning until a home or other-data callback, or a failure
                // callback for those, stops it.
                RefreshUtils.startRefresh(imgRefresh);
                getHomeData();
                break;
            case R.id.ll_more:
                showMore();
                break;
            case R.id.ll_scan:
                // Tells the scanner it was opened from the home page.
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                intent.putExtra("from","home");
                startActivity(intent);
                break;
        }
    }

    /**
     * Toggles the popup, so a second tap on the more button closes it. It sits below the more
     * button, right-aligned and shifted 8dp left; outside touches close it but still reach the
     * views beneath.
     */
    private void showMore() {
        // Built on the first open and reused until the menu changes.
        if (dialogLayer == null) {
            //构建popup弹出框
            dialogLayer = AnyLayer.popup(llMore)
                    .align(PopupLayer.Align.Direction.VERTICAL, PopupLayer.Align.Horizontal.ALIGN_RIGHT, PopupLayer.Align.Vertical.BELOW, true)
                    .offsetXdp(-8)
                    .outsideTouchedToDismiss(true)
                    .outsideInterceptTouchEvent(false)
                    .contentView(getContentView())
                    .contentAnimator(new Layer.AnimatorCreator() {
                        @Override
                        public Animator createInAnimator(View target) {
                            return AnimatorHelper.createDelayedZoomInAnim(target, 1.0f, 0.0f);
                        }

                        @Override
                        public Animator createOutAnimator(View target) {
                            return AnimatorHelper.createDelayedZoomOutAnim(target, 1.0f, 0.0f);
                        }
                    });
        }
        if (dialogLayer.isShown()) {
            dialogLayer.dismiss();
        } else {
            dialogLayer.show();
        }

    }

    /**
     * Inflates the popup body and adds one row per menu entry, hiding the divider on the last row;
     * with a null or empty list the inflated layout is returned unchanged. Example: three entries
     * give three rows, with dividers under the first two.
     */
    public View getContentView() {
        View mRoot = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_share_more, null);
        LinearLayout llContent = (LinearLayout) mRoot.findViewById(R.id.llContent);
        if (menuBeanList != null && menuBeanList.size() > 0) {
            llContent.removeAllViews();
            for (int i = 0; i < menuBeanList.size(); i++) {
                MenuBean menuBean = menuBeanList.get(i);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_children_view, null);
                LinearLayout llStockIn = (LinearLayout) view.findViewById(R.id.llStockIn);
                ImageView imgK = (ImageView) view.findViewById(R.id.imgK);
                TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
                View viewLine = (View) view.findViewById(R.id.viewLine);
                viewLine.setVisibility(i == menuBeanList.size() - 1 ? View.GONE : View.VISIBLE);
                tvContent.setText(menuBean.getName());
                Glide.with(this).load(menuBean.getIconUrl()).into(imgK);

                // Rows are matched by display name; each of the three known names opens
                // StockInActivity, IGoodsManageActivity or InvenrotyQueryActivity, and the popup
                // is dismissed afterwards.
                llStockIn.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    if ("扫码入库".equals(menuBean.getName())) {
                        intent.setClass(getActivity(), StockInActivity.class);
                    } else if ("品项录入".equals(menuBean.getName())) {
                        intent.setClass(getActivity(), IGoodsManageActivity.class);
                    } else if ("库存查询".equals(menuBean.getName())) {
                        intent.setClass(getActivity(), InvenrotyQueryActivity.class);
                    }
                    startActivity(intent);
                    dialogLayer.dismiss();
                });
                llContent.addView(view);
            }
        }

        return mRoot;
    }

    /**
     * The adapter wraps statisticsListBeans, so in-place updates plus notifyDataSetChanged refresh
     * it; the layout manager refuses vertical scrolling so the list does not scroll on its own.
     */
    @Override
    protected void initView() {
        statisticsListBeanBaseRecyclerViewAdapter = new StatisticsListBeanBaseRecyclerViewAdapter(getContext(), statisticsListBeans);
        rvDataList.setAdapter(statisticsListBeanBaseRecyclerViewAdapter);
        rvDataList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    /**
     * Keeps the date label in step with calendar; call it after every change to the day.
     */
    void refreshDate() {
        tvDate.setText(dateFormat2.format(calendar.getTime()));
    }


    @Override
    protected IHomePresenter bindPresenter() {
        return new IHomePresenter(this);
    }

    /**
     * On API 21 and later, pushes the top bar content below the status bar and adds the same
     * amount to its height. Example: a 100px bar with a 60px status bar becomes 160px with 60px of
     * top padding.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarH = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarH, 0, 0);
            layoutParams.height = layoutParams.height + statusBarH;
        }
    }

    /**
     * Stops both refresh indicators when the day query fails; the figures already shown are left
     * as they were.
     */
    @Override
    public void getDataFailed() {
        RefreshUtils.stopRefresh(imgRefresh);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Resets the figures to 0.00 placeholders and titles the page with the group name until a data
     * callback replaces it with the merchant name.
     */
    @Override
    protected void initListener() {

        mTvTitle.setText(StoreHelper.instance(getContext()).getStoreInfo().getGroupName());

        tvYingYeE.setText("0.00");
        tvYingYeE.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Montserrat-Regular.ttf"));

        tvCashAmount.setText("0.00");
        tvAlipayAmount.setText("0.00");
        tvWxAmount.setText("0.00");
        tvMemberCardAmount.setText("0.00");

        tvYingYeZongLiuShui.setText(String.format("营业总流水：%s元", "0.00"));

    }

    /**
     * Fills the list and chart from today's statistics. The caption total adds sumPaid over all
     * entries; entries of 10.5, 20 and 0 give 30.5, formatted by PriceUtils. With an empty list
     * the caption keeps its last value and the chart is cleared so its no-data text shows.
     */
    @Override
    public void onGetTodaySuccess(List<HomeDataBean.StatisticsListBean> todayStatisticsListBean) {
        hideLoading();
        if (todayStatisticsListBean != null && todayStatisticsListBean.size() > 0) {
            double totalSum = 0;
            for (HomeDataBean.StatisticsListBean todayStatisticsListBean1 : todayStatisticsListBean) {
                totalSum = todayStatisticsListBean1.getSumPaid() + totalSum;
            }
            tvYingYeZongLiuShui.setText(String.format("营业总流水：%s元", PriceUtils.getDeciaNumber(totalSum)));
        }
        // Replaced in place so the adapter keeps its reference.
        statisticsListBeans.clear();
        statisticsListBeans.addAll(todayStatisticsListBean);
        statisticsListBeanBaseRecyclerViewAdapter.notifyDataSetChanged();
        if (todayStatisticsListBean.size() > 0) {
            Description description = new Description();
            description.setEnabled(false);
            lineChart.setDescription(description);
            lineChart.setNoDataText("暂无数据");
            lineChart.setNoDataTextColor(Color.BLUE);
            lineChart.invalidate();
            lineChart.setDrawGridBackground(false);
            lineChart.setDrawBorders(false);
            YAxis axis = lineChart.getAxisRight();
            axis.setEnabled(false);
            YAxis axisLeft = lineChart.getAxisLeft();

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setTextColor(Color.parseColor("#333333"));
            xAxis.setTextSize(8);
            xAxis.setAxisMinimum(0);
            xAxis.setDrawAxisLine(true);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGranularity(1);
            xAxis.setLabelRotationAngle(-45);
            // Entry x is the list index and y the paid sum; the same index picks the checkout
            // label. Example: the third entry is plotted at x 2 and labelled with its checkOutDt.
            List<Entry> entries = new ArrayList<>();
            String[] xType = new String[todayStatisticsListBean.size()];
            for (int i = 0; i < todayStatisticsListBean.size(); i++) {
                HomeDataBean.StatisticsListBean statisticsListBean = todayStatisticsListBean.get(i);
                xType[i] = statisticsListBean.getCheckOutDt();
                entries.add(new Entry(i, (float) statisticsListBean.getSumPaid()));
            }
            // One label per entry, with the granularity of 1 set above keeping labels off
            // fractional positions.
            XAxis xAxis1 = lineChart.getXAxis();
            xAxis1.setLabelCount(todayStatisticsListBean.size());
            IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xType);  // 格式化x轴的值
            xAxis1.setValueFormatter(formatter);
            axisLeft.setTextSize(8);

            // The data set has no label; the legend is disabled below.
            LineDataSet dataSet = new LineDataSet(entries, null);
            int color = Color.parseColor("#b6635d");
            dataSet.setColor(color);
            dataSet.setCircleColor(color);

            Legend legend = lineChart.getLegend();
            legend.setEnabled(false);
            LineData data = new LineData(dataSet);
            data.setDrawValues(false);
            // Tapping a point shows its value in the marker view.
            MyMarkerView myMarkerView = new MyMarkerView(getContext());
            lineChart.setMarker(myMarkerView);

            lineChart.setData(data);
            lineChart.invalidate();
        } else {
            lineChart.clear();
        }

    }

    /**
     * Real-order results do not change this screen.
     */
    @Override
    public void onRealOrderSuccess(List<OrderListBean> data) {

    }

    @Override
    public void onRealOrderFailed() {

    }

    /**
     * Shows a no-data toast and hides the loading view; the list and chart keep their previous
     * contents.
     */
    @Override
    public void onGetTodayFailed() {
        ToastUtils.showLong("暂无数据");
        hideLoading();
    }

    /**
     * Writes the same fields as onGetHomeData, from a period result. The spinners stop and the
     * title is set even when the result is null; only the figures are skipped then. Single and
     * present sum are boxed numbers converted with doubleValue and formatted by PriceUtils.
     */
    @Override
    public void onGetOtherData(HomeOtherDateDataBean homeOtherDataBean) {
        refreshLayout.setRefreshing(false);
        RefreshUtils.stopRefresh(imgRefresh);
        StoreInfoBean storeInfo = StoreHelper.instance(getContext()).getStoreInfo();
        if (storeInfo != null) {
            mTvTitle.setText(storeInfo.getMerchantName());
            tvIndustryCategory.setText(storeInfo.getMerchantName());
        }
        if (homeOtherDataBean == null)
            return;
        tvCashAmount.setText(String.valueOf(homeOtherDataBean.getCashier()));
        tvYingYeE.setText(String.valueOf(homeOtherDataBean.getSumPaid()));
        tvAlipayAmount.setText(String.valueOf(homeOtherDataBean.getAlipay()));
        tvWxAmount.setText(String.valueOf(homeOtherDataBean.getWechat()));
        tvMemberCardAmount.setText(String.valueOf(homeOtherDataBean.getMemberCard()));
        tvNumber1.setText(homeOtherDataBean.getTransNum() + "");
        tvNumber2.setText(homeOtherDataBean.getProductNum() + "");
        tvNumber3.setText(PriceUtils.getDeciaNumber(homeOtherDataBean.getSingle().doubleValue()));
        tvNumber4.setText(PriceUtils.getDeciaNumber(homeOtherDataBean.getMemberPresentSum().doubleValue()));
        tvNumber5.setText(homeOtherDataBean.getMemberStoredNum() + "");
        tvNumber6.setText(homeOtherDataBean.getMemberCoumsumeNum() + "");
    }

    /**
     * Stops both refresh indicators; the figures stay as they were.
     */
    @Override
    public void onGetOtherFailed() {
        refreshLayout.setRefreshing(false);
        RefreshUtils.stopRefresh(imgRefresh);
    }

    /**
     * The on-account sum fills both its block label and tvNumber7, the unpaid sum fills tvNumber8;
     * only the pull-to-refresh spinner is stopped here.
     */
    @Override
    public void onAccount(double onAccountSum, double unPaidAccountSum) {
        refreshLayout.setRefreshing(false);
        tvOnAccount.setText(PriceUtils.getDeciaNumber(onAccountSum));
        tvNumber7.setText(PriceUtils.getDeciaNumber(onAccountSum));
        tvNumber8.setText(PriceUtils.getDeciaNumber(unPaidAccountSum));
    }

    /**
     * Delivered on the main thread, so resetting the popup cannot overlap with showMore; any other
     * string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String code) {
        if ("action_home_more".equals(code)) {
            // The popup is built again on the next tap, so it shows the new list.
            menuBeanList = MenuUtils.getInstance().getMenuBeanList("首页");
            dialogLayer = null;
        }
    }

    /**
     * Tooltip the chart draws at the highlighted point.
     */
    public class MyMarkerView extends MarkerView {
        private TextView tvContent;

        public MyMarkerView(Context context) {
            super(context, R.layout.layout_markerview);
            tvContent = (TextView) findViewById(R.id.tvContent);
        }

        /**
         * Text is set before calling super, so the base class lays the view out with the new
         * value.
         */
        @Override
        public void refreshContent(Entry entry, Highlight highlight) {
            // Example: a point at 30.5 shows 30.5元; %s prints the float as is, so 20 shows 20.0元.
            tvContent.setText(String.format("%s元", entry.getY()));
            super.refreshContent(entry, highlight);
        }

        /**
         * Centres the marker horizontally above the point. Example: a 121px by 40px view gives an
         * offset of -60, -40, since the halving is integer division.
         */
        @Override
        public MPPointF getOffset() {
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }
    }

    /**
     * On-account block, shown when the store version is not sale; its label is set by onAccount.
     */
    @BindView(R.id.ll_on_account)
    LinearLayout llOnAccount;
    @BindView(R.id.tv_on_account)
    TextView tvOnAccount;
}
