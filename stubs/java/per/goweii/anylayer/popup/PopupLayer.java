// Stand-in for AnyLayer's PopupLayer: a layer placed against an anchor view instead of centred.
// Only the alignment the app asks for exists: below the anchor, right edges aligned.
package per.goweii.anylayer.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import per.goweii.anylayer.dialog.DialogLayer;

public class PopupLayer extends DialogLayer {
    private final View mAnchor;
    private float mOffsetX;

    public PopupLayer(View anchor) {
        super(activityOf(anchor.getContext()));
        mAnchor = anchor;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** The content always stays inside the window, whatever inside says. */
    public PopupLayer align(Align.Direction direction, Align.Horizontal horizontal, Align.Vertical vertical, boolean inside) {
        return this;
    }

    public PopupLayer offsetXdp(float dp) {
        mOffsetX = dp * mAnchor.getResources().getDisplayMetrics().density;
        return this;
    }

    public PopupLayer outsideTouchedToDismiss(boolean dismiss) {
        mCancelOnOutside = dismiss;
        return this;
    }

    @Override
    protected FrameLayout.LayoutParams contentParams() {
        FrameLayout.LayoutParams params = super.contentParams();
        int[] at = new int[2];
        mAnchor.getLocationInWindow(at);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.rightMargin = mActivity.getWindow().getDecorView().getWidth() - at[0] - mAnchor.getWidth() - (int) mOffsetX;
        params.topMargin = at[1] + mAnchor.getHeight();
        return params;
    }

    public static class Align {
        public enum Direction { VERTICAL }

        public enum Horizontal { ALIGN_RIGHT }

        public enum Vertical { BELOW }
    }
}
