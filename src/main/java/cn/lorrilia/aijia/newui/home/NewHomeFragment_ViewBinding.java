/*
 * Connects a NewHomeFragment to the views of its inflated layout and removes those connections
 * again. The constructor looks up each view under the given root by id and stores it in a field of
 * the fragment. Seventeen of these views also get a click listener, and every listener forwards to
 * the fragment's single onViewClicked. The listener-carrying views are kept in this object's own
 * fields so that unbind can detach them later. The order of calls is fixed: construct once while
 * the layout is alive, then call unbind exactly once. A second unbind fails.
 */
package cn.lorrilia.aijia.newui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

/**
 * Implements Unbinder, so the fragment can hold an instance and release every reference it set
 * with one unbind call, without knowing the individual views.
 */
public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind. Its being null is the only record
   * that unbind has already run.
   */
  private NewHomeFragment target;

  /**
   * This field and the other private View fields each hold a view that was given a click listener.
   * Some of them, such as the form, ledger, start-date, business, deal-count and member views,
   * have no matching field on the fragment, so these references are the only way unbind can reach
   * them to remove the listener.
   */
  private View tvTitleView;

  private View tvDayView;

  private View tvWeekView;

  private View tvMonthView;

  private View tvCustomView;

  private View llEndDateView;

  private View tvDataSheetView;

  private View tvChartView;

  private View ivSwitchStoreView;

  private View ivCallNumberView;

  private View flBusinessFormView;

  private View flRealTimeLedgerView;

  private View llStartDateView;

  private View rlBusinessView;

  private View rlDealCountView;

  private View llMemberRechargeView;

  private View llMemberConsumptionView;

  /**
   * Every lookup searches under the root view passed in. A required id that is missing from the
   * layout makes the Butterknife lookup throw, and the description string names the field or
   * method involved. That happens during construction, so a layout change that drops one of these
   * ids fails as soon as the fragment binds, not when the view is first used.
   */
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View view) {
    this.target = target;

    // Binds a view with no click handling: the view is found and cast to the declared type in one
    // step, and a type mismatch in the layout also fails at bind time.
    target.rlTop = Utils.findRequiredViewAsType(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // For a view that is both a field and a click target, the view is first found untyped, then
    // cast for the fragment's field, and the untyped reference is kept here for unbind.
    View view1 = Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view1, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view1;
    // Butterknife's debouncing listener ignores a repeated click that arrives before the previous
    // one has been dispatched. A fast double tap on these controls therefore reaches onViewClicked
    // once. The fragment tells the sources apart by the view passed in, since all of them share
    // the one handler.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_cur_amount = Utils.findRequiredViewAsType(view, R.id.tv_cur_amount, "field 'tv_cur_amount'", TextView.class);
    target.tv_deal_count = Utils.findRequiredViewAsType(view, R.id.tv_deal_count, "field 'tv_deal_count'", TextView.class);
    target.tv_average_price = Utils.findRequiredViewAsType(view, R.id.tv_average_price, "field 'tv_average_price'", TextView.class);
    target.tv_cash_amount = Utils.findRequiredViewAsType(view, R.id.tv_cash_amount, "field 'tv_cash_amount'", TextView.class);
    target.tv_alipay_amount = Utils.findRequiredViewAsType(view, R.id.tv_alipay_amount, "field 'tv_alipay_amount'", TextView.class);
    target.tv_wx_amount = Utils.findRequiredViewAsType(view, R.id.tv_wx_amount, "field 'tv_wx_amount'", TextView.class);
    target.tv_member_card_amount = Utils.findRequiredViewAsType(view, R.id.tv_member_card_amount, "field 'tv_member_card_amount'", TextView.class);
    target.rv_real_time_ledger = Utils.findRequiredViewAsType(view, R.id.rv_real_time_ledger, "field 'rv_real_time_ledger'", RecyclerView.class);
    target.tv_number1 = Utils.findRequiredViewAsType(view, R.id.tv_number1, "field 'tv_number1'", TextView.class);
    target.tv_number2 = Utils.findRequiredViewAsType(view, R.id.tv_number2, "field 'tv_number2'", TextView.class);
    target.tv_number3 = Utils.findRequiredViewAsType(view, R.id.tv_number3, "field 'tv_number3'", TextView.class);
    target.tv_number4 = Utils.findRequiredViewAsType(view, R.id.tv_number4, "field 'tv_number4'", TextView.class);
    target.tv_number5 = Utils.findRequiredViewAsType(view, R.id.tv_number5, "field 'tv_number5'", TextView.class);
    target.tv_number6 = Utils.findRequiredViewAsType(view, R.id.tv_number6, "field 'tv_number6'", TextView.class);
    target.tv_number7 = Utils.findRequiredViewAsType(view, R.id.tv_number7, "field 'tv_number7'", TextView.class);
    target.tv_number8 = Utils.findRequiredViewAsType(view, R.id.tv_number8, "field 'tv_number8'", TextView.class);
    target.ll_sale_food = Utils.findRequiredViewAsType(view, R.id.ll_sale_food, "field 'll_sale_food'", LinearLayout.class);
    View view2 = Utils.findRequiredView(view, R.id.tv_day, "field 'tv_day' and method 'onViewClicked'");
    target.tv_day = Utils.castView(view2, R.id.tv_day, "field 'tv_day'", TextView.class);
    tvDayView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.tv_week, "field 'tv_week' and method 'onViewClicked'");
    target.tv_week = Utils.castView(view3, R.id.tv_week, "field 'tv_week'", TextView.class);
    tvWeekView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.tv_month, "field 'tv_month' and method 'onViewClicked'");
    target.tv_month = Utils.castView(view4, R.id.tv_month, "field 'tv_month'", TextView.class);
    tvMonthView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.tv_custom, "field 'tv_custom' and method 'onViewClicked'");
    target.tv_custom = Utils.castView(view5, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    tvCustomView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.llEndDate, "field 'llEndDate' and method 'onViewClicked'");
    target.llEndDate = Utils.castView(view6, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    llEndDateView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_start_date = Utils.findRequiredViewAsType(view, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(view, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_query_count = Utils.findRequiredViewAsType(view, R.id.tv_query_count, "field 'tv_query_count'", TextView.class);
    target.tv_query_sale_count = Utils.findRequiredViewAsType(view, R.id.tv_query_sale_count, "field 'tv_query_sale_count'", TextView.class);
    target.tv_query_average_price = Utils.findRequiredViewAsType(view, R.id.tv_query_average_price, "field 'tv_query_average_price'", TextView.class);
    View view7 = Utils.findRequiredView(view, R.id.tv_data_sheet, "field 'tv_data_sheet' and method 'onViewClicked'");
    target.tv_data_sheet = Utils.castView(view7, R.id.tv_data_sheet, "field 'tv_data_sheet'", TextView.class);
    tvDataSheetView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view8 = Utils.findRequiredView(view, R.id.tv_chart, "field 'tv_chart' and method 'onViewClicked'");
    target.tv_chart = Utils.castView(view8, R.id.tv_chart, "field 'tv_chart'", TextView.class);
    tvChartView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_yye = Utils.findRequiredViewAsType(view, R.id.tv_yye, "field 'tv_yye'", TextView.class);
    // view_yye and view_jybs are bound as plain View with no cast, so any view type in the layout
    // is accepted for them.
    target.view_yye = Utils.findRequiredView(view, R.id.view_yye, "field 'view_yye'");
    target.tv_jybs = Utils.findRequiredViewAsType(view, R.id.tv_jybs, "field 'tv_jybs'", TextView.class);
    target.view_jybs = Utils.findRequiredView(view, R.id.view_jybs, "field 'view_jybs'");
    target.rv_chart = Utils.findRequiredViewAsType(view, R.id.rv_chart, "field 'rv_chart'", RecyclerView.class);
    target.rv_data_sheet = Utils.findRequiredViewAsType(view, R.id.rv_data_sheet, "field 'rv_data_sheet'", RecyclerView.class);
    target.rv_bar_chart = Utils.findRequiredViewAsType(view, R.id.rv_bar_chart, "field 'rv_bar_chart'", RecyclerView.class);
    target.rv_bar_chart_date = Utils.findRequiredViewAsType(view, R.id.rv_bar_chart_date, "field 'rv_bar_chart_date'", RecyclerView.class);
    target.rl_chart = Utils.findRequiredViewAsType(view, R.id.rl_chart, "field 'rl_chart'", RelativeLayout.class);
    target.ll_data_sheet = Utils.findRequiredViewAsType(view, R.id.ll_data_sheet, "field 'll_data_sheet'", LinearLayout.class);
    target.tv_bar_chart_total = Utils.findRequiredViewAsType(view, R.id.tv_bar_chart_total, "field 'tv_bar_chart_total'", TextView.class);
    View view9 = Utils.findRequiredView(view, R.id.iv_switch_store, "field 'iv_switch_store' and method 'onViewClicked'");
    target.iv_switch_store = Utils.castView(view9, R.id.iv_switch_store, "field 'iv_switch_store'", ImageView.class);
    ivSwitchStoreView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view10 = Utils.findRequiredView(view, R.id.iv_call_number, "field 'iv_call_number' and method 'onViewClicked'");
    target.iv_call_number = Utils.castView(view10, R.id.iv_call_number, "field 'iv_call_number'", ImageView.class);
    ivCallNumberView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: the view is required to exist, but no fragment field receives it, so its
    // only reference is the private field set below.
    View view11 = Utils.findRequiredView(view, R.id.fl_business_form, "method 'onViewClicked'");
    flBusinessFormView = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view12 = Utils.findRequiredView(view, R.id.fl_real_time_ledger, "method 'onViewClicked'");
    flRealTimeLedgerView = view12;
    view12.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view13 = Utils.findRequiredView(view, R.id.llStartDate, "method 'onViewClicked'");
    llStartDateView = view13;
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view14 = Utils.findRequiredView(view, R.id.rl_business, "method 'onViewClicked'");
    rlBusinessView = view14;
    view14.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view15 = Utils.findRequiredView(view, R.id.rl_deal_count, "method 'onViewClicked'");
    rlDealCountView = view15;
    view15.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view16 = Utils.findRequiredView(view, R.id.ll_member_recharge, "method 'onViewClicked'");
    llMemberRechargeView = view16;
    view16.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view17 = Utils.findRequiredView(view, R.id.ll_member_consumption, "method 'onViewClicked'");
    llMemberConsumptionView = view17;
    view17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any view is touched. The null
    // check then guards the whole method, and the error message tells a second caller that the
    // bindings are already cleared.
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor set, so the fragment stops holding the old view
    // tree after its view is destroyed. A field added to the constructor must also be cleared
    // here, or it will keep a stale view.
    target.rlTop = null;
    target.tv_title = null;
    target.tv_cur_amount = null;
    target.tv_deal_count = null;
    target.tv_average_price = null;
    target.tv_cash_amount = null;
    target.tv_alipay_amount = null;
    target.tv_wx_amount = null;
    target.tv_member_card_amount = null;
    target.rv_real_time_ledger = null;
    target.tv_number1 = null;
    target.tv_number2 = null;
    target.tv_number3 = null;
    target.tv_number4 = null;
    target.tv_number5 = null;
    target.tv_number6 = null;
    target.tv_number7 = null;
    target.tv_number8 = null;
    target.ll_sale_food = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_custom = null;
    target.llEndDate = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.tv_amount = null;
    target.tv_query_count = null;
    target.tv_query_sale_count = null;
    target.tv_query_average_price = null;
    target.tv_data_sheet = null;
    target.tv_chart = null;
    target.tv_yye = null;
    target.view_yye = null;
    target.tv_jybs = null;
    target.view_jybs = null;
    target.rv_chart = null;
    target.rv_data_sheet = null;
    target.rv_bar_chart = null;
    target.rv_bar_chart_date = null;
    target.rl_chart = null;
    target.ll_data_sheet = null;
    target.tv_bar_chart_total = null;
    target.iv_switch_store = null;
    target.iv_call_number = null;

    // Each click view has its listener removed before the reference is dropped. That breaks the
    // link from the view back to the fragment through the listener's captured target. These calls
    // rely on the constructor having set all seventeen fields, which holds because the constructor
    // either sets them all or throws.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvCustomView.setOnClickListener(null);
    tvCustomView = null;
    llEndDateView.setOnClickListener(null);
    llEndDateView = null;
    tvDataSheetView.setOnClickListener(null);
    tvDataSheetView = null;
    tvChartView.setOnClickListener(null);
    tvChartView = null;
    ivSwitchStoreView.setOnClickListener(null);
    ivSwitchStoreView = null;
    ivCallNumberView.setOnClickListener(null);
    ivCallNumberView = null;
    flBusinessFormView.setOnClickListener(null);
    flBusinessFormView = null;
    flRealTimeLedgerView.setOnClickListener(null);
    flRealTimeLedgerView = null;
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    rlBusinessView.setOnClickListener(null);
    rlBusinessView = null;
    rlDealCountView.setOnClickListener(null);
    rlDealCountView = null;
    llMemberRechargeView.setOnClickListener(null);
    llMemberRechargeView = null;
    llMemberConsumptionView.setOnClickListener(null);
    llMemberConsumptionView = null;
  }
}
