/*
 * Shows a store's orders for a date range one page at a time, choosing the today request or the
 * history request by the timeType argument. newInstance packs the range and type into arguments
 * that onCreate reads back. onViewCreated wires pull-to-refresh, load-more and the adapter, then
 * lazyLoad starts the first fetch. Requests go through IOrderListPresenter, which answers through
 * the View callbacks; those callbacks replace or extend the shared orderListBeanList and keep
 * currentPage in step with what was actually loaded.
 */
package cn.lorrilia.aijia.newui.order.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.aijia.newui.order.today.detail.TodayOrderDetailsActivity;
import cn.lorrilia.aijia.utils.DateHelper;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norravio.im.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IOrderListFragment extends BaseMvpFragment<IOrderListPresenter> implements IOrderListContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Range bounds are passed unchanged to the presenter; timeType 0 means today and selects both
     * the request and the date format.
     */
    private String startTime;
    private String endTime;
    private int timeType;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private BaseRecyclerViewAdapter<OrderListBean> orderListAdapter;
    /**
     * The adapter holds this same list by reference, so the callbacks change it and then call
     * notifyDataSetChanged.
     */
    private List<OrderListBean> orderListBeanList = new ArrayList<>();
    /**
     * 1-based page number; getData moves it before a request and the failure callbacks roll it
     * back.
     */
    int currentPage = 1;
    /**
     * Set after the first lazy fetch so later visibility changes do not fetch again; refresh and
     * storeHadChanged still reload.
     */
    boolean isLoaded;

    public static IOrderListFragment newInstance(String startTime, String endTime, int timeType) {
        IOrderListFragment fragment = new IOrderListFragment();
        fragment.setArguments(createDataBundle(startTime, endTime, timeType));
        return fragment;
    }
    /**
     * Keys must match the ones onCreate reads back.
     */
    public static Bundle createDataBundle(String startTime,String endTime , int timeType){
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, startTime);
        bundle.putString(ARG_PARAM2, endTime);
        bundle.putInt(ARG_PARAM3, timeType);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null and timeType stays 0, so the today request is
        // sent with null dates.
        if (getArguments() != null) {
            startTime = getArguments().getString(ARG_PARAM1);
            endTime = getArguments().getString(ARG_PARAM2);
            timeType = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    protected IOrderListPresenter bindPresenter() {
        return new IOrderListPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_iorder_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed at once rather than when the answer arrives;
                // getData(false) resets to page 1 so the result replaces the list.
                refreshLayout.finishRefresh();
                getData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more goes to the next page; the answer or the failure calls finishLoadMore.
                getData(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListAdapter = new BaseRecyclerViewAdapter<OrderListBean>(getContext(), R.layout.item_order_list, orderListBeanList) {
            @Override
            protected void onBindData(OrderListBean bean, Holder holder, int position) {
                // A null pay type becomes empty because switching on a null String throws
                // NullPointerException; the empty string then falls to the member-consumption
                // icon.
                String payType = bean.getPayType() == null?"":bean.getPayType();
                switch (payType) {
                    case "alipay":
                        holder.image(R.id.iv_icon, R.mipmap.ic_order_type_alipay);
                        break;
                    case "wechat":
                        holder.image(R.id.iv_icon, R.mipmap.ic_order_type_wechat);
                        break;
                    case "cashier":
                        holder.image(R.id.iv_icon, R.mipmap.ic_order_type_cash);
                        break;
                    default://会员消费
                        holder.image(R.id.iv_icon, R.mipmap.ic_order_type_mem_consume);
                        break;
                }
                holder.text(R.id.tv_title, bean.getPayTypeName());
                // Unsettled orders with a table name show the table instead of the pay type name;
                // checked-out orders (isCheckOut 1) keep the pay type name.
                if (bean.getIsCheckOut() != 1 && !TextUtils.isEmpty(bean.getTableName())) {
                    holder.text(R.id.tv_title, String.format("桌台：%s", bean.getTableName()));
                }
                // Today rows carry a text timestamp passed through DateHelper.replaceT, while
                // history rows carry epoch milliseconds as a string, parsed with Long.valueOf and
                // formatted to the minute.
                if (timeType == 0){
                    holder.text(R.id.tv_desc, DateHelper.replaceT(bean.getOrderDt()));
                } else {
                    holder.text(R.id.tv_desc, DateUtil.formatDateDefault(new Date(Long.valueOf(bean.getOrderDt())),"yyyy-MM-dd HH:mm"));
                }
                holder.text(R.id.tv_changed_money, String.format("+%s", PriceUtils.getDeciaNumber(bean.getSumPaid())));
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), TodayOrderDetailsActivity.class);
                    intent.putExtra("order_number", bean.getOrderNumber());
                    // The detail screen gets 0 for today orders and 1 for any other time type.
                    intent.putExtra("order_type", timeType == 0 ? 0 : 1);
                    getActivity().startActivity(intent);
                });
            }
        };
        recyclerView.setAdapter(orderListAdapter);
        lazyLoad();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();

    }

    void lazyLoad() {
        // The fetch needs both the visible hint and a created view, so it runs from whichever of
        // onViewCreated or setUserVisibleHint happens second.
        if (getUserVisibleHint() && getView() != null && !isLoaded) {
            getData(false);
            isLoaded = true;

        }
    }

    /**
     * isLoad true asks for the next page and false restarts at page 1; after pages 1 and 2,
     * load-more requests page 3 while refresh requests page 1 again. The merchant code is read
     * from StoreHelper on every call.
     */
    public void getData(boolean isLoad) {
        if (isLoad) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        if (timeType == 0){//今天
            mPresenter.getOrderListData(currentPage, StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(),startTime, endTime);
        }else {
            mPresenter.queryHistoryList(currentPage, StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(),startTime, endTime);
        }
    }

    @Override
    public void onGetOrderList(List<OrderListBean> data) {
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        // Page 1 replaces the list and later pages append; the empty view shows only when nothing
        // is held after the merge.
        if (currentPage == 1) orderListBeanList.clear();
        orderListBeanList.addAll(data);
        llEmptyView.setVisibility(orderListBeanList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        orderListAdapter.notifyDataSetChanged();
    }
    @Override
    public void onLoadFailed() {
        // Undoes the increment from getData so the next load-more retries the same page: a failed
        // page 3 leaves currentPage at 2, and the next load-more asks for 3 again; page 1 stays at
        // 1.
        if (currentPage > 1) currentPage--;
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onGetOtherDayList(List<OrderListBean> data) {
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        // Same merge as onGetOrderList, used for answers to the history request.
        if (currentPage == 1) orderListBeanList.clear();
        orderListBeanList.addAll(data);
        llEmptyView.setVisibility(orderListBeanList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetOtherDayFailed() {
        if (currentPage > 1) currentPage--;
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
    }

    /**
     * Reloads page 1 using the merchant code that StoreHelper holds at that moment.
     */
    public void storeHadChanged() {
        getData(false);
    }
}
