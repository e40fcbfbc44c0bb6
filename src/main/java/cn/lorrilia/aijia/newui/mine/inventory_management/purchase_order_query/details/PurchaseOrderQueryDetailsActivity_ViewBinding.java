/*
 * Wires the activity's annotated view fields and its retry click handler to views under a given
 * root, and undoes that on unbind. The one-argument constructor uses the window's decor view as
 * that root, so it must run after the layout is set. Each lookup is required: a missing id or a
 * wrong view type fails the bind instead of leaving a null field.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class PurchaseOrderQueryDetailsActivity_ViewBinding implements Unbinder {
    private PurchaseOrderQueryDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener from the retry view.
     */
    private View view7f08046f;

    public PurchaseOrderQueryDetailsActivity_ViewBinding(PurchaseOrderQueryDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PurchaseOrderQueryDetailsActivity_ViewBinding(final PurchaseOrderQueryDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
        target.ll_load_failed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'll_load_failed'", LinearLayout.class);
        target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
        target.tv_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tv_manager'", TextView.class);
        target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
        target.tv_single_price = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tv_single_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_click_to_retry, "method 'tv_click_to_retry'");
        view7f08046f = view;
        // DebouncingOnClickListener drops clicks that come right after another, so quick repeated
        // taps do not each start a retry request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.tv_click_to_retry();
            }
        });
    }

    @Override
    public void unbind() {
        PurchaseOrderQueryDetailsActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ll_top = null;
        target.llLoadingView = null;
        target.ll_empty_view = null;
        target.ll_load_failed = null;
        target.tv_supplier = null;
        target.tv_manager = null;
        target.tv_all_price = null;
        target.tv_single_price = null;

        // Removing the listener drops its reference to the activity.
        view7f08046f.setOnClickListener(null);
        view7f08046f = null;
    }
}
