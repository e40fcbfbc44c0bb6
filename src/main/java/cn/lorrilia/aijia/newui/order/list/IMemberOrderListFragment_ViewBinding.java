/*
 * Binds the fragment's progress bar, list and swipe refresh fields to views found by id under the
 * given root, and clears them again on unbind. Each lookup is required, so a layout lacking one of
 * these ids fails at bind time.
 */
package cn.lorrilia.aijia.newui.order.list;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IMemberOrderListFragment_ViewBinding implements Unbinder {
  private IMemberOrderListFragment target;

  public IMemberOrderListFragment_ViewBinding(IMemberOrderListFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IMemberOrderListFragment target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
