/*
 * Looks up the integral-record fragment's recycler list and empty-state layout in the given root
 * view and stores them in its fields, throwing if either id is missing or of the wrong type;
 * unbind later clears both fields.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage.records;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IIntegralRecordFragment_ViewBinding implements Unbinder {
  private IIntegralRecordFragment target;

  public IIntegralRecordFragment_ViewBinding(IIntegralRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IIntegralRecordFragment target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_empty_view = null;
  }
}
