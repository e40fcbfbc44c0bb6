/*
 * Connects IMemCenterActivity's @BindView fields and its click handlers to views under a given
 * root, and undoes it on unbind. The clear-search icon is bound both as a field and for clicks.
 * The retry link and the add-member container are bound for clicks only. Each clickable view gets
 * a debouncing listener that calls the matching activity method. Those views are kept in private
 * fields only so unbind can remove the listeners. After the first unbind the target is null, so a
 * second unbind throws.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IMemCenterActivity_ViewBinding implements Unbinder {
  private IMemCenterActivity target;

  private View ivClearSearchView;

  private View tvClickToRetryView;

  private View llAddNewMemberView;

  public IMemCenterActivity_ViewBinding(IMemCenterActivity target) {
    // Searches from the window's decor view, which holds the views only after the layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public IMemCenterActivity_ViewBinding(final IMemCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvMemNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description names both the field and the handler, so a missing id produces an error that
    // points to both.
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'iv_clear_search'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    ivClearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_clear_search();
      }
    });
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llLoadFailed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'llLoadFailed'", LinearLayout.class);
    // Only a method uses this view, so it is stored solely for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.tv_click_to_retry, "method 'tv_click_to_retry'");
    tvClickToRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_click_to_retry();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_new_member, "method 'll_add_new_member'");
    llAddNewMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_add_new_member();
      }
    });
  }

  @Override
  public void unbind() {
    IMemCenterActivity target = this.target;
    // Clearing the target first makes any repeated unbind fail rather than act on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mTvTitle = null;
    target.recyclerView = null;
    target.tvMemNum = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.ivClearSearch = null;
    target.llLoadingView = null;
    target.llLoadFailed = null;

    ivClearSearchView.setOnClickListener(null);
    ivClearSearchView = null;
    tvClickToRetryView.setOnClickListener(null);
    tvClickToRetryView = null;
    llAddNewMemberView.setOnClickListener(null);
    llAddNewMemberView = null;
  }
}
