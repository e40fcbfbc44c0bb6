/*
 * Connects IEditCategoryActivity to its layout. The constructor finds the title bar, the title,
 * the list and the refresh layout by id, assigns them to the activity's fields, then wires the
 * add-category row to ll_add_new_category. unbind undoes this once, nulling the fields and
 * removing the click listener.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IEditCategoryActivity_ViewBinding implements Unbinder {
    private IEditCategoryActivity target;

    private View llAddNewCategory;

    public IEditCategoryActivity_ViewBinding(IEditCategoryActivity target) {
        // Looks up views from the window's decor view, so it must run after the content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public IEditCategoryActivity_ViewBinding(final IEditCategoryActivity target, View source) {
        this.target = target;

        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        // A missing id throws at once, with the field name in the message, instead of leaving a
        // null field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_add_new_category, "method 'll_add_new_category'");
        llAddNewCategory = view;
        // Debounced, so quick repeat taps on the add row do not open the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_add_new_category();
            }
        });
    }

    @Override
    public void unbind() {
        IEditCategoryActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTop = null;
        target.mTvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        llAddNewCategory.setOnClickListener(null);
        llAddNewCategory = null;
    }
}
