/*
 * Shows today's product sales ranking for the current store and keeps it in step with paging,
 * search and sort. Every load goes through getData, which records the requested page. The
 * presenter then answers with onTodayLoadData or onToadyLoadFailed: page 1 replaces the lists and
 * redraws the pie, and later pages append. The two lists are owned here and shared with the
 * adapters, so they are changed in place. An EventBus string of refresh_sales_list also reloads
 * page 1.
 */
package cn.lorrilia.aijia.newui.goods;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.util.NoScrollLinearLayoutManager;
import cn.lorrilia.aijia.alex.widgets.PieView;
import cn.lorrilia.aijia.newui.goods.bean.GoodsRankBean;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Today's product sales ranking: search by name, reverse the order, a pie of the top three and a
 * paged full list. The twin of HistorySalesFragment for the current day.
 */
public class IGoodsFragment extends BaseMvpFragment<IGoodsPresenter> implements IGoodsContract.View {

    @BindView(R.id.ll_empty_view) LinearLayout llEmptyView;
    @BindView(R.id.refresh) SmartRefreshLayout refresh;
    @BindView(R.id.top_three_goods) RecyclerView rvTopTree;
    @BindView(R.id.iv_sort_arrow) ImageView ivSortArrow;
    @BindView(R.id.pieView) PieView pieView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.ll_load_failed) LinearLayout llLoadFailed;
    @BindView(R.id.scrollView) NestedScrollView nestedScrollView;
    @BindView(R.id.rv_rank) RecyclerView rvRank;
    @BindView(R.id.et_today_search) EditText etTodaySearch;
    @BindView(R.id.iv_today_clear_search) ImageView ivTodayClearSearch;

    /**
     * The last page asked for; the callbacks read it to tell a reload from a load-more.
     */
    private int page;
    /**
     * 0 shows rows in the order received, 1 shows them reversed.
     */
    int sort = 0;
    private BaseRecyclerViewAdapter<GoodsRankBean> topThreeAdapter;
    private BaseRecyclerViewAdapter<GoodsRankBean> rankAdapter;
    /**
     * Backs rankAdapter by reference; clear and refill it rather than replacing it.
     */
    List<GoodsRankBean> goodsRankBeanList = new ArrayList<>();
    List<GoodsRankBean> topThreeRanklist = new ArrayList<>();

    @Override protected IGoodsPresenter bindPresenter() {
        return new IGoodsPresenter(this);
    }

    @Override protected int bindLayout() {
        return R.layout.fragment_igoods;
    }

    @Override protected void initView() {
        topThreeAdapter = new BaseRecyclerViewAdapter<GoodsRankBean>(getContext(), R.layout.item_goods_top_three, topThreeRanklist) {
            // Indexed by position; the top-three list never holds more than three rows.
            int[] colors = {Color.parseColor("#FFDE80CE"), Color.parseColor("#8180d6"), Color.parseColor("#89dae0")};

            @Override protected void onBindData(GoodsRankBean data, Holder holder, int position) {
                Drawable background = holder.findViewById(R.id.v_mark).getBackground();
                holder.text(R.id.tv_title, data.getProductName());
                // Skipped when the mark view has no background to tint.
                if (background != null) {
                    DrawableCompat.setTint(background, colors[position]);
                }
            }
        };
        rvTopTree.setAdapter(topThreeAdapter);
        rvTopTree.setLayoutManager(new NoScrollLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rankAdapter = new BaseRecyclerViewAdapter<GoodsRankBean>(getContext(), R.layout.item_goods_rank, goodsRankBeanList) {
            @Override protected void onBindData(GoodsRankBean data, Holder holder, int position) {
                // The rank is the row's place on screen, so after reversing, the numbering starts
                // from the other end.
                holder.text(R.id.tv_rank, String.valueOf(position + 1));
                holder.text(R.id.tv_title, data.getProductName());
                holder.text(R.id.tv_num, String.valueOf(data.getTotal()));
                holder.text(R.id.tv_sale_amount, String.valueOf(data.getTotalFee()));
                // Odd rows are grey and even rows transparent, which stripes the list.
                holder.itemView.setBackgroundColor(position % 2 != 0 ? Color.parseColor("#f6f6f6") : Color.TRANSPARENT);
            }
        };
        rvRank.setAdapter(rankAdapter);
        rvRank.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));
    }

    @Override protected void initListener() {
        etTodaySearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                ivTodayClearSearch.setVisibility(StringUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
        // Returning true consumes every editor action, not just search.
        etTodaySearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(requireActivity());
                progressBar.setVisibility(View.VISIBLE);
                // A new search always starts again from page 1 with the current text.
                getData(1);
            }
            return true;
        });
        refresh.setOnRefreshListener(layout -> getData(1));
        // Load-more asks for the page after the last requested one.
        refresh.setOnLoadMoreListener(layout -> getData(page + 1));
    }

    @Override protected void initData() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getData(1);
    }

    private void getData(int page) {
        // Set before the request so the callbacks know which page answered.
        this.page = page;
        String merchantCode = StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode();
        // Today in the device's time zone as yyyy-MM-dd; the range runs from its first to its last
        // second.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mPresenter.getData(page, merchantCode, today + " 00:00:00", today + " 23:59:59", etTodaySearch.getText().toString());
    }

    @OnClick(R.id.iv_today_clear_search) void clear() {
        // Clearing fires afterTextChanged, which hides this icon; nothing reloads until the next
        // search.
        etTodaySearch.setText("");
    }

    @OnClick(R.id.ll_toggle_sort) void ll_toggle_sort() {
        sort = sort == 0 ? 1 : 0;
        ivSortArrow.setImageResource(sort == 0 ? R.mipmap.ic_rank_descend_arrow : R.mipmap.ic_rank_ascend_arrow);
        // Reverses the loaded rows in place instead of reloading; the pie and the top three keep
        // their order.
        Collections.reverse(goodsRankBeanList);
        rankAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_click_to_retry) void tv_click_to_retry() {
        llLoadFailed.setVisibility(View.GONE);
        // Retry always restarts from page 1.
        progressBar.setVisibility(View.VISIBLE);
        getData(1);
    }

    @Override public void onTodayLoadData(ArrayList<GoodsRankBean> value) {
        progressBar.setVisibility(View.GONE);
        llLoadFailed.setVisibility(View.GONE);
        if (page == 1) {
            refresh.finishRefresh();
            topThreeRanklist.clear();
            goodsRankBeanList.clear();
            goodsRankBeanList.addAll(value);
            // Keeps a reload in the order the user last chose.
            if (sort == 1) Collections.reverse(goodsRankBeanList);
            // Each slice is one of the top (up to three) totals divided by their sum, two places.
            int n = Math.min(3, value.size());
            pieView.setVisibility(n > 0 ? View.VISIBLE : View.INVISIBLE);
            if (n > 0) {
                // E.g. totals 6, 3, 1 give 0.60, 0.30, 0.10; totals 1, 1, 1 give 0.33 each,
                // summing to 0.99. The pie and the top three use value as received, unaffected by
                // sort.
                BigDecimal sum = new BigDecimal(0);
                for (int i = 0; i < n; i++) sum = sum.add(new BigDecimal(value.get(i).getTotal()));
                double[] radio = new double[n];
                for (int i = 0; i < n; i++) {
                    // A single product fills the whole pie without dividing.
                    radio[i] = n == 1 ? 1 : new BigDecimal(value.get(i).getTotal()).divide(sum, 2, RoundingMode.HALF_DOWN).doubleValue();
                }
                pieView.setData(radio);
                // addAll copies the rows out of the subList view.
                topThreeRanklist.addAll(value.subList(0, n));
            }
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            refresh.finishLoadMore();
            if (sort == 1) {
                // Inserting each row at the front keeps the whole list reversed: shown totals 3,
                // 4, 5 plus a page with 2 then 1 becomes 1, 2, 3, 4, 5.
                for (GoodsRankBean bean : value) goodsRankBeanList.add(0, bean);
            } else {
                goodsRankBeanList.addAll(value);
            }
        }
        // The empty view appears only when no rows are loaded at all, not when a later page comes
        // back empty.
        llEmptyView.setVisibility(goodsRankBeanList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        topThreeAdapter.notifyDataSetChanged();
        rankAdapter.notifyDataSetChanged();
    }

    @Override public void onToadyLoadFailed() {
        progressBar.setVisibility(View.GONE);
        // Both are finished, since either gesture may have started the load.
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Rolls back the page so the next load-more asks for the same one again; e.g. a failed
        // page 3 leaves page at 2.
        if (page > 1) page--;
        llLoadFailed.setVisibility(View.VISIBLE);
    }

    @Subscribe public void onEvent(String message) {
        // Every String event reaches this method; only this one reloads.
        if ("refresh_sales_list".equals(message)) {
            getData(1);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
