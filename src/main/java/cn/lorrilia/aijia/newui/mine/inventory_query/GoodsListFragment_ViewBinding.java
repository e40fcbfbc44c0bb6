/*
 * Binds the goods-list fragment's views from a source view into its fields and routes clicks on
 * the clear-search icon to the fragment's iv_clear_search method. The constructor looks up each
 * view by id and throws if one is missing or has the wrong type. unbind reverses the binding: it
 * drops the target, nulls every bound field and detaches the click listener, so each binding can
 * be unbound once.
 */
package cn.lorrilia.aijia.newui.mine.inventory_query;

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

public class GoodsListFragment_ViewBinding implements Unbinder {
    private GoodsListFragment target;

    /**
     * Keeps the clear-search view after construction so unbind can remove its click listener.
     */
    private View view7f09017f;

    public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
        this.target = target;

        View view;
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // One lookup serves two purposes: the field ivClearSearch and the click handler, so the
        // view is found once and cast separately below.
        view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'iv_clear_search'");
        target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
        view7f09017f = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a burst of
        // taps calls iv_clear_search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_clear_search();
            }
        });
    }

    @Override
    public void unbind() {
        GoodsListFragment target = this.target;
        // The first unbind nulls target, so a second call takes this branch and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEmptyView = null;
        target.progressBar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.etSearch = null;
        target.ivClearSearch = null;

        // Detaching the listener drops the anonymous class's reference to the fragment held by the
        // view.
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
    }
}
