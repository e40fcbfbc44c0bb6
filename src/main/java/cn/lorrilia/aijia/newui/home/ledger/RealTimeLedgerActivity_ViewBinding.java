/*
 * Fills RealTimeLedgerActivity's three view fields from its layout and routes the back icon's
 * click to onViewClicked; unbind reverses both and may run only once.
 */
package cn.lorrilia.aijia.newui.home.ledger;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class RealTimeLedgerActivity_ViewBinding implements Unbinder {
  private RealTimeLedgerActivity target;

  /**
   * The activity has no field for the back icon, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View backIvView;

  @UiThread
  public RealTimeLedgerActivity_ViewBinding(RealTimeLedgerActivity target) {
    // Searches the whole window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeLedgerActivity_ViewBinding(final RealTimeLedgerActivity target, View source) {
    this.target = target;

    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    backIvView = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    // Debounced: a repeat click in the same frame is dropped.
    backIvView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RealTimeLedgerActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the view's reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
