// Stand-in for AnyLayer's DialogLayer: the chained settings of a layer shown as a dialog.
package per.goweii.anylayer.dialog;

import android.app.Activity;
import android.view.View;

import per.goweii.anylayer.Layer;

public class DialogLayer extends Layer {
    public DialogLayer(Activity activity) {
        super(activity);
    }

    public DialogLayer contentView(int layoutId) {
        mContentId = layoutId;
        mContent = null;
        return this;
    }

    public DialogLayer contentView(View content) {
        mContent = content;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        mContainer.setBackgroundColor(0x99000000);
        return this;
    }

    public DialogLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelOnKeyBack = cancelable;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelOnOutside = cancelable;
        return this;
    }

    /** false: a touch outside the content also reaches the activity below. */
    public DialogLayer outsideInterceptTouchEvent(boolean intercept) {
        mInterceptOutside = intercept;
        return this;
    }

    /** 1: a swipe to the left dismisses the content. */
    public DialogLayer swipeDismiss(int swipeDirection) {
        mSwipe = swipeDirection;
        return this;
    }

    /** The content stays clear of the system bars and, in adjustResize, of the keyboard. */
    public DialogLayer compatSoftInput(boolean compat) {
        mContainer.setFitsSystemWindows(compat);
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        mAnimatorCreator = creator;
        return this;
    }

    public DialogLayer bindData(DataBinder binder) {
        mBinders.add(binder);
        return this;
    }

    public DialogLayer onClick(OnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            mClicks.put(id, listener);
        }
        return this;
    }

    public DialogLayer onClickToDismiss(int... viewIds) {
        return onClick((layer, v) -> layer.dismiss(), viewIds);
    }
}
