/*
 * Ties the activity's annotated view fields and click handlers to views under a root. The
 * one-argument constructor uses the window's decor view as that root. The two-argument constructor
 * looks up each required view by id and stores it in the matching activity field. It then routes
 * clicks on the start date, end date and search views to OnViewClicked, and clicks on the retry
 * view to tv_click_to_retry. unbind undoes all of this once.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query;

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

public class PurchaseOrderQueryActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings have been cleared.
     */
    private PurchaseOrderQueryActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view7f080251;
    private View view7f080236;
    private View view7f0804f6;
    private View view7f08046f;

    public PurchaseOrderQueryActivity_ViewBinding(PurchaseOrderQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseOrderQueryActivity_ViewBinding(final PurchaseOrderQueryActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception whose message names the field if the id is missing
        // from the layout or the view has the wrong type. After this constructor finishes, every
        // field is therefore non-null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.et_supplier = Utils.findRequiredViewAsType(source, R.id.et_supplier, "field 'et_supplier'", EditText.class);
        target.et_manager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'et_manager'", EditText.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.llLoadFailed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'llLoadFailed'", LinearLayout.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);

        view7f080251 = Utils.findRequiredView(source, R.id.ll_start_time, "method 'OnViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not open two pickers or send two searches.
        view7f080251.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        // The end-date and search views share OnViewClicked, which tells them apart by view id.
        view7f080236 = Utils.findRequiredView(source, R.id.ll_end_time, "method 'OnViewClicked'");
        view7f080236.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view7f0804f6 = Utils.findRequiredView(source, R.id.tv_search, "method 'OnViewClicked'");
        view7f0804f6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });

        // The retry view goes to its own handler rather than the shared switch.
        view7f08046f = Utils.findRequiredView(source, R.id.tv_click_to_retry, "method 'tv_click_to_retry'");
        view7f08046f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_click_to_retry();
            }
        });

    }

    @Override
    public void unbind() {
        PurchaseOrderQueryActivity target = this.target;
        // A second unbind call throws instead of quietly doing nothing, because target is set to
        // null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ll_top = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.et_supplier = null;
        target.et_manager = null;
        target.llLoadingView = null;
        target.llLoadFailed = null;
        target.llEmptyView = null;

        // Removing each listener drops the view's reference to the activity before the stored view
        // reference is cleared.
        view7f080251.setOnClickListener(null);
        view7f080251 = null;
        view7f080236.setOnClickListener(null);
        view7f080236 = null;
        view7f0804f6.setOnClickListener(null);
        view7f0804f6 = null;

        view7f08046f.setOnClickListener(null);
        view7f08046f = null;


    }
}
