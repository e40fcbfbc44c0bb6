// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): keeps the data it
// is given and draws it on its canvas: the line with its points, the x labels (rotated, through the
// formatter), value labels on each enabled y axis, and the marker over the last touched point.
// Without data it writes the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Legend and description are stored but never drawn here, whatever their enabled flag. The
     * library draws both unless they are disabled.
     */
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private Description description = new Description();
    private String noDataText = "";
    private int noDataTextColor = Color.BLACK;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private LineData data;
    private MarkerView marker;
    private Entry highlighted;
    // Plot area and value ranges of the last drawing.
    private float left, top, right, bottom, minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setDrawBorders(boolean draw) {
        drawBorders = draw;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    private float px(float x) {
        return left + (x - minX) / (maxX - minX) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    private static String format(float v) {
        return v == (long) v ? String.valueOf((long) v) : String.format("%.1f", v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Entry> entries = data == null ? null : data.dataSet.entries;
        paint.setStyle(Paint.Style.FILL);
        if (entries == null || entries.isEmpty()) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        // Because the y range starts from zero, it always includes 0. The library fits the range
        // to the data's own minimum and maximum, plus a margin.
        minY = 0;
        maxY = 0;
        for (Entry e : entries) {
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
        }
        if (!Float.isNaN(xAxis.axisMinimum)) {
            minX = xAxis.axisMinimum;
        }
        maxX = Math.max(maxX, minX + 1);
        maxY = maxY > minY ? maxY : minY + 1;
        boolean labelsAtBottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        left = axisLeft.enabled ? 40 * dp : 10 * dp;
        right = getWidth() - (axisRight.enabled ? 40 * dp : 10 * dp);
        top = (labelsAtBottom ? 10 : 40) * dp;
        bottom = getHeight() - (labelsAtBottom ? 40 : 10) * dp;

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setStrokeWidth(dp);
        paint.setColor(Color.GRAY);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, right, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        float axisY = labelsAtBottom ? bottom : top;
        if (xAxis.enabled && xAxis.drawAxisLine) {
            canvas.drawLine(left, axisY, right, axisY, paint);
        }
        if (xAxis.enabled) {
            float step = Math.max(xAxis.granularity, (maxX - minX) / Math.max(1, xAxis.labelCount - 1));
            paint.setTextSize(xAxis.textSize * dp);
            float angle = xAxis.labelRotationAngle;
            paint.setTextAlign(angle < 0 ? Paint.Align.RIGHT : angle > 0 ? Paint.Align.LEFT : Paint.Align.CENTER);
            float labelY = labelsAtBottom ? bottom + paint.getTextSize() + 2 * dp : top - 4 * dp;
            for (float x = (float) Math.ceil(minX / step) * step; x <= maxX; x += step) {
                if (xAxis.drawGridLines) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px(x), top, px(x), bottom, paint);
                }
                if (xAxis.drawLabels) {
                    paint.setColor(xAxis.textColor);
                    canvas.save();
                    canvas.rotate(angle, px(x), labelY);
                    canvas.drawText(xAxis.valueFormatter != null ? xAxis.valueFormatter.getFormattedValue(x) : format(x),
                            px(x), labelY, paint);
                    canvas.restore();
                }
            }
        }
        // This stub always draws five y labels at quarters of the range and no horizontal grid
        // lines. The library picks rounded steps from its label count and draws y grid lines by
        // default.
        drawYLabels(canvas, axisLeft, left - 4 * dp, Paint.Align.RIGHT);
        drawYLabels(canvas, axisRight, right + 4 * dp, Paint.Align.LEFT);

        Path path = new Path();
        for (Entry e : entries) {
            if (path.isEmpty()) {
                path.moveTo(px(e.getX()), py(e.getY()));
            } else {
                path.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        paint.setColor(data.dataSet.color);
        paint.setStrokeWidth(2 * dp);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(9 * dp);
        for (Entry e : entries) {
            paint.setColor(data.dataSet.circleColor);
            canvas.drawCircle(px(e.getX()), py(e.getY()), 3 * dp, paint);
            if (data.drawValues) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(format(e.getY()), px(e.getX()), py(e.getY()) - 5 * dp, paint);
            }
        }
        if (marker != null && highlighted != null) {
            marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
            MPPointF offset = marker.getOffset();
            canvas.save();
            // Kept inside the chart, so that a marker over the highest point is not cut off.
            canvas.translate(Math.max(0, Math.min(px(highlighted.getX()) + offset.x, getWidth() - marker.getWidth())),
                    Math.max(0, Math.min(py(highlighted.getY()) + offset.y, getHeight() - marker.getHeight())));
            marker.draw(canvas);
            canvas.restore();
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.enabled) {
            return;
        }
        paint.setColor(axis.textColor);
        paint.setTextSize(axis.textSize * dp);
        paint.setTextAlign(align);
        for (int i = 0; i <= 4; i++) {
            float v = minY + (maxY - minY) * i / 4;
            canvas.drawText(format(v), x, py(v) + paint.getTextSize() / 3, paint);
        }
    }

    /** A touch highlights the point nearest to it along x. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In this stub a touch only moves the highlight, with no dragging or pinch zoom as in the
        // library.
        if (data == null || data.dataSet.entries.isEmpty() || right <= left) {
            return false;
        }
        for (Entry e : data.dataSet.entries) {
            if (highlighted == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(highlighted.getX()) - event.getX())) {
                highlighted = e;
            }
        }
        invalidate();
        return true;
    }
}
