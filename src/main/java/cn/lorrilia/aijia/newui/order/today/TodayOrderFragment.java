/*
 * Shows the current store's orders as a paged RecyclerView list with pull-to-refresh and
 * load-more. A first load, a refresh, or the fragment becoming visible requests page 1, and
 * load-more requests the next page. getData records the requested page in the page field, then
 * asks the presenter for it using the merchant code of the stored store info. The presenter
 * replies through onSuccess or onFailed. onSuccess replaces or extends orderListBeanList, the list
 * the adapter draws from, and onFailed rolls page back. Each row lists the order's items in a
 * nested LinearLayout, and tapping a row opens the order details screen.
 */
package cn.lorrilia.aijia.newui.order.today;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.model.CommodityBean;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.aijia.newui.order.today.detail.TodayOrderDetailsActivity;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.norravio.im.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订单列表
 */
public class TodayOrderFragment extends BaseMvpFragment<TodayOrderPresenter> implements TodayOrderContract.View {

    /**
     * Argument keys written by createDataBundle and read back in onCreate, in the order start
     * time, end time, time type.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Taken from the arguments in onCreate; they stay null, null and 0 when the fragment has no
     * arguments.
     */
    private String startTime;
    private String endTime;
    private int timeType;

    /**
     * Built in onViewCreated over orderListBeanList itself, so changing that list and calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private BaseRecyclerViewAdapter<OrderListBean> orderListAdapter;
    private List<OrderListBean> orderListBeanList = new ArrayList<>();
    /**
     * Last page requested, set before the request goes out; onSuccess uses it to decide between
     * replacing and appending, and onFailed steps it back.
     */
    private int page;

    public TodayOrderFragment() {
    }

