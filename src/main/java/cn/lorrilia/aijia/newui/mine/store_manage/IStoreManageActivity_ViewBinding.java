/*
 * Wires IStoreManageActivity to its layout. The two-argument constructor finds the top bar, title,
 * swipe refresh layout and seven text fields by id and assigns them to the activity's fields. It
 * then attaches a click listener on ll_edit_store that calls the activity's ll_edit_store. unbind
 * clears all ten fields and removes the listener, leaving the activity without view references.
 */
package cn.lorrilia.aijia.newui.mine.store_manage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IStoreManageActivity_ViewBinding implements Unbinder {
  private IStoreManageActivity target;

  private View llEditStoreView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public IStoreManageActivity_ViewBinding(IStoreManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IStoreManageActivity_ViewBinding(final IStoreManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view's class differs from the
    // requested one; the message names the field.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The refresh layout comes from id sr_refresh, whose name differs from the field
    // refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.etContactType = Utils.findRequiredViewAsType(source, R.id.et_contact_type, "field 'etContactType'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etIndustryType = Utils.findRequiredViewAsType(source, R.id.et_industry_type, "field 'etIndustryType'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etStoreStatus = Utils.findRequiredViewAsType(source, R.id.et_store_status, "field 'etStoreStatus'", EditText.class);
    target.etCreateTime = Utils.findRequiredViewAsType(source, R.id.et_create_time, "field 'etCreateTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_store, "method 'll_edit_store'");
    llEditStoreView = view;
    // The listener debounces, so a rapid second tap on ll_edit_store does not call ll_edit_store
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_edit_store();
      }
    });
  }

  @Override
  public void unbind() {
    IStoreManageActivity target = this.target;
    // Fails on a second call, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mTvTitle = null;
    target.refreshLayout = null;
    target.etStoreName = null;
    target.etContactType = null;
    target.etContact = null;
    target.etIndustryType = null;
    target.etAddress = null;
    target.etStoreStatus = null;
    target.etCreateTime = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the activity.
    llEditStoreView.setOnClickListener(null);
    llEditStoreView = null;
  }
}
