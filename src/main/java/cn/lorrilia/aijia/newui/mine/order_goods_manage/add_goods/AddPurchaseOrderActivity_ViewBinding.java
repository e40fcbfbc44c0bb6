/*
 * Connects AddPurchaseOrderActivity's view fields to views found under a root view and routes
 * clicks of five views to its OnViewClicked method. The constructor looks up each view, casting
 * where a field needs a type, and keeps each clickable view so unbind can later remove its
 * listener. unbind clears every field and listener once; a second call throws.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.add_goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class AddPurchaseOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AddPurchaseOrderActivity target;

  /**
   * view7f0800b2 keeps the business date view; the four below keep the back, account, choose goods
   * and scan views, each so unbind can detach its listener.
   */
  private View view7f0800b2;

  private View view7f08008e;

  private View view7f080041;

  private View view7f0800d2;

  private View view7f080354;

  public AddPurchaseOrderActivity_ViewBinding(AddPurchaseOrderActivity target) {
    // Uses the window's decor view as root so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddPurchaseOrderActivity_ViewBinding(final AddPurchaseOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the layout lacks the id, instead
    // of leaving the field null.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mDateAndDealerLl = Utils.findRequiredViewAsType(source, R.id.date_and_dealer_ll, "field 'mDateAndDealerLl'", LinearLayout.class);
    target.mOrderNumberBackIv = Utils.findRequiredViewAsType(source, R.id.order_number_back_iv, "field 'mOrderNumberBackIv'", ImageView.class);
    // The business date view is both a field and a click target, so it is found once, cast to
    // TextView and given a listener.
    view = Utils.findRequiredView(source, R.id.business_date_start_tv, "field 'mBusinessDateStartTv' and method 'OnViewClicked'");
    target.mBusinessDateStartTv = Utils.castView(view, R.id.business_date_start_tv, "field 'mBusinessDateStartTv'", TextView.class);
    view7f0800b2 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // OnViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    target.mSupplierTv = Utils.findRequiredViewAsType(source, R.id.supplier_tv, "field 'mSupplierTv'", TextView.class);
    target.mOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'mOrderNumberTv'", TextView.class);
    target.mOrderDealerTv = Utils.findRequiredViewAsType(source, R.id.order_dealer_tv, "field 'mOrderDealerTv'", TextView.class);
    // The back, account, choose goods and scan views are only click targets, so they are not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnViewClicked'");
    view7f08008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_rl, "method 'OnViewClicked'");
    view7f080041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_goods_rl, "method 'OnViewClicked'");
    view7f0800d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_iv, "method 'OnViewClicked'");
    view7f080354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddPurchaseOrderActivity target = this.target;
    // A second unbind throws because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mDateAndDealerLl = null;
    target.mOrderNumberBackIv = null;
    target.mBusinessDateStartTv = null;
    target.mSupplierTv = null;
    target.mOrderNumberTv = null;
    target.mOrderDealerTv = null;

    // Removing listeners stops later clicks from reaching the activity.
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
    view7f080041.setOnClickListener(null);
    view7f080041 = null;
    view7f0800d2.setOnClickListener(null);
    view7f0800d2 = null;
    view7f080354.setOnClickListener(null);
    view7f080354 = null;
  }
}
