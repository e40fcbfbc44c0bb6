/*
 * Invoked by ButterKnife.bind in IFaceRecordFragment.onCreateView. It finds recyclerView and
 * ll_empty_view in the inflated root, throwing if either is missing or has the wrong type, and
 * unbind nulls them again.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage.records;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IFaceRecordFragment_ViewBinding implements Unbinder {
  private IFaceRecordFragment target;

  public IFaceRecordFragment_ViewBinding(IFaceRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IFaceRecordFragment target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind call throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_empty_view = null;
  }
}
