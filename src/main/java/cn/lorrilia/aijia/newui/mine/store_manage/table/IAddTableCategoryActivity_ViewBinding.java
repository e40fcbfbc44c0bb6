/*
 * ButterKnife binding for IAddTableCategoryActivity. It fills the activity's view fields from the
 * decor view by id and routes taps on the save button to btn_save_category through a debouncing
 * listener. unbind clears those fields and the listener, and it may be called only once.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IAddTableCategoryActivity_ViewBinding implements Unbinder {
    private IAddTableCategoryActivity target;

    /**
     * The save button, kept so unbind can remove its listener.
     */
    private View view2131230894;

    public IAddTableCategoryActivity_ViewBinding(IAddTableCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IAddTableCategoryActivity_ViewBinding(final IAddTableCategoryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at bind time, naming the field, if its id is missing or the
        // view has another type.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.etCategoryName = Utils.findRequiredViewAsType(source, R.id.et_category_name, "field 'etCategoryName'", EditText.class);
        target.etCategorySerialNum = Utils.findRequiredViewAsType(source, R.id.et_category_serial_num, "field 'etCategorySerialNum'", EditText.class);
        target.m_visible_btn = Utils.findRequiredViewAsType(source, R.id.m_visible_btn, "field 'm_visible_btn'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.btn_save_category, "method 'btn_save_category'");
        view2131230894 = view;
        // Repeat taps are dropped until the listener re-enables on the main thread, so a double
        // tap saves once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_save_category();
            }
        });
    }

    @Override
    public void unbind() {
        IAddTableCategoryActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTop = null;
        target.mTvTitle = null;
        target.etCategoryName = null;
        target.etCategorySerialNum = null;
        target.m_visible_btn = null;

        // Detaching the listener drops the view's reference back to the activity.
        view2131230894.setOnClickListener(null);
        view2131230894 = null;
    }
}
