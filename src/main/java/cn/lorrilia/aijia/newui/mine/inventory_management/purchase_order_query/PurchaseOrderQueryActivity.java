/*
 * Shows a paged list of purchase bills for the current store, filtered by a date range, a supplier
 * text and a handler text. initData sets both dates to today and asks for page 1. Searching,
 * picking a date, pull-to-refresh and retry also restart at page 1, while load-more moves to the
 * next page. getData reads the filter views and hands them, with the store's merchant code, to the
 * presenter, which answers through onSuccess or onFailed. Those callbacks share currentPage and
 * dataBeanList with the adapter: page 1 replaces the list, later pages are appended, and a failed
 * later page rolls the counter back.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query.details.PurchaseOrderQueryDetailsActivity;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norravio.im.common.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 采购单
 */
public class PurchaseOrderQueryActivity extends BaseMvpActivity<PurchaseOrderQueryPresenter> implements PurchaseOrderQueryContract.View {
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.et_supplier)
    EditText et_supplier;
    @BindView(R.id.et_manager)
    EditText et_manager;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_load_failed)
    LinearLayout llLoadFailed;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    /**
     * Renders dataBeanList by reference, so the callbacks only change that list and call
     * notifyDataSetChanged; no new list is ever handed to the adapter.
     */
    private BaseRecyclerViewAdapter<PurchaseQueryBean.DataBean> queryAdapter;

    /**
     * The list shared with the adapter; it is cleared only when page 1 succeeds and otherwise only
     * grows.
     */
    private List<PurchaseQueryBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_purchase_order_query;
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header is closed at once, before the request returns. Load-more
                // instead stays open until onSuccess or onFailed calls finishLoadMore.
                refreshLayout.finishRefresh();
                getData(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(true);
            }
        });

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        initStatusBar();
        initAdapter();
    }

    private void initStatusBar() {
        // From API 21 on, the top bar gets the status bar height as top padding and is made taller
        // by the same amount, so its content sits below the status bar. For example, a 60px bar
        // with a 24px status bar becomes 84px tall with 24px of top padding.
        if (Build.VERSION.SDK_INT >= 21) {
            ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
            int statuseBarHeight = BarUtils.getStatusBarHeight();
            ll_top.setPadding(0, statuseBarHeight, 0, 0);
            layoutParams.height = layoutParams.height + statuseBarHeight;
        }
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        queryAdapter = new BaseRecyclerViewAdapter<PurchaseQueryBean.DataBean>(this, R.layout.item_purchase_order_query, dataBeanList) {
            @Override
            protected void onBindData(PurchaseQueryBean.DataBean data, Holder holder, int position) {
                holder.text(R.id.tv_code, data.getEnterBillCode());
                holder.text(R.id.tv_shop_name, data.getContactOrganName());
                holder.text(R.id.tv_user_name, data.getHander());
                // Quantity and amount arrive as strings. An empty value shows a blank cell;
                // anything else goes through Double.parseDouble and PriceUtils.formatDoubleToInt.
                if (!StringUtils.isEmpty(data.getProductNum())) {
                    holder.text(R.id.tv_goods_number, PriceUtils.formatDoubleToInt(Double.parseDouble(data.getProductNum())));
                } else {
                    holder.text(R.id.tv_goods_number, "");
                }
                if (!StringUtils.isEmpty(data.getDealFee())) {
                    holder.text(R.id.tv_price, PriceUtils.formatDoubleToInt(Double.parseDouble(data.getDealFee())));
                } else {
                    holder.text(R.id.tv_price, "");
                }

                TextView textView = (TextView) holder.findViewById(R.id.tv_type);
                // Status "1" shows 已入库 in a fixed colour, and any other non-empty status shows 草稿
                // in the primary colour. An empty status leaves the view's text and colour
                // untouched.
                if (!TextUtils.isEmpty(data.getStatus())) {
                    textView.setText(data.getStatus().equals("1") ? "已入库" : "草稿");
                    textView.setTextColor(data.getStatus().equals("1") ? Color.parseColor("#889BDF") : PurchaseOrderQueryActivity.this.getResources().getColor(R.color.colorPrimary));
                }

                // Opens the detail screen, passing the bill code, organisation name and handler as
                // extras keyed "enterBillCode", "name" and "hander".
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PurchaseOrderQueryActivity.this, PurchaseOrderQueryDetailsActivity.class);
                        intent.putExtra("enterBillCode",data.getEnterBillCode());
                        intent.putExtra("name",data.getContactOrganName());
                        intent.putExtra("hander",data.getHander());

                        PurchaseOrderQueryActivity.this.startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(queryAdapter);
    }

    @Override
    protected void initData() {
        // Both bounds start as today's date, so the first request covers the current day only.
        String currentTime = DateUtil.formatDateDefault(Calendar.getInstance().getTime(), "yyyy-MM-dd");
        tv_start_time.setText(currentTime);
        tv_end_time.setText(currentTime);
        getData(false);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected PurchaseOrderQueryPresenter bindPresenter() {
        return new PurchaseOrderQueryPresenter(this);
    }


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
                // The keyboard is hidden before a fresh page-1 query runs with whatever is typed
                // in the supplier and handler fields.
                KeyboardUtils.hideSoftInput(this);
                getData(false);
                break;
        }
    }

    /**
     * Index 0 edits the start date and any other value edits the end date. The picker shows only
     * year, month and day and opens at the current time with seconds set to zero. A picked date is
     * formatted with the day format, parsed back as yyyy-MM-dd and compared with the other bound.
     * If the start would fall after the end, a toast is shown and the old value is kept. Equal
     * dates give a diff of 0 and are accepted; a start one day after the end gives 86400000 ms and
     * is rejected.
     */
    private void chooseTime(int index) {
        Calendar currentTime = Calendar.getInstance();
        currentTime.set(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH),
                currentTime.get(Calendar.DATE), currentTime.get(Calendar.HOUR_OF_DAY),
                currentTime.get(Calendar.MINUTE), 0);

        TimePickerView pickerView = new TimePickerView.Builder(this, (date, view) -> {
            if (index == 0) {
                try {
                    Date endDate = new SimpleDateFormat("yyyy-MM-dd").parse(tv_end_time.getText().toString());
                    Date startDate = new SimpleDateFormat("yyyy-MM-dd").parse(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));

                    long diff = startDate.getTime() - endDate.getTime();

                    if (diff > 0) {
                        ToastUtils.showLong("开始日期不能大于结束日期");
                        return;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tv_start_time.setText(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
            } else {
                try {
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
            // Any accepted date change reloads the list from page 1.
            getData(false);

        })
                .setType(new boolean[]{true, true, true, false, false, false})

                .setTitleText("选择时间")
                .setTitleColor(ContextCompat.getColor(this, R.color.text_black))
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setDate(currentTime)
                .isCyclic(true)
                .build();
        pickerView.show();
    }

    /**
     * The page number sent as currPage, counting from 1. getData sets or increments it, onSuccess
     * reads it to decide between replacing and appending, and onFailed steps it back.
     */
    int currentPage = 1;

    private void getData(boolean isLoadMore) {
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        String supplier = et_supplier.getText().toString();
        String manager = et_manager.getText().toString();
        String startDate = tv_start_time.getText().toString();
        String endDate = tv_end_time.getText().toString();

        // The merchant code is read from StoreHelper's stored store info on every request, not
        // cached in this screen.
        mPresenter.getData(currentPage, StoreHelper.instance(this).getStoreInfo().getMerchantCode(), startDate, endDate, supplier, manager);
    }

    @Override
    public void onSuccess(List<PurchaseQueryBean.DataBean> list) {
        showStatusView(0);
        refreshLayout.finishLoadMore();
        // Only a page-1 result replaces the existing rows; every later page is appended after
        // them.
        if (currentPage == 1) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        // The empty view depends on the whole accumulated list, so an empty later page leaves it
        // hidden.
        llEmptyView.setVisibility(dataBeanList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        queryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed() {
        showStatusView(2);
        refreshLayout.finishLoadMore();
        // Undoing the increment makes the next load-more ask for the same page again. For example,
        // if page 2 fails the counter returns to 1, and the next load-more asks for page 2 again.
        if (currentPage > 1) {
            currentPage--;
        }
    }


    /**
     * 0 内容，1 加载中，2 加载失败
     */
    public void showStatusView(int index) {
        // Any index other than 0 or 1 behaves like 2: the loading view is hidden and the failure
        // view is shown.
        llLoadingView.setVisibility(index == 0 ? View.INVISIBLE : index == 1 ? View.VISIBLE : View.INVISIBLE);
        llLoadFailed.setVisibility(index == 0 ? View.INVISIBLE : index == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick(R.id.tv_click_to_retry)
    void tv_click_to_retry() {
        // The retry path is the only one here that shows the loading view; it then reloads from
        // page 1.
        showStatusView(1);
        getData(false);
    }
}
