/*
 * Links the fragment's view fields to the views with matching ids in the inflated layout and
 * routes clicks on the clear-search icon to iv_clear_search. The constructor does all the binding,
 * and unbind reverses it by nulling those fields and removing the click listener.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IBookGoodsListFragment_ViewBinding implements Unbinder {
  private IBookGoodsListFragment target;

  /**
   * Keeps the clear-search view so that unbind can detach its listener after the target's fields
   * are nulled.
   */
  private View view7f0801d4;

  @UiThread
  public IBookGoodsListFragment_ViewBinding(final IBookGoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One lookup serves both the ivClearSearch field and the click binding.
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'iv_clear_search'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    view7f0801d4 = view;
    // DebouncingOnClickListener drops a second click that comes in straight after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_clear_search();
      }
    });
  }

  @Override
  public void unbind() {
    IBookGoodsListFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyView = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.ivClearSearch = null;

    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
  }
}
