/*
 * A GridView that lays out all of its rows at full height instead of scrolling them, so it can sit
 * inside a scrolling parent.
 */
package cn.lorrilia.aijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ChoosePicView extends GridView {
    public ChoosePicView(Context context) {
        this(context, null);
    }

    public ChoosePicView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ChoosePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a measure spec can hold, because the top two
        // bits carry the mode. AT_MOST with that size lets the grid measure every child.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
