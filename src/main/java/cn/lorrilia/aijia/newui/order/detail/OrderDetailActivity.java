/*
 * Shows one order's summary and item list, opened through start with an order number and a
 * timeType. initView reads those extras, builds the list adapter and picks the load: timeType 0
 * calls the presenter's merchant query, and any other value calls its other-day query. Each result
 * callback fills the same summary views and refills the shared item list in place before notifying
 * the adapter. The two callbacks differ in which item list they read and in how they parse the
 * order date.
 */
package cn.lorrilia.aijia.newui.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.util.NoScrollLinearLayoutManager;
import cn.lorrilia.aijia.newui.order.bean.NormalOrderDetailBean;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.norravio.im.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDetailActivity extends BaseMvpActivity<IOrderDetailPresenter>
        implements IOrderDetailContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_member_consume)
    TextView tvMemberConsume;
    @BindView(R.id.tv_actually_paid)
    TextView tvActuallyPaid;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_people)
    TextView tvOrderPeople;

    private String orderNumber;
    /**
     * Backing list handed to the adapter in initView; the callbacks clear and refill this same
     * object, so replacing it would leave the adapter showing the old list.
     */
    private BaseRecyclerViewAdapter<NormalOrderDetailBean.MerchantOrderItemListBean> mAdapter;
    List<NormalOrderDetailBean.MerchantOrderItemListBean> mBeanList = new ArrayList<>();

    /**
     * 0 when the extra is missing; selects which presenter load initView starts.
     */
    private int timeType;

    /**
     * 跳转至订单详情页
     */
    public static void start(Context context, String orderNum, int timeType) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // These extra keys must match the ones initView reads.
        intent.putExtra("data", orderNum);
        intent.putExtra("timeType", timeType);
        context.startActivity(intent);
    }

    @Override
    protected void requestData() {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_detail;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        orderNumber = getIntent().getStringExtra("data");
        timeType = getIntent().getIntExtra("timeType", 0);
        initStatusBar();
        mAdapter = new BaseRecyclerViewAdapter<NormalOrderDetailBean.MerchantOrderItemListBean>(this, R.layout.item_order_detail_list, mBeanList) {
            @Override
            protected void onBindData(NormalOrderDetailBean.MerchantOrderItemListBean entity, Holder holder, int position) {
                holder.text(R.id.tv_goods_name, entity.getProductName());
                // Item price comes from the normal price; the count column is fixed at "0".
                PriceUtils.setMoneyText((TextView) holder.findViewById(R.id.tv_money), true, PriceUtils.getDeciaNumber(entity.getNormalPrice()));
                PriceUtils.setMoneyText((TextView) holder.findViewById(R.id.tv_count), true, "0");
                // A num of 3 shows as "x3".
                holder.text(R.id.tv_num, String.format("x%s", entity.getNum()));
            }
        };
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));
        if (timeType == 0) {
            // Merchant code comes from the stored store info; the other branch sends only the
            // order number.
            mPresenter.getOrderDetails(StoreHelper.instance(null).getStoreInfo().getMerchantCode(), orderNumber);
        } else {
            mPresenter.getOtherDayDetails(orderNumber);
        }
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initTitleBar() {

    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the top bar is padded by the status bar height and its height
            // grown by the same amount, so its content sits below the status bar without
            // shrinking.
            ViewGroup.LayoutParams layoutParamsTitle = mLlTop.getLayoutParams();
            int height = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, height, 0, 0);
            layoutParamsTitle.height += height;
        }
    }

    @Override
    protected IOrderDetailPresenter bindPresenter() {
        return new IOrderDetailPresenter(this);
    }

    @Override
    public void onGetOrderDetails(NormalOrderDetailBean bean) {
        if (bean != null) {
            PriceUtils.setMoneyText(tvMemberConsume, true, PriceUtils.getDeciaNumber(bean.getSumToPay()));
            PriceUtils.setMoneyText(tvActuallyPaid, true, PriceUtils.getDeciaNumber(bean.getSumPaid()));
            PriceUtils.setMoneyText(tvCount, true, "0");
            String orderDt = bean.getOrderDt();
            // A value shaped yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:ss, then the cut below
            // keeps the first 16 characters, yyyy-MM-dd HH:mm; shorter values show whole, and a
            // null date leaves the view unchanged.
            if (null != orderDt && orderDt.contains("T")) {
                orderDt = orderDt.replaceAll("T", " ");
            }
            if (orderDt != null) {
                tvOrderDate.setText(orderDt.length() > 16 ? orderDt.substring(0, 16) : orderDt);
            }
            tvOrderNum.setText(orderNumber);
            // A null or empty waiter name shows the placeholder "暂无".
            tvOrderPeople.setText(TextUtils.isEmpty(bean.waiterName) ? "暂无" : bean.waiterName);
            // A null item list leaves any earlier items on screen.
            if (bean.getMerchantOrderItemList() != null) {
                mBeanList.clear();
                mBeanList.addAll(bean.getMerchantOrderItemList());
                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onGetOtherDayDetails(NormalOrderDetailBean bean) {
        if (bean != null) {
            PriceUtils.setMoneyText(tvMemberConsume, true, PriceUtils.getDeciaNumber(bean.getSumToPay()));
            PriceUtils.setMoneyText(tvActuallyPaid, true, PriceUtils.getDeciaNumber(bean.getSumPaid()));
            PriceUtils.setMoneyText(tvCount, true, "0");
            String orderDate = bean.getOrderDt();
            // Here the date is epoch milliseconds as text, formatted to minutes; a non-numeric
            // value makes Long.valueOf throw NumberFormatException.
            if (!TextUtils.isEmpty(orderDate)) {
                orderDate = DateUtil.formatDateDefault(new Date(Long.valueOf(orderDate)), "yyyy-MM-dd HH:mm");
                tvOrderDate.setText(orderDate);
            }

            tvOrderNum.setText(orderNumber);
            tvOrderPeople.setText(TextUtils.isEmpty(bean.waiterName) ? "暂无" : bean.waiterName);
            // Reads the history item list, not getMerchantOrderItemList as the merchant path does.
            if (bean.getMerchantOrderItemHistoryList() != null) {
                mBeanList.clear();
                mBeanList.addAll(bean.getMerchantOrderItemHistoryList());
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
