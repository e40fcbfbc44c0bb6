/*
 * Shows one exam-style question in one of three panels: choice answers, case text with images, or
 * a video player. The panel is picked by the runtime type of the object passed to refreshQuestion.
 * newInstance stores the first choice question and its number in the arguments. onViewCreated
 * reads them back in initData to build the answer list, then sets up the empty case-image list.
 * Answer taps lock the whole answer list after the first choice. The video player is set up at
 * most once per fragment, tracked by isVideoSetUp. Switching to another panel pauses playback, and
 * onDestroyView releases all players before unbinding the views.
 */
package cn.lorrilia.aijia.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.ChoiceQuestionAdapter;
import cn.lorrilia.aijia.model.CaseQuestionBean;
import cn.lorrilia.aijia.model.CaseQuestionImageBean;
import cn.lorrilia.aijia.model.ChoiceAnswerBean;
import cn.lorrilia.aijia.model.ChoiceQuestionBean;
import cn.lorrilia.aijia.model.VideoQuestionBean;
import cn.lorrilia.aijia.widget.CustomVideoPlayer;
import cn.lorrilia.baselibrary.adapter.CommonBaseAdapter;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.LayoutManagerItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class ChoiceQuestionFragment extends Fragment implements CustomVideoPlayer.OnPausePlayingListener {
    @BindView(R.id.detail_player)
    CustomVideoPlayer mVideoPlayer;
    @BindView(R.id.choice_recyclerView)
    RecyclerView mChoiceRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_choice_question)
    LinearLayout mLlChoiceQuestion;
    @BindView(R.id.ns_case_question)
    NestedScrollView mNsCaseQuestion;
    @BindView(R.id.cv_video_question)
    CardView mCvVideoQuestion;
    @BindView(R.id.image_recyclerView)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.tv_case_content)
    TextView mTvCaseContent;
    @BindView(R.id.tv_case_name)
    TextView mTvCaseName;

    private ChoiceQuestionAdapter mAdapter;
    private List<ChoiceAnswerBean> mChoiceAnswerBeans;
    private List<CaseQuestionImageBean> mCaseQuestionImageBeans;
    private CommonBaseAdapter<CaseQuestionImageBean> mCaseQuestionAdapter;

    /**
     * Returned by ButterKnife.bind and released in onDestroyView after super.
     */
    Unbinder unbinder;
    /**
     * Becomes true the first time a video question is shown and is not reset here. After that,
     * refreshQuestion skips setUp and startVideo, and switching to the other panels pauses
     * playback.
     */
    private boolean isVideoSetUp;
    private long mSeek;

    /**
     * The keys "Data" and "Num" are read back under the same names in initData.
     */
    public static ChoiceQuestionFragment newInstance(ChoiceQuestionBean question, int num) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Data", question);
        bundle.putInt("Num", num);
        ChoiceQuestionFragment fragment = new ChoiceQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choice_question, container, false);
        // Binding must happen here, before onViewCreated uses any @BindView field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run before initListener, because the listener is attached to mAdapter,
        // which initData creates.
        initData();
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChoiceAnswerBean bean = mChoiceAnswerBeans.get(position);
            // Only the first tap counts. It marks that answer chosen and every answer finished, so
            // after tapping B a later tap on C returns here. The full refresh redraws every row
            // with its new state.
            if (bean.isFinish()) {
                return;
            }
            bean.setChoose(true);
            for (ChoiceAnswerBean answerBean : mChoiceAnswerBeans) {
                answerBean.setFinish(true);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * The title is prefixed with position, so 3 and "Which..." give "3、Which...". The existing
     * lists are cleared and refilled in place, so each adapter sees the new items after
     * notifyDataSetChanged.
     */
    public void refreshQuestion(Object data, int position) {
        if (data instanceof ChoiceQuestionBean) {
            if (isVideoSetUp) {
                JzvdStd.goOnPlayOnPause();
            }
            mLlChoiceQuestion.setVisibility(View.VISIBLE);
            mNsCaseQuestion.setVisibility(View.GONE);
            mCvVideoQuestion.setVisibility(View.GONE);
            ChoiceQuestionBean question = (ChoiceQuestionBean) data;
            mChoiceAnswerBeans.clear();
            mChoiceAnswerBeans.addAll(question.getList());
            mTvTitle.setText(String.format("%s、%s", position, question.getContent()));
            mAdapter.notifyDataSetChanged();
        } else if (data instanceof CaseQuestionBean) {
            if (isVideoSetUp) {
                JzvdStd.goOnPlayOnPause();
            }
            mLlChoiceQuestion.setVisibility(View.GONE);
            mNsCaseQuestion.setVisibility(View.VISIBLE);
            mCvVideoQuestion.setVisibility(View.GONE);
            CaseQuestionBean bean = (CaseQuestionBean) data;
            mTvCaseName.setText(bean.getCaseName());
            mTvCaseContent.setText(bean.getCaseContent());
            mCaseQuestionImageBeans.clear();
            mCaseQuestionImageBeans.addAll(bean.getList());
            mCaseQuestionAdapter.notifyDataSetChanged();
        } else if (data instanceof VideoQuestionBean) {
            VideoQuestionBean bean = (VideoQuestionBean) data;
            mLlChoiceQuestion.setVisibility(View.GONE);
            mNsCaseQuestion.setVisibility(View.GONE);
            mCvVideoQuestion.setVisibility(View.VISIBLE);
            // Only the first video question starts the player.
            if (!isVideoSetUp) {
                mVideoPlayer.setUp(bean.getVideoUrl(), bean.getVideoName(), 0);
                mVideoPlayer.startVideo();
            }
            isVideoSetUp = true;
        }
    }

    /**
     * Loads the frame nearest to frameTimeMicros from the video at uri into imageView. The
     * transformation returns the bitmap unchanged. Its disk-cache key is built from the package
     * name plus a fixed suffix, so cached frames with this option share that key part.
     */
    private void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        requestOptions.transform(new BitmapTransformation() {

            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // getBytes with a named charset can throw a checked exception, so the call is
                    // wrapped and the error is printed.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Glide.with(context).load(uri).apply(requestOptions).into(imageView);
    }

    private void initData() {
        mVideoPlayer.setOnPausePlayingListener(this);
        Bundle bundle = getArguments();
        // The choice list and its adapter are built only when the arguments hold a question.
        if (bundle != null) {
            ChoiceQuestionBean question = bundle.getParcelable("Data");
            int position = bundle.getInt("Num");
            if (question != null) {
                mTvTitle.setText(String.format("%s、%s", position, question.getContent()));
                mChoiceAnswerBeans = new ArrayList<>();
                mChoiceAnswerBeans.addAll(question.getList());
                // Nested scrolling is turned off so the list does not scroll on its own, which
                // leaves scrolling to its parent.
                mChoiceRecyclerView.setNestedScrollingEnabled(false);
                mChoiceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                mAdapter = new ChoiceQuestionAdapter(mChoiceAnswerBeans);
                mChoiceRecyclerView.setAdapter(mAdapter);
            }
        }
        initCase();
        initVideo();
    }

    private void initCase() {
        // Starts empty and is filled by refreshQuestion when a case question arrives.
        mCaseQuestionImageBeans = new ArrayList<>();
        mCaseQuestionAdapter = new CommonBaseAdapter<CaseQuestionImageBean>(R.layout.adapter_image_item, mCaseQuestionImageBeans) {
            @Override
            protected void convert(BaseViewHolder helper, CaseQuestionImageBean item) {
                ImageLoader.load(ChoiceQuestionFragment.this.getContext(), item.getPicUrl(), helper.getView(R.id.imageView));
            }
        };

        mImageRecyclerView.setNestedScrollingEnabled(false);
        mImageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mImageRecyclerView.addItemDecoration(new LayoutManagerItemDecoration(10));
        mImageRecyclerView.setAdapter(mCaseQuestionAdapter);
    }

    private void initVideo() {
    }

    @Override
    public void onVideoPlaying() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onDestroyView() {
        // Players are released before the view goes away and before unbinding clears the view
        // fields.
        Jzvd.releaseAllVideos();
        super.onDestroyView();
        unbinder.unbind();
    }
}
