/*
 * Connects DepositManageActivity's view fields and click handler to a view tree. The constructor
 * looks up each required id under a root view, stores it in the matching activity field, and
 * attaches debounced listeners that forward taps to click(View). unbind clears those fields and
 * listeners, and a second call throws.
 */
package cn.lorrilia.aijia.newui.mine.reserve;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class DepositManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a repeat call.
   */
  private DepositManageActivity target;

  /**
   * Kept so unbind can detach the listeners. back_iv has no field on the activity, so this binding
   * is the only place that holds it.
   */
  private View tvReceiveDepositView;
  private View backIvView;

  public DepositManageActivity_ViewBinding(DepositManageActivity target) {
    // Binds against the window's decor view, so all ids are looked up in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public DepositManageActivity_ViewBinding(final DepositManageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is missing or the view is
    // not of the requested class.
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'tvReserveTime'", TextView.class);
    target.tvTableCount = Utils.findRequiredViewAsType(source, R.id.tv_table_count, "field 'tvTableCount'", TextView.class);
    target.tvDeductionAmount = Utils.findRequiredViewAsType(source, R.id.tv_deduction_amount, "field 'tvDeductionAmount'", TextView.class);
    target.rlDepositContainer = Utils.findRequiredViewAsType(source, R.id.rl_deposit_container, "field 'rlDepositContainer'", RelativeLayout.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    target.tvRemainingAmount = Utils.findRequiredViewAsType(source, R.id.tv_remaining_amount, "field 'tvRemainingAmount'", TextView.class);
    target.tvPayTypeName = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_name, "field 'tvPayTypeName'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    // This view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_receive_deposit, "field 'tvReceiveDeposit' and method 'click'");
    target.tvReceiveDeposit = Utils.castView(view, R.id.tv_receive_deposit, "field 'tvReceiveDeposit'", TextView.class);
    tvReceiveDepositView = view;
    // The debouncing listener drops a tap that arrives right after the previous one, so a double
    // tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Only a click target; nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'click'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepositManageActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNamePhone = null;
    target.tvReserveTime = null;
    target.tvTableCount = null;
    target.tvDeductionAmount = null;
    target.rlDepositContainer = null;
    target.tvDepositAmount = null;
    target.tvRemainingAmount = null;
    target.tvPayTypeName = null;
    target.tvPayTime = null;
    target.tvReceiveDeposit = null;

    // The held views are still reachable after the activity's fields are cleared, which lets the
    // listeners be removed here.
    tvReceiveDepositView.setOnClickListener(null);
    tvReceiveDepositView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
