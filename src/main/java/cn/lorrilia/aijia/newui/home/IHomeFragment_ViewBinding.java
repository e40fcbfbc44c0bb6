/*
 * Binds the home fragment's views to its fields and sends clicks on eight views to one handler.
 * The constructor finds each view by resource ID in the source view and stores it in a field of
 * the target fragment. For each clickable view it attaches a debouncing listener that calls
 * target.onViewClicked. It also keeps its own reference to each clickable view so that unbind can
 * remove the listeners later. unbind clears the target's fields and these listeners, and a second
 * call throws.
 */
package cn.lorrilia.aijia.newui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

import com.github.mikephil.charting.charts.LineChart;

public class IHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private IHomeFragment target;

  /**
   * Kept only so unbind can remove click listeners. ll_more and ll_scan are also stored in the
   * target, but the other six clickable views have no target field.
   */
  private View llMoreView;
  private View llScanView;
  private View llRefreshView;
  private View ivPrevDayView;
  private View ivNextDayView;
  private View tvSwitchStoreView;
  private View llMemberRechargeView;
  private View llMemberConsumptionView;

  /**
   * Every lookup is required: a missing ID or a view of the wrong class makes the ButterKnife
   * helpers throw, and the quoted description names the field or method in that error. Binding
   * stops at the first failure and leaves the remaining fields unset.
   */
  public IHomeFragment_ViewBinding(final IHomeFragment target, View source) {
    this.target = target;

    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    View view;
    // ll_more is both a field and a click source, so it is fetched once untyped, cast for the
    // field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // DebouncingOnClickListener forwards a click to doClick but drops a rapid repeat, so a quick
    // double tap calls onViewClicked once. All eight listeners call the same method and pass the
    // clicked view, so the handler can only tell the sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number1, "field 'tvNumber1'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_number2, "field 'tvNumber2'", TextView.class);
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_number3, "field 'tvNumber3'", TextView.class);
    target.tvNumber4 = Utils.findRequiredViewAsType(source, R.id.tv_number4, "field 'tvNumber4'", TextView.class);
    target.tvNumber5 = Utils.findRequiredViewAsType(source, R.id.tv_number5, "field 'tvNumber5'", TextView.class);
    target.tvNumber6 = Utils.findRequiredViewAsType(source, R.id.tv_number6, "field 'tvNumber6'", TextView.class);
    target.tvNumber7 = Utils.findRequiredViewAsType(source, R.id.tv_number7, "field 'tvNumber7'", TextView.class);
    target.tvNumber8 = Utils.findRequiredViewAsType(source, R.id.tv_number8, "field 'tvNumber8'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvYingYeE = Utils.findRequiredViewAsType(source, R.id.tv_ying_ye_e, "field 'tvYingYeE'", TextView.class);
    target.tvCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'tvCashAmount'", TextView.class);
    target.tvAlipayAmount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_amount, "field 'tvAlipayAmount'", TextView.class);
    target.tvWxAmount = Utils.findRequiredViewAsType(source, R.id.tv_wx_amount, "field 'tvWxAmount'", TextView.class);
    target.tvMemberCardAmount = Utils.findRequiredViewAsType(source, R.id.tv_member_card_amount, "field 'tvMemberCardAmount'", TextView.class);
    target.tvYingYeZongLiuShui = Utils.findRequiredViewAsType(source, R.id.tv_ying_ye_zong_liu_shui, "field 'tvYingYeZongLiuShui'", TextView.class);
    target.tvOnAccount = Utils.findRequiredViewAsType(source, R.id.tv_on_account, "field 'tvOnAccount'", TextView.class);
    target.tvIndustryCategory = Utils.findRequiredViewAsType(source, R.id.tv_industry_category, "field 'tvIndustryCategory'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imgRefresh = Utils.findRequiredViewAsType(source, R.id.imgRefresh, "field 'imgRefresh'", ImageView.class);
    target.flPieContainer = Utils.findRequiredViewAsType(source, R.id.fl_pie_container, "field 'flPieContainer'", FrameLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSaleFood = Utils.findRequiredViewAsType(source, R.id.ll_sale_food, "field 'llSaleFood'", LinearLayout.class);
    target.llOnAccount = Utils.findRequiredViewAsType(source, R.id.ll_on_account, "field 'llOnAccount'", LinearLayout.class);
    // llRefresh, iv_prev_day, iv_next_day, tv_switch_store, ll_member_recharge and
    // ll_member_consumption are bound for clicks only. The target gets no field for them, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.llRefresh, "method 'onViewClicked'");
    llRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev_day, "method 'onViewClicked'");
    ivPrevDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_day, "method 'onViewClicked'");
    ivNextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_store, "method 'onViewClicked'");
    tvSwitchStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_recharge, "method 'onViewClicked'");
    llMemberRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_consumption, "method 'onViewClicked'");
    llMemberConsumptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled after this.target becomes null.
    IHomeFragment target = this.target;
    // A second call finds null here and throws instead of touching views it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these fields in the fragment dereferences null and throws a
    // NullPointerException.
    target.mLlTop = null;
    target.llMore = null;
    target.mTvTitle = null;
    target.refreshLayout = null;
    target.rvDataList = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.tvNumber3 = null;
    target.tvNumber4 = null;
    target.tvNumber5 = null;
    target.tvNumber6 = null;
    target.tvNumber7 = null;
    target.tvNumber8 = null;
    target.tvStoreName = null;
    target.tvYingYeE = null;
    target.tvCashAmount = null;
    target.tvAlipayAmount = null;
    target.tvWxAmount = null;
    target.tvMemberCardAmount = null;
    target.tvYingYeZongLiuShui = null;
    target.tvOnAccount = null;
    target.tvIndustryCategory = null;
    target.tvDate = null;
    target.imgRefresh = null;
    target.flPieContainer = null;
    target.radioGroup = null;
    target.lineChart = null;
    target.llScan = null;
    target.llSaleFood = null;
    target.llOnAccount = null;

    // Each listener refers to the target fragment, so it is removed from its view before the
    // reference is dropped. None of these eight fields can be null here, because the constructor
    // sets all of them before it returns.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    llRefreshView.setOnClickListener(null);
    llRefreshView = null;
    ivPrevDayView.setOnClickListener(null);
    ivPrevDayView = null;
    ivNextDayView.setOnClickListener(null);
    ivNextDayView = null;
    tvSwitchStoreView.setOnClickListener(null);
    tvSwitchStoreView = null;
    llMemberRechargeView.setOnClickListener(null);
    llMemberRechargeView = null;
    llMemberConsumptionView.setOnClickListener(null);
    llMemberConsumptionView = null;
  }
}
