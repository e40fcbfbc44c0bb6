/*
 * Connects IUpdatePwdActivity's view fields and its commit click to the layout, and undoes this on
 * unbind. The constructor looks up each required id under the given root and routes the button
 * click to btn_commit. unbind nulls the same fields and detaches the listener.
 */
package cn.lorrilia.aijia.newui.mine.password;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IUpdatePwdActivity_ViewBinding implements Unbinder {
  private IUpdatePwdActivity target;

  private View btnCommit;

  public IUpdatePwdActivity_ViewBinding(IUpdatePwdActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public IUpdatePwdActivity_ViewBinding(final IUpdatePwdActivity target, View source) {
    this.target = target;

    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btn_commit'");
    btnCommit = view;
    // The debouncing listener drops a click that comes too soon after the one before.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_commit();
      }
    });
  }

  @Override
  public void unbind() {
    IUpdatePwdActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mTvTitle = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;

    btnCommit.setOnClickListener(null);
    btnCommit = null;
  }
}
