/*
 * Binds the order-details activity's layout views to its fields and routes clicks on four of them
 * to the activity's single onClick method, then undoes both in unbind. The two-argument
 * constructor looks up every id under the given root view; a missing view or one of the wrong type
 * throws an exception whose message names the field or method. The one-argument constructor uses
 * the window's decor view as that root. The four clickable views are also kept here, so that
 * unbind can detach their listeners. unbind may run only once: it clears the target first and
 * throws if called again.
 */
package cn.lorrilia.aijia.newui.order.today.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

/**
 * Keeps the activity and the clickable views between construction and unbind.
 */
public class TodayOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * repeated call.
   */
  private TodayOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvReturnClickedView;

  private View btnOrderDiscountClickedView;

  private View llMoreCommodityClickedView;

  /**
   * flFinish has no field on the activity, so this reference is the only handle unbind has for
   * clearing its listener.
   */
  private View flFinishClickedView;

  /**
   * Searches the activity's whole window, so the content layout must already be set, or the
   * required-view lookups below throw.
   */
  public TodayOrderDetailsActivity_ViewBinding(TodayOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws as soon as an id is missing, so a layout change that drops any of
   * these ids breaks the screen when it opens.
   */
  public TodayOrderDetailsActivity_ViewBinding(final TodayOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the view is found once and
    // then cast.
    View view;
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvHYprice = Utils.findRequiredViewAsType(source, R.id.tvHYprice, "field 'tvHYprice'", TextView.class);
    target.tvSFPrice = Utils.findRequiredViewAsType(source, R.id.tvSFPrice, "field 'tvSFPrice'", TextView.class);
    target.tvYHprice = Utils.findRequiredViewAsType(source, R.id.tvYHprice, "field 'tvYHprice'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvXDR = Utils.findRequiredViewAsType(source, R.id.tvXDR, "field 'tvXDR'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvPlayMoney = Utils.findRequiredViewAsType(source, R.id.tvPlayMoney, "field 'tvPlayMoney'", TextView.class);
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tvYuE, "field 'tvYuE'", TextView.class);
    target.tvMoreCommodity = Utils.findRequiredViewAsType(source, R.id.tvMoreCommodity, "field 'tvMoreCommodity'", TextView.class);
    target.tvTableCode = Utils.findRequiredViewAsType(source, R.id.tvTableCode, "field 'tvTableCode'", TextView.class);
    target.tvOpenTableTime = Utils.findRequiredViewAsType(source, R.id.tvOpenTableTime, "field 'tvOpenTableTime'", TextView.class);
    target.tvOpenTableTime2 = Utils.findRequiredViewAsType(source, R.id.tvOpenTableTime2, "field 'tvOpenTableTime2'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvXFTime = Utils.findRequiredViewAsType(source, R.id.tvXFTime, "field 'tvXFTime'", TextView.class);
    target.tvChargeUserName = Utils.findRequiredViewAsType(source, R.id.tvChargeUserName, "field 'tvChargeUserName'", TextView.class);
    target.tvChargeUserPhone = Utils.findRequiredViewAsType(source, R.id.tvChargeUserPhone, "field 'tvChargeUserPhone'", TextView.class);
    target.tvChargeAmount = Utils.findRequiredViewAsType(source, R.id.tvChargeAmount, "field 'tvChargeAmount'", TextView.class);
    target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tvWechatPay, "field 'tvWechatPay'", TextView.class);
    target.tvAliPay = Utils.findRequiredViewAsType(source, R.id.tvAliPay, "field 'tvAliPay'", TextView.class);
    target.tvCashierPay = Utils.findRequiredViewAsType(source, R.id.tvCashierPay, "field 'tvCashierPay'", TextView.class);
    target.tvChargePay = Utils.findRequiredViewAsType(source, R.id.tvChargePay, "field 'tvChargePay'", TextView.class);
    target.tvMemberCardPay = Utils.findRequiredViewAsType(source, R.id.tvMemberCardPay, "field 'tvMemberCardPay'", TextView.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tvTableName, "field 'tvTableName'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tvOverTime, "field 'tvOverTime'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvChargeTime = Utils.findRequiredViewAsType(source, R.id.tvChargeTime, "field 'tvChargeTime'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
    // The description names both the field and the method, so an error message says what depended
    // on this view.
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onClick'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    tvReturnClickedView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same target.onClick, so the activity must tell them apart by
        // the view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    target.tvReturnAmount = Utils.findRequiredViewAsType(source, R.id.tvReturnAmount, "field 'tvReturnAmount'", TextView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'imgDown'", ImageView.class);
    // The same find, cast and listen sequence as tv_return, but the field is typed as a Button.
    view = Utils.findRequiredView(source, R.id.btnOrderDiscount, "field 'btnOrderDiscount' and method 'onClick'");
    target.btnOrderDiscount = Utils.castView(view, R.id.btnOrderDiscount, "field 'btnOrderDiscount'", Button.class);
    btnOrderDiscountClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.llUseTime = Utils.findRequiredViewAsType(source, R.id.llUseTime, "field 'llUseTime'", LinearLayout.class);
    target.llOpenTime = Utils.findRequiredViewAsType(source, R.id.llOpenTime, "field 'llOpenTime'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    // The whole row is clickable, not just its text, and its field is kept as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llMoreCommodity, "field 'llMoreCommodity' and method 'onClick'");
    target.llMoreCommodity = Utils.castView(view, R.id.llMoreCommodity, "field 'llMoreCommodity'", LinearLayout.class);
    llMoreCommodityClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.llWechatPay = Utils.findRequiredViewAsType(source, R.id.llWechatPay, "field 'llWechatPay'", LinearLayout.class);
    target.llAliPay = Utils.findRequiredViewAsType(source, R.id.llAliPay, "field 'llAliPay'", LinearLayout.class);
    target.llCashierPay = Utils.findRequiredViewAsType(source, R.id.llCashierPay, "field 'llCashierPay'", LinearLayout.class);
    target.llChargePay = Utils.findRequiredViewAsType(source, R.id.llChargePay, "field 'llChargePay'", LinearLayout.class);
    target.llMemberCardPay = Utils.findRequiredViewAsType(source, R.id.llMemberCardPay, "field 'llMemberCardPay'", LinearLayout.class);
    target.cvDiscountInfo = Utils.findRequiredViewAsType(source, R.id.cvDiscountInfo, "field 'cvDiscountInfo'", CardView.class);
    target.card_member = Utils.findRequiredViewAsType(source, R.id.card_member, "field 'card_member'", CardView.class);
    target.cvCharge = Utils.findRequiredViewAsType(source, R.id.cvCharge, "field 'cvCharge'", CardView.class);
    target.cvPay = Utils.findRequiredViewAsType(source, R.id.cvPay, "field 'cvPay'", CardView.class);
    // Only a listener is attached here, with no field assignment, so the description mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.flFinish, "method 'onClick'");
    flFinishClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's view fields and listeners; call it when the activity is being
   * destroyed, and no more than once.
   */
  @Override
  public void unbind() {
    TodayOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call fails the check above.
    this.target = null;

    // Clears every field that the constructor set, so the activity no longer references the views.
    target.tvStoreName = null;
    target.tvHYprice = null;
    target.tvSFPrice = null;
    target.tvYHprice = null;
    target.tvOrderCode = null;
    target.tvOrderTime = null;
    target.tvPayType = null;
    target.tvXDR = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.tvPlayMoney = null;
    target.tvYuE = null;
    target.tvMoreCommodity = null;
    target.tvTableCode = null;
    target.tvOpenTableTime = null;
    target.tvOpenTableTime2 = null;
    target.tvOrderPrice = null;
    target.tvDiscountPrice = null;
    target.tvXFTime = null;
    target.tvChargeUserName = null;
    target.tvChargeUserPhone = null;
    target.tvChargeAmount = null;
    target.tvWechatPay = null;
    target.tvAliPay = null;
    target.tvCashierPay = null;
    target.tvChargePay = null;
    target.tvMemberCardPay = null;
    target.tvTableName = null;
    target.tvOverTime = null;
    target.tvBalance = null;
    target.tvChargeTime = null;
    target.tvUseTime = null;
    target.tvReturn = null;
    target.tvReturnAmount = null;
    target.imgDown = null;
    target.btnOrderDiscount = null;
    target.llStatus = null;
    target.llUseTime = null;
    target.llOpenTime = null;
    target.llContainer = null;
    target.llMoreCommodity = null;
    target.ll_top = null;
    target.llWechatPay = null;
    target.llAliPay = null;
    target.llCashierPay = null;
    target.llChargePay = null;
    target.llMemberCardPay = null;
    target.cvDiscountInfo = null;
    target.card_member = null;
    target.cvCharge = null;
    target.cvPay = null;

    // Each anonymous listener captures target, so it is removed here; otherwise the views would
    // keep a reference to the activity.
    tvReturnClickedView.setOnClickListener(null);
    tvReturnClickedView = null;
    btnOrderDiscountClickedView.setOnClickListener(null);
    btnOrderDiscountClickedView = null;
    llMoreCommodityClickedView.setOnClickListener(null);
    llMoreCommodityClickedView = null;
    flFinishClickedView.setOnClickListener(null);
    flFinishClickedView = null;
  }
}
