/*
 * Binds the nine view fields of ChoiceQuestionFragment to views looked up by id in a given root
 * view, and sets them back to null on unbind. The constructor does every lookup at once. unbind
 * can succeed only once, and it drops the reference to the fragment before clearing its fields.
 */
package cn.lorrilia.aijia.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.widget.CustomVideoPlayer;

public class ChoiceQuestionFragment_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment target;

  @UiThread
  public ChoiceQuestionFragment_ViewBinding(ChoiceQuestionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found has a different type.
    // The quoted string names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mChoiceRecyclerView = Utils.findRequiredViewAsType(source, R.id.choice_recyclerView, "field 'mChoiceRecyclerView'", RecyclerView.class);
    target.mLlChoiceQuestion = Utils.findRequiredViewAsType(source, R.id.ll_choice_question, "field 'mLlChoiceQuestion'", LinearLayout.class);
    target.mNsCaseQuestion = Utils.findRequiredViewAsType(source, R.id.ns_case_question, "field 'mNsCaseQuestion'", NestedScrollView.class);
    target.mCvVideoQuestion = Utils.findRequiredViewAsType(source, R.id.cv_video_question, "field 'mCvVideoQuestion'", CardView.class);
    target.mTvCaseName = Utils.findRequiredViewAsType(source, R.id.tv_case_name, "field 'mTvCaseName'", TextView.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mTvCaseContent = Utils.findRequiredViewAsType(source, R.id.tv_case_content, "field 'mTvCaseContent'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'mVideoPlayer'", CustomVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQuestionFragment target = this.target;
    // A second unbind fails here instead of silently nulling fields of a fragment that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means this binding holds no reference to the fragment afterwards,
    // even though the fields below are still cleared through the local copy.
    this.target = null;

    target.mTvTitle = null;
    target.mChoiceRecyclerView = null;
    target.mLlChoiceQuestion = null;
    target.mNsCaseQuestion = null;
    target.mCvVideoQuestion = null;
    target.mTvCaseName = null;
    target.mImageRecyclerView = null;
    target.mTvCaseContent = null;
    target.mVideoPlayer = null;
  }
}
