/*
 * Binds the member-level screen's recycler list, back button frame and top layout into the
 * activity, and routes back-button clicks to OnViewClicked. unbind clears the three fields and
 * detaches the click listener, and it may be called only once.
 */
package cn.lorrilia.aijia.newui.mine.member_manager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class MemberLevelActivity_ViewBinding implements Unbinder {
  private MemberLevelActivity target;

  private View backIvView;

  public MemberLevelActivity_ViewBinding(MemberLevelActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MemberLevelActivity_ViewBinding(final MemberLevelActivity target, View source) {
    this.target = target;

    target.rvMemberLevel = Utils.findRequiredViewAsType(source, R.id.rv_member_level, "field 'rvMemberLevel'", RecyclerView.class);
    View view;
    // The view is looked up untyped first because the same reference serves both as the typed
    // field and as the click target.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'OnViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", FrameLayout.class);
    // Kept so unbind can remove the listener after the target's fields have been cleared.
    backIvView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so rapid
    // taps on back reach OnViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MemberLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMemberLevel = null;
    target.mBackIv = null;
    target.mLlTop = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
