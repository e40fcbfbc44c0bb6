/*
 * Connects ITableManageActivity's annotated fields and click methods to the views in its layout,
 * and undoes that on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it. It then attaches debouncing click listeners that call iv_add_table
 * and ll_add_new_category. The two clicked views are kept in fields so unbind can detach their
 * listeners; unbind also clears every field it set and may run only once.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class ITableManageActivity_ViewBinding implements Unbinder {
    private ITableManageActivity target;

    private View view2131231184;
    private View view2131231270;

    @UiThread
    public ITableManageActivity_ViewBinding(ITableManageActivity target) {
        // Binding an activity searches its whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ITableManageActivity_ViewBinding(final ITableManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.rvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.rv_goods_category, "field 'rvGoodsCategory'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_add_table, "method 'iv_add_table'");
        view2131231184 = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // a fast double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.iv_add_table();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_new_category, "method 'll_add_new_category'");
        view2131231270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ll_add_new_category();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ITableManageActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTop = null;
        target.mTvTitle = null;
        target.rvGoodsCategory = null;
        target.viewPager = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131231184.setOnClickListener(null);
        view2131231184 = null;
        view2131231270.setOnClickListener(null);
        view2131231270 = null;
    }
}
