/*
 * Shows one choice question and its answers in a list. It marks an answer the user picked earlier,
 * and it locks every answer after a single tap. newInstance stores the question, its displayed
 * number and a train code as arguments. onCreateView binds the views, then onViewCreated reads the
 * arguments, builds the adapter and only then attaches the click handler. A tap saves the choice
 * through DataBaseManager and counts correct answers. For a correct answer, it also tells the host
 * 500 ms later.
 */
package cn.lorrilia.aijia.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.ChoiceQuestionAdapter;
import cn.lorrilia.aijia.model.ChoiceAnswerBean;
import cn.lorrilia.aijia.model.ChoiceQuestionBean;
import cn.lorrilia.aijia.model.ChooseAnswerBean;
import cn.lorrilia.aijia.model.TransNumBean;
import cn.lorrilia.aijia.utils.DataBaseManager;
import cn.lorrilia.baselibrary.http.RxUtils;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChooseQuestionFragment extends Fragment {
  Unbinder unbinder;
  private ChoiceQuestionAdapter mAdapter;
  private List<ChoiceAnswerBean> mChoiceAnswerBeans;
  /**
   * Set only when the host context implements the interface; otherwise it stays null and correct
   * answers are not reported.
   */
  private OnChooseCorrectListener mOnChooseCorrectListener;
  private String mTrainCode;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnChooseCorrectListener) {
      mOnChooseCorrectListener = (OnChooseCorrectListener) context;
    }
  }

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.choice_recyclerView)
  RecyclerView mChoiceRecyclerView;

  /**
   * index is shown in front of the question text in the title; trainCode is saved with each chosen
   * answer.
   */
  public static ChooseQuestionFragment newInstance(ChoiceQuestionBean bean,int index,String trainCode) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("Data",bean);
    bundle.putInt("Num",index);
    bundle.putString("TrainCode",trainCode);
    ChooseQuestionFragment fragment = new ChooseQuestionFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_choose_question, container, false);
    unbinder = ButterKnife.bind(this,view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initData();
    // initData must run first because it creates mAdapter, which initListener attaches the click
    // handler to.
    initListener();
  }

  private void initListener() {
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      ChoiceAnswerBean answerBean = mChoiceAnswerBeans.get(position);

      // After any answer is picked, every answer is flagged finished, so each later tap on this
      // question returns here.
      if (answerBean.isFinish()) {
        // 已经选择过了的
        return;
      }
      // The tapped answer is marked chosen, then every answer is locked, including the wrong ones.
      answerBean.setChoose(true);
      for (ChoiceAnswerBean bean : mChoiceAnswerBeans) {
        bean.setFinish(true);
      }
      if (answerBean.getIsTrue() == 1) {
        // With no listener attached, a correct answer is still counted and saved below, just not
        // reported.
        if (mOnChooseCorrectListener != null){
          // 选择正确，通知外层
          Observable.timer(500, TimeUnit.MILLISECONDS)
                  .compose(RxUtils.rxSchedulerHelper())
                  .as(RxUtils.bindLifecycleOwner(this))
                  .subscribe(aLong -> mOnChooseCorrectListener.onChooseCorrect());
        }
      }
      if (answerBean.getIsTrue() == 1){
        // Each correct tap stores one TransNumBean carrying the isTrue value 1; wrong taps store
        // nothing here.
        DataBaseManager.saveTrueNum(new TransNumBean(answerBean.getIsTrue()));
      }
      // The saved record combines the user_code preference, this fragment's train code, the
      // question code and the picked answer's alpha code.
      DataBaseManager.saveChooseAnswer(new ChooseAnswerBean(SPUtils.getInstance().getString("user_code"),
              mTrainCode,answerBean.getQuestionCode(),answerBean.getAlphaCode()));
      // A full refresh is needed because every row's finish flag changed, not only the tapped row.
      mAdapter.notifyDataSetChanged();
    });
  }

  private void initData() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      ChoiceQuestionBean bean = arguments.getParcelable("Data");
      int index = arguments.getInt("Num");
      mTrainCode = arguments.getString("TrainCode");
      if (bean != null) {
        // 判断用户之前是否选择过答案
        String alphaCode = bean.getAlphaCode();

        // A null or empty alphaCode means no earlier answer. Otherwise the matching answer is
        // marked chosen and every answer with a non-null code is locked. Example: stored "B" with
        // answers A, B, C gives B chosen and all three finished.
        if (!TextUtils.isEmpty(alphaCode)) {
          // 设置选过的答案以及更新状态
          for (ChoiceAnswerBean answerBean : bean.getList()) {
            String alphaCode1 = answerBean.getAlphaCode();
            if (alphaCode1 != null) {
                if (alphaCode1.equals(alphaCode)) {
                  answerBean.setChoose(true);
                }
                answerBean.setFinish(true);
              }
            }
          }
        // With index 3 the title reads "3、" followed by the question content.
        mTvTitle.setText(String.format("%s、%s", index, bean.getContent()));
        // The new list holds the same answer objects as the bean, so the flags set above carry
        // into the adapter.
        mChoiceAnswerBeans = new ArrayList<>();
        mChoiceAnswerBeans.addAll(bean.getList());
        mChoiceRecyclerView.setNestedScrollingEnabled(false);
        mChoiceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChoiceQuestionAdapter(mChoiceAnswerBeans);
        mChoiceRecyclerView.setAdapter(mAdapter);
      }

    }
  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the bound title and list views when the fragment's view is destroyed.
    unbinder.unbind();
  }

  /**
   * This overload stores no train code, so getString("TrainCode") returns null and saved answers
   * carry a null train code.
   */
  public static ChooseQuestionFragment newInstance(ChoiceQuestionBean data, int i) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("Data",data);
    bundle.putInt("Num",i);
    ChooseQuestionFragment fragment = new ChooseQuestionFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Implemented by the host activity to learn that a correct answer was picked.
   */
  public interface OnChooseCorrectListener {

    void onChooseCorrect();

  }
}
