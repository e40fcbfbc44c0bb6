/*
 * Shows an order confirmation screen for a table and turns the shopping cart into one order when
 * the user commits. The header is built from the current time and the table passed to start. The
 * list and total come from ShopCartManager, and commit builds a MerchantFastfoodOrder with one
 * item per cart entry and hands it to the presenter. A local OrderSucceedReceiver stays registered
 * from onCreate to onDestroy. This activity is its listener, and both callbacks close the screen,
 * one after opening IOrderCommittedActivity.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.util.NoScrollLinearLayoutManager;
import cn.lorrilia.aijia.newui.mine.assistant.book.receiver.OrderSucceedReceiver;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.bean.MerchantFastfoodOrder;
import cn.lorrilia.aijia.newui.mine.bean.MerchantFastfoodOrderItem;
import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class ICommitOrderActivity extends BaseMvpActivity<ICommitOrderPresenter> implements ICommitOrderContract.View, OrderSucceedReceiver.onOrderCommittedListener {
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_time_and_waiter)
    TextView tvOrderTimeAndWaiter;
    @BindView(R.id.tv_table)
    TextView tvTable;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_money_reduce)
    TextView tvMoneyReduce;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    private TableListBean tableListBean;
    private OrderSucceedReceiver orderSucceedReceiver;
    /**
     * A 24-hour date-time pattern used for the date line in the header.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every later step reads this table, so the activity must be opened with the "table" extra
        // that start sets.
        tableListBean = (TableListBean) getIntent().getSerializableExtra("table");

        // The receiver is registered here and unregistered in onDestroy, so it lives exactly as
        // long as the activity.
        orderSucceedReceiver = new OrderSucceedReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(orderSucceedReceiver, new IntentFilter(OrderSucceedReceiver.ACTION_ORDER_SUCCEED));

        super.onCreate(savedInstanceState);
    }

    /**
     * The table is read back with getSerializableExtra, so TableListBean must stay Serializable.
     */
    public static void start(Context context, TableListBean table) {
        Intent intent = new Intent(context, ICommitOrderActivity.class);
        intent.putExtra("table", table);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initStatusBar();

        long currentTimeMillis = System.currentTimeMillis();
        // The order number is this millisecond timestamp. tv_commit_order reads it back from this
        // label, so changing the label's prefix or format changes the number that is sent.
        tvOrderSn.setText(String.format("订单号：%s", currentTimeMillis));
        // The date uses the same timestamp as the order number, so the two always match. The
        // waiter is shown as 0.
        tvOrderTimeAndWaiter.setText(String.format("日　期：%s    服务员：%s", simpleDateFormat.format(new Date(currentTimeMillis)), 0));
        tvTable.setText(String.format("桌号：%s", tableListBean.getTableName()));
        tvPeopleNum.setText(String.format("人数：%s", tableListBean.orderPeopleCount));
        // Formatting the double with %s gives "￥0.0".
        tvMoneyReduce.setText(String.format("￥%s", 0.00D));

        double cartMoney = ShopCartManager.instance().getCartMoney();
        // String.valueOf prints the double as Java writes it: 12.5 shows "￥12.5" and 3 shows
        // "￥3.0".
        tvTotalMoney.setText(String.format("￥%s", String.valueOf(cartMoney)));

        List<ShopCartManager.CartBean> cartBeanList = ShopCartManager.instance().getList();
        // Each row shows the count as "x" followed by the number (e.g. "x2") next to the unit
        // price, not the line total.
        recyclerView.setAdapter(new BaseRecyclerViewAdapter<ShopCartManager.CartBean>(this, R.layout.item_order_goods_list, cartBeanList) {
            @Override
            protected void onBindData(ShopCartManager.CartBean item, Holder holder, int position) {
                holder.text(R.id.tv_title, item.goods.productName);
                holder.text(R.id.tv_num, String.format("x%s", item.num));
                holder.text(R.id.tv_money, String.format("￥%s", item.goods.normalPrice));
            }
        });
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void initStatusBar() {
        // From Lollipop on, the top bar gets top padding and extra height equal to the status bar
        // height. Its background then reaches under the status bar while its content stays below
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //让布局向上移动到状态栏，实现沉浸式
            ViewGroup.LayoutParams params = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            params.height += statusBarHeight;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_icommit_order;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected ICommitOrderPresenter bindPresenter() {
        return new ICommitOrderPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration made in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderSucceedReceiver);
        super.onDestroy();
    }

    @OnClick(R.id.tv_commit_order)
    void tv_commit_order() {
        // four-digit transaction number between 1000 and 9999
        double randomNumber = Math.random() * 9000 + 1000;
        // One transNo is shared by the order and all of its items.
        String transNo = String.valueOf((int) randomNumber);
        // Read back from the label set in initView without its "订单号：" prefix, so every item and
        // the order carry the same number.
        String orderSn = tvOrderSn.getText().toString().replace("订单号：", "");
        List<MerchantFastfoodOrderItem> orderItemList = new ArrayList<>();
        // The cart total is read once and used for both sumPaid and sumToPay.
        double money = ShopCartManager.instance().getCartMoney();

        // One order item per cart entry. An empty cart still yields an order, with an empty item
        // list.
        for (ShopCartManager.CartBean cartBean : ShopCartManager.instance().getList()) {
            GoodsListBean item = cartBean.goods;

            MerchantFastfoodOrderItem orderItem = new MerchantFastfoodOrderItem();
            orderItem.setOrderNumber(orderSn);
            orderItem.setProductCode(item.productCode);
            orderItem.setProductPrice(item.normalPrice);
            orderItem.setCategoryCode(item.categoryCode);
            orderItem.setCategoryName(item.categoryName);
            orderItem.setUnit(item.unit);
            orderItem.setNum((double) cartBean.num);
            orderItem.setNormalPrice(item.normalPrice);
            orderItem.setTableCode(tableListBean.getTableCode());
            orderItem.setTableName(tableListBean.getTableName());
            orderItem.setProductName(item.productName);
            orderItem.setPayPrice(item.normalPrice);
            // The line total is unit price times count, e.g. 12.5 × 3 = 37.5. Both totals are the
            // same because the discount flag is 0.
            orderItem.setSumConsume(cartBean.goods.normalPrice * cartBean.num);
            orderItem.setSumConsumePay(cartBean.goods.normalPrice * cartBean.num);
            orderItem.setIsDiscount(0);
            orderItem.setIsPresent(0);
            orderItem.setIsAdd(0);
            // Each item gets its own new Date, so its time can differ slightly from the order's
            // orderDt and from the header time.
            orderItem.setOrderTime(new Date());
            orderItem.setIsSend(1);
            orderItem.setIsPay(0);
            orderItem.setIsProduced(0);
            orderItem.setMerchantCode(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
            orderItem.setTransNo(transNo);
            orderItem.setStatus(1);
            // A fresh random UUID gives each item its own code.
            orderItem.setItemCode(UUID.randomUUID().toString());

            orderItemList.add(orderItem);
        }

        MerchantFastfoodOrder merchantFastfoodOrder = new MerchantFastfoodOrder();
        merchantFastfoodOrder.setOrderDt(new Date());
        merchantFastfoodOrder.setOrderNumber(orderSn);
        // An open table was never asked for a head count: null leaves the server's count.
        merchantFastfoodOrder.setPeopleCount(StringUtils.isEmpty(tableListBean.orderPeopleCount) ? null : Integer.valueOf(tableListBean.orderPeopleCount));
        // The order type, waiter name, source and sync status are fixed values on every order.
        merchantFastfoodOrder.orderType = "online";
        merchantFastfoodOrder.setSumPaid(money);
        // The waiter code is the phone number held by StoreHelper.
        merchantFastfoodOrder.setWaiterCode(StoreHelper.instance(null).getPhone());
        merchantFastfoodOrder.setWaiterName("App下单");
        merchantFastfoodOrder.setTableAreaCode(tableListBean.getTableAreaCode());
        merchantFastfoodOrder.tableAreaName = tableListBean.getTableAreaName();
        merchantFastfoodOrder.setTableCode(tableListBean.getTableCode());
        merchantFastfoodOrder.setTableName(tableListBean.getTableName());
        merchantFastfoodOrder.transNo = transNo;
        merchantFastfoodOrder.merchantOrderItemList = orderItemList;
        merchantFastfoodOrder.setMerchantCode(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
        merchantFastfoodOrder.setSumToPay(money);
        merchantFastfoodOrder.setSource("PAD");
        merchantFastfoodOrder.setSyncStatus(0);

        // The presenter receives this activity as the context. This method neither clears the cart
        // nor closes the screen.
        mPresenter.saveMerchantOrder(this, merchantFastfoodOrder);
    }

    @Override
    public void onOrderSucceed() {
        finish();
    }

    @Override
    public void onOrderCommitted() {
        IOrderCommittedActivity.start(this);
        finish();
    }
}
