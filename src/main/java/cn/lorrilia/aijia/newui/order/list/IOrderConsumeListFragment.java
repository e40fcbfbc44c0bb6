/*
 * Shows a paged list of member consume records between the start and end times from the fragment
 * arguments, with pull to refresh, load more, and a tap on a row to open its order details.
 * getData picks the page and asks the presenter for 20 rows of the current store's merchant.
 * onGetOrderList replaces the rows for page 1 and appends later pages, and onLoadFailed steps the
 * page back. onViewCreated sets up the listeners and adapter before lazyLoad, which starts the
 * first request only when the view exists and the fragment is visible.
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
import cn.lorrilia.aijia.newui.order.bean.OrderConsumeListBean;
import cn.lorrilia.aijia.newui.order.today.detail.TodayOrderDetailsActivity;
import cn.lorrilia.aijia.utils.PhoneNumHelper;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class IOrderConsumeListFragment extends BaseMvpFragment<IOrderConsumeListPresenter> implements IOrderConsumeListContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String startTime;
    private String endTime;
    boolean isLoaded;

    private BaseRecyclerViewAdapter<OrderConsumeListBean> orderListAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and filled in place so the adapter keeps
     * reading the same list.
     */
    private List<OrderConsumeListBean> orderListBeanList = new ArrayList<>();

    /**
     * Page last requested: 1 after a refresh, one higher after each load more.
     */
    int currentPage = 1;

    @BindView(R.id.sr_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    public static IOrderConsumeListFragment newInstance(String startTime, String endTime) {
        IOrderConsumeListFragment fragment = new IOrderConsumeListFragment();
        Bundle args = createDataBundle(startTime, endTime);
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createDataBundle(String startTime, String endTime) {
        Bundle arg = new Bundle();
        arg.putString(ARG_PARAM1, startTime);
        arg.putString(ARG_PARAM2, endTime);
        return arg;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave both times null, and they reach the presenter that way.
        if (getArguments() != null) {
            startTime = getArguments().getString(ARG_PARAM1);
            endTime = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected IOrderConsumeListPresenter bindPresenter() {
        return new IOrderConsumeListPresenter(this);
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
                // The indicator closes right away; new rows arrive later through onGetOrderList.
                refreshLayout.finishRefresh();
                getData(false);

            }
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            layout.finishRefresh();
            getData(true);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListAdapter = new BaseRecyclerViewAdapter<OrderConsumeListBean>(getContext(), R.layout.layout_mem_order_list, orderListBeanList) {
            // One formatter per adapter, reused for every row.
            final private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            @Override
            protected void onBindData(OrderConsumeListBean bean, Holder holder, int position) {
                // The phone number goes through PhoneNumHelper.hideNum, and an empty user name is
                // replaced by a fixed fallback label.
                holder.text(R.id.tv_user_name, String.format("%s(%s)", TextUtils.isEmpty(bean.userName) ? "匿名用户" : bean.userName, PhoneNumHelper.hideNum(bean.phone)));
                // The value becomes a Long, which SimpleDateFormat formats as epoch milliseconds.
                holder.text(R.id.tv_phone, dateFormat.format(Long.valueOf(bean.consumeDt)));
                holder.text(R.id.tv_info1, String.format("消费：-%s  余额：%s", bean.amount, bean.remaining));
                holder.text(R.id.tv_info2, bean.consumeMerchantName);

                // Opens the order details with the order number, member code and order type 2 as
                // extras. The listener is set again on every bind, so a recycled row opens the
                // record it now shows.
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), TodayOrderDetailsActivity.class);
                    intent.putExtra("order_number", bean.orderNumber);
                    intent.putExtra("member_code", bean.userCode);
                    intent.putExtra("order_type", 2);
                    startActivity(intent);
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
        // Both checks are needed because setUserVisibleHint may run before the view exists, and
        // the view may be created while the fragment is hidden; isLoaded then blocks any repeat.
        if (getUserVisibleHint() && getView() != null) {
            if (!isLoaded) {
                getData(false);
                isLoaded = true;
            }
        }
    }

    public void getData(boolean isLoadMore) {
        if (isLoadMore) {
            // Example: after a refresh and two load more calls the page is 3; a refresh brings it
            // back to 1.
            currentPage++;
        } else {
            currentPage = 1;
        }
        mPresenter.getOrderListData(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), startTime, endTime, 20, currentPage);
    }

    @Override
    public void onGetOrderList(List<OrderConsumeListBean> orderList) {
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        // Clearing only for page 1 keeps the earlier pages when a later one arrives.
        if (currentPage == 1) orderListBeanList.clear();
        orderListBeanList.addAll(orderList);
        // The empty view becomes visible only when no rows are held in total.
        int visibility = orderListBeanList.size() > 0 ? 4 : View.VISIBLE;
        llEmptyView.setVisibility(visibility);
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        // A failed later page is asked for again on the next load more.
        if (currentPage > 1) currentPage--;
    }

    /**
     * Reloads page 1 for the store that is current now, keeping the same time range.
     */
    public void storeHadChanged() {
        getData(false);
    }
}
