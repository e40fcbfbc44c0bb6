/*
 * Looks up the table page's progress bar, refresh layout and list by id in the given root view and
 * stores them in the fragment's fields. unbind nulls the same fields and works only once.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

/**
 * Binds the table page's views against the fragment's root view. unbind() clears them again.
 */
public class IAssistantTableFragment_ViewBinding implements Unbinder {
  private IAssistantTableFragment target;

  public IAssistantTableFragment_ViewBinding(IAssistantTableFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time, naming the field, when the id is absent from the
    // root view or the view has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IAssistantTableFragment target = this.target;
    // A second unbind throws, because the first one already set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
