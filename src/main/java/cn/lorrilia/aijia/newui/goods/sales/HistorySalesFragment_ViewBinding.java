/*
 * Looks up each view HistorySalesFragment needs in a given root and stores it in the fragment's
 * twelve fields. It then routes four clicks to the fragment's methods: clear search, sort order,
 * start time and end time. The clicked views are also held here, so unbind can detach every
 * listener after it has nulled the fragment's fields. Every lookup is required, so a missing id or
 * a wrong view type stops binding with an exception.
 */
package cn.lorrilia.aijia.newui.goods.sales;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.widgets.PieView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and click handlers that HistorySalesFragment declares with @BindView and
 * @OnClick. unbind must run exactly once.
 */
public class HistorySalesFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second call is detected.
   */
  private HistorySalesFragment target;

  /**
   * The same view as the fragment's ivClearSearch, kept here so unbind can reach its listener
   * after nulling that field.
   */
  private View viewClearSearch;

  /**
   * This view and the two after it have no field in the fragment, so these references are the only
   * way unbind reaches their listeners.
   */
  private View viewToggleSort;

  private View viewStartTime;

  private View viewEndTime;

  /**
   * Takes the root to search explicitly; unlike the activity bindings, no constructor derives it
   * from the target.
   */
  public HistorySalesFragment_ViewBinding(final HistorySalesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the type differs.
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvTopTree = Utils.findRequiredViewAsType(source, R.id.top_three_goods, "field 'rvTopTree'", RecyclerView.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pieView, "field 'pieView'", PieView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description names both the field and the method, so an error points at both uses of this
    // id.
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'clearSearch'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    viewClearSearch = view;
    // Debounced: a repeat click in the same frame as the first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearch();
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    // Bound only for its click, so it is never stored in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_toggle_sort, "method 'll_toggle_sort'");
    viewToggleSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_toggle_sort();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_start_time, "method 'll_choose_start_time'");
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_choose_start_time();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_end_time, "method 'll_choose_end_time'");
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_choose_end_time();
      }
    });
  }

  @Override
  public void unbind() {
    HistorySalesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that may belong to a destroyed
    // layout.
    target.ivSortArrow = null;
    target.refreshLayout = null;
    target.rvTopTree = null;
    target.pieView = null;
    target.progressBar = null;
    target.nestedScrollView = null;
    target.rvRank = null;
    target.tvStartTime = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.tvEndTime = null;
    target.llEmptyView = null;

    // Removing the listeners drops each view's reference to the fragment held through the
    // anonymous classes.
    viewClearSearch.setOnClickListener(null);
    viewClearSearch = null;
    viewToggleSort.setOnClickListener(null);
    viewToggleSort = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
