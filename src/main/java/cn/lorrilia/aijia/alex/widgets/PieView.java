/*
 * Draws a pie of fractional shares on a gray disc, puts a white percentage label inside each
 * slice, then covers the middle with a white circle and fixed black caption, making a ring.
 * setData swaps the shares and requests a redraw; onSizeChanged fits the pie to the whole view.
 */
package cn.lorrilia.aijia.alex.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * DESCRIPTION：饼状图
 */
public class PieView extends View {

    /**
     * Fractions of the full circle, one per slice; slice i uses colors[i], so data holds no more
     * entries than colors.
     */
    double[] data = {0.34, 0.33, 0.33};
    int[] colors = { Color.parseColor("#FFDE80CE"),Color.parseColor("#8180d6"),Color.parseColor("#89dae0")};
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval;
    private float textSize;

    public void setData(double[] data){
        this.data = data;
        invalidate();
    }

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        oval = new RectF(0,0,w,h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();

        paint.setColor(Color.GRAY);
        canvas.drawArc(oval, 0, 360, true, paint);

        for (int i = 0; i < data.length; i++){
            // Sweep in degrees, e.g. 0.34 gives 122.4. Each slice starts at the left (-180) and
            // the canvas then turns by its sweep, so the next slice begins where this one ended.
            float startAngle = (float) (data[i] * 360);
            paint.setColor(colors[i]);
            canvas.drawArc(oval, -180, startAngle, true, paint);
            canvas.rotate(startAngle, getWidth() / 2f, getHeight() / 2f);
        }

        canvas.restore();
        canvas.save();

        // Turning back 90 degrees moves the label point near the top to the left, where the first
        // slice starts.
        canvas.rotate(-90, getWidth() / 2f, getHeight() / 2f);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.length; i++){
            // Truncates to a whole percent: 0.336 becomes 33%.
            String text = String.format("%s%%", ((int)(data[i] * 100)));
            // Half the sweep: turning by it before drawing centers the label in its slice, and
            // turning again reaches the next slice's start.
            float startAngle = (float) (data[i] * 360 / 2);

            canvas.rotate(startAngle, getWidth() / 2f, getHeight() / 2f);
            float y = getHeight() / 8f + textSize/2;
            float x = getWidth() / 2f;
            if (data[i] > 0){
                canvas.drawText(text, x, y, paint);
            }
            canvas.rotate(startAngle, getWidth() / 2f, getHeight() / 2f);

        }

        canvas.restore();
        // Drawn after restore with the paint still white; radius is a quarter of the width.
        canvas.drawCircle(getWidth()/2f, getHeight()/2f, getWidth()/4f, paint);
        paint.setColor(Color.BLACK);
        canvas.drawText("前三销量", getWidth()/2f, getHeight()/2f + textSize/2f, paint);
    }
}
