/*
 * Binds the views of ICommitOrderActivity's layout into its fields and wires its commit button,
 * then undoes both on unbind. The constructor looks each id up under a root view. It keeps the
 * activity and the commit button view so unbind can clear them later. Construction comes first and
 * unbind runs once afterwards; a second unbind throws.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class ICommitOrderActivity_ViewBinding implements Unbinder {
    private ICommitOrderActivity target;

    private View viewTvCommitOrder;

    public ICommitOrderActivity_ViewBinding(ICommitOrderActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ICommitOrderActivity_ViewBinding(final ICommitOrderActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under the root or the view is not of the named
        // class; the quoted text names the field in that error.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvOrderTimeAndWaiter = Utils.findRequiredViewAsType(source, R.id.tv_order_time_and_waiter, "field 'tvOrderTimeAndWaiter'", TextView.class);
        target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
        target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
        target.tvMoneyReduce = Utils.findRequiredViewAsType(source, R.id.tv_money_reduce, "field 'tvMoneyReduce'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        
        // Kept in a field so unbind can detach the listener from this exact view.
        viewTvCommitOrder = Utils.findRequiredView(source, R.id.tv_commit_order, "method 'tv_commit_order'");
        // ButterKnife's debouncing listener drops further clicks until the previous one has been
        // handled and reset, so a quick double tap calls tv_commit_order once.
        viewTvCommitOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.tv_commit_order();
            }
        });
    }

    @Override
    public void unbind() {
        ICommitOrderActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run exactly once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTop = null;
        target.mTvTitle = null;
        target.tvOrderSn = null;
        target.tvOrderTimeAndWaiter = null;
        target.tvTable = null;
        target.tvPeopleNum = null;
        target.tvMoneyReduce = null;
        target.tvTotalMoney = null;
        target.tvRemark = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class's reference to the activity before the
        // view field is cleared.
        viewTvCommitOrder.setOnClickListener(null);
        viewTvCommitOrder = null;
    }
}
