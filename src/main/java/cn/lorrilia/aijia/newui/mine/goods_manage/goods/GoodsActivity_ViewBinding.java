/*
 * Binds the goods editing screen's views onto fields of GoodsActivity and sends taps on nine of
 * them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * under the source root and assigns it to its target field. For each clickable view it also keeps
 * its own reference and attaches a debouncing listener. unbind must be called at most once after
 * binding: it nulls every target field and detaches the nine listeners, and a second call throws.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private GoodsActivity target;

  /**
   * The nine View fields from here down exist only so unbind can remove the click listener the
   * constructor set on each view; each is paired with one id in the constructor.
   */
  private View view7f08024b;

  private View view7f08026e;

  private View view7f080275;

  private View view7f080282;

  private View view7f080281;

  private View view7f08046f;

  private View view7f08024c;

  private View view7f080326;

  private View view7f0803e8;

  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's window
    // and the layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted
    // description names the field in the error ButterKnife raises if the id is missing.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then kept
    // in its holder field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    view7f08024b = view;
    // DebouncingOnClickListener collapses clicks that arrive together into one, so a quick double
    // tap on save reaches onViewClicked once; the activity tells the sources apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mGoodNameEt = Utils.findRequiredViewAsType(source, R.id.m_good_name_et, "field 'mGoodNameEt'", EditText.class);
    target.mOnlineNameEt = Utils.findRequiredViewAsType(source, R.id.m_online_name_et, "field 'mOnlineNameEt'", EditText.class);
    target.mPinyinEt = Utils.findRequiredViewAsType(source, R.id.m_pinyin_et, "field 'mPinyinEt'", EditText.class);
    target.mGoodNumEt = Utils.findRequiredViewAsType(source, R.id.m_good_num_et, "field 'mGoodNumEt'", TextView.class);
    target.mScanIv = Utils.findRequiredViewAsType(source, R.id.m_scan_iv, "field 'mScanIv'", ImageView.class);
    // The goods-type view is bound as a clickable TextView, so it is handled through taps on
    // onViewClicked rather than through typing.
    view = Utils.findRequiredView(source, R.id.m_goods_type_tv, "field 'mGoodsTypeEt' and method 'onViewClicked'");
    target.mGoodsTypeEt = Utils.castView(view, R.id.m_goods_type_tv, "field 'mGoodsTypeEt'", TextView.class);
    view7f08026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGoodsUnitEt = Utils.findRequiredViewAsType(source, R.id.m_goods_unit_et, "field 'mGoodsUnitEt'", EditText.class);
    target.mSellingPriceEt = Utils.findRequiredViewAsType(source, R.id.m_selling_price_et, "field 'mSellingPriceEt'", EditText.class);
    target.mRealPriceEt = Utils.findRequiredViewAsType(source, R.id.m_real_price_et, "field 'mRealPriceEt'", EditText.class);
    target.mBuyPriceEt = Utils.findRequiredViewAsType(source, R.id.m_buy_price_et, "field 'mBuyPriceEt'", EditText.class);
    target.mPurchasePriceEt = Utils.findRequiredViewAsType(source, R.id.m_purchase_price_et, "field 'mPurchasePriceEt'", EditText.class);
    target.mMemberPriceEt = Utils.findRequiredViewAsType(source, R.id.m_member_price_et, "field 'mMemberPriceEt'", EditText.class);
    target.mGoodsSkuEt = Utils.findRequiredViewAsType(source, R.id.m_goods_sku_et, "field 'mGoodsSkuEt'", EditText.class);
    target.mGoodsSortEt = Utils.findRequiredViewAsType(source, R.id.m_goods_sort_et, "field 'mGoodsSortEt'", EditText.class);
    target.mWeightBtn = Utils.findRequiredViewAsType(source, R.id.m_weight_btn, "field 'mWeightBtn'", SwitchCompat.class);
    target.mSaleBtn = Utils.findRequiredViewAsType(source, R.id.m_sale_btn, "field 'mSaleBtn'", SwitchCompat.class);
    target.mDescribeEt = Utils.findRequiredViewAsType(source, R.id.m_describe_et, "field 'mDescribeEt'", EditText.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llLoadFailed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'llLoadFailed'", LinearLayout.class);
    // Three RecyclerViews (banner, detail and, below, rvPractice) are bound as plain fields; their
    // adapters are set by the activity.
    target.mRvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'mRvBanner'", RecyclerView.class);
    target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRvDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_pic_iv, "field 'mPicIv' and method 'onViewClicked'");
    target.mPicIv = Utils.castView(view, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    view7f080275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_select_detail_tv, "field 'mSelectDetailTv' and method 'onViewClicked'");
    target.mSelectDetailTv = Utils.castView(view, R.id.m_select_detail_tv, "field 'mSelectDetailTv'", TextView.class);
    view7f080282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_select_banner_tv, "field 'mSelectBannerTv' and method 'onViewClicked'");
    target.mSelectBannerTv = Utils.castView(view, R.id.m_select_banner_tv, "field 'mSelectBannerTv'", TextView.class);
    view7f080281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPractice = Utils.findRequiredViewAsType(source, R.id.rvPractice, "field 'rvPractice'", RecyclerView.class);
    // Views bound only for their click have no activity field; the holder field is their only
    // reference here.
    view = Utils.findRequiredView(source, R.id.tv_click_to_retry, "method 'onViewClicked'");
    view7f08046f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    view7f08024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGenerate, "method 'onViewClicked'");
    view7f080326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddPractice, "method 'onViewClicked'");
    view7f0803e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsActivity target = this.target;
    // Binding is one-shot: after the first unbind target is null and any later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so the guard above trips even if a reset below were to
    // throw.
    this.target = null;

    // Each field assigned in the constructor is nulled so the activity stops holding views after
    // unbind.
    target.mTvTitle = null;
    target.llSave = null;
    target.mLlTop = null;
    target.mGoodNameEt = null;
    target.mOnlineNameEt = null;
    target.mPinyinEt = null;
    target.mGoodNumEt = null;
    target.mScanIv = null;
    target.mGoodsTypeEt = null;
    target.mGoodsUnitEt = null;
    target.mSellingPriceEt = null;
    target.mRealPriceEt = null;
    target.mBuyPriceEt = null;
    target.mPurchasePriceEt = null;
    target.mMemberPriceEt = null;
    target.mGoodsSkuEt = null;
    target.mGoodsSortEt = null;
    target.mWeightBtn = null;
    target.mSaleBtn = null;
    target.mDescribeEt = null;
    target.llLoadingView = null;
    target.llLoadFailed = null;
    target.mRvBanner = null;
    target.mRvDetail = null;
    target.mPicIv = null;
    target.mSelectDetailTv = null;
    target.mSelectBannerTv = null;
    target.rvPractice = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the activity
    // reachable through the view tree; the holder fields are then cleared too.
    view7f08024b.setOnClickListener(null);
    view7f08024b = null;
    view7f08026e.setOnClickListener(null);
    view7f08026e = null;
    view7f080275.setOnClickListener(null);
    view7f080275 = null;
    view7f080282.setOnClickListener(null);
    view7f080282 = null;
    view7f080281.setOnClickListener(null);
    view7f080281 = null;
    view7f08046f.setOnClickListener(null);
    view7f08046f = null;
    view7f08024c.setOnClickListener(null);
    view7f08024c = null;
    view7f080326.setOnClickListener(null);
    view7f080326 = null;
    view7f0803e8.setOnClickListener(null);
    view7f0803e8 = null;
  }
}
