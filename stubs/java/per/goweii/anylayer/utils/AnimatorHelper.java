// Stand-in for AnyLayer's AnimatorHelper: slide from the bottom and zoom from a pivot given as a
// fraction of the target's size. Sizes are read on every frame, so they work before layout.
package per.goweii.anylayer.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimatorHelper {
    public static Animator createBottomInAnim(View target) {
        return slide(target, 1, 0);
    }

    public static Animator createBottomOutAnim(View target) {
        return slide(target, 0, 1);
    }

    public static Animator createDelayedZoomInAnim(View target, float centerPercentX, float centerPercentY) {
        return zoom(target, centerPercentX, centerPercentY, 0, 1);
    }

    public static Animator createDelayedZoomOutAnim(View target, float centerPercentX, float centerPercentY) {
        return zoom(target, centerPercentX, centerPercentY, 1, 0);
    }

    private static Animator slide(View target, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(a -> target.setTranslationY(target.getHeight() * (float) a.getAnimatedValue()));
        return animator;
    }

    private static Animator zoom(View target, float pivotX, float pivotY, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            target.setPivotX(target.getWidth() * pivotX);
            target.setPivotY(target.getHeight() * pivotY);
            target.setScaleX(f);
            target.setScaleY(f);
            target.setAlpha(f);
        });
        return animator;
    }
}
