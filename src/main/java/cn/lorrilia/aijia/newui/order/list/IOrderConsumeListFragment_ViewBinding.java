/*
 * Assigns the fragment's refresh layout, list, empty view and progress bar fields from views found
 * by id under the root, and sets them to null on unbind. Each lookup is required, so a layout
 * without one of these ids fails as soon as binding runs.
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

public class IOrderConsumeListFragment_ViewBinding implements Unbinder {
  private IOrderConsumeListFragment target;

  public IOrderConsumeListFragment_ViewBinding(IOrderConsumeListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    IOrderConsumeListFragment target = this.target;
    // Only the first unbind succeeds; after it the target is null, so any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llEmptyView = null;
    target.progressBar = null;
  }
}
