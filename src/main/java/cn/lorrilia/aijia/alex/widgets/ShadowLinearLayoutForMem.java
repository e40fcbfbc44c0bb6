/*
 * Same card as ShadowLinearLayout but with larger inset, corners and blur, a denser shadow, and a
 * diagonal two-color gradient fill instead of plain white. The gradient is rebuilt whenever the
 * size changes and attached to the paint only while drawing.
 */
package cn.lorrilia.aijia.alex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ShadowLinearLayoutForMem extends LinearLayout {
    private Paint paint;
    private LinearGradient linearGradient;
    private int offset;
    private int radius;
    private int shadowRadius;
    private int shadowOffset;
    private RectF rectF;

    public ShadowLinearLayoutForMem(Context context) {
        this(context, null);
    }

    public ShadowLinearLayoutForMem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLinearLayoutForMem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // At density 2 these give a 40px inset, 24px corners, 16px blur and 6px shift; the inset
        // leaves room for the blur and shift inside the view's bounds.
        offset = (int) (20 * context.getResources().getDisplayMetrics().density);
        radius = (int) (12 * context.getResources().getDisplayMetrics().density);
        shadowRadius = (int) (8 * context.getResources().getDisplayMetrics().density);
        shadowOffset = (int) (3 * context.getResources().getDisplayMetrics().density);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        rectF = new RectF(offset, offset, w-offset, h-offset);
        // Spans the full view from top-left to bottom-right, not the inset rectangle, so the card
        // shows the middle stretch of the blend; CLAMP holds the end colors past those points.
        linearGradient = new LinearGradient(0, 0
                , w, h
                , Color.parseColor("#7F71FF")
                , Color.parseColor("#6F91FF")
                , Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShadowLayer(shadowRadius, 0, shadowOffset, Color.parseColor("#aa7693FF"));
        // The shader overrides the paint's white color; clearing it afterwards leaves the paint
        // plain between frames.
        paint.setShader(linearGradient);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setShader(null);
    }
}
