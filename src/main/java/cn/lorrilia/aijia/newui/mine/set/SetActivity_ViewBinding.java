/*
 * Looks up SetActivity's five fields and attaches click listeners to four rows, all sent to the
 * activity's single onClick, which tells them apart by id. The rows are kept in fields so unbind
 * can remove the listeners it set.
 */
package cn.lorrilia.aijia.newui.mine.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;
  /**
   * Held only so unbind can detach the listener from this row; the same holds for the three fields
   * below.
   */
  private View viewAboutUs;
  private View viewModifyPassword;
  private View viewPrivacy;
  private View viewCancelAccount;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    View view;
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.swVoice = Utils.findRequiredViewAsType(source, R.id.swVoice, "field 'swVoice'", Switch.class);
    target.swReturnAmountVerify = Utils.findRequiredViewAsType(source, R.id.swReturnAmountVerify, "field 'swReturnAmountVerify'", Switch.class);
    target.swOldVersion = Utils.findRequiredViewAsType(source, R.id.swOldVersion, "field 'swOldVersion'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    viewAboutUs = view;
    // The debouncing listener ignores rapid repeated clicks until the first has been handled, so a
    // quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llModifyPassword, "method 'onClick'");
    viewModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCancelAccount, "method 'onClick'");
    viewCancelAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.tv_version = null;
    target.swVoice = null;
    target.swReturnAmountVerify = null;
    target.swOldVersion = null;

    // Each anonymous listener captures target, so detaching them drops the rows' hold on the
    // activity.
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewModifyPassword.setOnClickListener(null);
    viewModifyPassword = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewCancelAccount.setOnClickListener(null);
    viewCancelAccount = null;
  }
}
