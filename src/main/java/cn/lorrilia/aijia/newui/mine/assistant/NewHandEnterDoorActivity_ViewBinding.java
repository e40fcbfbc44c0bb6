/*
 * Binds the three annotated views of NewHandEnterDoorActivity by ID and clears them again in
 * unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, naming the field in
 * its message. unbind works only once per binding.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class NewHandEnterDoorActivity_ViewBinding implements Unbinder {
  private NewHandEnterDoorActivity target;

  public NewHandEnterDoorActivity_ViewBinding(NewHandEnterDoorActivity target) {
    // Using the decor view as the root lets the lookup reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public NewHandEnterDoorActivity_ViewBinding(NewHandEnterDoorActivity target, View source) {
    this.target = target;

    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewHandEnterDoorActivity target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;
    target.webview = null;
    target.back_iv = null;
  }
}
