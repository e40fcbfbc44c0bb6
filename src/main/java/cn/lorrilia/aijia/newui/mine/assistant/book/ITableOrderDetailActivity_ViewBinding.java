/*
 * Binds ten views of ITableOrderDetailActivity's layout into its fields and clears them on unbind.
 * Construction looks each id up under a root view and keeps the activity so unbind can null the
 * same fields. No click listeners are set. unbind may run only once; a second call throws.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class ITableOrderDetailActivity_ViewBinding implements Unbinder {
    private ITableOrderDetailActivity target;

    public ITableOrderDetailActivity_ViewBinding(ITableOrderDetailActivity target) {
        // Without an explicit root the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ITableOrderDetailActivity_ViewBinding(ITableOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under the root or the view is not of the given
        // class; the quoted text names the field in that message.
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
    }

    @Override
    public void unbind() {
        ITableOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail the null check above.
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
    }
}
