/*
 * Binds the activity's view fields for ButterKnife. The constructor looks up each required view by
 * id under a root view and stores it on the activity, and unbind nulls those fields and drops the
 * target.
 */
package cn.lorrilia.aijia.newui.order.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or of another type; the quoted field
        // name goes into that error message.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvMemberConsume = Utils.findRequiredViewAsType(source, R.id.tv_member_consume, "field 'tvMemberConsume'", TextView.class);
        target.tvActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_actually_paid, "field 'tvActuallyPaid'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderPeople = Utils.findRequiredViewAsType(source, R.id.tv_order_people, "field 'tvOrderPeople'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind finds target null and throws, so it must be called once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding keeps no reference to the activity.
        this.target = null;

        target.mLlTop = null;
        target.mTvTitle = null;
        target.recyclerView = null;
        target.tvMemberConsume = null;
        target.tvActuallyPaid = null;
        target.tvCount = null;
        target.tvOrderDate = null;
        target.tvOrderNum = null;
        target.tvOrderPeople = null;
    }
}
