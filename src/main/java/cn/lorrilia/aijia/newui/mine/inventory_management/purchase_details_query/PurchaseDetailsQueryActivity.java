/*
 * Shows a paged list of purchase bill records for the current store's merchant, filtered by a
 * start day, an end day and a product name, with a row count and a sum of subtotals. Every user
 * action (pull to refresh, load more, keyboard search, the search button, a date pick, retry) and
 * the first load in initData go through getData. getData sets currentPage and hands the filters to
 * the presenter, which answers through onSuccess or onFailed. currentPage and dataBeanList are
 * shared state: page 1 replaces the list, later pages append to it, and a failed later page rolls
 * the counter back.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_details_query;

import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import cn.lorrilia.aijia.newui.mine.bean.PurchaseQueryBean;
import cn.lorrilia.aijia.utils.CommonUtils;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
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

/**
 * 进货明细查询
 */
public class PurchaseDetailsQueryActivity extends BaseMvpActivity<PurchaseDetailsQueryPresenter> implements PurchaseDetailsQueryContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_single_price)
    TextView tv_single_price;
    @BindView(R.id.et_purchase_name)
    EditText et_purchase_name;
    @BindView(R.id.ll_load_failed)
    LinearLayout llLoadFailed;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;


    /**
     * The adapter is built over dataBeanList itself, so the list is changed in place and
     * notifyDataSetChanged is enough to redraw it.
     */
    private BaseRecyclerViewAdapter<PurchaseQueryBean.DataBean> queryAdapter;
    private List<PurchaseQueryBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Page number sent to the server: reset to 1 for a new query, raised by load more, and lowered
     * again in onFailed when above 1.
     */
    private int currentPage;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_purchase_details_query;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is closed right away rather than when the response arrives, so
            // pull to refresh shows no progress while the request runs.
            refreshLayout.finishRefresh();
            getData(false);
        });

        // Load more asks for the next page; onSuccess and onFailed both call finishLoadMore to
        // stop the footer.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(true));

        et_purchase_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled. An empty name shows a toast and returns true, so
                // no query is sent; a query that runs returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(PurchaseDetailsQueryActivity.this);
                    if (StringUtils.isEmpty(v.getText().toString())) {
                        ToastUtils.showLong("请输入品项名称");
                        return true;
                    }
                    getData(false);
                }
                return false;
            }
        });

    }

    @Override
    protected void initView() {
        initStatusBar();
        initAdapter();
    }

    /**
     * Pads ll_top by the status bar height and grows its layout height by the same amount, so the
     * top bar content sits below the status bar on API 21 and above.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            ll_top.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        queryAdapter = new BaseRecyclerViewAdapter<PurchaseQueryBean.DataBean>(this, R.layout.item_purchase_query, dataBeanList) {
            @Override
            protected void onBindData(PurchaseQueryBean.DataBean dataBean, Holder holder, int position) {
                // billTime is read as epoch milliseconds and shown with the pattern yyyy.MM.dd
                // HH:mm:ss.
                holder.text(R.id.tv_time, TimeUtils.date2String(new Date(dataBean.getBillTime()), new SimpleDateFormat("yyyy.MM.dd HH:mm:ss")));
                holder.text(R.id.tv_item, dataBean.getProductName());
                holder.text(R.id.tv_number, dataBean.getNum());
                holder.text(R.id.tv_stock, dataBean.getRemainStockNum());
                holder.text(R.id.tv_unit_price, dataBean.getPurchasePrice());
                holder.text(R.id.tv_subtotal, dataBean.getSubtotal());
            }
        };
        recyclerView.setAdapter(queryAdapter);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        // The total amount reads 0 until the first response arrives.
        PriceUtils.setMoneyText(tv_single_price, true, "0");

        // Both range ends default to today in yyyy-MM-dd, so the first query covers a single day.
        Date todayDate = Calendar.getInstance().getTime();
        String today = DateUtil.formatDateDefault(todayDate, "yyyy-MM-dd");
        tv_start_time.setText(today);
        tv_end_time.setText(today);

        getData(false);
    }

    @Override
    protected PurchaseDetailsQueryPresenter bindPresenter() {
        return new PurchaseDetailsQueryPresenter(this);
    }


    /**
     * The two date rows open the picker for the start day (0) or end day (1). The search button
     * reloads page 1 with no empty-name check, unlike the keyboard search.
     */
    @OnClick({R.id.ll_start_time, R.id.ll_end_time, R.id.tv_search})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_time:
                chooseTime(0);
                break;
            case R.id.ll_end_time:
                chooseTime(1);
                break;
            case R.id.tv_search:
                KeyboardUtils.hideSoftInput(this);
                getData(false);
                break;
        }
    }


    /**
     * type 0 edits the start day; any other value edits the end day.
     */
    private void chooseTime(int type) {
        Calendar calendar = Calendar.getInstance();
        // Seconds are zeroed and the picker opens preset to the current minute.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), 0);

        TimePickerView timePickerView = new TimePickerView.Builder(this, (date, v) -> {
            if (type == 0) {
                try {
                    Date endTime = new SimpleDateFormat("yyyy-MM-dd").parse(tv_end_time.getText().toString());
                    // The picked date is formatted with the app's day format and then parsed back
                    // with yyyy-MM-dd, so it is compared on the same pattern as the end label.
                    long startTime = new SimpleDateFormat("yyyy-MM-dd").parse(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay())).getTime();

                    // Equal days give a difference of 0 and are accepted. A start one day after
                    // the end gives 86,400,000 ms and is rejected, leaving the label unchanged and
                    // sending no query.
                    if (startTime - endTime.getTime() > 0L) {
                        ToastUtils.showLong("开始日期不能大于结束日期");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                tv_start_time.setText(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));

            } else {
                try {
                    Date startTime = new SimpleDateFormat("yyyy-MM-dd").parse(tv_start_time.getText().toString());
                    long endTime = new SimpleDateFormat("yyyy-MM-dd").parse(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay())).getTime();

                    if (startTime.getTime() - endTime > 0) {
                        ToastUtils.showLong("结束日期不能小于于开始日期");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                tv_end_time.setText(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
            }
            // Reached only for an accepted pick, and it always restarts at page 1 with the new
            // range.
            getData(false);

        }).setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(ContextCompat.getColor(this, R.color.text_black))
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setDate(calendar)
                .isCyclic(true)
                .build();

        timePickerView.show();
    }


    /**
     * The filters are read straight from the views, so the shown labels and the name field are
     * exactly what gets queried.
     */
    private void getData(boolean isLoadMore) {

        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        //merchantCode	String	商户编号（必填）
        //startDt	String	开始时间
        //endDt	String	结束时间
        //productName	String	商品名称

        String startTime = tv_start_time.getText().toString();
        String endTime = tv_end_time.getText().toString();
        String name = et_purchase_name.getText().toString();
        // The merchant code comes from the stored store info and is sent with every request.
        String storeCode = StoreHelper.instance(this).getStoreInfo().getMerchantCode();

        mPresenter.getData(currentPage, storeCode, startTime, endTime, name);
    }

    @Override
    public void onSuccess(List<PurchaseQueryBean.DataBean> dataBeans) {
        showStatusView(0);

        refreshLayout.finishLoadMore();
        // A page-1 response clears the old rows first, so a refresh or a changed filter replaces
        // the results instead of adding to them.
        if (currentPage == 1) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(dataBeans);
        // The empty view appears only when no rows have been loaded at all.
        llEmptyView.setVisibility(dataBeanList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        queryAdapter.notifyDataSetChanged();

        double result = 0.0;
        // The count is the number of rows loaded so far, not a server-side total.
        tv_all_price.setText("合计：" + dataBeanList.size());
        // Sums subtotals over all loaded rows and skips empty ones; for example, subtotals "12.5",
        // "" and "7" give 19.5. Non-empty subtotals must be numeric text for Double.valueOf.
        for (PurchaseQueryBean.DataBean mData : dataBeanList) {
            if (!TextUtils.isEmpty(mData.getSubtotal())) {
                result += Double.valueOf(mData.getSubtotal());
            }
        }
        PriceUtils.setMoneyText(tv_single_price, true, PriceUtils.getDeciaNumber(result));

    }

    /**
     * Shows the failure view and keeps the rows already listed.
     */
    @Override
    public void onFailed() {
        showStatusView(2);
        refreshLayout.finishLoadMore();
        // Rolling the page back means the next load more asks for the same page again.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * 控制加载状态
     *
     * @param status 0 隐藏全部，1 加载中，其他 加载失败
     */
    public void showStatusView(int status) {
        switch (status) {
            case 0:
                //隐藏加载数据状态
                llLoadingView.setVisibility(View.INVISIBLE);
                //隐藏加载失败状态
                llLoadFailed.setVisibility(View.INVISIBLE);
                break;
            case 1:
                //显示加载数据状态
                llLoadingView.setVisibility(View.VISIBLE);
                //隐藏加载失败状态
                llLoadFailed.setVisibility(View.INVISIBLE);
                break;
            // Status 2 and any unlisted value both show the failure view.
            case 2:
            default:
                //隐藏加载数据状态
                llLoadingView.setVisibility(View.INVISIBLE);
                //显示加载失败状态
                llLoadFailed.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Shows the loading view, which onSuccess hides again or onFailed swaps for the failure view,
     * and reloads from page 1.
     */
    @OnClick(R.id.tv_click_to_retry)
    void tv_click_to_retry() {
        //隐藏加载失败状态
        showStatusView(1);
        //重试加载数据数据
        getData(false);
    }

}
