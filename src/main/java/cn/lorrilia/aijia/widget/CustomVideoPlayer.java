/*
 * A video player built on JzvdStd that reports pause and play state changes to one optional
 * listener, which is set through setOnPausePlayingListener.
 */
package cn.lorrilia.aijia.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class CustomVideoPlayer extends JzvdStd {
    private OnPausePlayingListener mOnPausePlayingListener;

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPausePlayingListener(OnPausePlayingListener onPausePlayingListener) {
        mOnPausePlayingListener = onPausePlayingListener;
    }

    @Override
    public void onStatePause() {
        // The base handling runs first, so the player's own state is updated before the listener
        // is told. With no listener set, only the base handling runs.
        super.onStatePause();
        if (mOnPausePlayingListener != null) {
            mOnPausePlayingListener.onVideoPause();
        }
    }



    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (mOnPausePlayingListener != null) {
            mOnPausePlayingListener.onVideoPlaying();
        }
    }

    public interface OnPausePlayingListener {
        void onVideoPause();

        void onVideoPlaying();
    }
}
