/*
 * Connects StockInActivity to its layout. The constructor looks up each required view under the
 * given root, casts it and stores it in the activity's field, and it routes clicks on the draft,
 * purchase, scan and add-goods views to OnViewClicked through DebouncingOnClickListener. The four
 * clickable views are kept in fields so that unbind can remove their listeners. unbind also nulls
 * every activity field and the target, and a second call throws IllegalStateException.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class StockInActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private StockInActivity target;

  private View viewTvDraft;

  private View viewTvPurchase;

  private View viewLlScanGoods;

  private View viewLlAddGoods;

  @UiThread
  public StockInActivity_ViewBinding(StockInActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockInActivity_ViewBinding(final StockInActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the field from the description string, if the id is absent or has
    // the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.et_supplier = Utils.findRequiredViewAsType(source, R.id.et_supplier, "field 'et_supplier'", EditText.class);
    target.et_manager = Utils.findRequiredViewAsType(source, R.id.et_manager, "field 'et_manager'", EditText.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_single_price = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tv_single_price'", TextView.class);
    // tv_draft and tv_purchase each get both a field and a click listener, so each is first found
    // as a plain View and then cast.
    view = Utils.findRequiredView(source, R.id.tv_draft, "field 'tv_draft' and method 'OnViewClicked'");
    target.tv_draft = Utils.castView(view, R.id.tv_draft, "field 'tv_draft'", TextView.class);
    viewTvDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tv_purchase' and method 'OnViewClicked'");
    target.tv_purchase = Utils.castView(view, R.id.tv_purchase, "field 'tv_purchase'", TextView.class);
    viewTvPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    // ll_scan_goods and ll_add_goods have no field in the activity; they are kept here only so
    // their listeners can be detached later.
    view = Utils.findRequiredView(source, R.id.ll_scan_goods, "method 'OnViewClicked'");
    viewLlScanGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_goods, "method 'OnViewClicked'");
    viewLlAddGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_top = null;
    target.et_supplier = null;
    target.et_manager = null;
    target.tv_all_price = null;
    target.tv_single_price = null;
    target.tv_draft = null;
    target.tv_purchase = null;
    target.llEmptyView = null;

    // Listeners are removed so these views stop calling into the unbound activity.
    viewTvDraft.setOnClickListener(null);
    viewTvDraft = null;
    viewTvPurchase.setOnClickListener(null);
    viewTvPurchase = null;
    viewLlScanGoods.setOnClickListener(null);
    viewLlScanGoods = null;
    viewLlAddGoods.setOnClickListener(null);
    viewLlAddGoods = null;
  }
}
