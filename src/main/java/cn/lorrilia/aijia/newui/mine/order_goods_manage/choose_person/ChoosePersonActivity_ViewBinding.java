/*
 * Assigns the activity's three view fields from views found by id, and sets them to null again on
 * unbind.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class ChoosePersonActivity_ViewBinding implements Unbinder {
    private ChoosePersonActivity target;

    /**
     * Uses the window's decor view as the root, so ids anywhere in the activity's window can be
     * found.
     */
    public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChoosePersonActivity_ViewBinding(ChoosePersonActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLlEmptyView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChoosePersonActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTop = null;
        target.mTvTitle = null;
        target.mLlEmptyView = null;
    }
}
