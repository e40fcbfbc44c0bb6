/*
 * Binds the views of BusinessFormActivity from an inflated layout into the activity's fields, and
 * routes clicks from eleven views to the activity's single onViewClicked handler. The lookups use
 * ButterKnife's Utils, and each click goes through a DebouncingOnClickListener. A lookup throws if
 * its id is not in the tree, so binding must happen after the layout is set. The private View
 * fields keep the clickable views so that unbind can detach their listeners. unbind then nulls
 * every bound field on the activity, and it may run only once.
 */
package cn.lorrilia.aijia.newui.home.form;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class BusinessFormActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is the marker that bindings
   * are already cleared.
   */
  private BusinessFormActivity target;

  /**
   * This field and the View fields below it hold every view that got a click listener, so unbind
   * can remove them. For back_iv, llStartDate, rl_business and rl_deal_count these are the only
   * references, since the activity has no field for them.
   */
  private View tvDayView;

  private View tvWeekView;

  private View tvMonthView;

  private View tvCustomView;

  private View llEndDateView;

  private View tvDataSheetView;

  private View tvChartView;

  private View backIvView;

  private View llStartDateView;

  private View rlBusinessView;

  private View rlDealCountView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public BusinessFormActivity_ViewBinding(BusinessFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds each required id under source, casts it to the field's type and assigns it to the
   * activity. Clickable views also get a listener that forwards to target.onViewClicked.
   */
  public BusinessFormActivity_ViewBinding(final BusinessFormActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it, store it and
    // attach its listener.
    View view;
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    // The description string only goes into the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'onViewClicked'");
    target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
    tvDayView = view;
    // The debouncing listener drops a quick repeated click, so one tap on the day tab starts one
    // handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same method, so the activity must tell them apart
        // by the view passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onViewClicked'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onViewClicked'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tv_custom' and method 'onViewClicked'");
    target.tv_custom = Utils.castView(view, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    tvCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The start and end date labels have no listener of their own; taps reach the handler through
    // the llStartDate and llEndDate containers.
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEndDate, "field 'llEndDate' and method 'onViewClicked'");
    target.llEndDate = Utils.castView(view, R.id.llEndDate, "field 'llEndDate'", LinearLayout.class);
    llEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_sheet, "field 'tv_data_sheet' and method 'onViewClicked'");
    target.tv_data_sheet = Utils.castView(view, R.id.tv_data_sheet, "field 'tv_data_sheet'", TextView.class);
    tvDataSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chart, "field 'tv_chart' and method 'onViewClicked'");
    target.tv_chart = Utils.castView(view, R.id.tv_chart, "field 'tv_chart'", TextView.class);
    tvChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_yye = Utils.findRequiredViewAsType(source, R.id.tv_yye, "field 'tv_yye'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under view_yye is accepted.
    target.view_yye = Utils.findRequiredView(source, R.id.view_yye, "field 'view_yye'");
    target.tv_jybs = Utils.findRequiredViewAsType(source, R.id.tv_jybs, "field 'tv_jybs'", TextView.class);
    target.view_jybs = Utils.findRequiredView(source, R.id.view_jybs, "field 'view_jybs'");
    target.rl_chart = Utils.findRequiredViewAsType(source, R.id.rl_chart, "field 'rl_chart'", RelativeLayout.class);
    target.rv_data_sheet = Utils.findRequiredViewAsType(source, R.id.rv_data_sheet, "field 'rv_data_sheet'", RecyclerView.class);
    target.rv_chart = Utils.findRequiredViewAsType(source, R.id.rv_chart, "field 'rv_chart'", RecyclerView.class);
    target.ll_data_sheet = Utils.findRequiredViewAsType(source, R.id.ll_data_sheet, "field 'll_data_sheet'", LinearLayout.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_query_count = Utils.findRequiredViewAsType(source, R.id.tv_query_count, "field 'tv_query_count'", TextView.class);
    target.tv_query_sale_count = Utils.findRequiredViewAsType(source, R.id.tv_query_sale_count, "field 'tv_query_sale_count'", TextView.class);
    target.tv_query_average_price = Utils.findRequiredViewAsType(source, R.id.tv_query_average_price, "field 'tv_query_average_price'", TextView.class);
    // back_iv is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llStartDate, "method 'onViewClicked'");
    llStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business, "method 'onViewClicked'");
    rlBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_deal_count, "method 'onViewClicked'");
    rlDealCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the views so the activity no longer holds views after its layout is gone.
   */
  @Override
  public void unbind() {
    BusinessFormActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later step throws, the object still counts
    // as unbound.
    this.target = null;

    target.mLlTop = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_custom = null;
    target.tv_start_date = null;
    target.tv_end_date = null;
    target.llEndDate = null;
    target.tv_data_sheet = null;
    target.tv_chart = null;
    target.tv_yye = null;
    target.view_yye = null;
    target.tv_jybs = null;
    target.view_jybs = null;
    target.rl_chart = null;
    target.rv_data_sheet = null;
    target.rv_chart = null;
    target.ll_data_sheet = null;
    target.tv_amount = null;
    target.tv_query_count = null;
    target.tv_query_sale_count = null;
    target.tv_query_average_price = null;

    // Removing each listener drops the anonymous listener that captures the activity; the stored
    // view is then nulled so this object holds nothing either.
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
    backIvView.setOnClickListener(null);
    backIvView = null;
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    rlBusinessView.setOnClickListener(null);
    rlBusinessView = null;
    rlDealCountView.setOnClickListener(null);
    rlDealCountView = null;
  }
}
