/*
 * Connects ChooseGoodsActivity's fields and click handlers to views in its layout, and later
 * disconnects them. The constructor looks up ten required views by id and casts them into the
 * activity's fields. It then attaches a debouncing click listener to seven views: retry, add
 * category, and five ids that all go to OnViewClicked. The click views are kept in fields so that
 * unbind can remove their listeners; unbind also nulls the activity fields and its own target.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_goods;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class ChooseGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a second unbind call is detected.
     */
    private ChooseGoodsActivity target;

    /**
     * Each click view is kept so that unbind can clear its listener.
     */
    private View viewClickToRetry;
    private View viewAddNewCategory;
    private View viewBack;
    private View viewScan;
    private View viewAlreadyChoose;
    private View viewCommit;
    private View viewSearchGoods;

    /**
     * Binds against the window's decor view, so ids are looked up across the whole activity
     * layout.
     */
    public ChooseGoodsActivity_ViewBinding(ChooseGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseGoodsActivity_ViewBinding(final ChooseGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the id is missing or the view has
        // a different type.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
        target.llLoadFailed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'llLoadFailed'", LinearLayout.class);
        target.rvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.rv_goods_category, "field 'rvGoodsCategory'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mSortWindowLl = Utils.findRequiredViewAsType(source, R.id.sort_window_ll, "field 'mSortWindowLl'", LinearLayout.class);
        target.mAlreadyChooseNumTv = Utils.findRequiredViewAsType(source, R.id.already_choose_num_tv, "field 'mAlreadyChooseNumTv'", TextView.class);
        target.mSearchConditionEt = Utils.findRequiredViewAsType(source, R.id.search_condition_et, "field 'mSearchConditionEt'", EditText.class);
        target.mGoodsRootLl = Utils.findRequiredViewAsType(source, R.id.goods_root_ll, "field 'mGoodsRootLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_click_to_retry, "method 'tv_click_to_retry'");
        viewClickToRetry = view;
        // The debouncing listener drops a repeat click that arrives before the previous click has
        // been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_click_to_retry();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_new_category, "method 'll_add_new_category'");
        viewAddNewCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_add_new_category();
            }
        });
        // Five ids share OnViewClicked, which tells them apart by v.getId(); the view passed in is
        // the one that was clicked.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_iv, "method 'OnViewClicked'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.already_choose_rl, "method 'OnViewClicked'");
        viewAlreadyChoose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'OnViewClicked'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_goods_iv, "method 'OnViewClicked'");
        viewSearchGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseGoodsActivity target = this.target;
        // A second unbind throws, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.mLlTop = null;
        target.mTvTitle = null;
        target.llLoadingView = null;
        target.llLoadFailed = null;
        target.rvGoodsCategory = null;
        target.viewPager = null;
        target.mSortWindowLl = null;
        target.mAlreadyChooseNumTv = null;
        target.mSearchConditionEt = null;
        target.mGoodsRootLl = null;

        // The listeners are removed because each one captures target and would keep the activity
        // reachable.
        viewClickToRetry.setOnClickListener(null);
        viewClickToRetry = null;
        viewAddNewCategory.setOnClickListener(null);
        viewAddNewCategory = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewAlreadyChoose.setOnClickListener(null);
        viewAlreadyChoose = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewSearchGoods.setOnClickListener(null);
        viewSearchGoods = null;
    }
}
