/*
 * Connects the four view fields of IOrderListFragment to views in the inflated layout and clears
 * them again. The constructor looks up each id in source and casts the view to the field's type,
 * failing if a view is absent. unbind may then be called at most once.
 */
package cn.lorrilia.aijia.newui.order.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IOrderListFragment_ViewBinding implements Unbinder {
  private IOrderListFragment target;

  public IOrderListFragment_ViewBinding(IOrderListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    IOrderListFragment target = this.target;
    // The target reference is cleared before the views, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llEmptyView = null;
    target.progressBar = null;
  }
}
