/*
 * Links AlreadyChooseActivity's annotated fields to views found under a source view, and routes
 * place_order_btn clicks to onViewClicked; unbind undoes both. Each findRequired lookup throws if
 * its id is missing or the view has the wrong type, so the layout must contain all six ids. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.already_choose;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class AlreadyChooseActivity_ViewBinding implements Unbinder {
  private AlreadyChooseActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View view2131231479;

  @UiThread
  public AlreadyChooseActivity_ViewBinding(AlreadyChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlreadyChooseActivity_ViewBinding(final AlreadyChooseActivity target, View source) {
    this.target = target;

    View view;
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mAlreadyChooseGoodsRv = Utils.findRequiredViewAsType(source, R.id.already_choose_goods_rv, "field 'mAlreadyChooseGoodsRv'", RecyclerView.class);
    target.mLlEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'mLlEmptyView'", LinearLayout.class);
    target.mTotalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'mTotalCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.place_order_btn, "method 'onViewClicked'");
    view2131231479 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start
    // PlaceOrderActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyChooseActivity target = this.target;
    // A second unbind fails fast; target is nulled first so that this check catches any later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.refreshLayout = null;
    target.mAlreadyChooseGoodsRv = null;
    target.mLlEmptyView = null;
    target.mTotalCountTv = null;

    view2131231479.setOnClickListener(null);
    view2131231479 = null;
  }
}
