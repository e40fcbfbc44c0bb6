/*
 * Spins an ImageView as a refresh indicator. One shared RotateAnimation is built lazily on the
 * first startRefresh and reused for every view; stopRefresh only clears the animation from the
 * given view.
 */
package cn.lorrilia.aijia.utils;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RefreshUtils {
    private static RotateAnimation animation;//旋转动画

    /**
     * 设置动画
     */
    private static void  init() {
        /**
         * 围绕着圆心顺时针旋转
         *
         * @param fromDegrees           度数
         * @param toDegrees
         * @param pivotXType
         * @param pivotXValue
         * @param pivotYType
         * @param pivotYValue
         */
        animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画播放时间，
        animation.setDuration(800);//播放时间毫秒为单位,旋转一周
        animation.setFillAfter(true);//true保持幅度旋转完后的状态
        animation.setRepeatCount(-1);//设置无限循环
        //LinearInterpolator为匀速效果，
        // Accelerateinterpolator为加速效果、
        // DecelerateInterpoloator为减速效果
        animation.setInterpolator(new LinearInterpolator());
    }

    /**
     * 开始刷新
     */
    public static void startRefresh(ImageView view) {
        // Built once; later calls reuse the same object, so any change to its settings affects
        // every view that uses it.
        if (animation == null) {
            init();
        }
        view.startAnimation(animation);
    }

    /**
     * 停止刷新
     */
    public static void stopRefresh(ImageView view) {
        // Clearing removes the rotation from this view only; the shared animation object is kept
        // for the next start.
        view.clearAnimation();
    }
}