    public static TodayOrderFragment newInstance(String startTime, String endTime, int timeType) {
        TodayOrderFragment fragment = new TodayOrderFragment();
        Bundle args = createDataBundle(startTime,endTime,timeType);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Public so callers can build the same argument Bundle without creating the fragment.
     */
    public static Bundle createDataBundle(String param1, String param2, int param3) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, param3);
        return args;
    }
    @Override
    protected void initView() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            startTime = getArguments().getString(ARG_PARAM1);
            endTime = getArguments().getString(ARG_PARAM2);
            timeType = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListAdapter = new BaseRecyclerViewAdapter<OrderListBean>(getContext(), R.layout.item_today_order, orderListBeanList) {
            @Override
            protected void onBindData(OrderListBean bean, Holder holder, int position) {
                // The header shows the table name, falling back to the merchant name when the
                // table name is null or empty.
                holder.text(R.id.tv_store_name, StringUtils.isEmpty(bean.getTableName()) ? bean.getMerchantName() : bean.getTableName());
                // orderDt is read as epoch milliseconds and shown as minutes-precision local date
                // and time.
                holder.text(R.id.tv_store_time, DateUtil.formatDateDefault(new Date(Long.valueOf(bean.getOrderDt())), "yyyy-MM-dd HH:mm"));
                holder.text(R.id.tvAllPrice, PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(bean.getSumPaid())));
                // Counts line items, not their quantities; a null item list shows "共0件".
                holder.text(R.id.tvAllCount, "共" + (bean.getMerchantOrderItemList() == null ? 0 : bean.getMerchantOrderItemList().size()) + "件");
                holder.text(R.id.tvPayType, bean.getPayTypeName());
                // Only isCheckOut == 1 shows as paid; any other value shows as unpaid.
                holder.text(R.id.tv_status, bean.getIsCheckOut() == 1 ? "已支付" : "未支付");
                // INVISIBLE rather than GONE, so the table label keeps its space in the row
                // layout.
                if (StringUtils.isEmpty(bean.getTableName())) {
                    holder.setVisibility(R.id.tvZTName, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.tvZTName, View.VISIBLE);
                    holder.text(R.id.tvZTName, "桌台：" + bean.getTableName());
                }
                // A null pay type is mapped to "" because switching on a null String throws
                // NullPointerException; "" and any unlisted type fall to the member-consumption
                // icon.
                switch (bean.getPayType() == null ? "" : bean.getPayType()) {

                    case "alipay":
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_alipay);
                        break;
                    case "wechat":
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_wechat);
                        break;
                    case "cashier":
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_cash);
                        break;
                    default:
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_mem_consume);
                        break;
                }
                // The card and the item strip each open the details screen with the same order
                // number and order_type 0.
                holder.click(R.id.card_item, v -> {
                    Intent intent = new Intent(getActivity(), TodayOrderDetailsActivity.class);
                    intent.putExtra("order_number", bean.getOrderNumber());
                    intent.putExtra("order_type", 0);
                    getActivity().startActivity(intent);
                });
                LinearLayout llStoreContent = (LinearLayout) holder.findViewById(R.id.llStoreContent);
                llStoreContent.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), TodayOrderDetailsActivity.class);
                    intent.putExtra("order_number", bean.getOrderNumber());
                    intent.putExtra("order_type", 0);
                    getActivity().startActivity(intent);
                });
                // Called on every bind because holders are reused, so the strip must be rebuilt
                // for this row's items.
                showChildren(llStoreContent, bean.getMerchantOrderItemList());
            }
        };
        recyclerView.setAdapter(orderListAdapter);
    }

    /**
     * Fills the strip with one view per item, clearing it first so a recycled row never keeps the
     * previous order's items. A single item uses its own layout. With several items, each child
     * gets explicit margins: for 3 items, index 0 gets (0,0,0,0), index 1 gets left 10dp, and
     * index 2 gets left 10dp and right 10dp. Null or empty lists leave the strip empty.
     */
    private void showChildren(LinearLayout llStoreContent, List<CommodityBean> commodityBeanList) {
        llStoreContent.removeAllViews();
        if (commodityBeanList != null && commodityBeanList.size() > 0) {
            for (int i = 0; i < commodityBeanList.size(); i++) {
                if (commodityBeanList.size() == 1) {
                    CommodityBean commodityBean = commodityBeanList.get(i);
                    // Inflated with a null parent, so the layout root's own layout params are
                    // dropped; this branch keeps whatever addView defaults to.
                    View childView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_shop_view_one, null);
                    TextView tvShopName = childView.findViewById(R.id.tvShopName);
                    ImageView imgProductLogo = childView.findViewById(R.id.imgProductLogo);
                    tvShopName.setText(commodityBean.getProductName());
                    // The placeholder shows while loading, and the same image is used if the load
                    // fails.
                    Glide.with(getActivity())
                            .load(commodityBean.getListImg())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.icon_default_product)
                                    .error(R.mipmap.icon_default_product))
                            .into(imgProductLogo);
                    llStoreContent.addView(childView);
                } else {
                    CommodityBean commodityBean = commodityBeanList.get(i);
                    View childView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_shop_view, null);
                    TextView tvShopName = childView.findViewById(R.id.tvShopName);
                    ImageView imgProductLogo = childView.findViewById(R.id.imgProductLogo);
                    tvShopName.setText(commodityBean.getProductName());
                    Glide.with(getActivity())
                            .load(commodityBean.getListImg())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.icon_default_product)
                                    .error(R.mipmap.icon_default_product))
                            .into(imgProductLogo);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A left gap before every item but the first, and a trailing right margin only
                    // after the last.
                    layoutParams.setMargins(i != 0 ? DensityUtil.dp2px(10) : 0, 0, i == commodityBeanList.size() - 1 ? DensityUtil.dp2px(10) : 0, 0);
                    childView.setLayoutParams(layoutParams);
                    llStoreContent.addView(childView);
                }
            }
        }
    }

    @Override
    protected TodayOrderPresenter bindPresenter() {
        // The fragment is passed as the presenter's LifecycleOwner.
        return new TodayOrderPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_today_order;
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, so onSuccess will replace the list.
                getData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests one past the last recorded page; onFailed rolls page back so a retry
                // asks for the same page again.
                getData(page + 1);
            }
        });
    }

    @Override
    protected void initData() {
        getData(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check stops a request for a hint change that arrives before the view exists,
        // when bound views and the adapter are not yet set.
        if (getUserVisibleHint() && getView() != null) {
            getData(1);
        }
    }

    private void getData(int page) {
        // Set before the request so the reply knows whether it answers page 1.
        this.page = page;
        // With no store info nothing is requested; onFailed("") still stops the refresh indicators
        // and shows the empty view if there are no rows.
        if (StoreHelper.instance(getActivity()).getStoreInfo() != null) {
            mPresenter.getData(page, StoreHelper.instance(getActivity()).getStoreInfo().getMerchantCode());
        } else {
            onFailed("");
        }

    }

    @Override
    public void onSuccess(List<OrderListBean> list) {
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 replaces the current rows; for example, a reply for page 3 is appended after the
        // rows of pages 1 and 2.
        if (page == 1) {
            orderListBeanList.clear();
        }
        orderListBeanList.addAll(list);
        llEmptyView.setVisibility(orderListBeanList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(String message) {
        // Undoes the increment from load-more: a failed request for page 3 leaves page at 2, so
        // the next load-more asks for 3 again. Page 1 never drops below 1, and rows already shown
        // are kept.
        if (page > 1) {
            page--;
        }
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        llEmptyView.setVisibility(orderListBeanList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
