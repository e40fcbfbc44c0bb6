// Stand-in for AnyLayer's Layer: a content view shown over an activity. show() puts it, inside a
// full-screen container, on top of the activity's decor view, wires the click ids and runs the
// DataBinders (so getView works from bindData on); dismiss() takes it away after the out-animator.
// The container handles the back key, touches outside the content and a swipe to the left.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Layer {
    protected final Activity mActivity;
    protected final FrameLayout mContainer;
    protected View mContent;
    protected int mContentId;
    protected int mGravity = Gravity.CENTER;
    protected AnimatorCreator mAnimatorCreator;
    protected final List<DataBinder> mBinders = new ArrayList<>();
    protected final SparseArray<OnClickListener> mClicks = new SparseArray<>();
    protected boolean mCancelOnKeyBack = true, mCancelOnOutside = true, mInterceptOutside = true;
    protected int mSwipe; // 1: the content can be swiped away to the left
    private boolean mShown;
    private float mDownX;

    public Layer(Activity activity) {
        mActivity = activity;
        int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        mContainer = new FrameLayout(activity) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent e) {
                if (e.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                    return super.dispatchKeyEvent(e);
                }
                if (e.getAction() == KeyEvent.ACTION_UP && mCancelOnKeyBack) {
                    dismiss();
                }
                return true;
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mDownX = e.getX();
                }
                return mSwipe == 1 && mDownX - e.getX() > slop;
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN && (e.getX() < mContent.getLeft()
                        || e.getX() >= mContent.getRight() || e.getY() < mContent.getTop() || e.getY() >= mContent.getBottom())) {
                    if (mCancelOnOutside) {
                        dismiss();
                    }
                    return mInterceptOutside;
                }
                if (mSwipe == 1) {
                    float dx = Math.min(0, e.getX() - mDownX);
                    if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                        mContent.setTranslationX(dx);
                    } else if (e.getActionMasked() == MotionEvent.ACTION_UP && -dx > mContent.getWidth() / 3f) {
                        dismiss();
                    } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                        mContent.setTranslationX(0);
                    }
                }
                return true;
            }
        };
        mContainer.setFocusableInTouchMode(true);
    }

    public void show() {
        if (mShown) {
            return;
        }
        if (mContent == null) {
            mContent = LayoutInflater.from(mActivity).inflate(mContentId, mContainer, false);
        }
        detach(mContainer);
        mContainer.removeAllViews();
        detach(mContent);
        mContent.setTranslationX(0);
        mContainer.addView(mContent, contentParams());
        ((ViewGroup) mActivity.getWindow().getDecorView()).addView(mContainer, new FrameLayout.LayoutParams(-1, -1));
        mContainer.requestFocus();
        mShown = true;
        for (int i = 0; i < mClicks.size(); i++) {
            View view = mContent.findViewById(mClicks.keyAt(i));
            OnClickListener listener = mClicks.valueAt(i);
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(this, v));
            }
        }
        for (DataBinder binder : mBinders) {
            binder.bindData(this);
        }
        Animator in = mAnimatorCreator == null ? null : mAnimatorCreator.createInAnimator(mContent);
        if (in != null) {
            in.start();
        }
    }

    public void dismiss() {
        if (!mShown) {
            return;
        }
        mShown = false;
        Animator out = mAnimatorCreator == null ? null : mAnimatorCreator.createOutAnimator(mContent);
        if (out == null) {
            detach(mContainer);
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mShown) {
                    detach(mContainer);
                }
            }
        });
        out.start();
    }

    public boolean isShown() {
        return mShown;
    }

    public <V extends View> V getView(int id) {
        return mContent == null ? null : mContent.findViewById(id);
    }

    /** The content's own size, placed by the gravity (centred on an axis the gravity leaves open). */
    protected FrameLayout.LayoutParams contentParams() {
        ViewGroup.LayoutParams lp = mContent.getLayoutParams();
        FrameLayout.LayoutParams params = lp == null ? new FrameLayout.LayoutParams(-2, -2)
                : lp instanceof ViewGroup.MarginLayoutParams ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp)
                : new FrameLayout.LayoutParams(lp);
        params.gravity = mGravity;
        if ((mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) {
            params.gravity |= Gravity.CENTER_HORIZONTAL;
        }
        if ((mGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
            params.gravity |= Gravity.CENTER_VERTICAL;
        }
        return params;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }
}
