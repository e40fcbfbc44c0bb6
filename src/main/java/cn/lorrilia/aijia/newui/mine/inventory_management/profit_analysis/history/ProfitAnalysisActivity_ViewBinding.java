/*
 * Wires the profit-analysis screen's views to the activity. The constructor looks up each bound
 * view in the given root, stores it in the matching activity field, and attaches click listeners
 * that forward to OnViewClicked. The four clickable views are also kept here, so unbind can detach
 * their listeners and then null every field. The binding is single-use: after unbind, target is
 * null and a second unbind throws.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.history;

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

public class ProfitAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ProfitAnalysisActivity target;

    /**
     * Views that were given click listeners, held so unbind can remove those listeners. In order
     * they are the category row, the retry text, and the start and end date rows.
     */
    private View view7f080220;
    private View view7f08046f;
    private View view7f080251;
    private View view7f080236;

    /**
     * Uses the window's decor view as the root, so every lookup covers the whole activity layout.
     * The layout must already be set on the window.
     */
    public ProfitAnalysisActivity_ViewBinding(ProfitAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProfitAnalysisActivity_ViewBinding(final ProfitAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is absent or has the wrong
        // view type. A layout change therefore surfaces at bind time rather than as a null later.
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.llTime, "field 'llTime'", LinearLayout.class);
        // llType is both a field and a click target, so it is looked up once, cast for the field
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'OnViewClicked'");
        target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
        view7f080220 = view;
        // The debouncing listener drops quick repeat clicks, so a fast double tap does not open
        // two dialogs or fire two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
        target.ll_load_failed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'll_load_failed'", LinearLayout.class);
        target.ll_loading_view = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'll_loading_view'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_click_to_retry, "field 'tv_click_to_retry' and method 'OnViewClicked'");
        target.tv_click_to_retry = Utils.castView(view, R.id.tv_click_to_retry, "field 'tv_click_to_retry'", TextView.class);
        view7f08046f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'",TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'",TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'",TextView.class);
        target.etTypeName = Utils.findRequiredViewAsType(source, R.id.etTypeName, "field 'etTypeName'",EditText.class);
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'",TextView.class);
        target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tvSaleCount, "field 'tvSaleCount'",TextView.class);
        target.tvGrossProfitPrice = Utils.findRequiredViewAsType(source, R.id.tvGrossProfitPrice, "field 'tvGrossProfitPrice'",TextView.class);
        target.tvGrossProfitPer = Utils.findRequiredViewAsType(source, R.id.tvGrossProfitPer,"field 'tvGrossProfitPer'",TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,"field 'recyclerView'", RecyclerView.class);
        // The date rows have no field, only a click handler, so they are looked up without a cast.
        view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'OnViewClicked'");
        view7f080251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'OnViewClicked'");
        view7f080236 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProfitAnalysisActivity target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_top = null;
        target.llTime = null;
        target.llType = null;
        target.ll_empty_view = null;
        target.ll_load_failed = null;
        target.ll_loading_view = null;
        target.refreshLayout = null;
        target.tv_click_to_retry = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvType = null;
        target.etTypeName = null;
        target.tvSalePrice = null;
        target.tvSaleCount = null;
        target.tvGrossProfitPrice = null;
        target.tvGrossProfitPer = null;
        target.recyclerView = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // forwarding listeners, which capture the activity.
        view7f080220.setOnClickListener(null);
        view7f080220 = null;
        view7f08046f.setOnClickListener(null);
        view7f08046f = null;
        view7f080251.setOnClickListener(null);
        view7f080251 = null;
        view7f080236.setOnClickListener(null);
        view7f080236 = null;
    }
}
