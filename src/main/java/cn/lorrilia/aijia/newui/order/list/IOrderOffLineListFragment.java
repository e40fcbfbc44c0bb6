/*
 * Shows one store's offline orders as a paged list with pull-to-refresh and load-more. The
 * fragment asks IOrderOfflineListPresenter for a page, using its start and end times and the
 * current page number. The presenter answers through onGetOrderList, which fills the shared list,
 * or through onLoadFailed. Each row shows the order's status, pay type and a strip of its products
 * built by showChildren. The first fetch waits until the view exists and the fragment is visible;
 * later fetches come from refresh, load-more or storeHadChanged.
 */
package cn.lorrilia.aijia.newui.order.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.model.CommodityBean;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.aijia.newui.order.today.detail.TodayOrderDetailsActivity;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.norravio.im.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class IOrderOffLineListFragment extends BaseMvpFragment<IOrderOfflineListPresenter>
        implements IOrderOffLineListContract.View {
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Argument keys: onCreate reads ARG_PARAM1 into startTime and ARG_PARAM2 into endTime.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String startTime;
    private String endTime;
    /**
     * The adapter renders this same list object, so it is only cleared and appended in place and
     * never reassigned; each change is followed by notifyDataSetChanged.
     */
    private List<OrderListBean> orderListBeanList = new ArrayList<>();
    private BaseRecyclerViewAdapter<OrderListBean> orderListAdapter;

    /**
     * One-based page index: getData resets it to 1 or increments it before each request, and
     * onLoadFailed steps it back after a failed load-more.
     */
    int currentPage = 1;
    /**
     * Cached from the store info on each result; showChildren uses it to pick the product image
     * placeholder, and it stays null until the first result arrives.
     */
    private String versionCode;
    /**
     * Set by lazyLoad after its first fetch so that later visibility changes do not fetch again.
     */
    boolean isLoaded;

    @Override
    public void onGetOrderList(List<OrderListBean> orderList) {
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();

        // Page 1 replaces the list and later pages append to it, so a refresh after several
        // load-mores starts over from one page.
        if (currentPage == 1) {
            orderListBeanList.clear();
        }
        // With no store info nothing is added, and an empty page 1 then shows the empty view.
        StoreInfoBean storeInfoBean = StoreHelper.instance(requireActivity()).getStoreInfo();
        if (storeInfoBean != null) {
            versionCode = storeInfoBean.getVersionCode();
            // For the "sale" version only orders with isCheckOut 1 are kept. For example, a page
            // of 20 orders with 5 paid adds 5 rows, so one page can add fewer than 20 rows.
            if ("sale".equals(versionCode)) {
                for (OrderListBean orderListBean : orderList) {
                    if (1 == orderListBean.getIsCheckOut()) {
                        orderListBeanList.add(orderListBean);
                    }
                }
            } else {
                orderListBeanList.addAll(orderList);
            }
        }

        // INVISIBLE rather than GONE hides the empty view but keeps the space it takes in the
        // layout.
        llEmptyView.setVisibility(orderListBeanList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String failText) {
        ToastUtils.show(failText);
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        // Stepping back after a failed load-more makes the next load-more ask for the same page
        // again; page 1 is never decremented.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    public IOrderOffLineListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the bare constructor has no arguments, and both times then stay
        // null.
        if (getArguments() != null) {
            startTime = getArguments().getString(ARG_PARAM1);
            endTime = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner is closed at once rather than when data arrives;
                // getData(false) then reloads from page 1.
                refreshLayout.finishRefresh();
                getData(false);
            }
        });
        // The load-more indicator is closed in onGetOrderList or onLoadFailed, whichever the
        // presenter calls.
        refreshLayout.setOnLoadMoreListener((refreshLayout -> {
            getData(true);
        }));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListAdapter = new BaseRecyclerViewAdapter<OrderListBean>(getContext(), R.layout.item_today_order, orderListBeanList) {
            @Override
            protected void onBindData(OrderListBean orderListBean, Holder holder, int position) {
                // The title falls back to the merchant name when the order has no table name.
                holder.text(R.id.tv_store_name, StringUtils.isEmpty(orderListBean.getTableName()) ? orderListBean.getMerchantName() : orderListBean.getTableName());
                holder.text(R.id.tv_sum_paid, PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getSumPaid())));
                // orderDt must be a string of epoch milliseconds; any other text throws
                // NumberFormatException while the row is bound.
                holder.text(R.id.tv_store_time, DateUtil.formatDateDefault(new Date(Long.parseLong(orderListBean.getOrderDt())), "yyyy-MM-dd HH:mm"));
                holder.text(R.id.tvAllPrice, PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getSumPaid())));
                // Counts the item entries in the order, not the quantities within them; the list
                // must be non-null here.
                holder.text(R.id.tvAllCount, "共" + orderListBean.getMerchantOrderItemList().size() + "件");
                holder.text(R.id.tvPayType, orderListBean.getPayTypeName());

                TextView tv_status = (TextView) holder.findViewById(R.id.tv_status);
                // isCheckOut 0 reads unpaid, 1 paid, and any other value refunded; only 1 is shown
                // in green, and every other value is red.
                tv_status.setText(orderListBean.getIsCheckOut() == 0 ? "未支付" : orderListBean.getIsCheckOut() == 1 ? "已支付" : "已退款");
                tv_status.setTextColor(orderListBean.getIsCheckOut() == 1 ? ContextCompat.getColor(requireActivity(), R.color.txt_green)
                        : ContextCompat.getColor(requireActivity(), R.color.red));

                if (StringUtils.isEmpty(orderListBean.getTableName())) {
                    holder.setVisibility(R.id.tvZTName, View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.tvZTName, View.VISIBLE);
                    holder.text(R.id.tvZTName, "桌台：" + orderListBean.getTableName());
                }

                // Null is mapped to "" because a switch on a null String throws
                // NullPointerException.
                String payType = orderListBean.getPayType() == null ? "" : orderListBean.getPayType();
                // Rows are recycled, so the icon is made visible again here before each case sets
                // an image or hides it.
                holder.setVisibility(R.id.imgPrice, View.VISIBLE);
                switch (payType) {
                    case "cashier"://现金
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_cash);
                        break;
                    case "memberCard"://会员卡消费
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_mem_consume);
                        break;
                    case "wechat"://微信
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_wechat);
                        break;
                    case "alipay":// 支付宝
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_alipay);
                        break;
                    case "charge"://充值
                        holder.setVisibility(R.id.imgPrice, View.GONE);
                        break;
                    case "blend": //混合支付
                        holder.setVisibility(R.id.imgPrice, View.GONE);
                        break;
                    default:
                        holder.setVisibility(R.id.imgPrice, View.GONE);
                        break;
                }

                // The card and the product strip below both open the same detail screen with the
                // same extras, order_type 0.
                holder.click(R.id.card_item, v -> {
                    Intent intent = new Intent(getActivity(), TodayOrderDetailsActivity.class);
                    intent.putExtra("order_number", orderListBean.getOrderNumber());
                    intent.putExtra("member_code", orderListBean.getMemberCode());
                    intent.putExtra("order_type", 0);
                    getActivity().startActivity(intent);
                });

                LinearLayout linearLayout = (LinearLayout) holder.findViewById(R.id.llStoreContent);
                linearLayout.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), TodayOrderDetailsActivity.class);
                    intent.putExtra("order_number", orderListBean.getOrderNumber());
                    intent.putExtra("member_code", orderListBean.getMemberCode());
                    intent.putExtra("order_type", 0);
                    getActivity().startActivity(intent);
                });

                // The product strip is rebuilt on every bind, since showChildren first removes the
                // views left from the previous order.
                showChildren(linearLayout, orderListBean.getMerchantOrderItemList());
            }
        };
        recyclerView.setAdapter(orderListAdapter);

        lazyLoad();
    }

    /**
     * Inflates one view per product into parentView. A lone product uses the single-item layout
     * and gets no margins. With two or more products the compact layout is used and margins are
     * set per position.
     */
    private void showChildren(LinearLayout parentView, List<CommodityBean> childViewList) {
        parentView.removeAllViews();
        if (childViewList != null && childViewList.size() > 0) {
            for (int i = 0; i < childViewList.size(); i++) {
                CommodityBean childItem = childViewList.get(i);
                if (childViewList.size() == 1) {
                    View childView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_shop_view_one, null);

                    TextView tvShopName = (TextView) childView.findViewById(R.id.tvShopName);
                    ImageView imgProductLogo = (ImageView) childView.findViewById(R.id.imgProductLogo);
                    tvShopName.setText(childItem.getProductName());
                    // The "sale" version gets the default product icon as placeholder and error
                    // image; any other version, including a null versionCode, gets bg.
                    Glide.with(requireActivity()).load(childItem.getListImg())
                            .apply(new RequestOptions()
                                    .placeholder("sale".equals(versionCode) ? R.mipmap.icon_default_product : R.mipmap.bg)
                                    .error("sale".equals(versionCode) ? R.mipmap.icon_default_product : R.mipmap.bg))
                            .into(imgProductLogo);
                    parentView.addView(childView);
                } else {
                    View childView = LayoutInflater.from(getActivity()).inflate(R.layout.item_order_shop_view, null);

                    TextView tvShopName = (TextView) childView.findViewById(R.id.tvShopName);
                    ImageView imgProductLogo = (ImageView) childView.findViewById(R.id.imgProductLogo);
                    tvShopName.setText(childItem.getProductName());
                    Glide.with(requireActivity()).load(childItem.getListImg()).apply(new RequestOptions().placeholder("sale".equals(versionCode) ? R.mipmap.icon_default_product : R.mipmap.bg)
                            .error("sale".equals(versionCode) ? R.mipmap.icon_default_product : R.mipmap.bg)).into(imgProductLogo);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Spacing goes between items, with extra room after the last one. For 3
                    // products: item 0 gets left 0 and right 0, item 1 gets left 7dp and right 0,
                    // and item 2 gets left 7dp and right 10dp.
                    layoutParams.setMargins(i == 0 ? 0 : DensityUtil.dp2px(7), 0, i == childViewList.size() - 1 ? DensityUtil.dp2px(10) : 0, 0);
                    childView.setLayoutParams(layoutParams);
                    parentView.addView(childView);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This callback can come before the view exists; lazyLoad checks for that and for
        // isLoaded.
        lazyLoad();
    }

    void lazyLoad() {
        //这里进行双重标记判断是因为setUserVisibleHint会多次回调，并且会在onCreateView执行前回调，必须确保onCreateView加载完毕且为可见的时候再加载数据
        if (getUserVisibleHint() && getView() != null && !isLoaded) {
            // isLoaded is set only after the request is sent, and the flag is never cleared here,
            // so refresh, load-more and storeHadChanged call getData directly.
            getData(false);
            isLoaded = true;
        }
    }

    @Override
    protected IOrderOfflineListPresenter bindPresenter() {
        return new IOrderOfflineListPresenter(this);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment IOrderOffLineListFragment.
     */
    public static IOrderOffLineListFragment newInstance(String param1, String param2) {
        IOrderOffLineListFragment fragment = new IOrderOffLineListFragment();
        fragment.setArguments(createDataBundle(param1, param2));
        return fragment;
    }

    /**
     * 创建传递参数的 数据Bundle
     */
    public static Bundle createDataBundle(String param1, String param2) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM1, param1);
        bundle.putString(ARG_PARAM2, param2);
        return bundle;
    }

    @Override
    protected void initListener() {
    }

    public void storeHadChanged() {
        // Reloads page 1, and getData reads the merchant code from the store info current at that
        // moment.
        getData(false);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_iorder_list;
    }

    public void getData(boolean isMore) {
        if (isMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        // The store info must be non-null here, or getMerchantCode throws. endTime goes in the
        // presenter's third position, which it sends as the end date; the page size sent is 20.
        mPresenter.getOrderOfflineListData(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), startTime, endTime, "", 20, currentPage);
    }
}
