/*
 * Looks up the views of the purchase-order management screen by id, stores them into the
 * activity's fields, and attaches debounced click listeners that forward to one of two handlers on
 * the activity. OnViewClicked serves the add, scan, sort, filter, sort-option, search and
 * back-to-normal controls. OnFilterWindowItemClicked serves the business-date, dealer-status,
 * clear, commit and root controls. The constructor needs the layout to be in place already, and
 * unbind reverses every assignment and listener and may run only once per binding.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderGoodsManageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderGoodsManageActivity target;

  /**
   * Each View field below keeps a view that was given a click listener, so unbind can detach it;
   * views bound only into activity fields are not kept here.
   */
  private View addPurchaseOrderView;

  private View scanView;

  private View businessDateStartView;

  private View businessDateEndView;

  private View sortView;

  private View filterView;

  private View sortDateView;

  private View orderNumberView;

  private View accountView;

  private View searchView;

  private View backToNormalView;

  private View searchOrderView;

  private View filterDealerStatusView;

  private View clearConditionView;

  private View commitView;

  /**
   * Holds the root_rl view, whose clicks also go to OnFilterWindowItemClicked, so that handler is
   * reached for taps on that container and not only on its buttons.
   */
  private View rootView;

  /**
   * Binds against the window's decor view, so each id must exist somewhere in the activity's whole
   * view tree; running this before the content view is set makes the first required lookup fail.
   */
  public OrderGoodsManageActivity_ViewBinding(OrderGoodsManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws IllegalStateException whose message includes the
   * quoted field or method description, and a view of the wrong class fails in the cast, so layout
   * ids and view types must stay in step with these calls.
   */
  public OrderGoodsManageActivity_ViewBinding(final OrderGoodsManageActivity target,
      View source) {
    this.target = target;

    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    // Reused for each view that gets a listener; the view is cast into its activity field when it
    // has one, saved in a binding field, and only then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.add_purchase_order_iv, "field 'mAddPurchaseOrderIv' and method 'OnViewClicked'");
    target.mAddPurchaseOrderIv = Utils.castView(view, R.id.add_purchase_order_iv, "field 'mAddPurchaseOrderIv'", ImageView.class);
    addPurchaseOrderView = view;
    // The debouncing listener ignores a tap that arrives right after any debounced tap was
    // handled, until the main thread re-enables clicks, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; because this one method serves every control routed to it,
        // OnViewClicked has to tell them apart by the view's id.
        target.OnViewClicked(p0);
      }
    });
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", FrameLayout.class);
    target.mPurchaseOrderRv = Utils.findRequiredViewAsType(source, R.id.purchase_order_rv, "field 'mPurchaseOrderRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLlEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLlEmptyView'", LinearLayout.class);
    target.mSortWindowLl = Utils.findRequiredViewAsType(source, R.id.sort_window_ll, "field 'mSortWindowLl'", LinearLayout.class);
    target.mFilterWindowLl = Utils.findRequiredViewAsType(source, R.id.filter_window_rl, "field 'mFilterWindowLl'", RelativeLayout.class);
    target.mAddGoodsSearchLl = Utils.findRequiredViewAsType(source, R.id.add_goods_search_ll, "field 'mAddGoodsSearchLl'", LinearLayout.class);
    target.mAddGoodsNormalLl = Utils.findRequiredViewAsType(source, R.id.add_goods_normal_ll, "field 'mAddGoodsNormalLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_iv, "field 'mScanIv' and method 'OnViewClicked'");
    target.mScanIv = Utils.castView(view, R.id.scan_iv, "field 'mScanIv'", ImageView.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The two business-date views are kept in activity fields like the scan button, but their
    // clicks go to the filter-window handler instead of OnViewClicked.
    view = Utils.findRequiredView(source, R.id.business_date_start_tv, "field 'mBusinessDateStartTv' and method 'OnFilterWindowItemClicked'");
    target.mBusinessDateStartTv = Utils.castView(view, R.id.business_date_start_tv, "field 'mBusinessDateStartTv'", TextView.class);
    businessDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFilterWindowItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_date_end_tv, "field 'mBusinessDateEndTv' and method 'OnFilterWindowItemClicked'");
    target.mBusinessDateEndTv = Utils.castView(view, R.id.business_date_end_tv, "field 'mBusinessDateEndTv'", TextView.class);
    businessDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFilterWindowItemClicked(p0);
      }
    });
    target.mFilterTv = Utils.findRequiredViewAsType(source, R.id.filter_tv, "field 'mFilterTv'", TextView.class);
    target.mFilterArrowIv = Utils.findRequiredViewAsType(source, R.id.filter_arrow_iv, "field 'mFilterArrowIv'", ImageView.class);
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.sort_tv, "field 'mSortTv'", TextView.class);
    target.mSortArrowIv = Utils.findRequiredViewAsType(source, R.id.sort_arrow_iv, "field 'mSortArrowIv'", ImageView.class);
    target.mDateSortModeIv = Utils.findRequiredViewAsType(source, R.id.date_sort_mode_iv, "field 'mDateSortModeIv'", ImageView.class);
    target.mDateCheckedIv = Utils.findRequiredViewAsType(source, R.id.date_checked_iv, "field 'mDateCheckedIv'", ImageView.class);
    target.mOrderNumberSortModeIv = Utils.findRequiredViewAsType(source, R.id.order_number_sort_mode_iv, "field 'mOrderNumberSortModeIv'", ImageView.class);
    target.mOrderNumberCheckedIv = Utils.findRequiredViewAsType(source, R.id.order_number_checked_iv, "field 'mOrderNumberCheckedIv'", ImageView.class);
    target.mAmountSortModeIv = Utils.findRequiredViewAsType(source, R.id.amount_sort_mode_iv, "field 'mAmountSortModeIv'", ImageView.class);
    target.mAmountCheckedIv = Utils.findRequiredViewAsType(source, R.id.amount_checked_iv, "field 'mAmountCheckedIv'", ImageView.class);
    target.mDealerStatusTv = Utils.findRequiredViewAsType(source, R.id.dealer_status_tv, "field 'mDealerStatusTv'", TextView.class);
    target.mOrderNumberEt = Utils.findRequiredViewAsType(source, R.id.order_number_et, "field 'mOrderNumberEt'", EditText.class);
    // From here on, the views have no activity field: the descriptions name only the method, and
    // each view is held only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.sort_ll, "method 'OnViewClicked'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_ll, "method 'OnViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_date_rl, "method 'OnViewClicked'");
    sortDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_number_rl, "method 'OnViewClicked'");
    orderNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_rl, "method 'OnViewClicked'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'OnViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_normal, "method 'OnViewClicked'");
    backToNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_order_iv, "method 'OnViewClicked'");
    searchOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The remaining four lookups all feed OnFilterWindowItemClicked, which must branch on p0's id
    // between dealer status, clear, commit and the root container.
    view = Utils.findRequiredView(source, R.id.filter_dealer_status_rl, "method 'OnFilterWindowItemClicked'");
    filterDealerStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFilterWindowItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_condition_btn, "method 'OnFilterWindowItemClicked'");
    clearConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFilterWindowItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'OnFilterWindowItemClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFilterWindowItemClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_rl, "method 'OnFilterWindowItemClicked'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFilterWindowItemClicked(p0);
      }
    });
  }

  /**
   * The target is nulled before anything else, so a repeated call throws "Bindings already
   * cleared." instead of working on fields already reset.
   */
  @Override
  public void unbind() {
    OrderGoodsManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field set by the constructor is reset, so activity code that touches these
    // views after unbind will meet null.
    target.mLlTop = null;
    target.mAddPurchaseOrderIv = null;
    target.back_iv = null;
    target.mPurchaseOrderRv = null;
    target.refreshLayout = null;
    target.mLlEmptyView = null;
    target.mSortWindowLl = null;
    target.mFilterWindowLl = null;
    target.mAddGoodsSearchLl = null;
    target.mAddGoodsNormalLl = null;
    target.mScanIv = null;
    target.mBusinessDateStartTv = null;
    target.mBusinessDateEndTv = null;
    target.mFilterTv = null;
    target.mFilterArrowIv = null;
    target.mSortTv = null;
    target.mSortArrowIv = null;
    target.mDateSortModeIv = null;
    target.mDateCheckedIv = null;
    target.mOrderNumberSortModeIv = null;
    target.mOrderNumberCheckedIv = null;
    target.mAmountSortModeIv = null;
    target.mAmountCheckedIv = null;
    target.mDealerStatusTv = null;
    target.mOrderNumberEt = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target, and a listener left on a view would keep the activity reachable from that
    // view.
    addPurchaseOrderView.setOnClickListener(null);
    addPurchaseOrderView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    businessDateStartView.setOnClickListener(null);
    businessDateStartView = null;
    businessDateEndView.setOnClickListener(null);
    businessDateEndView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    sortDateView.setOnClickListener(null);
    sortDateView = null;
    orderNumberView.setOnClickListener(null);
    orderNumberView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backToNormalView.setOnClickListener(null);
    backToNormalView = null;
    searchOrderView.setOnClickListener(null);
    searchOrderView = null;
    filterDealerStatusView.setOnClickListener(null);
    filterDealerStatusView = null;
    clearConditionView.setOnClickListener(null);
    clearConditionView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
