/*
 * Shows a goods sales ranking over a chosen date range as a top-three strip, a pie of the top
 * three's shares and a paged full list. getData reads the store's merchant code, the two date
 * labels and the search text, then asks the presenter for a page. The page field is shared state:
 * getData sets it before the request, and onHistoryLoadData and onHistoryLoadFailed read it to
 * tell a fresh load from a load-more. The sort flag and the order of goodsRankBeanList must stay
 * in step. Reloads come from pull-to-refresh, the search key, a date pick, becoming visible and a
 * "refresh_sales_list" EventBus message.
 */
package cn.lorrilia.aijia.newui.goods.sales;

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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import cn.lorrilia.aijia.utils.CommonUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistorySalesFragment extends BaseMvpFragment<HistorySalesPresenter> implements
        HistorySalesContract.View {

  @BindView(R.id.iv_sort_arrow) ImageView ivSortArrow;
  @BindView(R.id.sr_refresh) SmartRefreshLayout refreshLayout;
  @BindView(R.id.top_three_goods) RecyclerView rvTopTree;
  @BindView(R.id.pieView) PieView pieView;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  @BindView(R.id.scrollView) NestedScrollView nestedScrollView;
  @BindView(R.id.rv_rank) RecyclerView rvRank;
  @BindView(R.id.tv_start_time) TextView tvStartTime;
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.iv_clear_search) ImageView ivClearSearch;
  @BindView(R.id.tv_end_time) TextView tvEndTime;
  @BindView(R.id.ll_empty_view) LinearLayout llEmptyView;

  /**
   * The page last requested; it is set before the response arrives and decremented when a
   * load-more fails.
   */
  private int page;

  private BaseRecyclerViewAdapter<GoodsRankBean> topThreeAdapter;
  private BaseRecyclerViewAdapter<GoodsRankBean> rankAdapter;

  /**
   * Both lists go to the adapters in initAdapter; after that they are only cleared and refilled,
   * never reassigned.
   */
  List<GoodsRankBean> goodsRankBeanList = new ArrayList<>();
  List<GoodsRankBean> topThreeRanklist = new ArrayList<>();

  @Override protected HistorySalesPresenter bindPresenter() {
    return new HistorySalesPresenter(this);
  }

  @Override protected int bindLayout() {
    return R.layout.fragment_history_sales;
  }

  @Override protected void initListener() {
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // The clear button is visible only while the search box holds text.
      @Override public void afterTextChanged(Editable s) {
        if (StringUtils.isEmpty(s)) {
          ivClearSearch.setVisibility(View.GONE);
        } else {
          ivClearSearch.setVisibility(View.VISIBLE);
        }
      }
    });

    // Returning true consumes every editor action; only the search action reloads page 1 and shows
    // the progress bar.
    etSearch.setOnEditorActionListener((v, actionId, event) -> {

      switch (actionId) {
        case EditorInfo.IME_ACTION_SEARCH:
          KeyboardUtils.hideSoftInput(requireActivity());
          progressBar.setVisibility(View.VISIBLE);
          getData(1);
          break;
        default:
      }

      return true;
    });
  }

  @Override protected void initData() {
    // The check avoids a second registration, which EventBus rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        getData(1);
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // getData stores page + 1 at once, so a failed load-more has to undo it.
        getData(page + 1);
      }
    });
  }

  @Override protected void initView() {
    initDate();
    initAdapter();
  }

  /**
   * The default range runs from yesterday to today, written as yyyy-MM-dd day labels; getData
   * later turns it into whole days.
   */
  private void initDate() {
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    String endDate = simpleDateFormat.format(calendar.getTime());
    tvEndTime.setText(endDate);

    calendar.add(Calendar.DAY_OF_MONTH, -1);
    String startTime = simpleDateFormat.format(calendar.getTime());
    tvStartTime.setText(startTime);

  }

  @OnClick(R.id.iv_clear_search) void clearSearch() {
    etSearch.setText("");
  }

  /**
   * 0 keeps the list in server order, and 1 means goodsRankBeanList is reversed.
   */
  int sort = 0;
  @OnClick(R.id.ll_toggle_sort) void ll_toggle_sort() {
    sort = sort == 0 ? 1 : 0;
    boolean isAscend = sort == 0;
    ivSortArrow.setImageResource(
        isAscend ? R.mipmap.ic_rank_descend_arrow : R.mipmap.ic_rank_ascend_arrow);
    // The list is reversed in place instead of reloaded; the top three and the pie stay as they
    // are.
    Collections.reverse(goodsRankBeanList);
    rankAdapter.notifyDataSetChanged();
  }

  private void initAdapter() {
    topThreeAdapter = new BaseRecyclerViewAdapter<GoodsRankBean>(getContext(),
        R.layout.item_goods_top_three, topThreeRanklist) {

      // There are three colours indexed by position; topThreeRanklist never holds more than three
      // items, so the index stays in 0..2.
      int[] colors = {
          Color.parseColor("#FFDE80CE"), Color.parseColor("#8180d6"),
          Color.parseColor("#89dae0")
      };

      @Override protected void onBindData(GoodsRankBean data, Holder holder, int position) {
        Drawable background = holder.findViewById(R.id.v_mark).getBackground();
        holder.text(R.id.tv_title, data.getProductName());
        if (background != null) {
          DrawableCompat.setTint(background, colors[position]);
        }
      }
    };
    rvTopTree.setAdapter(topThreeAdapter);
    rvTopTree.setLayoutManager(
        new NoScrollLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

    rankAdapter = new BaseRecyclerViewAdapter<GoodsRankBean>(getContext(),
        R.layout.item_goods_rank, goodsRankBeanList) {
      @Override protected void onBindData(GoodsRankBean data, Holder holder, int position) {

        // The rank number comes from the row position, not the data, so after a reversal the first
        // row again shows 1.
        holder.text(R.id.tv_rank, String.valueOf(position + 1));
        holder.text(R.id.tv_title, data.getProductName());
        holder.text(R.id.tv_num, String.valueOf(data.getTotal()));
        holder.text(R.id.tv_sale_amount, String.valueOf(data.getTotalFee()));
        // Odd rows get a grey stripe; even rows are reset to transparent because recycled rows
        // keep their old background.
        if (position % 2 != 0) {
          holder.itemView.setBackgroundColor(Color.parseColor("#f6f6f6"));
        } else {
          holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
      }
    };
    rvRank.setAdapter(rankAdapter);
    rvRank.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));
  }

  /**
   * getView() is null before the layout exists, so a visibility change that early starts no load.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    if (isVisibleToUser) {
      if (getView() != null) {
        getData(1);
      }
    }
  }

  private void getData(int page) {
    this.page = page;
    String merchantCode = StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode();
    // The labels hold days only, so "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00" for the start and
    // "yyyy-MM-dd 23:59:59" for the end, covering both whole days.
    String startTime = tvStartTime.getText().toString() + " 00:00:00";
    String endTime = tvEndTime.getText().toString() + " 23:59:59";
    String pName = etSearch.getText().toString();
    mPresenter.getHistoryData(page, merchantCode, startTime, endTime, pName);
  }

  @OnClick(R.id.ll_choose_start_time) void ll_choose_start_time() {
    chooseTime(0);
  }

  @OnClick(R.id.ll_choose_end_time) void ll_choose_end_time() {
    chooseTime(1);
  }

  /**
   * position 0 edits the start label and 1 edits the end label.
   */
  private void chooseTime(final int position) {
    //时间选择器
    Calendar selectedDate = Calendar.getInstance();
    // Seconds are set to zero; the picker shows only year, month and day.
    selectedDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
        selectedDate.get(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.HOUR_OF_DAY),
        selectedDate.get(Calendar.MINUTE), 0);

    TimePickerView pvStartTime = new TimePickerView.Builder(getContext(), (date, view) -> {
      if (position == 0) {
        try {
          // The new start is compared with the current end at day precision. A positive diff means
          // the start falls after the end, so the pick is rejected and the label stays. The same
          // day is allowed. If parsing fails, the new date is still set.
          Date date2 = new SimpleDateFormat("yyyy-MM-dd").parse(
              tvEndTime.getText().toString());
          long diff = new SimpleDateFormat("yyyy-MM-dd").parse(
              TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay())).getTime()
              - (date2.getTime());
          if (diff > 0) {
            ToastUtils.showLong("开始日期不能大于结束日期");
            return;
          }
        } catch (ParseException e) {
          e.printStackTrace();
        }
        tvStartTime.setText(TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
      } else {
        try {
          // This mirrors the start check: an end earlier than the current start is rejected, and
          // the same day is accepted.
          Date date2 = new SimpleDateFormat("yyyy-MM-dd").parse(
              tvStartTime.getText().toString());
          Date date3 = new SimpleDateFormat("yyyy-MM-dd").parse(
              TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));

          long diff = date2.getTime() - (date3.getTime());
          if (diff > 0) {
            ToastUtils.showLong("结束日期不能小于于开始日期");
            return;
          }
        } catch (ParseException e) {
          e.printStackTrace();
        }
        tvEndTime.setText(
            TimeUtils.date2String(date, CommonUtils.getSimpleDateFormatForDay()));
      }
      // Only an accepted pick reaches this point and reloads page 1.
      showLoading();
      getData(1);
    })
        .setType(new boolean[] { true, true, true, false, false, false })//显示类型
        .setTitleText("选择时间")
        .setTitleColor(ContextCompat.getColor(getContext(), R.color.text_black))
        .setSubmitColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
        .setCancelColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
        .setDate(selectedDate)
        .isCyclic(true)//是否循环滚动

        .build();
    pvStartTime.show();
  }

  @Override public void onHistoryLoadData(ArrayList<GoodsRankBean> value) {
    hideLoading();
    progressBar.setVisibility(View.GONE);
    // Page 1 replaces both lists and redraws the pie. Later pages only add to the full list, at
    // its head while the order is reversed, leaving the top three and the pie as they were.
    if (page == 1) {
      refreshLayout.finishRefresh();
      topThreeRanklist.clear();
      goodsRankBeanList.clear();
      goodsRankBeanList.addAll(value);

      // Each top-three share is its total divided by their sum, to 2 places with HALF_DOWN. Totals
      // 5, 3, 2 give 0.50, 0.30, 0.20. Totals 1, 1, 1 give 0.33 each, so the shares add up to
      // 0.99.
      if (goodsRankBeanList.size() > 2) {
        BigDecimal sum = new BigDecimal(0.0);
        BigDecimal d1 = new BigDecimal(goodsRankBeanList.get(0).getTotal());
        BigDecimal d2 = new BigDecimal(goodsRankBeanList.get(1).getTotal());
        BigDecimal d3 = new BigDecimal(goodsRankBeanList.get(2).getTotal());
        sum = sum.add(d1).add(d2).add(d3);
        double f1 = d1.divide(sum, 2, RoundingMode.HALF_DOWN).doubleValue();
        double f2 = d2.divide(sum, 2, RoundingMode.HALF_DOWN).doubleValue();
        double f3 = d3.divide(sum, 2, RoundingMode.HALF_DOWN).doubleValue();
        double[] radio = { f1, f2, f3 };
        pieView.setData(radio);
      } else if (goodsRankBeanList.size() > 1) {
        BigDecimal sum = new BigDecimal(0.0);
        BigDecimal d1 = new BigDecimal(goodsRankBeanList.get(0).getTotal());
        BigDecimal d2 = new BigDecimal(goodsRankBeanList.get(1).getTotal());
        sum = sum.add(d1).add(d2);
        double df1 = d1.divide(sum, 2, RoundingMode.HALF_DOWN).doubleValue();
        double df2 = d2.divide(sum, 2, RoundingMode.HALF_DOWN).doubleValue();
        double[] radio = {
            df1, df2
        };
        pieView.setData(radio);
      } else if (goodsRankBeanList.size() > 0) {
        // A single item fills the whole pie.
        double[] radio = {
            1
        };
        pieView.setData(radio);
      }
      // INVISIBLE hides the pie but keeps its space in the layout.
      pieView.setVisibility(goodsRankBeanList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
      nestedScrollView.setVisibility(View.VISIBLE);

      // The top three are taken from value before any reversal, so they stay the first three in
      // server order whatever the sort.
      for (int i = 0; i < value.size() && i < 3; i++) {
        topThreeRanklist.add(value.get(i));
      }
      // This reapplies a reversed order that was active before the reload.
      if (sort == 1) Collections.reverse(goodsRankBeanList);
    } else {
      refreshLayout.finishLoadMore();
      if (sort == 1) {
        // Putting each item at index 0 reverses the new page in front of the list: [c,b,a] plus
        // page [d,e] gives [e,d,c,b,a].
        for (GoodsRankBean bean : value) goodsRankBeanList.add(0, bean);
      } else {
        goodsRankBeanList.addAll(value);
      }
    }

    // The empty view depends on the whole list, so a load-more that returns nothing leaves it
    // hidden.
    llEmptyView.setVisibility(goodsRankBeanList.size() == 0 ? View.VISIBLE : View.INVISIBLE);

    topThreeAdapter.notifyDataSetChanged();
    rankAdapter.notifyDataSetChanged();
  }

  @Override public void onHistoryLoadFailed() {
    hideLoading();
    progressBar.setVisibility(View.GONE);
    // A failed load-more steps page back, so if loading page 3 fails, page becomes 2 and the next
    // load-more asks for 3 again.
    if (page == 1) {
      refreshLayout.finishRefresh();
    } else {
      refreshLayout.finishLoadMore();
      page--;
    }
  }

  /**
   * Any other string event is ignored.
   */
  @Subscribe public void onEvent(String message) {
    if ("refresh_sales_list".equals(message)) {
      getData(1);
    }
  }

  /**
   * The registration check keeps unregister from running on a fragment that was never registered.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }
}
