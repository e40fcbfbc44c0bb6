/*
 * Connects HistoryStockDetailFragment to its views. The constructor finds eight required views by
 * id and stores them in the fragment's fields. It then attaches debounced click listeners to the
 * start date row, the end date row and the search button. All three forward to OnViewClicked,
 * which tells them apart by view id. Those three views are kept in fields so unbind can detach
 * them; unbind clears everything and may run once.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.before;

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

public class HistoryStockDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already cleared.
   */
  private HistoryStockDetailFragment target;

  /**
   * Start date row, kept so unbind can remove its listener.
   */
  private View view7f080251;

  /**
   * End date row, kept so unbind can remove its listener.
   */
  private View view7f080236;

  /**
   * Search button, kept so unbind can remove its listener.
   */
  private View view7f0804f6;

  /**
   * source is the fragment's inflated root. A missing id or a wrong view type throws here, with
   * the quoted field or method name in the message.
   */
  public HistoryStockDetailFragment_ViewBinding(final HistoryStockDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tvAllCount, "field 'tvAllCount'", TextView.class);
    target.tvAllOrderNum = Utils.findRequiredViewAsType(source, R.id.tvAllOrderNum, "field 'tvAllOrderNum'", TextView.class);
    target.et_purchase_name = Utils.findRequiredViewAsType(source, R.id.et_purchase_name, "field 'et_purchase_name'", EditText.class);
    // Each of the three clickable views is stored in its own field before it gets a listener.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'OnViewClicked'");
    view7f080251 = view;
    // A debounced listener ignores a repeat click until the next frame, so a quick double tap does
    // not open two pickers or send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'OnViewClicked'");
    view7f080236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnViewClicked'");
    view7f0804f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryStockDetailFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llEmptyView = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tvAllCount = null;
    target.tvAllOrderNum = null;
    target.et_purchase_name = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // fragment through the anonymous listeners.
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
    view7f0804f6.setOnClickListener(null);
    view7f0804f6 = null;
  }
}
