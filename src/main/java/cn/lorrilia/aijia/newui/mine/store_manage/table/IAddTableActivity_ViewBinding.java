/*
 * ButterKnife binding for IAddTableActivity. The constructor looks up each view by id into the
 * activity's fields and wires the category label and save row to their handler methods, and unbind
 * reverses all of it. The activity's view fields are usable only between these two calls.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IAddTableActivity_ViewBinding implements Unbinder {
    private IAddTableActivity target;

    /**
     * Views that carry click listeners, kept so unbind can detach them.
     */
    private View view2131231896;
    private View view2131231307;

    public IAddTableActivity_ViewBinding(IAddTableActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public IAddTableActivity_ViewBinding(final IAddTableActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at bind time with a message naming the field if the id is absent
        // or the view is of another type.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.tv_goods_category, "field 'tvGoodsCategory' and method 'tv_goods_category'");
        target.tvGoodsCategory = Utils.castView(view, R.id.tv_goods_category, "field 'tvGoodsCategory'", TextView.class);
        view2131231896 = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_goods_category();
            }
        });
        target.etPeopleNum = Utils.findRequiredViewAsType(source, R.id.et_people_num, "field 'etPeopleNum'", EditText.class);
        target.etTableName = Utils.findRequiredViewAsType(source, R.id.et_table_name, "field 'etTableName'", EditText.class);
        target.etTableCode = Utils.findRequiredViewAsType(source, R.id.et_table_code, "field 'etTableCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'll_save'");
        view2131231307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_save();
            }
        });
    }

    @Override
    public void unbind() {
        IAddTableActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTop = null;
        target.mTvTitle = null;
        target.tvGoodsCategory = null;
        target.etPeopleNum = null;
        target.etTableName = null;
        target.etTableCode = null;

        // Removing the listeners means the views no longer reference the activity.
        view2131231896.setOnClickListener(null);
        view2131231896 = null;
        view2131231307.setOnClickListener(null);
        view2131231307 = null;
    }
}
