/*
 * Shows a paged, pull-to-refresh list of online orders for the current store, within a start and
 * end time taken from the fragment arguments. Loading starts through lazyLoad, and only once the
 * fragment is both visible and has a view. getData then asks the presenter for a page, and the
 * presenter answers through onGetOrderList or onLoadFailed. currentPage is shared state: getData
 * moves it before each request, the success callback uses it to decide between replacing and
 * appending, and the failure callback steps it back. Each row is bound in an anonymous adapter
 * that also inflates one small view per ordered item and opens the order details screen on tap.
 */
package cn.lorrilia.aijia.newui.order.list;

import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;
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
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.norravio.im.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link IOrderOnlineListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IOrderOnlineListFragment extends BaseMvpFragment<IOrderOnlineListPresenter> implements IOrderOnLineListContract.View {
    /**
     * Argument keys; onCreate reads the first as the start time and the second as the end time.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Time range sent with every request; both stay null when the fragment was created without
     * arguments.
     */
    private String startTime;
    private String endTime;

    @BindView(R.id.sr_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Built in onViewCreated over orderListBeanList, which the presenter callbacks clear and fill
     * before notifying it.
     */
    private BaseRecyclerViewAdapter<OrderListBean> orderListAdapter;
    private List<OrderListBean> orderListBeanList = new ArrayList<>();

    /**
     * Page most recently requested, starting at 1; getData resets or advances it and onLoadFailed
     * steps a load-more back.
     */
    int currentPage = 1;
    /**
     * Set once lazyLoad has started the first load; nothing here clears it, so later loads come
     * only from the refresh and load-more gestures or storeHadChanged.
     */
    boolean isLoaded;

    public IOrderOnlineListFragment() {
        // Required empty public constructor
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
    public void onGetOrderList(List<OrderListBean> record) {
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        // Page 1 replaces the rows and later pages append to them. The empty view depends on the
        // combined list, so an empty later page keeps earlier rows: page 1 with 20 rows, then page
        // 2 with 0 rows, leaves 20 rows with the empty view hidden.
        if (1==currentPage) {
            orderListBeanList.clear();
        }
        orderListBeanList.addAll(record);
        llEmptyView.setVisibility(orderListBeanList.size() > 0?View.INVISIBLE:View.VISIBLE);
        orderListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String e) {
        progressBar.setVisibility(View.GONE);
        refreshLayout.finishLoadMore();
        // Undoes the advance getData made for a load-more, so the next load-more asks for the same
        // page again: a failed request for page 3 sets currentPage back to 2, and the next attempt
        // asks for 3. A failed page-1 request leaves it at 1.
        if (currentPage > 1) {
            currentPage--;
        }
        ToastUtils.show(e);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment IOrderOnlineListFragment.
     */
    public static IOrderOnlineListFragment newInstance(String param1, String param2) {
        IOrderOnlineListFragment fragment = new IOrderOnlineListFragment();
        fragment.setArguments(createDataBundle(param1, param2));
        return fragment;
    }

    /**
     * Public and static, so the same argument bundle can be built without creating the fragment.
     */
    public static Bundle createDataBundle(String param1, String param2) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        return args;
    }

    /**
     * Reloads from page 1; the merchant code is read from StoreHelper at request time, so the
     * newly selected store's code is used.
     */
    public void storeHadChanged() {
        getData(false);
    }

    public void getData(boolean isLoadMore) {
        // A load-more advances the page and anything else resets it. After pages 1 and 2, for
        // example, a load-more requests page 3 and a refresh requests page 1.
        if (isLoadMore){
            currentPage++;
        }else {
            currentPage=1;
        }
        mPresenter.getOrderOnlineListData(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(),
                startTime,endTime,"online",ITEM_PAGE_SIZE,currentPage);
    }

    private static final int ITEM_PAGE_SIZE = 20;

    @Override
    protected IOrderOnlineListPresenter bindPresenter() {
        return new IOrderOnlineListPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists, so startTime and endTime are set before lazyLoad's first
        // getData call.
        if (getArguments() != null) {
            startTime = getArguments().getString(ARG_PARAM1);
            endTime = getArguments().getString(ARG_PARAM2);
        }
    }

    @SuppressLint("InflateParams")
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // The refresh indicator closes at once rather than on response; load-more is closed later
        // in onGetOrderList or onLoadFailed.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
            getData(false);
        });
        refreshLayout.setOnLoadMoreListener(mRefreshLayout -> {
            getData(true);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListAdapter = new BaseRecyclerViewAdapter<OrderListBean>(getContext(), R.layout.item_today_order, orderListBeanList) {
            @Override
            protected void onBindData(OrderListBean bean, Holder holder, int position) {
                // Uses the table name when there is one, otherwise the merchant name.
                holder.text(R.id.tv_store_name, StringUtils.isEmpty(bean.getTableName())?bean.getMerchantName():bean.getTableName());
                String sumPaid = PriceUtils.getDeciaNumber(bean.getSumPaid());
                holder.text(R.id.tv_sum_paid, PriceUtils.getMoney(true, sumPaid));
                // getOrderDt must be a decimal string of epoch milliseconds; Long.valueOf throws
                // NumberFormatException for anything else, null included.
                holder.text(R.id.tv_store_time, DateUtil.formatDateDefault(new Date(Long.valueOf(bean.getOrderDt())), "yyyy-MM-dd HH:mm"));

                holder.text(R.id.tvAllPrice, PriceUtils.getMoney(true,PriceUtils.getDeciaNumber(bean.getSumPaid())));
                // The count is the size of the item list, or 0 when that list is null.
                holder.text(R.id.tvAllCount, "共" + (bean.getMerchantOrderItemList() == null ? 0 : bean.getMerchantOrderItemList().size()) + "件");
                holder.text(R.id.tvPayType, bean.getPayTypeName());

                TextView status = holder.findViewById(R.id.tv_status);
                // isCheckOut 0 and 1 have their own labels and every other value gets the third;
                // only 1 is drawn green, all others red.
                status.setText(bean.getIsCheckOut()==0?"未支付":bean.getIsCheckOut()==1?"已支付":"已退款");
                status.setTextColor(bean.getIsCheckOut()==1?
                        ContextCompat.getColor(requireActivity(), R.color.txt_green):
                        ContextCompat.getColor(requireActivity(), R.color.red));

                // INVISIBLE rather than GONE keeps the table label's space in the row when the
                // order has no table.
                if (StringUtils.isEmpty(bean.getTableName())) {
                    holder.setVisibility(R.id.tvZTName,View.INVISIBLE);
                } else {
                    holder.setVisibility(R.id.tvZTName,View.VISIBLE);
                    holder.text(R.id.tvZTName,"桌台："+bean.getTableName());
                }
                // A null pay type becomes the empty string because a switch on a null String
                // throws NullPointerException; empty and unrecognised codes fall to the default
                // icon.
                String payType = bean.getPayType() == null
                        ? "" : bean.getPayType();
                switch (payType) {
                    case "cashier":
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_cash);
                        break;
                    case "alipay":
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_alipay);
                        break;
                    case "wechat": //微信
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_wechat);
                        break;
                    default:
                        holder.image(R.id.imgPrice, R.mipmap.ic_order_type_mem_consume);
                        break;
                }
                // Both the card and the item strip start TodayOrderDetailsActivity with the order
                // number and order_type 0.
                holder.click(R.id.card_item, (v) -> {
                    Intent intent = new Intent(getActivity(), TodayOrderDetailsActivity.class);
                    intent.putExtra("order_number",bean.getOrderNumber());
                    intent.putExtra("order_type",0);
                    getActivity().startActivity(intent);
                });
                LinearLayout llStoreContent = holder.findViewById(R.id.llStoreContent);
                llStoreContent.setOnClickListener((v) -> {
                    Intent intent = new Intent(getActivity(), TodayOrderDetailsActivity.class);
                    intent.putExtra("order_number",bean.getOrderNumber());
                    intent.putExtra("order_type",0);
                    getActivity().startActivity(intent);
                });
                showChildren(llStoreContent,bean.getMerchantOrderItemList());
            }
        };
        recyclerView.setAdapter(orderListAdapter);
        // Covers the case where the fragment was marked visible before its view existed.
        lazyLoad();
    }

    @SuppressLint("InflateParams")
    private void showChildren(LinearLayout llStoreContent, List<CommodityBean> childrenList) {
        // Row views are reused, so the previous order's item views are removed first; nothing is
        // added for a null or empty list.
        llStoreContent.removeAllViews();
        if (childrenList!=null&&childrenList.size()>0){
            for (int k=0;k<childrenList.size();k++) {
                CommodityBean childrenBean = childrenList.get(k);
                // A single item uses its own layout with default params; two or more use the other
                // layout, with margins set by position.
                if (childrenList.size() == 1) {
                    @SuppressLint("InflateParams") View view = LayoutInflater
                            .from(getActivity()).inflate(R.layout.item_order_shop_view_one, null);
                    TextView tvShopName = view.findViewById(R.id.tvShopName);
                    ImageView imgProductLogo = view.findViewById(R.id.imgProductLogo);
                    tvShopName.setText(childrenBean.getProductName());

                    Glide.with(getActivity())
                            .load(childrenBean.getListImg())
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.icon_default_product)
                                    .error(R.mipmap.icon_default_product))
                            .into(imgProductLogo);
                    llStoreContent.addView(view);
                }else {
                    @SuppressLint("InflateParams") View view = LayoutInflater
                            .from(getActivity()).inflate(R.layout.item_order_shop_view, null);
                    TextView tvShopName = view.findViewById(R.id.tvShopName);
                    ImageView imgProductLogo = view.findViewById(R.id.imgProductLogo);
                    tvShopName.setText(childrenBean.getProductName());

                    Glide.with(this)
                            .load(childrenBean.getListImg())
                            .apply(new RequestOptions()
                                    .error(R.mipmap.icon_default_product)
                                    .placeholder(R.mipmap.icon_default_product))
                            .into(imgProductLogo);

                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The first view gets no left margin and the rest get 7dp; only the last gets
                    // a 10dp right margin. For three items the left margins are 0, 7, 7 dp and the
                    // right margins 0, 0, 10 dp.
                    layoutParams.setMargins(k == 0 ? 0 : DensityUtil.dp2px(7),0,
                            k == childrenList.size()-1?DensityUtil.dp2px(10):0,0);
                    view.setLayoutParams(layoutParams);
                    llStoreContent.addView(view);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before or after the view exists; lazyLoad checks both and isLoaded,
        // so the first load runs once per instance whichever comes first.
        lazyLoad();
    }

    void lazyLoad() {
        if (getUserVisibleHint() && getView() != null && !isLoaded) {
            getData(false);
            isLoaded = true;
        }
    }
}
