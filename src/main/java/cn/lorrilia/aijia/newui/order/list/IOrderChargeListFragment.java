/*
 * Shows a paged list of merchant records between the start and end times taken from the fragment
 * arguments, with pull to refresh and load more. getData sets the page number and asks the
 * presenter for 20 rows of the current store's merchant code. The presenter answers through
 * onGetOrderList or onLoadFailed: page 1 replaces the rows, later pages append, and a failure
 * steps the page back. The first load waits until the view exists and the fragment is visible.
 */
package cn.lorrilia.aijia.newui.order.list;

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
import cn.lorrilia.aijia.newui.order.bean.OrderChargeListBean;
import cn.lorrilia.aijia.utils.TimeFormatUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class IOrderChargeListFragment extends BaseMvpFragment<IOrderChargeListPresenter> implements IOrderChargeListContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String startTime;
    private String endTime;
    /**
     * Static, so every instance shares one value; newInstance sets it to 1, nothing here sets it
     * back, and getData passes it on to choose the request.
     */
    private static int type = 0; //0订单记录、1充值记录
    boolean isLoaded;

    private BaseRecyclerViewAdapter<OrderChargeListBean> orderListAdapter;
    private List<OrderChargeListBean> orderListBeanList = new ArrayList<>();

    /**
     * Page last asked for; it moves before the request is sent and steps back on failure.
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

    /**
     * Also sets the shared type to 1 for every instance.
     */
    public static IOrderChargeListFragment newInstance(String startTime, String endTime) {
        type = 1;
        IOrderChargeListFragment fragment = new IOrderChargeListFragment();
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
        // Without arguments both times stay null and are passed to the presenter as null.
        if (getArguments() != null) {
            startTime = getArguments().getString(ARG_PARAM1);
            endTime = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected IOrderChargeListPresenter bindPresenter() {
        return new IOrderChargeListPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_iorder_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The indicator closes at once, before the request answers; the rows change later in
        // onGetOrderList.
        refreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh();
            getData(false);

        });
        refreshLayout.setOnLoadMoreListener(layout -> getData(true));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows the user name or a fixed fallback label when it is empty, the stored time
        // through TimeFormatUtils, the amount and balance, and the merchant name.
        orderListAdapter = new BaseRecyclerViewAdapter<OrderChargeListBean>(getContext(), R.layout.layout_mem_order_list, orderListBeanList) {

            @Override
            protected void onBindData(OrderChargeListBean bean, Holder holder, int position) {
                holder.text(R.id.tv_user_name, String.format("%s", TextUtils.isEmpty(bean.userName) ? "匿名用户" : bean.userName));
                holder.text(R.id.tv_phone, TimeFormatUtils.formatStringToLong(bean.storedDt, "yyyy-MM-dd HH:mm:ss"));
                holder.text(R.id.tv_info1, String.format("充值：+%s  余额：%s", bean.amount, bean.remaining));
                holder.text(R.id.tv_info2, bean.merchantName);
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
        if (getUserVisibleHint() && getView() != null && !isLoaded) {
            getData(false);
            isLoaded = true;
        }
    }

    public void getData(boolean isLoadMore) {
        progressBar.setVisibility(View.GONE);
        if (isLoadMore) {
            // Example: after pages 1 and 2 have loaded, load more asks for page 3, and a refresh
            // asks for page 1 again.
            currentPage++;
        } else {
            currentPage = 1;
        }
        mPresenter.getOrderListData(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), startTime, endTime, 20, currentPage, type);
    }

    @Override
    public void onGetOrderList(List<OrderChargeListBean> orderList) {
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        // Clearing only for page 1 makes a refresh or store change replace the list, while later
        // pages add to it.
        if (currentPage == 1) orderListBeanList.clear();
        orderListBeanList.addAll(orderList);
        // The empty view is shown only when no rows are held after the merge, so an empty later
        // page leaves it hidden.
        int visibility = orderListBeanList.size() > 0 ? 4 : View.VISIBLE;
        llEmptyView.setVisibility(visibility);
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        // Stepping back makes the next load more ask again for the page that failed; on page 1 the
        // old rows stay as they were.
        if (currentPage > 1) currentPage--;
    }

    /**
     * Reloads page 1 with the merchant code of the store that is current now.
     */
    public void storeHadChanged() {
        getData(false);
    }
}
