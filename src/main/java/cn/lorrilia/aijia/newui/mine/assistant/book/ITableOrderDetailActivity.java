/*
 * Shows the details of one table's current order. The table arrives as a serializable intent
 * extra. If it has a current order number, the presenter fetches the order and onGetOrderDetails
 * fills in the labels, the total and the item list. A local receiver, registered for the life of
 * the screen, closes it when an order-succeeded broadcast arrives.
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

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.util.NoScrollLinearLayoutManager;
import cn.lorrilia.aijia.newui.mine.assistant.book.receiver.OrderSucceedReceiver;
import cn.lorrilia.aijia.newui.mine.bean.OrderDetailBean;
import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.aijia.utils.DateHelper;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

import java.math.BigDecimal;
import java.util.List;

/*
*  餐桌订单详情页
* */
public class ITableOrderDetailActivity extends BaseMvpActivity<ITableOrderDetailPresenter> implements ITableOrderDetailContract.View, OrderSucceedReceiver.onOrderCommittedListener {

    /**
     * The bean is stored under the key "table", which onCreate reads back, so TableListBean must
     * be Serializable.
     */
    public static void start(Context context,TableListBean tableListBean) {
        Intent intent = new Intent(context, ITableOrderDetailActivity.class);
        intent.putExtra("table",tableListBean);
        context.startActivity(intent);
    }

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
    @BindView(R.id.tv_money_reduce)
    TextView tvMoneyReduce;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TableListBean tableListBean;
    private OrderSucceedReceiver orderSucceedReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is already set while the base class's creation
        // code runs.
        tableListBean = (TableListBean) getIntent().getSerializableExtra("table");
        orderSucceedReceiver = new OrderSucceedReceiver(this);
        // Registered here and unregistered in onDestroy, so the receiver's reference to this
        // activity lasts only as long as the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(orderSucceedReceiver, new IntentFilter(OrderSucceedReceiver.ACTION_ORDER_SUCCEED));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderSucceedReceiver);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_itable_order_detail;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        initStatusBar();
        // These label-only placeholders stay on screen when there is no current order number or
        // the request fails.
        tvOrderSn.setText("订单号：");
        tvOrderTimeAndWaiter.setText("日　期：    服务员：");
        tvTable.setText("桌号：");
        tvPeopleNum.setText("人数");

        // With no current order number, no request is made at all.
        if(tableListBean.getCurrOrderNumber()!=null){
            mPresenter.getOrderDetails(StoreHelper.instance(this).getStoreInfo().getMerchantCode(),tableListBean.getCurrOrderNumber());
        }
    }

    @Override
    protected void initData() {

    }

    private void initStatusBar() {
        // Below Lollipop the bar is left at its layout size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //更改状态栏高度
            ViewGroup.LayoutParams params = mLlTop.getLayoutParams();
            int statusHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusHeight, 0, 0);
            // Padding and height grow by the same amount, so the bar's content keeps its size
            // below the status bar. For example, a 48 px bar with a 24 px status bar becomes 72 px
            // with 24 px top padding.
            params.height += statusHeight;
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected ITableOrderDetailPresenter bindPresenter() {
        return new ITableOrderDetailPresenter(this);
    }

    @Override
    public void onOrderSucceed() {
       // Called by the receiver when the order-succeeded broadcast arrives.
       finish();
    }

    @Override
    public void onGetOrderDetails(OrderDetailBean orderDetailBean) {

        tvOrderSn.setText(String.format("订单号：%s",tableListBean.getCurrOrderNumber()));
        // The waiter field shows the phone stored in StoreHelper, not a value taken from the
        // order.
        tvOrderTimeAndWaiter.setText(String.format("日　期：%s\n服务员：%s", DateHelper.replaceT(orderDetailBean.orderDt),StoreHelper.instance(this).getPhone()));
        tvTable.setText(String.format("桌号：%s",tableListBean.getTableName()));
        // A null people count prints as an empty value instead of the text "null".
        tvPeopleNum.setText(String.format("人数：%s",tableListBean.orderPeopleCount==null?"":tableListBean.orderPeopleCount));
        // This sumPaid total is what stays shown when the order has no items.
        tvTotalMoney.setText(String.format("￥%s",String.valueOf(orderDetailBean.sumPaid)));

        List<OrderDetailBean.MerchantOrderItemListBean> productList = orderDetailBean.merchantOrderItemList;
        // Without items the method stops here, so no adapter is set and the list stays empty.
        if(productList==null || productList.size()==0){
            return;
        }
        // The total is rebuilt from each item's price times quantity and replaces the sumPaid
        // text. Each BigDecimal is built from the value's string form. Example: 12.5 x 2 and 3.0 x
        // 1 give 25.0 + 3.0, shown as ￥28.0.
        BigDecimal bigDecimal = new BigDecimal("0.0");
        for (OrderDetailBean.MerchantOrderItemListBean item : productList) {
            bigDecimal = bigDecimal.add(new BigDecimal(item.normalPrice+"").multiply(new BigDecimal(item.num+"")));
        }
        tvTotalMoney.setText(String.format("￥%s",String.valueOf(bigDecimal.doubleValue())));
        // Each row shows the product name, its quantity as x followed by the number, and its unit
        // price.
        recyclerView.setAdapter(new BaseRecyclerViewAdapter<OrderDetailBean.MerchantOrderItemListBean>(this,R.layout.item_order_goods_list,productList) {
            @Override
            protected void onBindData(OrderDetailBean.MerchantOrderItemListBean itemBean, Holder holder, int position) {
                holder.text(R.id.tv_title,itemBean.productName);
                holder.text(R.id.tv_num,String.format("x%s",itemBean.num));
                holder.text(R.id.tv_money,String.format("￥%s",itemBean.normalPrice));
            }
        });
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));
    }
}
