/*
 * Binds VideoQuestionFragment's player view and content text view: the constructor looks both up
 * by id in the given root view and stores them in the fragment's fields. unbind later nulls those
 * fields and drops the fragment reference.
 */
package cn.lorrilia.aijia.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;
import cn.lorrilia.aijia.R;

public class VideoQuestionFragment_ViewBinding implements Unbinder {
  private VideoQuestionFragment target;

  public VideoQuestionFragment_ViewBinding(VideoQuestionFragment target, View source) {
    this.target = target;

    target.mDetailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mDetailPlayer'", JzvdStd.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoQuestionFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailPlayer = null;
    target.mTvContent = null;
  }
}
