/*
 * Wires AddReserveActivity's annotated view fields and its click handler to the inflated layout,
 * and undoes that wiring in unbind. The constructor finds each view by id, failing if a required
 * one is absent, and assigns it to the target. For the nine clickable ids it installs a listener
 * that forwards to target.click. Each clickable view is also kept in its own field so unbind can
 * remove its listener. unbind clears the target fields and may run only once.
 */
package cn.lorrilia.aijia.newui.mine.reserve;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class AddReserveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddReserveActivity target;

  /**
   * Each of these fields holds one clickable view only so unbind can detach its listener later.
   */
  private View view2131230862;

  private View view2131231281;

  private View view2131231316;

  private View view2131231276;

  private View view2131231860;

  private View view2131231101;

  private View view2131231102;

  private View view2131231303;

  private View view2131231192;

  /**
   * Uses the window's decor view as the search root, so this works only after the activity's
   * content view has been set.
   */
  public AddReserveActivity_ViewBinding(AddReserveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReserveActivity_ViewBinding(final AddReserveActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, stored in its own field, then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUseFoodDate = Utils.findRequiredViewAsType(source, R.id.tv_use_food_date, "field 'tvUseFoodDate'", TextView.class);
    target.tvCheckedTableCount = Utils.findRequiredViewAsType(source, R.id.tv_checked_table_count, "field 'tvCheckedTableCount'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
    target.etPeopleCount = Utils.findRequiredViewAsType(source, R.id.et_people_count, "field 'etPeopleCount'", EditText.class);
    target.tvOrderProduct = Utils.findRequiredViewAsType(source, R.id.tv_order_product, "field 'tvOrderProduct'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivSexMan = Utils.findRequiredViewAsType(source, R.id.iv_sex_man, "field 'ivSexMan'", ImageView.class);
    target.ivSexWoman = Utils.findRequiredViewAsType(source, R.id.iv_sex_woman, "field 'ivSexWoman'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // tv_confirm_reserve is both a field and a click target, so it is found once, cast to TextView
    // for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_reserve, "field 'tvConfirmReserve' and method 'click'");
    target.tvConfirmReserve = Utils.castView(view, R.id.tv_confirm_reserve, "field 'tvConfirmReserve'", TextView.class);
    view2131231860 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, which keeps a double tap from calling click twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reserve_deposit, "field 'llReserveDeposit' and method 'click'");
    target.llReserveDeposit = Utils.castView(view, R.id.ll_reserve_deposit, "field 'llReserveDeposit'", LinearLayout.class);
    view2131231303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Click-only views like this one have no field on the activity; the reference lives only here.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'click'");
    view2131230862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'click'");
    view2131231281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_table, "method 'click'");
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_product, "method 'click'");
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_check_man, "method 'click'");
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_check_woman, "method 'click'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_deposit_tip, "method 'click'");
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddReserveActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so it no longer points at views from the released
    // layout.
    target.tvTitle = null;
    target.tvUseFoodDate = null;
    target.tvCheckedTableCount = null;
    target.tvTableName = null;
    target.etPeopleCount = null;
    target.tvOrderProduct = null;
    target.etName = null;
    target.ivSexMan = null;
    target.ivSexWoman = null;
    target.etPhone = null;
    target.tvDepositAmount = null;
    target.etRemark = null;
    target.tvConfirmReserve = null;
    target.llReserveDeposit = null;

    // Removes each listener, because every listener captures target and would otherwise keep
    // calling into the unbound activity.
    view2131231860.setOnClickListener(null);
    view2131231860 = null;
    view2131231303.setOnClickListener(null);
    view2131231303 = null;
    view2131230862.setOnClickListener(null);
    view2131230862 = null;
    view2131231281.setOnClickListener(null);
    view2131231281 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
  }
}
