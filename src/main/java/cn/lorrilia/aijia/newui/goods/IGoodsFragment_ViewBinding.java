/*
 * Connects an IGoodsFragment to the views inside a given source view. The constructor looks up
 * each required view, stores it in the fragment's fields, and attaches debounced click listeners
 * that call the fragment's clear, ll_toggle_sort and tv_click_to_retry methods. unbind undoes this
 * by nulling those fields and detaching the three listeners. A second unbind throws
 * IllegalStateException.
 */
package cn.lorrilia.aijia.newui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.widgets.PieView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; once it is null, the bindings count as cleared.
   */
  private IGoodsFragment target;

  /**
   * These three fields keep the clicked views only so that unbind can detach their listeners.
   */
  private View view2131231188;

  private View view2131231317;

  private View view2131231342;

  public IGoodsFragment_ViewBinding(final IGoodsFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, findRequiredViewAsType throws; the quoted
    // text names the field in that error.
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rvTopTree = Utils.findRequiredViewAsType(source, R.id.top_three_goods, "field 'rvTopTree'", RecyclerView.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    target.pieView = Utils.findRequiredViewAsType(source, R.id.pieView, "field 'pieView'", PieView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llLoadFailed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'llLoadFailed'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.etTodaySearch = Utils.findRequiredViewAsType(source, R.id.et_today_search, "field 'etTodaySearch'", EditText.class);
    // This view is both a field and a click target, so it is found once untyped and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_today_clear_search, "field 'ivTodayClearSearch' and method 'clear'");
    target.ivTodayClearSearch = Utils.castView(view, R.id.iv_today_clear_search, "field 'ivTodayClearSearch'", ImageView.class);
    view2131231188 = view;
    // DebouncingOnClickListener drops quick repeat clicks before doClick forwards to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    // The sort-toggle and retry views are not stored on the fragment; only their listeners matter.
    view = Utils.findRequiredView(source, R.id.ll_toggle_sort, "method 'll_toggle_sort'");
    view2131231317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_toggle_sort();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_to_retry, "method 'tv_click_to_retry'");
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_click_to_retry();
      }
    });
  }

  @Override
  public void unbind() {
    IGoodsFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyView = null;
    target.refresh = null;
    target.rvTopTree = null;
    target.ivSortArrow = null;
    target.pieView = null;
    target.progressBar = null;
    target.llLoadFailed = null;
    target.nestedScrollView = null;
    target.rvRank = null;
    target.etTodaySearch = null;
    target.ivTodayClearSearch = null;

    // Detaching the listeners drops the anonymous classes that still reference the fragment.
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
  }
}
