/*
 * Binds PlaceOrderActivity's annotated fields to views found under a root view and wires six
 * clickable views to OnViewClicked through debounced listeners. The single-argument constructor
 * uses the activity window's decor view as that root. Each required lookup fails with an exception
 * if the id is missing or, for typed lookups, is of the wrong class. The view7f… fields keep each
 * clickable view so that unbind can detach its listener. unbind nulls every bound field and may
 * run only once.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.widget.GridViewForScrollView;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private PlaceOrderActivity target;

  /**
   * These fields hold the clickable views only so their listeners can be removed in unbind.
   */
  private View view7f08008e;

  private View view7f0802d2;

  private View view7f0802d9;

  private View view7f0800de;

  private View view7f08006b;

  private View view7f0802a4;

  /**
   * The decor view is the root, so the activity's content view must already be set.
   */
  public PlaceOrderActivity_ViewBinding(PlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mDateAndDealerLl = Utils.findRequiredViewAsType(source, R.id.date_and_dealer_ll, "field 'mDateAndDealerLl'", LinearLayout.class);
    target.mSupplierTv = Utils.findRequiredViewAsType(source, R.id.supplier_tv, "field 'mSupplierTv'", TextView.class);
    // Found untyped first and then cast, because the same view is both stored in a field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.order_date_tv, "field 'mOrderDateTv' and method 'OnViewClicked'");
    target.mOrderDateTv = Utils.castView(view, R.id.order_date_tv, "field 'mOrderDateTv'", TextView.class);
    view7f0802d2 = view;
    // The debounced listener ignores further clicks until it is re-enabled on the main thread, so
    // a fast double tap calls OnViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    // Bound as a TextView; the activity attaches its other-fee TextWatcher to it.
    target.mOtherFeeEt = Utils.findRequiredViewAsType(source, R.id.other_fee_et, "field 'mOtherFeeEt'", TextView.class);
    target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mOrderNumberTv'", TextView.class);
    target.mPicGv = Utils.findRequiredViewAsType(source, R.id.m_pic_gv, "field 'mPicGv'", GridViewForScrollView.class);
    target.mAlreadyChoosePriceTv = Utils.findRequiredViewAsType(source, R.id.already_choose_price_tv, "field 'mAlreadyChoosePriceTv'", TextView.class);
    target.mAmountsPayableTv = Utils.findRequiredViewAsType(source, R.id.amounts_payable_tv, "field 'mAmountsPayableTv'", TextView.class);
    target.mAlreadyChooseCountTv = Utils.findRequiredViewAsType(source, R.id.already_choose_count_tv, "field 'mAlreadyChooseCountTv'", TextView.class);
    target.mOrderDealerTv = Utils.findRequiredViewAsType(source, R.id.order_dealer_tv, "field 'mOrderDealerTv'", TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'mAccountTv'", TextView.class);
    target.mEditEt = Utils.findRequiredViewAsType(source, R.id.m_edit_et, "field 'mEditEt'", EditText.class);
    target.mMoreFuncLl = Utils.findRequiredViewAsType(source, R.id.more_func_ll, "field 'mMoreFuncLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_func_rl, "field 'mMoreFuncRl' and method 'OnViewClicked'");
    target.mMoreFuncRl = Utils.castView(view, R.id.more_func_rl, "field 'mMoreFuncRl'", RelativeLayout.class);
    view7f0802a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    target.mOrderNumberBackIv = Utils.findRequiredViewAsType(source, R.id.order_number_back_iv, "field 'mOrderNumberBackIv'", ImageView.class);
    // Views from here on are bound for clicks only and have no field on the target.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnViewClicked'");
    view7f08008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_number_rl, "method 'OnViewClicked'");
    view7f0802d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_place_order_btn, "method 'OnViewClicked'");
    view7f0800de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.already_choose_rl, "method 'OnViewClicked'");
    view7f08006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlaceOrderActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view hierarchy after unbind.
    target.mLlTop = null;
    target.mDateAndDealerLl = null;
    target.mSupplierTv = null;
    target.mOrderDateTv = null;
    target.mOtherFeeEt = null;
    target.mOrderNumberTv = null;
    target.mPicGv = null;
    target.mAlreadyChoosePriceTv = null;
    target.mAmountsPayableTv = null;
    target.mAlreadyChooseCountTv = null;
    target.mOrderDealerTv = null;
    target.mAccountTv = null;
    target.mEditEt = null;
    target.mMoreFuncLl = null;
    target.mMoreFuncRl = null;
    target.mOrderNumberBackIv = null;

    // Removing the listeners drops each view's reference back to the target activity.
    view7f0802d2.setOnClickListener(null);
    view7f0802d2 = null;
    view7f0802a4.setOnClickListener(null);
    view7f0802a4 = null;
    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
    view7f0802d9.setOnClickListener(null);
    view7f0802d9 = null;
    view7f0800de.setOnClickListener(null);
    view7f0800de = null;
    view7f08006b.setOnClickListener(null);
    view7f08006b = null;
  }
}
