/*
 * Searches the store's goods by name, lets the user enter a purchase quantity and price for chosen
 * goods, and sends the chosen list back to the screen that opened it. A search from the keyboard
 * or the search icon goes through the presenter with the merchant code read in initView, and the
 * results come back through onQuerySucccess or onQueryFailed into listBeans. Tapping a row opens
 * editStock, which builds a StockInBean and adds it to selectedList. The bottom dialog edits and
 * deletes entries in that same list, and either confirm button returns it under the extra key
 * "goodList" with result code 6000.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.add;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.bean.StockInBean;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.StockInActivity;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.aijia.widget.GoodsInfoDialog;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.utils.AnimatorHelper;

public class StockAddGoodActivity extends BaseMvpActivity<StockAddGoodPresenter> implements StockAddGoodContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    /**
     * Filled from the stored store info in initView and sent with every search, so searches depend
     * on initView having run first.
     */
    private String merchantCode;
    /**
     * Backing list of goodAdapter; query results replace its contents in place, so the adapter
     * keeps pointing at the same list object.
     */
    private List<GoodsListBean> listBeans = new ArrayList<>();
    private BaseRecyclerViewAdapter<GoodsListBean> goodAdapter;
    /**
     * Goods picked with their purchase quantity and price. The selection dialog's adapter, both
     * counters and the result intent all read this one list, so a change in any of them shows up
     * in the others.
     */
    private List<StockInBean> selectedList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_add_good;
    }

    @Override
    protected void initView() {
        // Starts visible because no search has run yet.
        llEmptyView.setVisibility(View.VISIBLE);
        merchantCode = StoreHelper.instance(this).getStoreInfo().getMerchantCode();
        initStatusBar();
    }

    @Override
    protected void initData() {
        // Each row shows the cover, name, stock and price of one search result, and tapping the
        // row opens the purchase dialog for that bean.
        goodAdapter = new BaseRecyclerViewAdapter<GoodsListBean>(this, R.layout.item_goods_manage_list, listBeans) {

            @Override
            protected void onBindData(GoodsListBean bean, Holder holder, int len) {
                super.onBindData(bean, holder, len);
                holder.image(R.id.iv_cover, bean.smallImg);
                holder.text(R.id.tv_title, bean.productName);
                holder.text(R.id.tv_inventory, String.format("库存：%s", bean.stock));
                PriceUtils.setMoneyText((TextView) holder.findViewById(R.id.tv_price), true, PriceUtils.getDeciaNumber(bean.normalPrice));
                holder.itemView.setOnClickListener(v -> editStock(bean));

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(goodAdapter);
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void initListener() {
        // The keyboard's search action runs the same empty check and search as the search icon.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (StringUtils.isEmpty(etSearch.getText().toString())) {
                    ToastUtils.showLong("请输入商品名称");
                } else {
                    mPresenter.searchGood(merchantCode, etSearch.getText().toString());
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search starts.
            return false;
        });
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected StockAddGoodPresenter bindPresenter() {
        return new StockAddGoodPresenter(this);
    }

    /**
     * 沉侵式处理
     */
    private void initStatusBar() {
        // Only on API 21 and above. The top bar gets top padding equal to the status bar height,
        // and its height grows by the same amount so its content keeps its old height; for
        // example, a 150 px bar with a 72 px status bar becomes 222 px with 72 px of padding.
        if (Build.VERSION.SDK_INT >= 21) {
            ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
            //状态栏高度
            int statusBarHeight = BarUtils.getStatusBarHeight();
            ll_top.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    /**
     * All three clicks arrive here through the debouncing listeners set up by the binding class.
     */
    @OnClick({R.id.imgSearch, R.id.tvSelected, R.id.tvSelectOk})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgSearch:
                String keyWork = etSearch.getText().toString();
                if (StringUtils.isEmpty(keyWork)) {
                    ToastUtils.showLong("请输入商品名称");
                } else {
                    mPresenter.searchGood(merchantCode, keyWork);
                }
                break;
            case R.id.tvSelectOk:
                // Unlike tvSelected, this button has no size check, so an empty selection can also
                // be returned.
                Intent intent = new Intent(this, StockInActivity.class);
                // ArrayList implements Serializable, so the whole list goes into the extra; the
                // opener reads it under "goodList" when the result code is 6000.
                intent.putExtra("goodList", (Serializable) selectedList);
                setResult(6000, intent);
                finish();
                break;
            case R.id.tvSelected:
                // With nothing selected, the selection dialog is not opened at all.
                if (selectedList.size() == 0) {
                    return;
                }
                showSelectedDialog();
                break;
        }
    }

    /**
     * Shows the selection as a bottom sheet that the back key cannot close. tvAgainAdd only closes
     * the sheet and keeps the selection, while tvSelectOk returns the list exactly like the main
     * screen's button.
     */
    private void showSelectedDialog() {
        AnyLayer.dialog(this)
                .backgroundDimDefault()
                .cancelableOnClickKeyBack(false)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .contentView(R.layout.item_selected_view)
                .bindData(layer -> {
                    TextView tvSelectOk;
                    RecyclerView recyclerView;
                    tvSelectOk = layer.getView(R.id.tvSelectOk);
                    recyclerView = layer.getView(R.id.recyclerView);
                    setAdapter(recyclerView, tvSelectOk);
                })
                .onClick((layer, view) -> {
                    switch (view.getId()) {
                        case R.id.tvAgainAdd:
                            layer.dismiss();
                            break;

                        case R.id.tvSelectOk:
                            layer.dismiss();
                            Intent intent = new Intent(this, StockInActivity.class);
                            intent.putExtra("goodList", (Serializable) selectedList);
                            setResult(6000, intent);
                            finish();
                            break;
                    }
                }, R.id.tvAgainAdd, R.id.tvSelectOk)
                .show();
    }

    /**
     * The adapter is built over selectedList itself, so quantity changes and deletions made in the
     * sheet change the list that is later returned.
     */
    private void setAdapter(RecyclerView recyclerView, TextView tvSelectOk) {
        tvSelectOk.setText("选好了(" + selectedList.size() + ")");
        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter<StockInBean>(this, R.layout.item_show_list_view, selectedList) {

            @Override
            protected void onBindData(StockInBean bean, Holder holder, int len) {
                super.onBindData(bean, holder, len);
                holder.text(R.id.tv_product_name, bean.getProductName());
                holder.text(R.id.tv_stock, PriceUtils.getDeciaNumber(bean.getStock()));
                // The row's number view is captured once, so the plus and minus handlers update
                // its text directly without rebinding the row.
                TextView tvNumber = (TextView) holder.findViewById(R.id.tvNumber);
                tvNumber.setText(PriceUtils.getDeciaNumber(bean.getNum()));
                holder.click(R.id.flReduce, v -> {
                    // Minus does nothing at zero; otherwise both buttons change the quantity by
                    // one, for example 3 becomes 2 or 4.
                    if (bean.getNum() == 0) {
                        return;
                    }
                    bean.setNum(bean.getNum() - 1);
                    tvNumber.setText(PriceUtils.getDeciaNumber(bean.getNum()));
                });
                holder.click(R.id.flAdd, v -> {
                    bean.setNum(bean.getNum() + 1);
                    tvNumber.setText(PriceUtils.getDeciaNumber(bean.getNum()));
                });
                holder.click(R.id.imgDelete, v -> {
                    // Removes the entry at the index that onBindData received as len. It then
                    // refreshes the count on the sheet's button and on the main screen and rebinds
                    // every row.
                    selectedList.remove(len);
                    tvSelectOk.setText("选好了(" + selectedList.size() + ")");
                    tvSelected.setText("已选择(" + selectedList.size() + ")");
                    notifyDataSetChanged();
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onQuerySucccess(List<GoodsListBean> list) {
        // The keyboard is hidden only on success.
        KeyboardUtils.hideSoftInput(this);
        // The old results are cleared before the new ones are added, so a search shows only its
        // own results.
        listBeans.clear();
        listBeans.addAll(list);
        llEmptyView.setVisibility(listBeans.size() == 0 ? View.VISIBLE : View.GONE);
        goodAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryFailed(String message) {
        // On failure the previous results stay, and the empty view reflects whatever listBeans
        // still holds.
        llEmptyView.setVisibility(listBeans.size() == 0 ? View.VISIBLE : View.GONE);
        ToastUtils.showLong(message);
    }

    /**
     * Opens a dialog showing the product code, name and current stock, with inputs for the
     * purchase quantity and purchase price. The positive button closes the dialog only after both
     * inputs are filled in and the entry has been handled.
     */
    private void editStock(GoodsListBean data) {
        if (data != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_goods_info, null);
            ((TextView) view.findViewById(R.id.tv_bar_code)).setText(data.productCode);
            ((TextView) view.findViewById(R.id.tv_product_name)).setText(data.productName);
            ((TextView) view.findViewById(R.id.tv_currt_stock)).setText(String.valueOf(data.stock));
            EditText et_purchase_number = view.findViewById(R.id.et_purchase_number);
            EditText et_purchase_price = view.findViewById(R.id.et_purchase_price);
            new GoodsInfoDialog.Builder(this)
                    .setView(view)
                    .setOnPositiveListener(new GoodsInfoDialog.OnPositiveListener() {
                        @Override
                        public void onPositiveClick(GoodsInfoDialog dialog) {
                            String purchaseNumber = et_purchase_number.getText().toString();
                            String purchasePrice = et_purchase_price.getText().toString();
                            if (TextUtils.isEmpty(purchaseNumber)) {
                                ToastUtils.showLong("请输入进货数量");
                                return;
                            }
                            if (TextUtils.isEmpty(purchasePrice)) {
                                ToastUtils.showLong("请输入进货价");
                                return;
                            }
                            KeyboardUtils.hideSoftInputByToggle(StockAddGoodActivity.this);
                            StockInBean stockInBean = new StockInBean();
                            // Double.valueOf throws NumberFormatException on text it cannot parse,
                            // such as a lone "."; empty text has already been rejected above.
                            stockInBean.setPurchasePrice(Double.valueOf(purchasePrice));
                            stockInBean.setNum(Double.valueOf(purchaseNumber));
                            if (data != null) {
                                stockInBean.setProductName(data.productName);
                                stockInBean.setProductCode(data.productCode);
                                stockInBean.setStock(data.stock);
                                stockInBean.setId(data.id);
                            }
                            // Remaining stock starts out equal to the product's current stock.
                            stockInBean.setRemainStockNum(stockInBean.getStock());
                            if (selectedList.size() == 0) {
                                selectedList.add(stockInBean);
                            } else {
                                // Whether a second entry for the same product counts as already
                                // present depends on how StockInBean defines equals; only a bean
                                // that is not found gets added.
                                if (selectedList.contains(stockInBean)) {
                                    int index = selectedList.indexOf(stockInBean);
                                    StockInBean stockInBean1 = selectedList.get(index);
                                } else {
                                    selectedList.add(stockInBean);
                                }
                            }
                            // The main screen's counter shows the list size after the add, for
                            // example 2 after a second distinct product.
                            tvSelected.setText("已选择(" + selectedList.size() + ")");
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }
}
