/*
 * Butter Knife binder that fills the activity's annotated view fields and wires its click methods
 * to views found under a root view. The constructor looks up each required view by id, and every
 * click is forwarded through a debouncing listener to OnViewClicked or tv_click_to_retry. unbind
 * reverses this once: it nulls the fields and removes the listeners.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_details_query;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PurchaseDetailsQueryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which a second unbind call fails.
   */
  private PurchaseDetailsQueryActivity target;

  /**
   * Click views are kept so unbind can detach their listeners later.
   */
  private View llStartTimeView;
  private View llEndTimeView;
  private View tvSearchView;
  private View tvClickToRetryView;

  public PurchaseDetailsQueryActivity_ViewBinding(PurchaseDetailsQueryActivity target) {
    // Uses the window's decor view as the root, so it has to run after the activity's layout has
    // been set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseDetailsQueryActivity_ViewBinding(final PurchaseDetailsQueryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_single_price = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tv_single_price'", TextView.class);
    target.et_purchase_name = Utils.findRequiredViewAsType(source, R.id.et_purchase_name, "field 'et_purchase_name'", EditText.class);
    target.llLoadFailed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'llLoadFailed'", LinearLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    View view;
    // The start day, end day and search views all call OnViewClicked, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'OnViewClicked'");
    llStartTimeView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not open two pickers or send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'OnViewClicked'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_to_retry, "method 'tv_click_to_retry'");
    tvClickToRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_click_to_retry();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseDetailsQueryActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llEmptyView = null;
    target.ll_top = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_all_price = null;
    target.tv_single_price = null;
    target.et_purchase_name = null;
    target.llLoadFailed = null;
    target.llLoadingView = null;

    // Detaching the listeners stops the views from holding a reference to the activity after
    // unbind.
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvClickToRetryView.setOnClickListener(null);
    tvClickToRetryView = null;
  }
}
