/*
 * Binds the three views of a picture-grid holder by id and clears them again on unbind.
 */
package cn.lorrilia.aijia.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class ChoosePicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoosePicAdapter.ViewHolder target;

  /**
   * Each lookup is required, so a missing id or wrong view type fails at bind time, naming the
   * field in the error.
   */
  public ChoosePicAdapter$ViewHolder_ViewBinding(ChoosePicAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mPicIv = Utils.findRequiredViewAsType(source, R.id.m_pic_iv, "field 'mPicIv'", ImageView.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.m_close_iv, "field 'mCloseIv'", ImageView.class);
    target.mPicFl = Utils.findRequiredViewAsType(source, R.id.m_pic_fl, "field 'mPicFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChoosePicAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicIv = null;
    target.mCloseIv = null;
    target.mPicFl = null;
  }
}
