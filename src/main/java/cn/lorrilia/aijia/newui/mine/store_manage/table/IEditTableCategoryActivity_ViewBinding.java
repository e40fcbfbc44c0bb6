/*
 * Binds IEditTableCategoryActivity's annotated fields to views in its layout and routes clicks on
 * the add-category row to ll_add_new_category; unbind reverses both. Each lookup throws if a
 * required view is missing or has the wrong type, naming the field or method in the message.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IEditTableCategoryActivity_ViewBinding implements Unbinder {
  private IEditTableCategoryActivity target;

  /**
   * Holds the add row only so unbind can remove its click listener.
   */
  private View view7f080226;

  public IEditTableCategoryActivity_ViewBinding(IEditTableCategoryActivity target) {
    // With only the activity given, views are searched under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IEditTableCategoryActivity_ViewBinding(final IEditTableCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_new_category, "method 'll_add_new_category'");
    view7f080226 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap opens the
    // add page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_add_new_category();
      }
    });
  }

  @Override
  public void unbind() {
    IEditTableCategoryActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mTvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the row's reference to the activity held through target.
    view7f080226.setOnClickListener(null);
    view7f080226 = null;
  }
}
