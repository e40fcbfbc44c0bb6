/*
 * Drives the stock-in screen. On start it asks the presenter for the merchant's last bill and
 * fills the list, supplier, handler and totals from it. Rows are added either by scanning a
 * barcode and confirming quantity and price in a dialog, or by picking goods on another screen;
 * each new row goes through mergeList, and every change recomputes the row count and grand total
 * at the bottom. Saving sends the whole list and then reloads the bill, which is how enterBillCode
 * gets set. The purchase button stays grey and unclickable until that code exists, and a
 * successful audit clears everything back to empty.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.newui.home.ScanActivity;
import cn.lorrilia.aijia.newui.mine.bean.StockInBean;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.add.StockAddGoodActivity;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.aijia.widget.GoodsInfoDialog;
import cn.lorrilia.aijia.widget.PurchaseTipDialog;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 入库 Activity
public class StockInActivity extends BaseMvpActivity<StockInPresenter> implements StockInContract.View {

    /**
     * Views below are assigned by StockInActivity_ViewBinding, which throws if any of these ids is
     * missing from the layout.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.et_supplier)
    EditText et_supplier;
    @BindView(R.id.et_manager)
    EditText et_manager;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_single_price)
    TextView tv_single_price;
    @BindView(R.id.tv_draft)
    TextView tv_draft; // 保存
    @BindView(R.id.tv_purchase)
    TextView tv_purchase; // 进货
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    /**
     * Request code for ScanActivity; its result carries the scanned text in the "url" extra.
     */
    public static final int REQUEST_CODE_SCAN_QR_CODE = 3000;
    /**
     * Request code for StockAddGoodActivity; its result is used only when it also comes back with
     * RESULT_CODE_BACK_GOOD and a "goodList" extra.
     */
    public static final int REQUEST_CODE_ADD_GOOD = 5000;
    public static final int RESULT_CODE_BACK_GOOD = 6000;

    /**
     * Rows on screen and the detail list sent on save; the adapter holds this same list, so every
     * change must be followed by notifyDataSetChanged and a totals update.
     */
    private List<StockInBean> stockInBeanList = new ArrayList<>();
    private BaseRecyclerViewAdapter<StockInBean> scanAdapter;
    /**
     * Code of the bill taken from the last-bill query; null or empty keeps the purchase button
     * disabled, and it is emptied after a successful audit.
     */
    private String enterBillCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_in;
    }

    @Override
    protected StockInPresenter bindPresenter() {
        return new StockInPresenter(this);
    }

    @Override
    protected void initView() {
        // Starts from an empty list; the server's last bill is loaded later in initData.
        stockInBeanList.clear();
        initStatusBar();
        initAdapter();
    }

    /**
     * On API 21 and up, pushes ll_top's content below the status bar: the top padding is the
     * status bar height and the stored height grows by the same amount, so a height of 48 with a
     * 24-pixel status bar becomes 72.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            ll_top.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height = layoutParams.height + statusBarHeight; // ll_top 附加 StatusBar 高度
        }
    }

    /**
     * Each row shows expected stock as current stock plus purchase quantity, so stock 10 with
     * quantity 5 shows 15, and a row total of quantity times unit price, 5 × 2.5 = 12.5, formatted
     * by PriceUtils.getDeciaNumber.
     */
    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        scanAdapter = new BaseRecyclerViewAdapter<StockInBean>(this, R.layout.item_scan_adapter, stockInBeanList) {
            @Override
            protected void onBindData(StockInBean item, Holder holder, int position) {
                holder.text(R.id.tv_code, item.getProductCode()); // 商品条码
                holder.text(R.id.tv_stock_in_num, String.valueOf(item.getStock())); // 当前库存
                holder.text(R.id.tv_product_name, item.getProductName());
                holder.text(R.id.tv_stock_in_hou_num, String.valueOf(item.getNum() + item.getStock())); // 预计库存
                holder.text(R.id.tv_all_num, String.valueOf(item.getNum()));  // 进货数
                holder.text(R.id.tv_jin_price, String.valueOf(item.getPurchasePrice())); // 进货单价
                double result = item.getNum() * item.getPurchasePrice();
                TextView textView = (TextView)holder.findViewById(R.id.tv_all_money); // 合计
                PriceUtils.setMoneyText(textView, true, PriceUtils.getDeciaNumber(result));
                // Delete removes the row from the shared list, redraws the whole list and
                // refreshes the totals or empty state through showStatus.
                holder.click(R.id.flDelete, v -> {
                    stockInBeanList.remove(position);
                    scanAdapter.notifyDataSetChanged();
                    showStatus();
                });
            }
        };
        recyclerView.setAdapter(scanAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        // The total starts at zero and the purchase button grey, because enterBillCode is still
        // unset, until the last-bill query answers in onQueryDataSuccess.
        PriceUtils.setMoneyText(tv_single_price, true, "0");
        showGrey();
        mPresenter.queryData(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @OnClick({R.id.ll_add_goods, R.id.ll_scan_goods, R.id.tv_draft, R.id.tv_purchase})
    public void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_add_goods:
                Intent intent = new Intent(this, StockAddGoodActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD_GOOD);
                break;
            case R.id.ll_scan_goods:
                Intent scanIntent = new Intent(this, ScanActivity.class);
                scanIntent.putExtra("from", "goods");
                startActivityForResult(scanIntent, REQUEST_CODE_SCAN_QR_CODE);
                break;
            case R.id.tv_draft:
                // 保存
                if (stockInBeanList.size() == 0) {
                    ToastUtils.show("暂无数据");
                    return;
                }
                // Supplier and handler are sent exactly as typed, empty strings included; the
                // store code and name come from StoreHelper.
                String supplier = et_supplier.getText().toString();
                String manager = et_manager.getText().toString();
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("companyCode", StoreHelper.instance(this).getStoreInfo().getMerchantCode());
                paramsMap.put("companyName", StoreHelper.instance(this).getStoreInfo().getMerchantName());
                paramsMap.put("contactOrganName", supplier);
                paramsMap.put("hander", manager);
                // enterBillCode is included only once a bill has been loaded; on a first save the
                // key is absent from the map.
                if (!TextUtils.isEmpty(enterBillCode))
                    paramsMap.put("enterBillCode", enterBillCode);
                paramsMap.put("purchaseEnterBillDetailList", stockInBeanList);

                // Nothing is sent until the user confirms; the loading indicator is hidden again
                // in onSaveSuccess or onSaveFailed.
                new AlertDialog.Builder(StockInActivity.this)
                        .setTitle("提示")
                        .setMessage("是否保存")
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            showLoading();
                            mPresenter.saveStockIn(paramsMap);

                        })
                        .setNegativeButton("取消", (dialog, which) -> {
                            dialog.dismiss();
                        }).show();

                break;
            case R.id.tv_purchase:
                // 进货
                PurchaseTipDialog.Builder builder = new PurchaseTipDialog.Builder(this);
                // The purchase request sends only the store and enterBillCode, not the rows on
                // screen, so it covers the bill as last saved; the button reacts only once
                // showGrey has seen a code.
                builder.setOnPositiveListener(() -> {
                    showLoading();
                    mPresenter.purchase(StoreHelper.instance(this).getStoreInfo().getMerchantCode(), StoreHelper.instance(this).getStoreInfo().getMerchantName(), enterBillCode);
                }).create().show();

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 查看请求码，相同即为同一个请求
        if (requestCode == REQUEST_CODE_SCAN_QR_CODE) {
            Log.d("TAG", "onActivityResult: 33333333333333");
            // A missing intent or empty text is ignored; otherwise the presenter looks up the
            // product and answers in onScanProductSuccess or onScanProductFailed.
            if (data != null) {
                String barCode = data.getStringExtra("url");
                if (!TextUtils.isEmpty(barCode)) {
                    mPresenter.queryScanProduct(StoreHelper.instance(this).getStoreInfo().getMerchantCode(), barCode);
                }
            }
        } else if (REQUEST_CODE_ADD_GOOD == requestCode && RESULT_CODE_BACK_GOOD == resultCode) {
            // Each picked good is merged in turn, and the totals are recomputed once after the
            // loop.
            if (data != null) {
                List<StockInBean> goodList = (List<StockInBean>) data.getSerializableExtra("goodList");
                if (goodList != null && goodList.size() > 0) {
                    for (StockInBean stockInBean : goodList) {
                        mergeList(stockInBean);
                    }
                    setBasePrice();
                }
            }
        }
    }

    /**
     * Shows the scanned product's code, name, stock and prices in a dialog; confirming reads back
     * the quantity and purchase price the user entered.
     */
    @Override
    public void onScanProductSuccess(StockInBean bean) {
        // 弹框确定商品信息
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_goods_info, null);
        ((TextView) view.findViewById(R.id.tv_bar_code)).setText(bean.getProductCode());
        ((TextView) view.findViewById(R.id.tv_product_name)).setText(bean.getProductName());
        ((TextView) view.findViewById(R.id.tv_currt_stock)).setText(String.valueOf(bean.getStock()));
        EditText etPurchaseNumber = view.findViewById(R.id.et_purchase_number);
        EditText etPurchasePrice = view.findViewById(R.id.et_purchase_price);
        etPurchasePrice.setText(bean.getPurchasePrice()+"");
        ((EditText)view.findViewById(R.id.etSalePrice)).setText(bean.getSalePrice()+"");
        new GoodsInfoDialog.Builder(this)
                .setView(view)
                .setOnPositiveListener(d -> {
                    String purchaseNumber = etPurchaseNumber.getText().toString();
                    String purchasePrice = etPurchasePrice.getText().toString();
                    // Both fields must be non-empty, otherwise a toast is shown and the dialog
                    // stays open; the quantity is parsed as an integer and the price as a double.
                    if (TextUtils.isEmpty(purchaseNumber)) {
                        com.blankj.utilcode.util.ToastUtils.showLong("请输入进货数量");
                        return;
                    }
                    if (TextUtils.isEmpty(purchasePrice)) {
                        com.blankj.utilcode.util.ToastUtils.showLong("请输入进货价");
                        return;
                    }
                    KeyboardUtils.hideSoftInputByToggle(this);
                    if (!TextUtils.isEmpty(purchasePrice))
                        bean.setPurchasePrice(Double.valueOf(purchasePrice)); // 进货单价
                    else
                        bean.setPurchasePrice(0.0);
                    if (!TextUtils.isEmpty(purchaseNumber))
                        bean.setNum(Integer.valueOf(purchaseNumber)); // 进货数量
                    else
                        bean.setNum(0d);
                    // remainStockNum starts at the current stock, so when mergeList folds this
                    // scan into an existing row, the two remaining-stock values are added
                    // together.
                    bean.setRemainStockNum(bean.getStock());
                    // The row is added or merged, then totals are refreshed before the dialog
                    // closes.
                    mergeList(bean);
                    setBasePrice();
                    d.dismiss();
                })
                .show();
    }

    /**
     * 设置底部底价，合计
     */
    private void setBasePrice() {
        // Sums quantity times unit price over all rows, so rows of 2 × 1.5 and 3 × 4.0 give 15.0;
        // the count label shows the number of rows, here 2, not the number of units.
        int size = stockInBeanList.size(); // 合计
        double amount = 0;
        if (size > 0) {
            for (StockInBean stockInBean : stockInBeanList) {
                amount += stockInBean.getNum() * stockInBean.getPurchasePrice();
            }
        }
        tv_all_price.setText("合计：" + stockInBeanList.size()); // 合计
        PriceUtils.setMoneyText(tv_single_price, true, PriceUtils.getDeciaNumber(amount));
    }

    /**
     * 合并 list
     * @param stockInBean
     */
    private void mergeList(StockInBean stockInBean) {
        // contains and indexOf use StockInBean.equals, so that class's equality decides whether a
        // row merges. On a match the quantities add (existing 2 plus new 3 gives 5), remaining
        // stock adds too, and the purchase price is replaced by the newer one.
        if (stockInBeanList != null && stockInBeanList.size() > 0) {
            if (stockInBeanList.contains(stockInBean)) {
                int position = stockInBeanList.indexOf(stockInBean);
                // 已经包含该实体
                StockInBean bean = stockInBeanList.get(position);
                bean.setNum(stockInBean.getNum() + bean.getNum()); // 扫码数量累加
                bean.setRemainStockNum(stockInBean.getRemainStockNum() + bean.getRemainStockNum());
                bean.setPurchasePrice(stockInBean.getPurchasePrice());
            } else {
                stockInBeanList.add(stockInBean);
            }
        } else {
            stockInBeanList.add(stockInBean);
        }
        // The adapter is told the whole list changed, and the empty view is hidden as soon as one
        // row exists.
        scanAdapter.notifyDataSetChanged();
        llEmptyView.setVisibility(stockInBeanList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onScanProductFailed(String message) {
        // A failed lookup leaves the rows untouched; the empty view reappears only if there are
        // none.
        llEmptyView.setVisibility(stockInBeanList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        com.blankj.utilcode.util.ToastUtils.showLong(message);
    }

    @Override
    public void onQueryDataSuccess(StockInBean bean) {
        // A null bill changes nothing. Otherwise the server's detail rows replace the local list,
        // and the supplier, handler, bill code and totals are taken from the bill, using the same
        // sum as setBasePrice.
        if (bean != null) {
            llEmptyView.setVisibility(bean.getPurchaseEnterBillDetailList().size() > 0 ? View.INVISIBLE : View.VISIBLE);
            stockInBeanList.clear();
            stockInBeanList.addAll(bean.getPurchaseEnterBillDetailList());
            scanAdapter.notifyDataSetChanged();
            enterBillCode = bean.getEnterBillCode(); // 需要保存入库的 code
            // Runs after enterBillCode is updated, so the purchase button follows the loaded bill.
            showGrey();
            et_supplier.setText(bean.getContactOrganName());
            et_manager.setText(bean.getHander());
            double amount = 0;
            for (StockInBean stockInBean : bean.getPurchaseEnterBillDetailList()) {
                amount += stockInBean.getNum() * stockInBean.getPurchasePrice();
            }
            tv_all_price.setText("合计：" + bean.getPurchaseEnterBillDetailList().size()); // 合计
            PriceUtils.setMoneyText(tv_single_price, true, PriceUtils.getDeciaNumber(amount));
        }
    }

    @Override
    public void onQueryFailed() {
        // Only the empty view changes; the list and the fields keep whatever they held.
        llEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveSuccess(StockInBean bean) {
        hideLoading();
        showDialog("保存成功");
        // Reloading the last bill after a save is what fills enterBillCode for a new bill and so
        // enables the purchase button.
        mPresenter.queryData(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @Override
    public void onSaveFailed() {
        hideLoading();
        showDialog("保存失败");
    }

    @Override
    public void onAuditSuccess(StockInBean bean) {
        // After a successful audit the form returns to its starting state: fields, totals and rows
        // are cleared, and enterBillCode is emptied so showGrey disables purchase again.
        hideLoading();
        showDialog("审核成功");
        et_supplier.setText("");
        et_manager.setText("");
        tv_all_price.setText("合计：0"); // 合计
        PriceUtils.setMoneyText(tv_single_price, true, PriceUtils.getDeciaNumber(0.0));
        enterBillCode = ""; // 需要保存入库的 code
        showGrey();
        stockInBeanList.clear();
        scanAdapter.notifyDataSetChanged();
        llEmptyView.setVisibility(stockInBeanList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onAuditFailed(String message) {
        hideLoading();
        showDialog(message);
    }

    /**
     * A plain message dialog; both buttons only dismiss it.
     */
    public void showDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    /**
     * enterBillCode 若为空灰色，不可点击
     */
    public void showGrey() {
        // Clickability and colour both follow enterBillCode: grey when it is null or empty, the
        // other colour otherwise.
        if (TextUtils.isEmpty(enterBillCode)) {
            tv_purchase.setClickable(false);
            tv_purchase.setBackgroundColor(Color.parseColor("#BFBFBF"));
        } else {
            tv_purchase.setClickable(true);
            tv_purchase.setBackgroundColor(Color.parseColor("#FFC22E"));
        }
    }

    /**
     * Used after a row is deleted: with rows left it recomputes through setBasePrice, otherwise it
     * shows the empty view and resets the count and the total to zero.
     */
    public void showStatus() {
        if (stockInBeanList.size() > 0) {
            setBasePrice();
        } else {
            llEmptyView.setVisibility(View.VISIBLE);
            tv_all_price.setText("合计：0"); // 合计
            PriceUtils.setMoneyText(tv_single_price, true, "0");
        }
    }
}
