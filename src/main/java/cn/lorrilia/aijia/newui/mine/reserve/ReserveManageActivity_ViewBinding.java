/*
 * Looks up the six views of the reservation screen into the activity's fields and sets them back
 * to null on unbind.
 */
package cn.lorrilia.aijia.newui.mine.reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class ReserveManageActivity_ViewBinding implements Unbinder {
  private ReserveManageActivity target;

  /**
   * Binds against the activity's decor view, so the content layout must already be set.
   */
  public ReserveManageActivity_ViewBinding(ReserveManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReserveManageActivity_ViewBinding(ReserveManageActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.rvWeekDate = Utils.findRequiredViewAsType(source, R.id.rv_week_date, "field 'rvWeekDate'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.ivUpWeek = Utils.findRequiredViewAsType(source, R.id.iv_up_week, "field 'ivUpWeek'", ImageView.class);
    target.ivNextWeek = Utils.findRequiredViewAsType(source, R.id.iv_next_week, "field 'ivNextWeek'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReserveManageActivity target = this.target;
    // A second unbind call throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWeekDate = null;
    target.rvList = null;
    target.ivUpWeek = null;
    target.ivNextWeek = null;
    target.tvRight = null;
    target.llEmptyView = null;
  }
}
