/*
 * Connects the activity to its inflated layout: the constructor looks up each annotated view by id
 * and stores it in the activity's field, then attaches click listeners that forward to the retry
 * and edit handlers. unbind reverses this by clearing the fields and listeners, and can run only
 * once per binding. The one-argument constructor binds against the window's decor view, so it must
 * run after the activity's content view is set.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.widgets.ShadowLinearLayoutForMem;

import com.google.android.material.tabs.TabLayout;

public class IMemberInfoActivity_ViewBinding implements Unbinder {
  private IMemberInfoActivity target;

  /**
   * Held only so unbind can detach the retry listener.
   */
  private View view7f08046f;

  /**
   * Held only so unbind can detach the edit listener.
   */
  private View view7f080233;

  public IMemberInfoActivity_ViewBinding(IMemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMemberInfoActivity_ViewBinding(final IMemberInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain every one of these views.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_level_and_discount, "field 'tvDiscount'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loading_view, "field 'llLoadingView'", LinearLayout.class);
    target.llLoadFailed = Utils.findRequiredViewAsType(source, R.id.ll_load_failed, "field 'llLoadFailed'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shadowLL = Utils.findRequiredViewAsType(source, R.id.shadowLL, "field 'shadowLL'", ShadowLinearLayoutForMem.class);
    view = Utils.findRequiredView(source, R.id.tv_click_to_retry, "method 'tv_click_to_retry'");
    view7f08046f = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_click_to_retry();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_info, "method 'll_edit_info'");
    view7f080233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_edit_info();
      }
    });
  }

  @Override
  public void unbind() {
    IMemberInfoActivity target = this.target;
    // target is cleared just below, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of the bound layout.
    target.mLlTop = null;
    target.mTvTitle = null;
    target.ivLevel = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvNo = null;
    target.tvDiscount = null;
    target.tvCreateTime = null;
    target.tvBalance = null;
    target.tvIntegral = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llLoadingView = null;
    target.llLoadFailed = null;
    target.toolbar = null;
    target.shadowLL = null;

    // The listeners capture the activity, so removing them stops the views keeping it reachable
    // after unbinding.
    view7f08046f.setOnClickListener(null);
    view7f08046f = null;
    view7f080233.setOnClickListener(null);
    view7f080233 = null;
  }
}
