/*
 * Butter Knife binding for TodayProfitAnalysisActivity. The constructor looks up each bound field
 * by id and casts it to its declared type; a missing view makes the required lookup throw. It also
 * attaches debouncing click listeners that forward llType and the retry link to OnViewClicked.
 * unbind reverses all of this: it nulls every field and detaches both listeners, and a second call
 * is refused.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.today;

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

public class TodayProfitAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * The activity stays set until unbind, and null afterwards marks the binding as cleared.
     */
    private TodayProfitAnalysisActivity target;

    /**
     * The two clickable views are kept here so that unbind can remove their listeners even after
     * the activity's fields are nulled.
     */
    private View view2131231264;
    private View view2131231855;

    public TodayProfitAnalysisActivity_ViewBinding(TodayProfitAnalysisActivity target) {
        // When given only the activity, the binding searches from the window's decor view, so
        // every id in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public TodayProfitAnalysisActivity_ViewBinding(final TodayProfitAnalysisActivity target, View source) {
        this.target = target;

        View view;
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        // llType is looked up once and used both for the field and for the click. The description
        // string only names the field and method in the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.llType, "field 'llType' and method 'OnViewClicked'");
        target.llType = Utils.castView(view, R.id.llType, "field 'llType'", LinearLayout.class);
        view2131231264 = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession before
        // passing the click to OnViewClicked, so one tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClicked(clicked);
            }
        });
        target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
        target.ll_load_failed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'll_load_failed'", LinearLayout.class);
        target.ll_loading_view = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'll_loading_view'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_click_to_retry, "field 'tv_click_to_retry' and method 'OnViewClicked'");
        target.tv_click_to_retry = Utils.castView(view, R.id.tv_click_to_retry, "field 'tv_click_to_retry'", TextView.class);
        view2131231855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClicked(clicked);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.etTypeName = Utils.findRequiredViewAsType(source, R.id.etTypeName, "field 'etTypeName'", EditText.class);
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tvSalePrice, "field 'tvSalePrice'", TextView.class);
        target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tvSaleCount, "field 'tvSaleCount'", TextView.class);
        target.tvGrossProfitPrice = Utils.findRequiredViewAsType(source, R.id.tvGrossProfitPrice, "field 'tvGrossProfitPrice'", TextView.class);
        target.tvGrossProfitPer = Utils.findRequiredViewAsType(source, R.id.tvGrossProfitPer, "field 'tvGrossProfitPer'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TodayProfitAnalysisActivity target = this.target;
        // Clearing target first means that any later unbind call fails at this check instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_top = null;
        target.llType = null;
        target.ll_empty_view = null;
        target.ll_load_failed = null;
        target.ll_loading_view = null;
        target.refreshLayout = null;
        target.tv_click_to_retry = null;
        target.tvType = null;
        target.etTypeName = null;
        target.tvSalePrice = null;
        target.tvSaleCount = null;
        target.tvGrossProfitPrice = null;
        target.tvGrossProfitPer = null;
        target.recyclerView = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        view2131231264.setOnClickListener(null);
        view2131231264 = null;
        view2131231855.setOnClickListener(null);
        view2131231855 = null;
    }
}
