/*
 * Shows the product lines of one purchase bill, whose code comes in as an intent extra, under a
 * header with the supplier and handler names from the same intent. initData fills the header and
 * asks the presenter for the lines. The presenter answers through onGetDetailsSuccess or
 * onGetDetailsFailed, which switch the loading, failed and empty panels. Success refills the
 * adapter's list, shows the row count and shows the sum of the rows' total prices.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query.details;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.newui.mine.bean.PurchaseQueryBean;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderQueryDetailsActivity extends BaseMvpActivity<PurchaseOrderQueryDetailsPresenter> implements PurchaseOrderQueryDetailsContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @BindView(R.id.ll_load_failed)
    LinearLayout ll_load_failed;
    @BindView(R.id.tv_supplier)
    TextView tv_supplier;
    @BindView(R.id.tv_manager)
    TextView tv_manager;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_single_price)
    TextView tv_single_price;
    /**
     * Built in initAdapter over dataList; each row shows code, name, quantities, purchase price
     * and a money-formatted total.
     */
    private BaseRecyclerViewAdapter<PurchaseQueryBean.DataBean> detailAdapter;
    /**
     * This list is handed to the adapter once and is never reassigned, so each load clears and
     * refills it in place.
     */
    private List<PurchaseQueryBean.DataBean> dataList = new ArrayList<>();
    /**
     * Read from the intent in initData and sent again with every retry.
     */
    private String enterBillCode;

    @Override
    protected PurchaseOrderQueryDetailsPresenter bindPresenter() {
        return new PurchaseOrderQueryDetailsPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_purchase_order_query_details;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initView() {
        initStatusBar();
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new BaseRecyclerViewAdapter<PurchaseQueryBean.DataBean>(this, R.layout.item_order_adapter, dataList) {
            @Override
            protected void onBindData(PurchaseQueryBean.DataBean data, Holder holder, int position) {
                super.onBindData(data, holder, position);
                holder.text(R.id.tv_code, data.getProductCode());
                holder.text(R.id.tv_product_name, data.getProductName());
                holder.text(R.id.tv_all_num, data.getNum());
                holder.text(R.id.tv_stock_in_num, data.getDuce());
                holder.text(R.id.tv_stock_in_hou_num, data.getRemainStockNum());
                holder.text(R.id.tv_jin_price, data.getPurchasePrice());
                String allPrice = data.getAllPrice();
                PriceUtils.setMoneyText(((TextView) holder.findViewById(R.id.tv_all_money)), true, allPrice);
            }
        };
        recyclerView.setAdapter(detailAdapter);
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pushes the header content below the status bar by adding the bar's height as top
            // padding and growing the header by the same amount. For example, a 120 px header with
            // a 63 px bar becomes 183 px, so the content keeps its height.
            ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            ll_top.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        enterBillCode = getIntent().getStringExtra("enterBillCode");
        String name = getIntent().getStringExtra("name");
        String hander = getIntent().getStringExtra("hander");
        tv_supplier.setText(name);
        tv_manager.setText(hander);
        // A zero total shows until the first successful load replaces it.
        PriceUtils.setMoneyText(tv_single_price, true, "0");
        getData();
    }

    private void getData() {
        mPresenter.getDetails(enterBillCode);
    }

    @OnClick(R.id.tv_click_to_retry)
    public void tv_click_to_retry() {
        // The loading panel comes back before the new request because only the success and failure
        // callbacks hide it.
        llLoadingView.setVisibility(View.VISIBLE);
        ll_load_failed.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void onGetDetailsSuccess(List<PurchaseQueryBean.DataBean> dataList) {
        llLoadingView.setVisibility(View.GONE);
        ll_load_failed.setVisibility(View.GONE);
        // The list is cleared and refilled rather than replaced, so the list given to the adapter
        // in initAdapter is the one notifyDataSetChanged redraws.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        detailAdapter.notifyDataSetChanged();
        // INVISIBLE rather than GONE when rows exist, so the empty panel keeps its layout space.
        ll_empty_view.setVisibility(this.dataList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        tv_all_price.setText("合计：" + this.dataList.size());
        // Sums each row's total and skips null or empty ones; totals "12.5", "" and "7" give 19.5,
        // which getDeciaNumber formats for the money text.
        double price = 0;
        for (PurchaseQueryBean.DataBean data : this.dataList) {
            if (!TextUtils.isEmpty(data.getAllPrice()))
            price += Double.valueOf(data.getAllPrice());
        }

        PriceUtils.setMoneyText(tv_single_price, true, PriceUtils.getDeciaNumber(price));
    }

    @Override
    public void onGetDetailsFailed() {
        // Only the failed panel with its retry text appears; the list keeps whatever rows it had
        // before.
        llLoadingView.setVisibility(View.GONE);
        ll_load_failed.setVisibility(View.VISIBLE);
    }
}
