/*
 * Shows the signed-in agent's purchase orders as a paged list with search, sort and filter
 * controls, and opens an order's detail page when a row is tapped. Each onResume asks the
 * presenter for agent info; onGetAgent stores the agent code in Global and only then requests page
 * 1. getPurchaseOrderData sends the current page, sort type, date range, status and order number
 * to the presenter, which answers through onGetPurchaseOrderList or getDataFailed. The sort and
 * filter panels share the isSort/isFilter flags, and opening one closes the other. Search text,
 * sort choice and committed filters all reload from page 1 so the result replaces the list.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.newui.home.ScanActivity;
import cn.lorrilia.aijia.newui.mine.bean.AgentEmployeeBean;
import cn.lorrilia.aijia.newui.mine.bean.PurchaseOrderBean;
import cn.lorrilia.aijia.newui.mine.market_tools.WebActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.add_goods.AddPurchaseOrderActivity;
import cn.lorrilia.aijia.utils.CommonUtils;
import cn.lorrilia.aijia.utils.Utils;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsManageActivity extends BaseMvpActivity<OrderGoodsManagePresenter> implements OrderGoodsManageContract.View {
    private static final String TAG = OrderGoodsManageActivity.class.getSimpleName();
    private static final int REQUEST_CHOOSE_STATUS = 1000;
    @BindView(R.id.purchase_order_rv)
    RecyclerView mPurchaseOrderRv;
    @BindView(R.id.scan_iv)
    ImageView mScanIv;
    @BindView(R.id.add_goods_normal_ll)
    LinearLayout mAddGoodsNormalLl;
    @BindView(R.id.add_goods_search_ll)
    LinearLayout mAddGoodsSearchLl;
    @BindView(R.id.back_iv)
    FrameLayout back_iv;
    @BindView(R.id.sort_tv)
    TextView mSortTv;
    @BindView(R.id.sort_arrow_iv)
    ImageView mSortArrowIv;
    @BindView(R.id.filter_tv)
    TextView mFilterTv;
    @BindView(R.id.filter_arrow_iv)
    ImageView mFilterArrowIv;
    @BindView(R.id.sort_window_ll)
    LinearLayout mSortWindowLl;
    @BindView(R.id.filter_window_rl)
    RelativeLayout mFilterWindowLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.business_date_start_tv)
    TextView mBusinessDateStartTv;
    @BindView(R.id.business_date_end_tv)
    TextView mBusinessDateEndTv;
    @BindView(R.id.dealer_status_tv)
    TextView mDealerStatusTv;
    @BindView(R.id.order_number_et)
    EditText mOrderNumberEt;
    @BindView(R.id.date_sort_mode_iv)
    ImageView mDateSortModeIv;
    @BindView(R.id.date_checked_iv)
    ImageView mDateCheckedIv;
    @BindView(R.id.order_number_sort_mode_iv)
    ImageView mOrderNumberSortModeIv;
    @BindView(R.id.order_number_checked_iv)
    ImageView mOrderNumberCheckedIv;
    @BindView(R.id.amount_sort_mode_iv)
    ImageView mAmountSortModeIv;
    @BindView(R.id.amount_checked_iv)
    ImageView mAmountCheckedIv;
    @BindView(R.id.add_purchase_order_iv)
    ImageView mAddPurchaseOrderIv;
    @BindView(R.id.ll_empty_view)
    LinearLayout mLlEmptyView;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    /**
     * Reads from mPurchaseOrderList by adapter position, so the list must only change before
     * notifyDataSetChanged is called.
     */
    private BaseRecyclerViewAdapter<PurchaseOrderBean> mPurchaseOrderAdapter;
    /**
     * One-based page index; raised before a load-more request and rolled back by getDataFailed if
     * that request fails.
     */
    int currentPage = 1;
    private List<PurchaseOrderBean> mPurchaseOrderList = new ArrayList<>();
    /**
     * True while the sort panel is open; closeSortWindow resets it, so the panel methods and this
     * flag stay in step.
     */
    private boolean isSort = false;
    private boolean isFilter = false;
    /**
     * Page size and page number go to the presenter as strings, e.g. "10" and "2" for the second
     * page.
     */
    private String pageSize = "10";
    /**
     * Empty string means no order-number search; it is set only when the search button is pressed.
     */
    private String orderNumber = "";
    /**
     * Sort key sent with each request: "time", "orderNumber" or "price", chosen in the sort panel;
     * starts as "time".
     */
    private String type = "time";
    /**
     * Start date, end date and status hold the last committed filter, with empty strings meaning
     * no limit; editing the filter fields does not change them until commit_btn.
     */
    private String mStartDt = "";
    private String mEndDt = "";
    private String mOrderStatus = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_goods_manage;
    }

    /**
     * 顶部布局为状态栏留出高度
     */

    private void initStatusBar() {
        // 5.0 及以上时，顶部布局增加状态栏高度的内边距
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above the top bar gets the status-bar height as top padding and an
            // equally taller layout height, so its content keeps its own space below the status
            // bar.
            ViewGroup.LayoutParams params = mLlTop.getLayoutParams();
            int height = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, height, 0, 0);
            // Example: a 150px bar with a 60px status bar becomes 210px tall with 60px top
            // padding.
            params.height += height;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initStatusBar();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh spinner is closed at once, without waiting for the request, and the
                // list is reloaded from page 1.
                refreshlayout.finishRefresh();
                getPurchaseOrderData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more advances currentPage; the spinner is closed in onGetPurchaseOrderList
                // or getDataFailed.
                getPurchaseOrderData(true);
            }
        });

        // Binds each PurchaseOrderBean to item_purchase_order: agent, order number, two-decimal
        // amount, date, status badge, item count and a joined list of product names.
        mPurchaseOrderAdapter = new BaseRecyclerViewAdapter<PurchaseOrderBean>(getApplicationContext(), R.layout.item_purchase_order, mPurchaseOrderList) {
            @Override
            protected void onHolderCreated(Holder holder) {
                super.onHolderCreated(holder);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skips clicks that arrive while the holder has no adapter position, such
                        // as during a removal, so the list lookup below never gets NO_POSITION.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                        // Opens the order detail web page for this row's order number and also
                        // passes the order number, order status and an origin tag as extras.
                        intent.putExtra("url", Global.webUrl + "wap/agentOrder/agentOrderDetail?orderNumber=" + mPurchaseOrderList.get(holder.getAdapterPosition()).orderNumber);
                        Log.d(TAG, "onClick: "+ Global.webUrl + "wap/agentOrder/agentOrderDetail?orderNumber=" + mPurchaseOrderList.get(holder.getAdapterPosition()).orderNumber);
                        intent.putExtra("from", "orderGoodsManage");
                        intent.putExtra("status", mPurchaseOrderList.get(holder.getAdapterPosition()).orderStatus);
                        intent.putExtra("orderNumber", mPurchaseOrderList.get(holder.getAdapterPosition()).orderNumber);
                        startActivity(intent);
                    }
                });
            }

            @Override
            protected void onBindData(PurchaseOrderBean bean, Holder holder, int position) {
                super.onBindData(bean, holder, position);
                StringBuffer billDetail = new StringBuffer();
                //代理商名称
                holder.text(R.id.agent_tv, bean.agentName);
                //订单号
                holder.text(R.id.order_number_tv, bean.orderNumber);
                //金额
                holder.text(R.id.price_tv, Utils.setFormat("0.00", bean.sumToPay));

                if (bean.orderDt != null) {
                    // orderDt is a millisecond timestamp string; dividing by 1000 gives seconds,
                    // which convertDate formats, e.g. a 13-digit value becomes a 10-digit seconds
                    // string.
                    holder.text(R.id.order_date_tv, Utils.convertDate(Long.parseLong(bean.orderDt) / 1000 + "", "yyyy-MM-dd HH:mm:ss"));
                }
                // Status "1" hides status_tv and shows the delivery badge from agentOrderStatus:
                // "1" orange 已配送, "2" green 已完成, any other value or null red 配送中. Status "0" shows
                // only the orange 未审核 badge; other values change neither badge.
                if (bean.orderStatus.equals("1")) {
                    holder.findViewById(R.id.status_tv).setVisibility(View.GONE);
                    holder.findViewById(R.id.order_status_tv).setVisibility(View.VISIBLE);
                    if (bean.agentOrderStatus != null) {
                        if (bean.agentOrderStatus.equals("1")) {
                            holder.text(R.id.order_status_tv, "已配送");
                            holder.findViewById(R.id.order_status_tv).setBackground(getResources().getDrawable(R.drawable.bg_status_no_audit));
                            ((TextView) holder.findViewById(R.id.order_status_tv)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.txt_orange));
                        } else if (bean.agentOrderStatus.equals("2")) {
                            holder.text(R.id.order_status_tv, "已完成");
                            holder.findViewById(R.id.order_status_tv).setBackground(getResources().getDrawable(R.drawable.bg_status_audit));
                            ((TextView) holder.findViewById(R.id.order_status_tv)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.txt_green));
                        } else {
                            holder.text(R.id.order_status_tv, "配送中");
                            holder.findViewById(R.id.order_status_tv).setBackground(getResources().getDrawable(R.drawable.bg_status_unshipped));
                            ((TextView) holder.findViewById(R.id.order_status_tv)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.txt_red));
                        }
                    } else {
                        holder.text(R.id.order_status_tv, "配送中");
                        holder.findViewById(R.id.order_status_tv).setBackground(getResources().getDrawable(R.drawable.bg_status_unshipped));
                        ((TextView) holder.findViewById(R.id.order_status_tv)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.txt_red));
                    }
                } else if (bean.orderStatus.equals("0")) {
                    holder.findViewById(R.id.status_tv).setVisibility(View.VISIBLE);
                    holder.text(R.id.status_tv, "未审核");
                    holder.findViewById(R.id.status_tv).setBackground(getResources().getDrawable(R.drawable.bg_status_no_audit));
                    ((TextView) holder.findViewById(R.id.status_tv)).setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.txt_orange));
                    holder.findViewById(R.id.order_status_tv).setVisibility(View.GONE);
                }
                //商品件数
                holder.text(R.id.goods_count_tv, bean.orderCount + "件");
                // Product names are joined with a full-width comma and a space, skipping null
                // items; e.g. items A and B give "A， B". If nothing is joined the text becomes
                // "null"; a null item list leaves the field untouched.
                if (bean.orderItemList != null) {
                    for (int i = 0; i < bean.orderItemList.size(); i++) {
                        if (bean.orderItemList.get(i) != null) {
                            if (i == 0) {
                                billDetail.append(bean.orderItemList.get(i).productName);
                            } else {
                                billDetail.append("， " + bean.orderItemList.get(i).productName);
                            }
                        }
                    }
                    if (!billDetail.toString().equals("")) {
                        holder.text(R.id.goods_name_tv, billDetail.toString());
                    } else {
                        holder.text(R.id.goods_name_tv, "null");
                    }
                }
            }
        };
        mPurchaseOrderRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mPurchaseOrderRv.setAdapter(mPurchaseOrderAdapter);
        // The empty view stays visible until the first non-empty page arrives.
        mLlEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the agent info and page 1 are fetched again,
        // e.g. after adding an order.
        getAgent();
    }

    /**
     * Chooses the page (next page for load-more, otherwise 1) and sends every current sort, filter
     * and search value with the request.
     */
    private void getPurchaseOrderData(boolean isLoadMore) {
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        // Uses Global.agentCode, which onGetAgent sets, so this must run after the agent info has
        // arrived.
        mPresenter.getData(Global.agentCode, pageSize, currentPage + "", type, mStartDt, mEndDt, mOrderStatus, orderNumber);
    }

    @Override
    public void onGetPurchaseOrderList(List<PurchaseOrderBean> purchaseOrderBeanList) {
        // Ends the load-more animation for both success and a null result.
        refreshLayout.finishLoadMore();
        // Page 1 replaces the list; later pages append to it.
        if (currentPage == 1) {
            mPurchaseOrderList.clear();
        }
        // The adapter and the empty view are updated only when a list came back; the empty view is
        // made INVISIBLE so it keeps its space in the layout.
        if (purchaseOrderBeanList != null) {
            mPurchaseOrderList.addAll(purchaseOrderBeanList);
            mLlEmptyView.setVisibility(mPurchaseOrderList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
            mPurchaseOrderAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected OrderGoodsManagePresenter bindPresenter() {
        return new OrderGoodsManagePresenter(this);
    }

    @OnClick({R.id.add_purchase_order_iv, R.id.back_to_normal, R.id.search_iv, R.id.scan_iv, R.id.sort_ll, R.id.filter_ll, R.id.sort_date_rl, R.id.order_number_rl, R.id.account_rl, R.id.search_order_iv})
    public void OnViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back_to_normal:
                switchLinearLayoutToNormal();
                break;
            case R.id.search_iv:
                switchLinearLayoutToSearch();
                break;
            case R.id.scan_iv:
                // Starts scanning with request code 3000; the scanned value is handled in
                // onActivityResult.
                ScanActivity.start(this, "order", 3000);
                break;
            case R.id.add_purchase_order_iv:
                intent.setClass(getApplicationContext(), AddPurchaseOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.sort_ll:
                // Closing the filter panel first keeps at most one panel open; closeFilterWindow
                // also resets isFilter.
                closeFilterWindow();
                isSort = !isSort;
                if (isSort) {
                    openSortWindow();
                } else {
                    closeSortWindow();
                }
                break;
            case R.id.filter_ll:
                // Same as the sort toggle: the sort panel is closed before the filter panel is
                // toggled.
                closeSortWindow();
                isFilter = !isFilter;
                if (isFilter) {
                    openFilterWindow();
                } else {
                    closeFilterWindow();
                }
                break;
            case R.id.search_order_iv:
                orderNumber = mOrderNumberEt.getText().toString().trim();
                // A new search starts again at page 1, so its result replaces the list.
                getPurchaseOrderData(false);
                break;
            case R.id.sort_date_rl:
                // Each sort row stores its key, moves the check mark to itself, reloads from page
                // 1 and closes the panel.
                type = "time";
                mDateCheckedIv.setVisibility(View.VISIBLE);
                mOrderNumberCheckedIv.setVisibility(View.GONE);
                mAmountCheckedIv.setVisibility(View.GONE);
                sortByType();
                closeSortWindow();
                break;
            case R.id.order_number_rl:
                type = "orderNumber";
                mDateCheckedIv.setVisibility(View.GONE);
                mOrderNumberCheckedIv.setVisibility(View.VISIBLE);
                mAmountCheckedIv.setVisibility(View.GONE);
                sortByType();
                closeSortWindow();
                break;
            case R.id.account_rl:
                type = "price";
                mDateCheckedIv.setVisibility(View.GONE);
                mOrderNumberCheckedIv.setVisibility(View.GONE);
                mAmountCheckedIv.setVisibility(View.VISIBLE);
                sortByType();
                closeSortWindow();
                break;
        }
    }

    /**
     * Reloads from page 1, which picks up the key just stored in type.
     */
    private void sortByType() {
        getPurchaseOrderData(false);
    }

    /**
     * Handles the filter panel's controls. The status text, dates and dialog choice only change
     * what is shown until commit_btn copies them into the request fields.
     */
    @OnClick({2131231083, R.id.clear_condition_btn, R.id.commit_btn, R.id.root_rl, R.id.business_date_end_tv, R.id.business_date_start_tv})
    public void OnFilterWindowItemClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.filter_dealer_status_rl:
                // The chosen label is only displayed here; commit_btn later maps it to the status
                // code.
                String[] statuses = {"全部", "未审核", "已审核"};
                new AlertDialog.Builder(this).setItems(statuses, (dialog, which) -> mDealerStatusTv.setText(statuses[which])).show();
                break;
            case R.id.clear_condition_btn:
                // Clears only the shown fields; the committed values keep applying until the next
                // commit.
                mBusinessDateStartTv.setText("");
                mBusinessDateEndTv.setText("");
                mDealerStatusTv.setText("全部");
                break;
            case R.id.commit_btn:
                mStartDt = mBusinessDateStartTv.getText().toString().trim();
                mEndDt = mBusinessDateEndTv.getText().toString().trim();
                // Maps the shown label to a status code: 全部 to "", 未审核 to "0", 已审核 to "1"; any
                // other text leaves mOrderStatus as it was.
                String statusStr = mDealerStatusTv.getText().toString().trim();
                if (statusStr.equals("全部")) {
                    mOrderStatus = "";
                } else if (statusStr.equals("未审核")) {
                    mOrderStatus = "0";
                } else if (statusStr.equals("已审核")) {
                    mOrderStatus = "1";
                }
                // The filter is committed from page 1, so its result replaces the list.
                getPurchaseOrderData(false);
                closeFilterWindow();
                break;
            case R.id.root_rl:
                closeSortWindow();
                closeFilterWindow();
                break;
            case R.id.business_date_start_tv:
                // The picker shows year, month and day only, and writes the choice as yyyy-MM-dd
                // into the start field.
                TimePickerView pickerView = new TimePickerView.Builder(this, (date, v) -> {
                    mBusinessDateStartTv.setText(CommonUtils.getDate(date, "yyyy-MM-dd"));
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                // The picker opens on the date currently shown in the field.
                pickerView.setDate(CommonUtils.stringToDate(mBusinessDateStartTv.getText().toString(), "yyyy-MM-dd"));
                pickerView.show();
                break;
            case R.id.business_date_end_tv:
                TimePickerView endPickerView = new TimePickerView.Builder(this, (date, v) -> {
                    mBusinessDateEndTv.setText(CommonUtils.getDate(date, "yyyy-MM-dd"));
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                endPickerView.setDate(CommonUtils.stringToDate(mBusinessDateEndTv.getText().toString(), "yyyy-MM-dd"));
                endPickerView.show();
                break;
        }
    }

    /**
     * Swaps the header back to the normal row, closing any open panel first;
     * switchLinearLayoutToSearch does the reverse.
     */
    private void switchLinearLayoutToNormal() {
        if (isSort)
            closeSortWindow();
        if (isFilter)
            closeFilterWindow();
        mAddGoodsNormalLl.setVisibility(View.VISIBLE);
        mAddGoodsSearchLl.setVisibility(View.GONE);
    }

    private void switchLinearLayoutToSearch() {
        if (isSort)
            closeSortWindow();
        if (isFilter)
            closeFilterWindow();
        mAddGoodsNormalLl.setVisibility(View.GONE);
        mAddGoodsSearchLl.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the filter panel, clears isFilter and restores the gray label and down arrow.
     */
    private void closeFilterWindow() {
        mFilterWindowLl.setVisibility(View.GONE);
        isFilter = false;
        mFilterTv.setTextColor(getResources().getColor(R.color.text_black));
        mFilterArrowIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_down_gray));
    }

    /**
     * Shows the panel with a blue label and up arrow; the caller sets isFilter before calling it.
     */
    private void openFilterWindow() {
        mFilterWindowLl.setVisibility(View.VISIBLE);
        mFilterTv.setTextColor(getResources().getColor(R.color.blue));
        mFilterArrowIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_up_blue));
    }

    private void closeSortWindow() {
        mSortWindowLl.setVisibility(View.GONE);
        isSort = false;
        mSortTv.setTextColor(getResources().getColor(R.color.text_black));
        mSortArrowIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_down_gray));
    }

    /**
     * Only changes views; the sort_ll case sets isSort before calling it.
     */
    private void openSortWindow() {
        mSortWindowLl.setVisibility(View.VISIBLE);
        mSortTv.setTextColor(getResources().getColor(R.color.blue));
        mSortArrowIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_up_blue));
    }

    /**
     * Undoes the page increment of a failed load-more, e.g. page 2 → 3 fails → back to 2, so the
     * next load-more asks for page 3 again; page 1 stays 1.
     */
    @Override
    public void getDataFailed() {
        refreshLayout.finishLoadMore();
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * Looks up the agent by the merchant code of the stored store info; the answer arrives in
     * onGetAgent.
     */
    private void getAgent() {
        mPresenter.getAgentInfo(StoreHelper.instance(getApplicationContext()).getStoreInfo().getMerchantCode());
    }

    /**
     * Stores the agent code and name in Global before loading the list, since getPurchaseOrderData
     * reads the code from there.
     */
    @Override
    public void onGetAgent(AgentEmployeeBean employeeBean) {
        Global.agentCode = employeeBean.agentCode;
        Global.agentName = employeeBean.agentName;

        getPurchaseOrderData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanned order number (ScanActivity answers 1000 with "url") is searched at once. Any
        // other result that carries data overwrites the shown status text; the new status reaches
        // the request only when commit_btn is pressed.
        if (resultCode == 1000 && data != null) {
            switchLinearLayoutToSearch();
            mOrderNumberEt.setText(data.getStringExtra("url"));
            // Reuses the search button's path: the text just placed in the field becomes
            // orderNumber and page 1 is reloaded.
            OnViewClicked(findViewById(R.id.search_order_iv));
        } else if (data != null) {
            String statusStr = data.getStringExtra("statusStr");
            mDealerStatusTv.setText(statusStr);
        }
    }
}
