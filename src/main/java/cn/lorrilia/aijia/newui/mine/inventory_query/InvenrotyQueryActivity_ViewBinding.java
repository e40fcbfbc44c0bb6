/*
 * Binds InvenrotyQueryActivity's five views from a source view into its fields and forwards clicks
 * on the scan area to its ll_scan method. unbind clears those fields, detaches the click listener
 * and throws if it is called a second time.
 */
package cn.lorrilia.aijia.newui.mine.inventory_query;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class InvenrotyQueryActivity_ViewBinding implements Unbinder {
    private InvenrotyQueryActivity target;

    private View view7f090279;

    public InvenrotyQueryActivity_ViewBinding(InvenrotyQueryActivity target) {
        // The window's decor view is the lookup root here, so ids anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public InvenrotyQueryActivity_ViewBinding(final InvenrotyQueryActivity target, View source) {
        this.target = target;

        View view;
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.llLoadFailed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'llLoadFailed'", LinearLayout.class);
        target.rvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.rv_goods_category, "field 'rvGoodsCategory'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // ll_scan is bound only for clicks, not to a field, so view7f090279 is the only reference
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_scan, "method 'll_scan'");
        view7f090279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_scan();
            }
        });
    }

    @Override
    public void unbind() {
        InvenrotyQueryActivity target = this.target;
        // The first unbind nulls target, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTop = null;
        target.llLoadingView = null;
        target.llLoadFailed = null;
        target.rvGoodsCategory = null;
        target.viewPager = null;

        // Removing the listener drops its reference to the activity.
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
    }
}
