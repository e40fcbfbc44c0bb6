/*
 * Looks up the fragment's refresh layout and RecyclerView in the inflated view by id, assigns them
 * to its fields, and clears them again on unbind.
 */
package cn.lorrilia.aijia.newui.home.call;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CallNumberFragment_ViewBinding implements Unbinder {
  private CallNumberFragment target;

  public CallNumberFragment_ViewBinding(CallNumberFragment target, View source) {
    this.target = target;

    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.rvCallItem = Utils.findRequiredViewAsType(source, R.id.rv_call_item, "field 'rvCallItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallNumberFragment target = this.target;
    // unbind may be called only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;
    target.rvCallItem = null;
  }
}
