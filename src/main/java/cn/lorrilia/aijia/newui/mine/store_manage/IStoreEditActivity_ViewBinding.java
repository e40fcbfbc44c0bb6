/*
 * Wires IStoreEditActivity to its layout. The two-argument constructor finds the top bar, title
 * and the four text fields by id and sets them on the activity, then attaches a listener to
 * ll_save that calls ll_save. The one-argument form searches the activity's whole window. unbind
 * clears the fields and the listener, and a second unbind fails.
 */
package cn.lorrilia.aijia.newui.mine.store_manage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IStoreEditActivity_ViewBinding implements Unbinder {
  private IStoreEditActivity target;

  private View llSaveView;

  public IStoreEditActivity_ViewBinding(IStoreEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IStoreEditActivity_ViewBinding(final IStoreEditActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout and these fields must stay in step.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.etContactType = Utils.findRequiredViewAsType(source, R.id.et_contact_type, "field 'etContactType'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'll_save'");
    llSaveView = view;
    // Because the listener debounces, a quick double tap runs ll_save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_save();
      }
    });
  }

  @Override
  public void unbind() {
    IStoreEditActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mTvTitle = null;
    target.etStoreName = null;
    target.etContactType = null;
    target.etContact = null;
    target.etAddress = null;

    // Removing the listener drops the view's reference back to the activity.
    llSaveView.setOnClickListener(null);
    llSaveView = null;
  }
}
