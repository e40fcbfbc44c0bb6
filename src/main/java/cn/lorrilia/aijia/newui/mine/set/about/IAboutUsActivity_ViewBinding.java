/*
 * Finds the about page's list and top bar by id and assigns them to the activity's fields. unbind
 * nulls both fields and may be called only once.
 */
package cn.lorrilia.aijia.newui.mine.set.about;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

/**
 * Binds IAboutUsActivity's list and top bar.
 */
public class IAboutUsActivity_ViewBinding implements Unbinder {
  private IAboutUsActivity target;

  public IAboutUsActivity_ViewBinding(IAboutUsActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public IAboutUsActivity_ViewBinding(IAboutUsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IAboutUsActivity target = this.target;
    // A repeat unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mLlTop = null;
  }
}
