/*
 * Binds ITableListFragment's annotated views from the given root view and routes clicks on the
 * clear-search icon to iv_clear_search. unbind nulls those fields and removes the listener. Each
 * lookup throws if a required view is missing or has the wrong type, naming the field or method in
 * the message. There is only the two-argument constructor here, so the caller supplies the root
 * view to search.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class ITableListFragment_ViewBinding implements Unbinder {
  private ITableListFragment target;

  /**
   * Holds the clear-search icon only so unbind can remove its click listener.
   */
  private View view7f0801d4;

  public ITableListFragment_ViewBinding(final ITableListFragment target, View source) {
    this.target = target;

    View view;
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The clear icon is both a bound field and a click target, so it is looked up once and then
    // cast; the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'iv_clear_search'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    view7f0801d4 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps on the clear icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_clear_search();
      }
    });
  }

  @Override
  public void unbind() {
    ITableListFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyView = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.ivClearSearch = null;

    // Removing the listener drops the icon's reference to the fragment held through target.
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
  }
}
