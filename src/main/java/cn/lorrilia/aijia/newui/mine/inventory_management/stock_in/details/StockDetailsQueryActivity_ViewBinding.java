/*
 * Connects StockDetailsQueryActivity to its views. The constructor looks up ll_top, tab_layout and
 * viewPager in the source view and stores them in the activity's fields. It also attaches a
 * debounced click listener to back_iv that forwards to OnViewClicked. unbind reverses all of this
 * and may run only once.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

import com.google.android.material.tabs.TabLayout;

public class StockDetailsQueryActivity_ViewBinding implements Unbinder {
  private StockDetailsQueryActivity target;

  /**
   * Keeps the back button view so unbind can remove its listener.
   */
  private View view7f08008e;

  public StockDetailsQueryActivity_ViewBinding(StockDetailsQueryActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public StockDetailsQueryActivity_ViewBinding(final StockDetailsQueryActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'OnViewClicked'");
    view7f08008e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StockDetailsQueryActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // activity through the anonymous listener.
    view7f08008e.setOnClickListener(null);
    view7f08008e = null;
  }
}
