/*
 * Connects ScanActivity's fields and click handling to a view tree and later undoes it. The
 * constructor looks up each id in source, checks the view's type and assigns it to the activity's
 * field. The tv_right, ll_back, m_qr_code_ll and m_bar_code_ll views all forward clicks to
 * onViewClicked through a debouncing listener. Those views are also kept here so unbind can detach
 * their listeners. unbind clears every field and may be called only once.
 */
package cn.lorrilia.aijia.newui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.lorrilia.aijia.R;

public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private ScanActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View tvRightView;

  private View llBackView;

  private View mQrCodeLlView;

  private View mBarCodeLlView;

  /**
   * Uses the window's decor view as the root, so each id is looked up across the whole activity
   * layout.
   */
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the exception message if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops repeated clicks that come in before it re-enables itself, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no clicks, so each is looked up and cast in a single step.
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.m_qr_code_iv, "field 'mQrCodeIv'", ImageView.class);
    target.mQrCodeTv = Utils.findRequiredViewAsType(source, R.id.m_qr_code_tv, "field 'mQrCodeTv'", TextView.class);
    target.mBarCodeIv = Utils.findRequiredViewAsType(source, R.id.m_bar_code_iv, "field 'mBarCodeIv'", ImageView.class);
    target.mBarCodeTv = Utils.findRequiredViewAsType(source, R.id.m_bar_code_tv, "field 'mBarCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_qr_code_ll, "method 'onViewClicked'");
    mQrCodeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_bar_code_ll, "method 'onViewClicked'");
    mBarCodeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second call throws instead of running again on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.zxingview = null;
    target.mBottomLl = null;
    target.mQrCodeIv = null;
    target.mQrCodeTv = null;
    target.mBarCodeIv = null;
    target.mBarCodeTv = null;

    // Removing the listeners breaks the link from the views back to the activity through the click
    // callbacks.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    mQrCodeLlView.setOnClickListener(null);
    mQrCodeLlView = null;
    mBarCodeLlView.setOnClickListener(null);
    mBarCodeLlView = null;
  }
}
