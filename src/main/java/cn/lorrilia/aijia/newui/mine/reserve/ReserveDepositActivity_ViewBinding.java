/*
 * Connects ReserveDepositActivity's view fields and click handler to a view tree. The constructor
 * finds each required id under a root view, stores the form inputs and the toggled cash row in
 * activity fields, and attaches debounced listeners on four ids that all forward to click(View).
 * unbind clears the fields and detaches the listeners, and it can succeed only once.
 */
package cn.lorrilia.aijia.newui.mine.reserve;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class ReserveDepositActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and throws if it is already cleared.
   */
  private ReserveDepositActivity target;

  /**
   * The four clickable views are held here so unbind can remove their listeners. Two of them,
   * back_iv and tv_confirm_pay, have no field on the activity.
   */
  private View tvDepositTypeView;
  private View llPayCashView;
  private View backIvView;
  private View tvConfirmPayView;

  public ReserveDepositActivity_ViewBinding(ReserveDepositActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReserveDepositActivity_ViewBinding(final ReserveDepositActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is missing or the view has
    // another class.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBillNo = Utils.findRequiredViewAsType(source, R.id.et_bill_no, "field 'etBillNo'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // Found once, then cast to a TextView for the field and also used as the click source that
    // opens the type dialog.
    view = Utils.findRequiredView(source, R.id.tv_deposit_type, "field 'tvDepositType' and method 'click'");
    target.tvDepositType = Utils.castView(view, R.id.tv_deposit_type, "field 'tvDepositType'", TextView.class);
    tvDepositTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Plain fields with no click handling: the amount input and the summary text that mirrors it.
    target.etDepositAmount = Utils.findRequiredViewAsType(source, R.id.et_deposit_amount, "field 'etDepositAmount'", EditText.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    // The cash row is both a field, whose background click swaps, and a click source.
    view = Utils.findRequiredView(source, R.id.ll_pay_cash, "field 'llPayCash' and method 'click'");
    target.llPayCash = Utils.castView(view, R.id.ll_pay_cash, "field 'llPayCash'", LinearLayout.class);
    llPayCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back_iv and tv_confirm_pay are click targets only, so nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'click'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "method 'click'");
    tvConfirmPayView = view;
    // The debouncing listener drops a tap that follows right after the previous one, so a double
    // tap on confirm does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveDepositActivity target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etName = null;
    target.etBillNo = null;
    target.etRemark = null;
    target.tvDepositType = null;
    target.etDepositAmount = null;
    target.tvDepositAmount = null;
    target.llPayCash = null;

    // Listeners are detached through the held views, since the activity's fields were nulled
    // above.
    tvDepositTypeView.setOnClickListener(null);
    tvDepositTypeView = null;
    llPayCashView.setOnClickListener(null);
    llPayCashView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
  }
}
