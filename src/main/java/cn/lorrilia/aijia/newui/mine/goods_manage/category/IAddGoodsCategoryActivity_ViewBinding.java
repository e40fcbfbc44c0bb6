/*
 * Connects IAddGoodsCategoryActivity to its layout. The constructor looks up the title bar, the
 * title and both input fields by id, stores them in the activity's fields, and wires the save
 * button to btn_save_category. unbind reverses this once, clearing the fields and the click
 * listener.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.category;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IAddGoodsCategoryActivity_ViewBinding implements Unbinder {
    private IAddGoodsCategoryActivity target;

    private View btnSaveCategory;

    public IAddGoodsCategoryActivity_ViewBinding(IAddGoodsCategoryActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IAddGoodsCategoryActivity_ViewBinding(final IAddGoodsCategoryActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout, naming the field in
        // the message.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.etCategoryName = Utils.findRequiredViewAsType(source, R.id.et_category_name, "field 'etCategoryName'", EditText.class);
        target.etCategorySerialNum = Utils.findRequiredViewAsType(source, R.id.et_category_serial_num, "field 'etCategorySerialNum'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_save_category, "method 'btn_save_category'");
        btnSaveCategory = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not send two
        // save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_save_category();
            }
        });
    }

    @Override
    public void unbind() {
        IAddGoodsCategoryActivity target = this.target;
        // A second unbind throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTop = null;
        target.mTvTitle = null;
        target.etCategoryName = null;
        target.etCategorySerialNum = null;

        btnSaveCategory.setOnClickListener(null);
        btnSaveCategory = null;
    }
}
