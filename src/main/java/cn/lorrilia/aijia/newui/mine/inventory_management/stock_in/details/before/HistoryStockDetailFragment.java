/*
 * Shows a paged, filterable list of stock records between a start date and an end date, optionally
 * narrowed by product name. A date pick, the search button, the keyboard search action and
 * pull-to-refresh all call getData(false) to reload page 1. Load-more calls getData(true) for the
 * next page. getData reads the filters straight from the views and passes them to the presenter.
 * Replies arrive in onQuerySuccess or onQueryFailed, which use currentPage to decide whether to
 * replace, append or roll back, then refresh the totals and the empty view.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.before;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.model.StockDetailsBean;
import cn.lorrilia.aijia.utils.CommonUtils;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norravio.im.common.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryStockDetailFragment extends BaseMvpFragment<HistoryStockDetailPresenter>
        implements HistoryStockDetailContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tvAllCount)
    TextView tvAllCount;
    @BindView(R.id.tvAllOrderNum)
    TextView tvAllOrderNum;
    @BindView(R.id.et_purchase_name)
    EditText et_purchase_name;

    /**
     * Built over dataList itself, so changing dataList and then calling notifyDataSetChanged is
     * how new rows appear.
     */
    private BaseRecyclerViewAdapter<StockDetailsBean> historyAdapter;

    /**
     * Page number of the latest request; it links each reply to the request that caused it.
     */
    private int currentPage;
    /**
     * Every row loaded so far across all pages; the count and quantity totals are computed over
     * this whole list.
     */
    private List<StockDetailsBean> dataList = new ArrayList<>();


    @Override
    protected HistoryStockDetailPresenter bindPresenter() {
        return new HistoryStockDetailPresenter(this);
    }

    @Override
    protected void initData() {
        // The adapter must exist before setNoDataView runs; the list starts empty, so the empty
        // view shows until the first reply.
        initAdapter();
        setNoDataView();
    }

    @Override
    protected void initView() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//年
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        //默认开始时间和结束时间都是当天
        String time = DateUtil.formatDateDefault(calendar.getTime(),"yyyy-MM-dd");
        // Both date labels start as today's date in the yyyy-MM-dd form that chooseTime later
        // parses back.
        tv_start_time.setText(time);
        tv_end_time.setText(time);
        // The first load asks for page 1, with today as both bounds and an empty product name.
        getData(false);

    }

    @Override
    protected void initListener() {
        // The refresh spinner is closed at once, and page 1 is then reloaded; onQuerySuccess also
        // calls finishRefresh for page 1.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
            getData(false);
        });
        // Load-more advances currentPage and keeps the current filters.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(true));
        et_purchase_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Empty name text shows a toast and stops
                // without a query, while the tv_search button queries even when the name is empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索按键action

                    KeyboardUtils.hideSoftInput(getActivity());
                    if (StringUtils.isEmpty(v.getText().toString())) {
                        ToastUtils.showLong("请输入品项名称");
                        return true;
                    }
                    showLoading();
                    getData(false);
                }
                return false;
            }
        });

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_history_stock_detail;
    }


    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyAdapter = new BaseRecyclerViewAdapter<StockDetailsBean>(getActivity(), R.layout.item_stock_details_query, dataList) {
            @Override
            protected void onBindData(StockDetailsBean model, Holder holder, int position) {
                // createDt is used as epoch milliseconds and shown to the second.
                holder.text(R.id.tv_time,TimeUtils.date2String(new Date(model.getCreateDt()), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                holder.text(R.id.tv_item, model.getProductName());
                holder.text(R.id.tv_table_name, model.getTableName());
                //2 退货
                if ("2".equals(model.getType())) {
                    // Type "2" marks a return: its quantity gets a suffix here, and onQuerySuccess
                    // subtracts it from the total.
                    holder.text(R.id.tv_number, PriceUtils.getDeciaNumber(model.getNum()) + "(退)");
                } else {
                    holder.text(R.id.tv_number, PriceUtils.getDeciaNumber(model.getNum()));
                }
                holder.text(R.id.tv_stock, model.getReaminingStock());
            }
        };
        recyclerView.setAdapter(historyAdapter);

    }


    /**
     * Both date rows hide the keyboard and open the picker, flag 0 for the start date and 1 for
     * the end date. The search button reloads page 1 with a loading indicator.
     */
    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.tv_search})
    public void OnViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                KeyboardUtils.hideSoftInput(getActivity());
                chooseTime(0);
                break;
            case R.id.ll_end_time:
                KeyboardUtils.hideSoftInput(getActivity());
                chooseTime(1);
                break;
            case R.id.tv_search:
                KeyboardUtils.hideSoftInput(getActivity());
                showLoading();
                getData(false);
                break;

        }
    }

    /**
     * Opens a picker that shows only year, month and day, starts at the current time and wraps its
     * wheels. On confirm, the picked day is checked against the other bound. A failed check shows
     * a toast and returns before any label change or query. A passing check writes the label and
     * reloads page 1.
     */
    private void chooseTime(final int flag) {

        Calendar selectedDate = Calendar.getInstance();

        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE), 0);
        //时间选择器
        TimePickerView timePickerView = new TimePickerView.Builder(getActivity(), (date, v1) -> {

            if (flag == 0) {
                //选开始时间 与结束时间对比，
                try {
                    // The picked date is formatted to a day string and parsed back, so both sides
                    // sit at midnight. A same-day pick then gives a diff of 0, which passes
                    // because only a diff above 0 is rejected. Example: end label D, start pick
                    // D+1 gives a diff of 86,400,000, which is rejected.
                    Date endDate = new SimpleDateFormat("yyyy-MM-dd").parse(tv_end_time.getText().toString());
                    Date startDate2 = new SimpleDateFormat("yyyy-MM-dd").parse(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
                    long diff = startDate2.getTime() - endDate.getTime();
                    if (diff > 0) {
                        ToastUtils.showLong("开始日期不能大于结束日期");
                        return;
                    }
                } catch (ParseException e) {
                    // If either parse fails, the exception is only printed, the check is skipped
                    // and the label is still set.
                    e.printStackTrace();
                }
                tv_start_time.setText(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
            } else {
                //选结束时间 与开始时间对比
                try {
                    // Mirrors the start check with the operands swapped: start minus end above 0
                    // means the end day falls before the start day.
                    Date startDate = new SimpleDateFormat("yyyy-MM-dd").parse(tv_start_time.getText().toString());
                    Date endDate = new SimpleDateFormat("yyyy-MM-dd").parse(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
                    long diff = startDate.getTime() - endDate.getTime();
                    if (diff > 0) {
                        ToastUtils.showLong("结束日期不能小于于开始日期");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tv_end_time.setText(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
            }
            // Only a pick that passed its check reaches this reload.
            showLoading();
            getData(false);
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.text_black))
                .setSubmitColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                .setDate(selectedDate).isCyclic(true).build();
        timePickerView.show();
    }

    /**
     * true moves to the next page; false resets to page 1. The filters are read from the views at
     * call time, so every request matches what is on screen. The merchant code comes from the
     * stored store info.
     */
    private void getData(boolean loadMore) {
        if (loadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }


        String startTime = tv_start_time.getText().toString();
        String endTime = tv_end_time.getText().toString();
        String productName=  et_purchase_name.getText().toString();

        mPresenter.queryHistoryStock(currentPage,StoreHelper.instance(getActivity()).getStoreInfo().getMerchantCode(), startTime, endTime,productName);
    }


    /**
     * Page 1 replaces dataList, and any later page appends to it. The count label shows the number
     * of rows loaded, not a server total. An empty page 1 clears the list and shows the empty
     * view.
     */
    @Override
    public void onQuerySuccess(List<StockDetailsBean> list) {
        hideLoading();
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            dataList.clear();
            dataList.addAll(list);
        } else {
            refreshLayout.finishLoadMore();
            dataList.addAll(list);
        }

        historyAdapter.notifyDataSetChanged();
        tvAllCount.setText("合计：" + dataList.size());

        // Net quantity: returns subtract and everything else adds. For example, rows of 5 (type 1)
        // and 2 (type 2) give 3.0, which prints with its decimal part.
        double sum = 0;
        for (StockDetailsBean bean : dataList) {
            double num = bean.getNum();
            //2 退货
            if ("2".equals(bean.getType())) {
                sum = sum - num;
            } else {
                sum = sum + num;
            }
        }
        tvAllOrderNum.setText("总订单数量：" + sum);
        setNoDataView();
    }

    /**
     * For a failed later page, the spinner is closed and currentPage steps back, so a failure on
     * page 3 leaves it at 2 and the next load-more asks for 3 again. A failure on page 1 keeps the
     * rows already shown.
     */
    @Override
    public void onQueryFailed(String message) {
        hideLoading();
        ToastUtils.showLong(message);
        if (currentPage > 1) {
            refreshLayout.finishLoadMore();
            currentPage--;
        }
        setNoDataView();
    }


    /**
     * The empty view is visible exactly when no rows are loaded.
     */
    private void setNoDataView() {
        llEmptyView.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
    }


}
