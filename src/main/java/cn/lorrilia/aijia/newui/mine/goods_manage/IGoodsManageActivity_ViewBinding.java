/*
 * Wires IGoodsManageActivity to its layout: each annotated view field is looked up by id and
 * assigned, and the three clickable views are routed to onViewClicked. Those three views are kept
 * in private fields so unbind can detach their listeners. unbind clears every reference and may
 * run only once per binding.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IGoodsManageActivity_ViewBinding implements Unbinder {
    private IGoodsManageActivity target;

    /**
     * With no source view given, the activity window's decor view is the root for all view
     * lookups.
     */
    public IGoodsManageActivity_ViewBinding(IGoodsManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IGoodsManageActivity_ViewBinding(IGoodsManageActivity target, View source) {
        this.target = target;

        // Each lookup is required: an id missing from the layout, or a view of the wrong type,
        // fails during binding rather than later on use.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.llLoadFailed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'llLoadFailed'", LinearLayout.class);
        target.rvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.rv_goods_category, "field 'rvGoodsCategory'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_add_goods, "method 'onViewClicked'");
        addGoodsView = view;
        // The debouncing listener drops clicks that come in too quickly after one another, so a
        // double tap does not start two screens. Every accepted click is passed on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_click_to_retry, "method 'onViewClicked'");
        clickToRetryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_new_category, "method 'onViewClicked'");
        addNewCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IGoodsManageActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTop = null;
        target.mTvTitle = null;
        target.llLoadingView = null;
        target.llLoadFailed = null;
        target.rvGoodsCategory = null;
        target.viewPager = null;

        // The click listeners are removed so the views no longer hold references back to the
        // activity.
        addGoodsView.setOnClickListener(null);
        addGoodsView = null;
        clickToRetryView.setOnClickListener(null);
        clickToRetryView = null;
        addNewCategoryView.setOnClickListener(null);
        addNewCategoryView = null;
    }

    private View addGoodsView;
    private View clickToRetryView;
    private View addNewCategoryView;
}
