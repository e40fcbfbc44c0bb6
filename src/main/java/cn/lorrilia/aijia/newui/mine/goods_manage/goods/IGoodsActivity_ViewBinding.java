/*
 * Connects the activity's annotated view fields and click handlers to its inflated layout. Each
 * field is found by id in the source view, cast to its declared type and written straight into the
 * activity. Each clickable view gets a debouncing listener that calls the matching handler method,
 * and the view is kept so unbind can detach that listener. unbind reverses all of this, clearing
 * the activity's fields and listeners, and may succeed only once per binding.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes a second unbind throw.
   */
  private IGoodsActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View ivUploadClickable;
  private View tvGoodsCategoryClickable;
  private View tvClickToRetryClickable;
  private View tvGenerateRandomCodeClickable;
  private View ivScanClickable;
  private View llSaveClickable;
  private View llImportClickable;
  private View llExportClickable;

  /**
   * Binds against the activity's decor view, so any view in its window hierarchy can be found.
   */
  public IGoodsActivity_ViewBinding(IGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IGoodsActivity_ViewBinding(final IGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw an exception naming the quoted field when an id is absent or
    // has the wrong type. A layout missing any of these ids therefore fails at bind time rather
    // than leaving a null field.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.llOperationContainer = Utils.findRequiredViewAsType(source, R.id.ll_operation_container, "field 'llOperationContainer'", LinearLayout.class);
    // The upload image is both a field and a click target, so it is found once, cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'iv_upload'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    ivUploadClickable = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_upload();
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etPinYin = Utils.findRequiredViewAsType(source, R.id.et_pinyin, "field 'etPinYin'", EditText.class);
    target.etGoodsSerialNum = Utils.findRequiredViewAsType(source, R.id.et_goods_serial_num, "field 'etGoodsSerialNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_category, "field 'tvGoodsCategory' and method 'tv_goods_category'");
    target.tvGoodsCategory = Utils.castView(view, R.id.tv_goods_category, "field 'tvGoodsCategory'", TextView.class);
    tvGoodsCategoryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_goods_category();
      }
    });
    target.etGoodsUnit = Utils.findRequiredViewAsType(source, R.id.et_goods_unit, "field 'etGoodsUnit'", EditText.class);
    target.etGoodsSalePrice = Utils.findRequiredViewAsType(source, R.id.et_goods_sale_price, "field 'etGoodsSalePrice'", EditText.class);
    target.etGoodsPurchasePrice = Utils.findRequiredViewAsType(source, R.id.et_goods_purchase_price, "field 'etGoodsPurchasePrice'", EditText.class);
    target.etGoodsMemPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_mem_price, "field 'etGoodsMemPrice'", EditText.class);
    target.etGoodsInventory = Utils.findRequiredViewAsType(source, R.id.et_goods_inventory, "field 'etGoodsInventory'", EditText.class);
    target.etGoodsSortNum = Utils.findRequiredViewAsType(source, R.id.et_goods_sort_num, "field 'etGoodsSortNum'", EditText.class);
    target.swWeighingGoods = Utils.findRequiredViewAsType(source, R.id.sw_weighing_goods, "field 'swWeighingGoods'", SwitchCompat.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llLoadFailed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'llLoadFailed'", LinearLayout.class);
    // These views are click targets only, so they are looked up but never stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_click_to_retry, "method 'tv_click_to_retry'");
    tvClickToRetryClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_click_to_retry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate_random_code, "method 'tv_generate_random_code'");
    tvGenerateRandomCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_generate_random_code();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'iv_scan'");
    ivScanClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'll_save'");
    llSaveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_save();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_import, "method 'll_import'");
    llImportClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_import();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_export, "method 'll_export'");
    llExportClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_export();
      }
    });
  }

  @Override
  public void unbind() {
    IGoodsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the activity holds no views after unbinding.
    target.mLlTop = null;
    target.mTvTitle = null;
    target.llOperationContainer = null;
    target.ivUpload = null;
    target.etGoodsName = null;
    target.etPinYin = null;
    target.etGoodsSerialNum = null;
    target.tvGoodsCategory = null;
    target.etGoodsUnit = null;
    target.etGoodsSalePrice = null;
    target.etGoodsPurchasePrice = null;
    target.etGoodsMemPrice = null;
    target.etGoodsInventory = null;
    target.etGoodsSortNum = null;
    target.swWeighingGoods = null;
    target.llLoadingView = null;
    target.llLoadFailed = null;

    // Listeners are removed from the kept views so those views no longer reference the activity.
    ivUploadClickable.setOnClickListener(null);
    ivUploadClickable = null;
    tvGoodsCategoryClickable.setOnClickListener(null);
    tvGoodsCategoryClickable = null;
    tvClickToRetryClickable.setOnClickListener(null);
    tvClickToRetryClickable = null;
    tvGenerateRandomCodeClickable.setOnClickListener(null);
    tvGenerateRandomCodeClickable = null;
    ivScanClickable.setOnClickListener(null);
    ivScanClickable = null;
    llSaveClickable.setOnClickListener(null);
    llSaveClickable = null;
    llImportClickable.setOnClickListener(null);
    llImportClickable = null;
    llExportClickable.setOnClickListener(null);
    llExportClickable = null;
  }
}
