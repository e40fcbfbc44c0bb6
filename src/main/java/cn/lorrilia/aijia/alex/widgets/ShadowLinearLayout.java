/*
 * A LinearLayout that paints a white rounded card with a soft downward shadow behind its children,
 * inset from its edges so the shadow has room to show.
 */
package cn.lorrilia.aijia.alex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ShadowLinearLayout extends LinearLayout {
    private Paint paint;
    private int offset;
    private int radius;
    private int shadowRadius;
    private int shadowOffset;
    private RectF rectF;

    public ShadowLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default; this enables it. The software layer is needed because
        // hardware rendering on older platform versions ignores shadow layers on shapes.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Sizes are dp converted to pixels and truncated; at density 2 the inset is 20px, corners
        // 12px, blur 8px and downward shift 6px.
        offset = (int) (10 * context.getResources().getDisplayMetrics().density);
        radius = (int) (6 * context.getResources().getDisplayMetrics().density);
        shadowRadius = (int) (4 * context.getResources().getDisplayMetrics().density);
        shadowOffset = (int) (3 * context.getResources().getDisplayMetrics().density);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        rectF = new RectF(offset, offset, w-offset, h-offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShadowLayer(shadowRadius, 0, shadowOffset, Color.parseColor("#337693FF"));
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }
}
