/*
 * Looks up the title text and answer list of ChooseQuestionFragment by id when bound, and nulls
 * both on unbind. unbind works once; a second call throws instead of touching a released fragment.
 */
package cn.lorrilia.aijia.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class ChooseQuestionFragment_ViewBinding implements Unbinder {
  private ChooseQuestionFragment target;

  @UiThread
  public ChooseQuestionFragment_ViewBinding(ChooseQuestionFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the inflated layout or holds a view of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mChoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.choice_recyclerView, "field 'mChoiceRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mChoiceRecyclerView = null;
  }
}
