/*
 * Connects StockAddGoodActivity's annotated fields and click method to its views. The constructor
 * looks up each required view by id from a source view, stores it in the activity's fields, and
 * attaches debouncing listeners that send clicks on tvSelected, imgSearch and tvSelectOk to
 * OnViewClicked. unbind then clears those fields and listeners, and it can succeed only once per
 * binding.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class StockAddGoodActivity_ViewBinding implements Unbinder {
  private StockAddGoodActivity target;

  private View tvSelectedView;

  private View imgSearchView;

  private View tvSelectOkView;

  public StockAddGoodActivity_ViewBinding(StockAddGoodActivity target) {
    // Uses the window's decor view as the source, so it must run after the content view has been
    // set, or the required lookups will not find the views.
    this(target, target.getWindow().getDecorView());
  }

  public StockAddGoodActivity_ViewBinding(final StockAddGoodActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, and the quoted
    // description is used in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSelected, "field 'tvSelected' and method 'OnViewClicked'");
    target.tvSelected = Utils.castView(view, R.id.tvSelected, "field 'tvSelected'", TextView.class);
    // The clickable views are kept so unbind can remove their listeners later.
    tvSelectedView = view;
    // The debouncing listener drops a further click that arrives before the current click has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'OnViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectOk, "method 'OnViewClicked'");
    tvSelectOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StockAddGoodActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_top = null;
    target.llEmptyView = null;
    target.etSearch = null;
    target.tvSelected = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    tvSelectedView.setOnClickListener(null);
    tvSelectedView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    tvSelectOkView.setOnClickListener(null);
    tvSelectOkView = null;
  }
}
