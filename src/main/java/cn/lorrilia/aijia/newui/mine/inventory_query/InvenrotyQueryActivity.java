/*
 * Lets a merchant browse stock by category and edit a scanned product's stock and purchase price.
 * Categories are shown first from the StoreHelper cache, if any, and then requested from the
 * presenter. A non-empty reply is cached and rebuilds a category list linked to a ViewPager that
 * holds one GoodsListFragment per category. Scanning opens ScanActivity with request code 3000,
 * and the returned code is looked up through the presenter. A found product opens an edit dialog
 * whose confirm button calls updateStock. A successful save dismisses that dialog and posts
 * "refreshData" on the default EventBus.
 */
package cn.lorrilia.aijia.newui.mine.inventory_query;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.CommonFragmentPagerAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.base.BaseSingleChooseAdapter;
import cn.lorrilia.aijia.newui.home.ScanActivity;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.StockInBean;
import cn.lorrilia.aijia.widget.GoodsInfoDialog;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvenrotyQueryActivity extends BaseMvpActivity<InvenrotyQueryPresenter> implements InventotyContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_load_failed)
    LinearLayout llLoadFailed;
    @BindView(R.id.rv_goods_category)
    RecyclerView rvGoodsCategory;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Backs the category adapter. setAdapter refills this same list, so the adapter rows and the
     * fragment list share one order.
     */
    private ArrayList<GoodsCategoryBean> categoryBeans = new ArrayList<>();
    /**
     * Index i holds the fragment for categoryBeans.get(i), so a category's row position is also
     * its pager page.
     */
    List<GoodsListFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invenroty_query;
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitleBar() {

    }

    /**
     * Status 0 hides both overlays, 1 shows only the loading view, and any other value shows only
     * the failure view. For example, showStatusView(2) leaves loading INVISIBLE and load-failed
     * VISIBLE.
     */
    public void showStatusView(int status) {
        llLoadingView.setVisibility(status == 0 ? View.INVISIBLE : status == 1 ? View.VISIBLE : View.INVISIBLE);
        llLoadFailed.setVisibility(status == 0 ? View.INVISIBLE : status == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void initView() {
        initStatusBar();
    }

    private void initStatusBar() {
        // The top bar gets top padding equal to the status bar height and grows by the same
        // amount, so its content sits below the status bar at its original height. For example, a
        // 100 px bar under a 24 px status bar becomes 124 px tall with 24 px padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height = layoutParams.height + statusBarHeight;
        }
    }

    @Override
    protected void initData() {
        // Cached categories are shown at once, so the screen is usable before the network replies.
        // The request below runs in every case to refresh the cache.
        List<GoodsCategoryBean> productCategory = StoreHelper.instance(this).getProductCategory();
        if (productCategory != null && productCategory.size() > 0) {
            showStatusView(0);
            setAdapter(productCategory);
        }
        // A non-empty reply reaches onGetCategoryData, which rebuilds the adapter and pager and
        // replaces whatever was built from the cache.
        mPresenter.getCategoryData(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @Override
    protected InvenrotyQueryPresenter bindPresenter() {
        return new InvenrotyQueryPresenter(this);
    }

    @Override
    public void onGetCategoryData(ArrayList<GoodsCategoryBean> list) {
        // A null or empty reply leaves the current screen and the cache untouched.
        if (list == null || list.size() == 0) return;
        StoreHelper.instance(this).saveProductCategory(list);
        setAdapter(list);
    }

    private void setAdapter(List<GoodsCategoryBean> list) {
        // There is data to show, so both overlays are hidden.
        showStatusView(0);
        categoryBeans.clear();
        categoryBeans.addAll(list);
        // The selected row gets colorPrimary text on a light background. Other rows get grey text
        // and background colour 0, which is fully transparent. The colours are resolved once per
        // adapter.
        BaseSingleChooseAdapter<GoodsCategoryBean> adapter = new BaseSingleChooseAdapter<GoodsCategoryBean>(
                InvenrotyQueryActivity.this, R.layout.item_goods_category_list, categoryBeans) {
            int selectedColor = ContextCompat.getColor(InvenrotyQueryActivity.this, R.color.colorPrimary);
            int normalColor = Color.parseColor("#555555");
            int itemSelectedColor = Color.parseColor("#fdfdfd");

            @Override
            protected void onBindData(GoodsCategoryBean goodsType, BaseRecyclerViewAdapter.Holder holder, int position) {
                ((TextView) holder.findViewById(R.id.tv_title)).setTextColor(
                        getSelectedPosition() == position ? selectedColor : normalColor);
                holder.itemView.setBackgroundColor(getSelectedPosition() == position ? itemSelectedColor : 0);
                holder.text(R.id.tv_title, goodsType.getCategoryName());
            }
        };
        rvGoodsCategory.setAdapter(adapter);
       // Row 0 is preselected to match the pager's first page.
       adapter.setSelectedPosition(0);
        adapter.setOnItemSelectedListener(new BaseSingleChooseAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onItemReselected(int position) {
            }
        });
        rvGoodsCategory.setLayoutManager(new LinearLayoutManager(InvenrotyQueryActivity.this));
        // A new list is made on each call, so a rebuild from network data replaces the fragments
        // built from the cache instead of adding to them.
        fragments = new ArrayList<>();
        for (GoodsCategoryBean categoryBean :categoryBeans){
            fragments.add(GoodsListFragment.newInstance(categoryBean));
        }
         // The offscreen limit equals the category count, so every page's fragment stays alive.
         // With 5 categories, all 5 are kept.
         viewPager.setOffscreenPageLimit(fragments.size());
         viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    public void onLoadDataFailed() {
        // On failure, a non-empty cache means the pager already shows data, so only the overlays
        // are hidden. With nothing cached, status 2 shows the failure view.
        List<GoodsCategoryBean> productCategory = StoreHelper.instance(this).getProductCategory();
        if (productCategory != null && productCategory.size() > 0) {
            showStatusView(0);
        } else {
            showStatusView(2);
        }
    }

    @OnClick(R.id.ll_scan)
    void ll_scan() {
        // The request code 3000 must match the check in onActivityResult.
        ScanActivity.start(this, "goods", 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3000) {
            Log.d("TAG", "onActivityResult: 33333333333333");
            if (data != null) {
                // The scanned code arrives in the "url" extra. A missing or empty value makes no
                // request.
                String twoCode = data.getStringExtra("url");
                if (!TextUtils.isEmpty(twoCode)) {
                    mPresenter.queryScanProduct(StoreHelper.instance(this).getStoreInfo().getMerchantCode(),
                            twoCode);

                }
            }
        }
    }

    @Override
    public void onScanProductSuccess(StockInBean result) {
        // A null result means no product matched, and the else branch reports it with a toast.
        if (result != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_dialog_edit, null);
            TextView tv_bar_code = view.findViewById(R.id.tv_bar_code);
            TextView tvProductName = view.findViewById(R.id.tv_product_name);
            final EditText et_currt_stock = view.findViewById(R.id.et_currt_stock);
            final EditText etPurchasePrice = view.findViewById(R.id.et_purchase_price);
            final ImageView ivClearStock = view.findViewById(R.id.imgClearStock);
            final ImageView ivClearPurchasePrice = view.findViewById(R.id.imgClearPurchasePrice);
            tv_bar_code.setText(result.getProductCode());
            tvProductName.setText(result.getProductName());
            KeyboardUtils.hideSoftInputByToggle(this);
            et_currt_stock.requestFocus();
            // Each text change moves the cursor to the end, so the prefilled stock is edited from
            // its last digit.
            et_currt_stock.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    et_currt_stock.setSelection(et_currt_stock.getText().length());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The stock field is filled after the watcher is added, so the prefill also puts the
            // cursor at the end.
            et_currt_stock.setText(String.valueOf(result.getStock()));
            etPurchasePrice.setText(String.valueOf(result.getPurchasePrice()));
            // Each clear icon is visible only while its own field has focus.
            et_currt_stock.setOnFocusChangeListener((v, hasFocus) -> {
                ivClearStock.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            });
            etPurchasePrice.setOnFocusChangeListener((v, hasFocus) -> {
                ivClearPurchasePrice.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            });

            ivClearStock.setOnClickListener(v -> {
                et_currt_stock.setText("");
            });
            ivClearPurchasePrice.setOnClickListener(v -> {
                etPurchasePrice.setText("");
            });

            goodsInfoDialog = new GoodsInfoDialog.Builder(this).setView(view)
                    .setOnPositiveListener(dialog -> {
                        String stock = et_currt_stock.getText().toString();
                        String purchasePrice = etPurchasePrice.getText().toString();
                        if (TextUtils.isEmpty(stock)) {
                            ToastUtils.showLong("请输入商品库存数量");
                            return;
                        }
                        mPresenter.updateStock(StoreHelper.instance(this).getStoreInfo().getMerchantCode(),
                                result.getProductCode(),
                                purchasePrice, stock);
                        KeyboardUtils.hideSoftInputByToggle(this);
                    }).create();
            goodsInfoDialog.show();
        }else {
            com.hjq.toast.ToastUtils.show("没有此商品");
        }
    }

    /**
     * Holds the latest edit dialog so onUpdateStoce can dismiss it; each scan replaces it.
     */
    private GoodsInfoDialog goodsInfoDialog;

    @Override
    public void onScanProductFailed(String err) {
        com.hjq.toast.ToastUtils.show(err);
    }

    @Override
    public void onUpdateStoce(String msg) {
        // This runs after a successful save: the dialog closes, the message is toasted, and
        // "refreshData" is posted for any EventBus subscriber.
        goodsInfoDialog.dismiss();
        com.hjq.toast.ToastUtils.show(msg);
        EventBus.getDefault().post("refreshData");
    }

    @Override
    public void onUpdateFailed(String errmsg) {
        // On failure the dialog stays open, so the entered values can be submitted again.
        com.hjq.toast.ToastUtils.show(errmsg);
    }


}
