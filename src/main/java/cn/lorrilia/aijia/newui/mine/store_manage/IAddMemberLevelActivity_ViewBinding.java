/*
 * Wires IAddMemberLevelActivity to its layout. The constructor finds the top bar, title, level
 * name and discount fields by id and assigns them to the activity's fields. It then attaches a
 * click listener to ll_save that calls the activity's ll_save. unbind undoes both steps, so the
 * activity's view fields are null and the save view no longer holds a listener.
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

public class IAddMemberLevelActivity_ViewBinding implements Unbinder {
  private IAddMemberLevelActivity target;

  private View llSaveView;

  public IAddMemberLevelActivity_ViewBinding(IAddMemberLevelActivity target) {
    // The one-argument form uses the window's decor view, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public IAddMemberLevelActivity_ViewBinding(final IAddMemberLevelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from the layout or the view has a
    // different type; the message names the field.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.etLevelName = Utils.findRequiredViewAsType(source, R.id.et_level_name, "field 'etLevelName'", EditText.class);
    target.etMemCount = Utils.findRequiredViewAsType(source, R.id.et_mem_count, "field 'etMemCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'll_save'");
    llSaveView = view;
    // The debouncing listener ignores further taps until the main thread has moved on, so a fast
    // double tap on save calls ll_save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_save();
      }
    });
  }

  @Override
  public void unbind() {
    IAddMemberLevelActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTop = null;
    target.mTvTitle = null;
    target.etLevelName = null;
    target.etMemCount = null;

    // The listener is cleared so the view no longer references the activity through the anonymous
    // listener.
    llSaveView.setOnClickListener(null);
    llSaveView = null;
  }
}
