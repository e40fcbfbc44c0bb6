/*
 * Binds the title text view and the top bar of GeneralFragmentContainerActivity into its fields,
 * and clears them again on unbind. The one-argument constructor binds against the window's decor
 * view. A binding can be cleared only once.
 */
package cn.lorrilia.aijia.alex.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class GeneralFragmentContainerActivity_ViewBinding implements Unbinder {
  private GeneralFragmentContainerActivity target;

  @UiThread
  public GeneralFragmentContainerActivity_ViewBinding(GeneralFragmentContainerActivity target) {
    // Looks the views up under the whole decor view, so the activity's content view must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralFragmentContainerActivity_ViewBinding(GeneralFragmentContainerActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GeneralFragmentContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlTop = null;
  }
}
