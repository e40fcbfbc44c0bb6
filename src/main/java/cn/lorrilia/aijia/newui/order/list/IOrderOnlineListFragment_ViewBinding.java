/*
 * Assigns the four annotated view fields of IOrderOnlineListFragment from an inflated layout and
 * clears them again on unbind. The constructor looks up each view by id with a required, typed
 * lookup, and unbind nulls the same fields so the fragment keeps no views afterwards.
 */
package cn.lorrilia.aijia.newui.order.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IOrderOnlineListFragment_ViewBinding implements Unbinder {
  private IOrderOnlineListFragment target;

  @UiThread
  public IOrderOnlineListFragment_ViewBinding(IOrderOnlineListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    IOrderOnlineListFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llEmptyView = null;
    target.progressBar = null;
  }
}
