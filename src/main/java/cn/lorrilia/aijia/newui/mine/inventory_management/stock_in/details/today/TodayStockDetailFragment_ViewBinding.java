/*
 * Connects TodayStockDetailFragment's annotated fields and its search click to a layout. The
 * constructor looks up each required view by id, type-checks it and assigns it to the fragment. It
 * then routes clicks on tv_search through a debouncing listener to OnViewClicked. unbind reverses
 * all of this and may run only once.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.today;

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

public class TodayStockDetailFragment_ViewBinding implements Unbinder {
    private TodayStockDetailFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View tvSearchView;

    public TodayStockDetailFragment_ViewBinding(TodayStockDetailFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has a
        // different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
        target.tvAllCount = Utils.findRequiredViewAsType(source,R.id.tvAllCount,"field 'tvAllCount'", TextView.class);
        target.tvAllOrderNum = Utils.findRequiredViewAsType(source,R.id.tvAllOrderNum,"field 'tvAllOrderNum'", TextView.class);
        target.et_purchase_name = Utils.findRequiredViewAsType(source,R.id.et_purchase_name,"field 'et_purchase_name'", EditText.class);



        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnViewClicked'");
        tvSearchView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // triggers one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });





    }

    @Override
    public void unbind() {
        TodayStockDetailFragment target = this.target;
        // A second unbind is an error: target is cleared on the first call and checked here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.llEmptyView = null;
        target.tvAllCount = null;
        target.tvAllOrderNum = null;
        target.et_purchase_name = null;


        tvSearchView.setOnClickListener(null);
        tvSearchView = null;

    }
}
