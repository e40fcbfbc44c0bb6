/*
 * Fills WebHistoryActivity's four view fields from its layout and routes the back icon's click to
 * onViewClicked. unbind nulls those fields and detaches the listener, and it may run only once.
 */
package cn.lorrilia.aijia.newui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.widget.X5WebView;

public class WebHistoryActivity_ViewBinding implements Unbinder {
  private WebHistoryActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View mBackIvView;

  @UiThread
  public WebHistoryActivity_ViewBinding(WebHistoryActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebHistoryActivity_ViewBinding(final WebHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is of another
    // type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // Drops repeat clicks that arrive in the same frame as the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRootCl = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'mRootCl'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WebHistoryActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mBackIv = null;
    target.mRootCl = null;
    target.mTitleTv = null;

    mBackIvView.setOnClickListener(null);
    mBackIvView = null;
  }
}
