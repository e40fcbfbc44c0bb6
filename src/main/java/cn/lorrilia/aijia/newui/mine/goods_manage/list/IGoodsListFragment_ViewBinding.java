/*
 * Connects IGoodsListFragment's annotated fields to the views in its layout and wires the
 * clear-search button to iv_clear_search; unbind undoes all of it. The constructor looks up each
 * required view by id and casts it to the field's type. It also keeps the clear-search view so
 * that unbind can detach its listener.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.list;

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

public class IGoodsListFragment_ViewBinding implements Unbinder {
  private IGoodsListFragment target;

  private View view7f0801d4;

  public IGoodsListFragment_ViewBinding(final IGoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The clear-search view backs both a field and a click method, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'iv_clear_search'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    view7f0801d4 = view;
    // DebouncingOnClickListener guards against repeated taps before it calls iv_clear_search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_clear_search();
      }
    });
  }

  @Override
  public void unbind() {
    IGoodsListFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyView = null;
    target.progressBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.etSearch = null;
    // Nulling the fields releases the views, so the fragment does not hold a destroyed layout.
    target.ivClearSearch = null;

    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
  }
}
