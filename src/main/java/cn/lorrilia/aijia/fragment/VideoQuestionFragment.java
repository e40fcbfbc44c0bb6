/*
 * Shows a video question: the description text and a Jzvd player set up with the question's video
 * URL and name. Playback starts at once if the fragment is visible when its view is built, or
 * later when setUserVisibleHint reports it visible. Becoming invisible pauses playback, and
 * onPause releases every player.
 */
package cn.lorrilia.aijia.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.VideoQuestionBean;

import com.orhanobut.logger.Logger;

public class VideoQuestionFragment extends Fragment {

  @BindView(R.id.detail_player)
  JzvdStd mDetailPlayer;
  @BindView(R.id.tv_content)
  TextView mTvContent;
  Unbinder unbinder;

  public static VideoQuestionFragment newInstance(VideoQuestionBean data) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("Data",data);
    VideoQuestionFragment fragment = new VideoQuestionFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_video_question, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initData();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // mDetailPlayer is null until the views are bound, so a hint that arrives earlier skips the
    // player-specific calls.
    if (!isVisibleToUser) { //实现fragment从可见变成不可见时停止播放
      if (mDetailPlayer != null) {
        JzvdStd.goOnPlayOnPause();
      }
    } else {//fragment变为可见
      // A page that was created while hidden starts its video only now.
      if (mDetailPlayer != null && mDetailPlayer.state == Jzvd.STATE_NORMAL) {
        mDetailPlayer.startVideo();
      }
      // The resume call is static and runs even before the player view exists.
      JzvdStd.goOnPlayOnResume();
    }
  }

  private void initData() {
    Bundle arguments = getArguments();
    if (arguments != null){
      VideoQuestionBean bean = arguments.getParcelable("Data");

      if (bean != null){
        mTvContent.setText(bean.getDescribe());
        mDetailPlayer.setUp(
                bean.getVideoUrl()
                ,bean.getVideoName(), 0);
      }
      // Starts now only if already visible; otherwise setUserVisibleHint starts the video later,
      // when its state is still normal.
      if (getUserVisibleHint()) {
        mDetailPlayer.startVideo();
      }
    }
  }

  @Override
  public void onPause() {
    // releaseAllVideos is static and stops every Jzvd player, not only this fragment's.
    Jzvd.releaseAllVideos();
    Logger.d("onPause");
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
