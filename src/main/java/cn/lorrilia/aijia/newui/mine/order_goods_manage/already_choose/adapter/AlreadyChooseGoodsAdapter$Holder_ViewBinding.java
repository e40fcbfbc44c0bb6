/*
 * Fills a list row Holder's three TextViews by id from the row view, and sets them back to null on
 * unbind. A missing id or a wrong view type fails while the holder is being built. No click
 * listeners are attached, so unbind has only fields to clear.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.already_choose.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class AlreadyChooseGoodsAdapter$Holder_ViewBinding implements Unbinder {
  private AlreadyChooseGoodsAdapter.Holder target;

  @UiThread
  public AlreadyChooseGoodsAdapter$Holder_ViewBinding(AlreadyChooseGoodsAdapter.Holder target,
      View source) {
    this.target = target;

    target.mProductNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'mProductNameTv'", TextView.class);
    target.mUnitPriceAndCountTv = Utils.findRequiredViewAsType(source, R.id.unit_price_and_count_tv, "field 'mUnitPriceAndCountTv'", TextView.class);
    target.mTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'mTotalPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyChooseGoodsAdapter.Holder target = this.target;
    // Throws on a second unbind instead of clearing the fields twice without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductNameTv = null;
    target.mUnitPriceAndCountTv = null;
    target.mTotalPriceTv = null;
  }
}
