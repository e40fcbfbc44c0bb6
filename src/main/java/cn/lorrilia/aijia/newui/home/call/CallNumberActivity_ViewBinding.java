/*
 * Connects CallNumberActivity's tabLayout and viewPager fields to views in a view tree, looking
 * each up by id and checking its type. The one-argument constructor searches the window's decor
 * view. unbind sets both fields back to null and throws if the bindings were already cleared.
 */
package cn.lorrilia.aijia.newui.home.call;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

import com.google.android.material.tabs.TabLayout;

public class CallNumberActivity_ViewBinding implements Unbinder {
  private CallNumberActivity target;

  public CallNumberActivity_ViewBinding(CallNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallNumberActivity_ViewBinding(CallNumberActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Setting target to null first makes any later unbind call fail fast.
    CallNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
