/*
 * Lets a merchant view per-product sales and gross profit over a date range, filtered by category
 * and product name, with pull-to-refresh and paged load-more. Every filter change (date pick,
 * category tap, search key, retry) calls getData with page 1. getData records the page and asks
 * the presenter for rows, and the presenter answers through onSuccess or onFailed. Page 1 replaces
 * the shared row list and later pages append to it. Categories are requested once in initData into
 * a separate list, which the side dialog filters and renders with an added all entry at the front.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.history;

import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.model.ProfitAnalysisBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.utils.CommonUtils;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norravio.im.common.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Shows per-product sales and gross profit for a date range, filtered by category and product
 * name. The header totals are recomputed over every listed row each time the presenter returns a page.
 */
public class ProfitAnalysisActivity extends BaseMvpActivity<ProfitAnalysisPresenter> implements ProfitAnalysisContract.View {

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.llTime)
    LinearLayout llTime;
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
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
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
     * Page most recently requested. getData sets it before the call, so onSuccess can tell a
     * refresh (1) from an append, and onFailed can step it back after a failed load-more.
     */
    private int page;

    private BaseRecyclerViewAdapter<ProfitAnalysisBean> adapter;
    /**
     * Rows backing the adapter. The same instance is handed to the adapter, so it is cleared and
     * appended in place and never replaced.
     */
    private List<ProfitAnalysisBean> profitBeanList = new ArrayList<>();

    private BaseRecyclerViewAdapter<GoodsCategoryBean> categoryAdapter;
    /**
     * Categories from the presenter, with the all entry at index 0. Each item's search flag
     * decides whether the dialog shows it.
     */
    private List<GoodsCategoryBean> categoryBeanList = new ArrayList<>();

    /**
     * Code of the selected category, "-1" for the all entry. It stays null until onCategorySuccess
     * receives a non-empty list.
     */
    private String categoryCode; //类目id
    private static final String TAG = ProfitAnalysisActivity.class.getSimpleName();

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profit_analysis;
    }

    /**
     * Refresh restarts at page 1, and load-more asks for the page after the last requested one.
     * The search key on the product-name box also restarts at page 1.
     */
    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(page + 1);
            }
        });

        etTypeName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                showLoading();
                KeyboardUtils.hideSoftInput(this);
                getData(1);
            }
            // Returning false leaves the action unconsumed, so the IME's default handling still
            // runs.
            return false;
        });
    }

    @Override
    protected void initView() {
        initStatusBar();
    }

    /**
     * On API 21 and up, pads the top bar by the status-bar height and adds the same amount to its
     * height so its content sits below the status bar.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            ViewGroup.LayoutParams lp = ll_top.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            ll_top.setPadding(0, statusBarHeight, 0, 0);
            lp.height += statusBarHeight;
        }
    }

    @Override
    protected void initData() {
        // The default range is yesterday to today. The end date is formatted first, then the same
        // Calendar is moved back one day for the start.
        Calendar date = Calendar.getInstance();
        String endTime = DateUtil.formatDateDefault(date.getTime(), "yyyy-MM-dd");
        tvEndTime.setText(endTime);
        date.add(Calendar.DATE, -1);//日期减1
        String startTime = DateUtil.formatDateDefault(date.getTime(), "yyyy-MM-dd");
        tvStartTime.setText(startTime);

        mPresenter.getCategoryData(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
        // The adapter must exist before getData runs, since onSuccess calls notifyDataSetChanged
        // on it.
        initAdapter();
        getData(1);
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerViewAdapter<ProfitAnalysisBean>(this, R.layout.adapter_profit_analysis, profitBeanList) {
            @Override
            protected void onBindData(ProfitAnalysisBean data, Holder holder, int position) {
                holder.text(R.id.tv_type_name, data.getProductName());
                holder.text(R.id.tv_sale_count, "销售数量：" + PriceUtils.getDeciaNumber(data.getNum()));
                holder.text(R.id.tv_sale_price, "销售价：" + PriceUtils.getDeciaNumber(data.getProductPrice()));
                holder.text(R.id.tv_jin_price, "进价：" + PriceUtils.getDeciaNumber(data.getCostAvgPrice()));
                holder.text(R.id.tv_sale_money, "销售额：" + PriceUtils.getDeciaNumber(data.getSumPrice()));
                holder.text(R.id.tv_profit_count, "毛利率：" + PriceUtils.getDeciaNumber(data.getGrossProfitRate()));
                holder.text(R.id.tv_profit_price, "毛利润：" + PriceUtils.getDeciaNumber(data.getGrossProfit()));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads every filter from the views at call time. The category is sent as the label shown in
     * tvType, or as empty when it reads 全部, and the merchant code comes from the stored shop info.
     */
    private void getData(int page) {
        this.page = page;
        mPresenter.getData(page, tvStartTime.getText().toString(), tvEndTime.getText().toString(),
                tvType.getText().toString().equals("全部") ? "" : tvType.getText().toString(), etTypeName.getText().toString(),
                StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @Override
    protected void requestData() {

    }

    /**
     * The category row opens a left-side dialog filled by setCategoryData. The date rows open the
     * picker with 0 for start and 1 for end. Retry shows loading and reloads page 1.
     */
    @OnClick({R.id.llType, R.id.ll_end_time, R.id.ll_start_time, R.id.tv_click_to_retry})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llType:
                AnyLayer.dialog(this)
                        .contentView(R.layout.item_profit_analysis_type)
                        .backgroundDimDefault()
                        .gravity(Gravity.LEFT)
                        .swipeDismiss(1)
                        .bindData(this::setCategoryData)
                        .show();
                break;
            case R.id.ll_end_time:
                chooseTime(1);
                break;
            case R.id.ll_start_time:
                chooseTime(0);
                break;
            case R.id.tv_click_to_retry:
                showLoading();
                getData(1);
                break;
        }
    }

    /**
     * Fills the dialog each time it opens. It clears any earlier filter so all categories show,
     * sets the shop name and bound phone, and builds the rows. It then reruns the filter and the
     * rebuild on each search key.
     */
    private void setCategoryData(Layer layer) {
        TextView tv_store_name = (TextView) layer.getView(R.id.tv_store_name);
        TextView tv_phone = (TextView) layer.getView(R.id.tv_phone);
        EditText etType = (EditText) layer.getView(R.id.etType);
        LinearLayout llContainer = (LinearLayout) layer.getView(R.id.llContainer);

        setCategorySearched("");
        tv_store_name.setText(StoreHelper.instance(this).getStoreInfo().getMerchantName());
        tv_phone.setText(String.format("绑定账号：%s", StoreHelper.instance(this).getPhone()));
        setList(llContainer, layer);

        etType.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setCategorySearched(v.getText().toString());
                setList(llContainer, layer);
            }
            return false;
        });
    }

    /**
     * Flags categories to hide: true means the name does not match. Matching is a case-insensitive
     * substring test on the trimmed name, and an empty query clears every flag. For example, query
     * "me" keeps "Meat" (lowercase "meat" contains "me") and hides "Fish".
     */
    private void setCategorySearched(String searched) {
        if (categoryBeanList.size() > 0) {
            for (GoodsCategoryBean item : categoryBeanList) {
                if (StringUtils.isEmpty(searched)) {
                    item.setSearch(false);
                } else {
                    if (!item.getCategoryName().trim().toLowerCase().contains(searched.toLowerCase())) {
                        item.setSearch(true);
                    } else {
                        item.setSearch(false);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the dialog rows from scratch for categories not flagged hidden. The row whose code
     * equals categoryCode gets the visible tag and a gray background. Tapping a row makes it the
     * selection, shows its name in tvType, closes the dialog and reloads page 1.
     */
    private void setList(LinearLayout llContainer, Layer layer) {
        llContainer.removeAllViews();
        if (categoryBeanList.size() > 0) {
            for (GoodsCategoryBean item : categoryBeanList) {
                if (!item.isSearch()) {
                    View item1 = LayoutInflater.from(this).inflate(R.layout.item_shop_type, null);
                    TextView tv_category_name = item1.findViewById(R.id.tv_category_name);
                    View viewTag = item1.findViewById(R.id.viewTag);
                    RelativeLayout rlItem = item1.findViewById(R.id.rlItem);
                    tv_category_name.setText(item.getCategoryName());
                    if (categoryCode.equals(item.getCategoryCode())) {
                        viewTag.setVisibility(View.VISIBLE);
                        rlItem.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    } else {
                        viewTag.setVisibility(View.INVISIBLE);
                        rlItem.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    rlItem.setOnClickListener(v -> {
                        categoryCode = item.getCategoryCode();
                        tvType.setText(item.getCategoryName());
                        layer.dismiss();
                        showLoading();
                        getData(1);
                    });
                    llContainer.addView(item1);
                }
            }
        }
    }

    @Override
    protected ProfitAnalysisPresenter bindPresenter() {
        return new ProfitAnalysisPresenter(this);
    }

    /**
     * 0 hides both overlays, and 1 shows only the loading view. Any other value (2 is used on
     * failure) shows only the failed view.
     */
    public void showStatusView(int status) {
        ll_loading_view.setVisibility(status == 0 ? View.INVISIBLE : (status == 1 ? View.VISIBLE : View.INVISIBLE));
        ll_load_failed.setVisibility(status == 0 ? View.INVISIBLE : (status == 1 ? View.INVISIBLE : View.VISIBLE));
    }

    @Override
    public void onCategorySuccess(ArrayList<GoodsCategoryBean> beanList) {
        // A null or empty result leaves the previous categories and selection untouched.
        if (beanList != null && beanList.size() != 0) {
            // Prepends an all entry with code "-1" and makes it the current selection, so the
            // dialog first shows it highlighted.
            GoodsCategoryBean goodsCategoryBean = new GoodsCategoryBean();
            goodsCategoryBean.setCategoryCode("-1");
            goodsCategoryBean.setCategoryName("全部");
            goodsCategoryBean.setId(0);
            beanList.add(0, goodsCategoryBean);
            categoryCode = beanList.get(0).getCategoryCode();
            categoryBeanList.clear();
            categoryBeanList.addAll(beanList);
        }
    }

    @Override
    public void onCategoryFailed() {

    }

    @Override
    public void onSuccess(List<ProfitAnalysisBean> list) {
        hideLoading();
        showStatusView(0);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 means a refresh or a new filter, so earlier rows are dropped. Later pages append.
        if (page == 1) {
            profitBeanList.clear();
        }
        profitBeanList.addAll(list);
        adapter.notifyDataSetChanged();
        ll_empty_view.setVisibility(profitBeanList.size() > 0 ? View.INVISIBLE : View.VISIBLE);

        // Totals cover every row shown, including earlier pages.
        computeProduct(profitBeanList);
    }

    @Override
    public void onFailed(String errorCode) {
        hideLoading();
        showStatusView(2);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed load-more steps page back, so the next load-more asks for the same page again.
        // Failing on page 3 leaves page at 2, and the next attempt requests 3.
        if (page > 1) {
            page--;
        }
        // Passing null resets every header total to zero, while the rows already listed stay.
        computeProduct(null);
        com.hjq.toast.ToastUtils.show(errorCode);
    }

    /**
     * Sums quantity, sales and gross profit over the given rows. The overall margin is total gross
     * profit over total sales times 100, not an average of each row's rate. For example, rows with
     * sales 100 and 50 and gross profit 20 and 10 give 30 / 150 * 100 = 20, shown with a trailing
     * %. Zero sales gives a rate of 0 and avoids dividing by zero.
     */
    private void computeProduct(List<ProfitAnalysisBean> tempList) {
        double sumNum = 0d; //销售数量
        double sumPrice = 0d; //销售额
        double sumGrossProfit = 0d; //毛利润
        double sumRate;

        if (tempList != null && tempList.size() > 0) {
            for (ProfitAnalysisBean item : tempList) {
                sumNum += item.getNum();
                sumPrice += item.getSumPrice();
                sumGrossProfit += item.getGrossProfit();
                sumRate = item.getGrossProfitRate();
                Log.e(TAG, ": " + item.getNum());
            }
        }
        tvSaleCount.setText(PriceUtils.getDeciaNumber(sumNum));
        tvSalePrice.setText(PriceUtils.getDeciaNumber(sumPrice));

        tvGrossProfitPrice.setText(PriceUtils.getDeciaNumber(sumGrossProfit));
        sumRate = sumPrice != 0 ? sumGrossProfit / sumPrice * 100 : 0d;
        tvGrossProfitPer.setText(PriceUtils.getDeciaNumber(sumRate) + "%");
    }

    /**
     * 选择日期
     *
     * @param type: 0  开始时间   1 :结束时间
     */
    private void chooseTime(final int type) {
        // The picker opens at the current day. It shows only the year, month and day columns, and
        // its wheels wrap around.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.HOUR_OF_DAY),
                selectedDate.get(Calendar.MINUTE), 0);
        new TimePickerView.Builder(this, (date, v) -> {//选中事件回调
            // A start date later than the current end date is refused with a toast and nothing
            // reloads. An equal date gives diff 0 and is accepted. If either text fails to parse,
            // the check is skipped and the pick is applied.
            if (type == 0) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date d1 = format.parse(tvEndTime.getText().toString());
                    Date d2 = format.parse(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
                    long diff = d2.getTime() - d1.getTime();
                    if (diff > 0) {
                        ToastUtils.showLong("开始日期不能大于结束日期");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvStartTime.setText(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
            } else {
                // Mirror check for the end date: a pick earlier than the current start date is
                // refused the same way.
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date d1 = format.parse(tvStartTime.getText().toString());
                    Date d2 = format.parse(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
                    long diff = d1.getTime() - d2.getTime();
                    if (diff > 0) {
                        ToastUtils.showLong("结束日期不能小于于开始日期");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvEndTime.setText(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
            }
            // Any accepted date restarts the list at page 1 with the new range.
            showLoading();
            getData(1);
        }).setType(new boolean[]{true, true, true, false, false, false}).setTitleText("选择时间")
                .setTitleColor(ContextCompat.getColor(this, R.color.text_black)).setSubmitColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(this, R.color.colorPrimary)).setDate(selectedDate)
                .isCyclic(true).build().show();
    }
}
