/*
 * Shows the profit list for the current store with pull-to-refresh, load-more, a product search
 * box and a left-side category dialog, plus summary totals above the list. Every reload goes
 * through getData, which records the page; the presenter then calls onSuccess or onFailed, which
 * replace or append rows and recompute the totals. onCategorySuccess fills categoryBeanList and
 * categoryCode, and the dialog reads both to build, filter and highlight its rows. The request
 * sends tvType's text, not categoryCode, so categoryCode only drives the highlight.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.today;

import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.model.ProfitAnalysisBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class TodayProfitAnalysisActivity extends BaseMvpActivity<TodayProfitAnalysisPresenter> implements TodayProfitAnalysisContract.View {

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.ll_empty_view)
    LinearLayout ll_empty_view;
    @BindView(R.id.ll_load_failed)
    LinearLayout ll_load_failed;
    @BindView(R.id.ll_loading_view)
    LinearLayout ll_loading_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_click_to_retry)
    TextView tv_click_to_retry;

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etTypeName)
    EditText etTypeName;

    @BindView(R.id.tvSalePrice)
    TextView tvSalePrice;
    @BindView(R.id.tvSaleCount)
    TextView tvSaleCount;
    @BindView(R.id.tvGrossProfitPrice)
    TextView tvGrossProfitPrice;
    @BindView(R.id.tvGrossProfitPer)
    TextView tvGrossProfitPer;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter is built over profitBeanList itself, so onSuccess changes that list in place and
     * then only has to call notifyDataSetChanged.
     */
    private BaseRecyclerViewAdapter<ProfitAnalysisBean> adapter;

    private List<ProfitAnalysisBean> profitBeanList = new ArrayList<>();
    /**
     * Holds the categories with a synthetic "全部" (all) entry at index 0. Each item's search flag
     * set to true means it is hidden in the dialog.
     */
    private List<GoodsCategoryBean> categoryBeanList = new ArrayList<>();
    /**
     * This is the last page requested, stepped back when a later page fails. onSuccess uses it to
     * decide whether to replace the list or append to it.
     */
    private int page;
    /**
     * Code of the selected category, used only to highlight a dialog row. It stays null until
     * categories load, then becomes "-1" for the "全部" entry.
     */
    private String categoryCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_today_profit_analysis;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initListener() {
        // Refresh always restarts at page 1, and load-more asks for the page after the last one
        // requested.
        refreshLayout.setOnRefreshListener(refreshLayout -> getData(1));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(page + 1));
        // The search key shows the loading view, hides the keyboard and reloads from page 1.
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        etTypeName.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                showLoading();
                KeyboardUtils.hideSoftInput(this);
                getData(1);
            }
            return false;
        });
    }

    @Override
    protected void initView() {
        initStatusBar();
    }

    /**
     * On API 21 and above, the top bar is padded by the status bar height and its height grows by
     * the same amount. For example, a 48 px bar with a 24 px status bar becomes 72 px with content
     * starting 24 px down.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            ll_top.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    @Override
    protected void initData() {
        // The adapter is created before the first getData so it exists by the time onSuccess
        // notifies it. The category request runs alongside and does not block the list.
        mPresenter.getCategoryData(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
        initAdapter();
        getData(1);
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the product name and six numbers formatted by PriceUtils.getDeciaNumber,
        // each with a Chinese label for quantity, sale price, cost price, sales amount, margin
        // rate and gross profit.
        adapter = new BaseRecyclerViewAdapter<ProfitAnalysisBean>(this, R.layout.adapter_profit_analysis, profitBeanList) {
            @Override
            protected void onBindData(ProfitAnalysisBean item, Holder holder, int position) {
                holder.text(R.id.tv_type_name, item.getProductName());
                holder.text(R.id.tv_sale_count, "销售数量：" + PriceUtils.getDeciaNumber(item.getNum()));
                holder.text(R.id.tv_sale_price, "销售价：" + PriceUtils.getDeciaNumber(item.getProductPrice()));
                holder.text(R.id.tv_jin_price, "进价：" + PriceUtils.getDeciaNumber(item.getCostAvgPrice()));
                holder.text(R.id.tv_sale_money, "销售额：" + PriceUtils.getDeciaNumber(item.getSumPrice()));
                holder.text(R.id.tv_profit_count, "毛利率：" + PriceUtils.getDeciaNumber(item.getGrossProfitRate()));
                holder.text(R.id.tv_profit_price, "毛利润：" + PriceUtils.getDeciaNumber(item.getGrossProfit()));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * The page is stored before the request so that onSuccess knows whether to replace or append,
     * and onFailed knows what to step back. When tvType reads "全部", the type is sent as "".
     * Example: type "全部" with search box "milk" sends type "" and "milk" in the categoryCode slot.
     */
    private void getData(int page) {
        this.page = page;
        mPresenter.getData(page, tvType.getText().toString().equals("全部") ? "" : tvType.getText().toString(), etTypeName.getText().toString(), StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    /**
     * Clicking llType opens a left-gravity dialog whose content is filled by setCategoryData each
     * time it is shown. The retry link reloads from page 1.
     */
    @OnClick({R.id.llType, R.id.tv_click_to_retry})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llType:
                AnyLayer.dialog(this)
                        .contentView(R.layout.item_profit_analysis_type)
                        .backgroundDimDefault()
                        .gravity(Gravity.LEFT)
                        .swipeDismiss(1)
                        .bindData(layer -> setCategoryData(layer))
                        .show();
                break;
            case R.id.tv_click_to_retry:
                getData(1);
                break;
        }
    }

    /**
     * Each time the dialog opens, any earlier dialog search is cleared so every category shows.
     * The store name and bound phone are filled in and the list is built. The dialog's own search
     * box then refilters by name and rebuilds the list.
     */
    private void setCategoryData(Layer layer) {
        TextView tvStoreName = layer.getView(R.id.tv_store_name);
        TextView tvPhone = layer.getView(R.id.tv_phone);
        EditText etType = layer.getView(R.id.etType);
        LinearLayout llContainer = layer.getView(R.id.llContainer);

        setCategorySearched("");
        tvStoreName.setText(StoreHelper.instance(this).getStoreInfo().getMerchantName());
        tvPhone.setText(String.format("绑定账号：%s", StoreHelper.instance(this).getPhone()));
        setList(llContainer, layer);

        etType.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                setCategorySearched(textView.getText().toString());
                setList(llContainer, layer);
            }
            return false;
        });
    }

    /**
     * Sets the hidden flag on each category. Empty text shows all. Otherwise a category stays
     * visible when its trimmed, lowercased name contains the lowercased text. Example: text "Fru"
     * keeps "Fruit " and hides "Veg". The search text itself is not trimmed.
     */
    private void setCategorySearched(String text) {
        if (categoryBeanList.size() > 0) {
            for (GoodsCategoryBean categoryBean : categoryBeanList) {
                if (StringUtils.isEmpty(text)) {
                    categoryBean.setSearch(false);
                } else if (categoryBean.getCategoryName().trim().toLowerCase().contains(text.toLowerCase())) {
                    categoryBean.setSearch(false);
                } else {
                    categoryBean.setSearch(true);
                }
            }
        }
    }

    /**
     * Clears the container and rebuilds it from categoryBeanList, skipping hidden items, so
     * repeated searches never stack duplicate rows.
     */
    private void setList(LinearLayout llContainer, Layer layer) {
        llContainer.removeAllViews();
        if (categoryBeanList.size() > 0) {
            for (GoodsCategoryBean categoryBean : categoryBeanList) {
                if (categoryBean.isSearch()) {
                    continue;
                }
                View view = LayoutInflater.from(this).inflate(R.layout.item_shop_type, null);
                TextView tvCategoryName = view.findViewById(R.id.tv_category_name);
                View viewTag = view.findViewById(R.id.viewTag);
                RelativeLayout rlItem = view.findViewById(R.id.rlItem);
                tvCategoryName.setText(categoryBean.getCategoryName());
                // categoryCode is non-null here because categoryBeanList has items only after
                // onCategorySuccess has set it. The selected row gets a visible tag and a gray
                // background, and every other row gets a white one.
                if (categoryCode.equals(categoryBean.getCategoryCode())) {
                    viewTag.setVisibility(View.VISIBLE);
                    rlItem.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                } else {
                    viewTag.setVisibility(View.INVISIBLE);
                    rlItem.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // Picking a row records its code, shows its name in tvType (which getData sends),
                // closes the dialog and reloads from page 1.
                rlItem.setOnClickListener(v -> {
                    categoryCode = categoryBean.getCategoryCode();
                    tvType.setText(categoryBean.getCategoryName());
                    layer.dismiss();
                    showLoading();
                    getData(1);
                });
                llContainer.addView(view);
            }
        }
    }

    @Override
    protected TodayProfitAnalysisPresenter bindPresenter() {
        return new TodayProfitAnalysisPresenter(this);
    }

    /**
     * Type 0 hides both views, type 1 shows only the loading view, and any other value shows only
     * the failure view.
     */
    public void showStatusView(int type) {
        ll_loading_view.setVisibility(type == 0 || type != 1 ? View.INVISIBLE : View.VISIBLE);
        ll_load_failed.setVisibility((type == 0 || type == 1) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void requestData() {

    }

    /**
     * A page-1 result replaces the list and any later page is appended. The empty view shows only
     * when no rows are loaded at all.
     */
    @Override
    public void onSuccess(List<ProfitAnalysisBean> beanList, double allPrice) {
        hideLoading();
        showStatusView(0);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page == 1) {
            profitBeanList.clear();
        }
        profitBeanList.addAll(beanList);
        adapter.notifyDataSetChanged();
        ll_empty_view.setVisibility(profitBeanList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        // Summary totals come from all rows loaded so far, with the sales total supplied by the
        // server.
        computeProduct(profitBeanList, allPrice);
    }

    /**
     * The page is stepped back so the next load-more asks for the same page again. Example: page 3
     * fails, page becomes 2, and load-more requests 3. The loaded rows stay on screen, but the
     * totals are reset to zero.
     */
    @Override
    public void onFailed() {
        hideLoading();
        showStatusView(2);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
        computeProduct(null, 0);
    }

    /**
     * Left empty: the presenter has already shown the error toast, and the previous category list
     * stays in use.
     */
    @Override
    public void onCategoryFailed() {

    }

    /**
     * A null or empty result is ignored, which keeps any earlier list and selection. Otherwise
     * "全部" with code "-1" and id 0 is inserted at the front of the passed list, selected, and
     * copied into the field's list. Each successful load therefore resets the selection to "全部".
     */
    @Override
    public void onCategorySuccess(ArrayList<GoodsCategoryBean> categoryBeanList) {
        if (categoryBeanList == null || categoryBeanList.size() == 0) return;
        GoodsCategoryBean all = new GoodsCategoryBean();
        all.setCategoryCode("-1");
        all.setCategoryName("全部");
        all.setId(0);
        categoryBeanList.add(0, all);
        categoryCode = categoryBeanList.get(0).getCategoryCode();
        this.categoryBeanList.clear();
        this.categoryBeanList.addAll(categoryBeanList);
    }

    /**
     * Sums quantity and gross profit over the given rows, and uses the server's allPrice as the
     * sales figure. Example: profits of 10 and 20 against allPrice 120 give 30 / 120 * 100 = 25,
     * shown as the formatted 25 followed by "%".
     */
    private void computeProduct(List<ProfitAnalysisBean> beanList, double allPrice) {
        double saleCount = 0D;
        double profitPrice = 0D;
        if (beanList != null && beanList.size() > 0) {
            for (ProfitAnalysisBean bean : beanList) {
                saleCount += bean.getNum();
                profitPrice += bean.getGrossProfit();
            }
        }
        tvSaleCount.setText(PriceUtils.getDeciaNumber(saleCount));
        tvSalePrice.setText(PriceUtils.getDeciaNumber(allPrice));
        tvGrossProfitPrice.setText(PriceUtils.getDeciaNumber(profitPrice));
        // no sales means no margin rate instead of NaN
        tvGrossProfitPer.setText(PriceUtils.getDeciaNumber(allPrice == 0 ? 0 : profitPrice / allPrice * 100) + "%");
    }

}
