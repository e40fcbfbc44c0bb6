/*
 * Shows today's stock detail rows in a paged list with pull-to-refresh, load-more and a
 * product-name search. Every fetch goes through getData, which sets the page number and asks the
 * presenter for that page; the presenter answers through onQuerySuccess or onQueryFailed. Those
 * callbacks share currentPage with getData: page 1 replaces dataList and later pages append to it.
 * After each result the row count, the signed quantity total and the empty view are recomputed
 * from the whole list.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.today;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.model.StockDetailsBean;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodayStockDetailFragment extends BaseMvpFragment<TodayStockDetailPresenter> implements TodayStockDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.tvAllCount)
    TextView tvAllCount;

    @BindView(R.id.tvAllOrderNum)
    TextView tvAllOrderNum;

    @BindView(R.id.et_purchase_name)
    EditText et_purchase_name;

    /**
     * 1-based page last requested. It is set to 1 for refresh or search and raised by one for
     * load-more, and lowered again when a later page fails, so the next load-more asks for the
     * same page.
     */
    private int currentPage;

    private BaseRecyclerViewAdapter<StockDetailsBean> todayAdapter;

    /**
     * Backing list shared with todayAdapter, so it is only cleared and refilled in place, never
     * replaced.
     */
    private List<StockDetailsBean> dataList = new ArrayList<>();


    @Override
    protected TodayStockDetailPresenter bindPresenter() {
        return new TodayStockDetailPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_today_stock_detail;
    }

    @Override
    protected void initData() {
        initAdapter();
        // dataList is still empty here, so the empty view shows until the first result arrives.
        setNoDataView();
    }

    @Override
    protected void initView() {
        getData(false);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The pull indicator is closed at once rather than after the result, and the list
            // restarts from page 1.
            refreshLayout.finishRefresh();
            getData(false);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(true));

        et_purchase_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    KeyboardUtils.hideSoftInput(getActivity());
                    // An empty name is rejected with a prompt and the action is consumed by
                    // returning true. A non-empty name reloads from page 1 with the filter, and
                    // returning false lets default handling continue.
                    if (StringUtils.isEmpty(v.getText().toString())){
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

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        todayAdapter = new BaseRecyclerViewAdapter<StockDetailsBean>(getActivity(), R.layout.item_stock_details_query, dataList) {
            @Override
            protected void onBindData(StockDetailsBean stockDetailsBean, Holder holder, int i) {
                // createDt is read as epoch milliseconds and printed down to the second.
                holder.text(R.id.tv_time, TimeUtils.date2String(new Date(stockDetailsBean.getCreateDt()), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                holder.text(R.id.tv_item, stockDetailsBean.getProductName());
                holder.text(R.id.tv_table_name, stockDetailsBean.getTableName());

                // Rows of type "2" get a marker suffix after the quantity, and onQuerySuccess
                // subtracts the same rows from the total.
                if ("2".equals(stockDetailsBean.getType())){
                    holder.text(R.id.tv_number, PriceUtils.getDeciaNumber(stockDetailsBean.getNum())+"(退)");
                }else {
                    holder.text(R.id.tv_number, PriceUtils.getDeciaNumber(stockDetailsBean.getNum()));
                }

                holder.text(R.id.tv_stock, stockDetailsBean.getReaminingStock());
            }
        };

        recyclerView.setAdapter(todayAdapter);

    }

    @OnClick({R.id.tv_search})
    public void OnViewClicked(View view){
        switch (view.getId()){
            case R.id.tv_search:
                KeyboardUtils.hideSoftInput(getActivity());
                // Same reload as the keyboard search, but an empty name is allowed here, so it
                // fetches today's rows unfiltered.
                showLoading();
                getData(false);
                break;
        }

    }

    private void getData(boolean isLoadMore) {
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        String productName = et_purchase_name.getText().toString();
        // The current search text is sent with every page, so load-more keeps the filter of the
        // list already shown.
        mPresenter.queryTodayStock(currentPage, StoreHelper.instance(getActivity()).getStoreInfo().getMerchantCode(),productName);
    }


    @Override
    public void onQuerySuccess(List<StockDetailsBean> data) {
        hideLoading();
        // currentPage still holds the page just requested, and that decides between replacing and
        // appending.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
            dataList.clear();
            dataList.addAll(data);
        } else {
            refreshLayout.finishLoadMore();
            dataList.addAll(data);
        }
        todayAdapter.notifyDataSetChanged();
        tvAllCount.setText("合计："+dataList.size());

        // Signed quantity over all loaded rows, not just this page. For example, nums 5, 2 (type
        // "2") and 3 give 5 - 2 + 3 = 6.0, shown with the double's decimal.
        double count = 0;
        for (StockDetailsBean bean : dataList){
            double num = bean.getNum();

            if ("2".equals(bean.getType())){
                count = count -num;
            }else {
                count = count + num;
            }
        }

        tvAllOrderNum.setText("总订单数量：" + count);

        setNoDataView();
    }

    @Override
    public void onQueryFailed(String error) {
        hideLoading();
        ToastUtils.showLong(error);
        // Only a failed load-more is rolled back; on page 1 the existing rows stay and the page
        // number stays 1.
        if (currentPage > 1) {
            refreshLayout.finishLoadMore();
            currentPage--;
        }
        setNoDataView();
    }

    private void setNoDataView() {
        llEmptyView.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
