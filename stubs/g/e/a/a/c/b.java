package g.e.a.a.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's bar chart (BarChart with its bases BarLineChartBase and Chart)
 * under its shrunk name; MPAndroidChart is not served. A plain bar chart: it draws the bars of
 * the data it is given through its renderer, the left axis' values and grid lines, the x axis'
 * labels from its value formatter, and, after a tap on a bar, that bar highlighted with the
 * marker at its top (a second tap on it takes the highlight away). It never zooms or scrolls.
 */
public class b extends View implements g.e.a.a.h.a.a {
    /** the animator whose phase scales the bars' heights (mAnimator) */
    public final g.e.a.a.a.a B;
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final g.e.a.a.d.i_2 xAxis = new g.e.a.a.d.i_2();
    private final g.e.a.a.d.j_2 axisLeft = new g.e.a.a.d.j_2();
    private final g.e.a.a.d.j_2 axisRight = new g.e.a.a.d.j_2();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private g.e.a.a.e.a data;
    private g.e.a.a.k.b renderer;
    private g.e.a.a.d.h_2 marker;
    private g.e.a.a.g.c_2 highlight;
    private boolean drawGridBackground;
    private float xMin;
    private float xMax;
    private float downX;
    private float downY;

    public b(Context context, AttributeSet attrs) {
        super(context, attrs);
        B = new g.e.a.a.a.a(animation -> postInvalidate());
        renderer = new g.e.a.a.k.b(this, B, viewPortHandler);
        labelPaint.setTextSize(dp(10f));
        linePaint.setStrokeWidth(dp(1f));
    }

    /** Shows these bars in place of the ones before, with no bar highlighted. */
    public void setData(g.e.a.a.e.a data) {
        this.data = data;
        this.highlight = null;
        invalidate();
    }

    @Override
    public g.e.a.a.e.a getBarData() {
        return data;
    }

    public g.e.a.a.d.i_2 getXAxis() {
        return xAxis;
    }

    public g.e.a.a.d.j_2 getAxisLeft() {
        return axisLeft;
    }

    public g.e.a.a.d.j_2 getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public g.e.a.a.a.a getAnimator() {
        return B;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setRenderer(g.e.a.a.k.b renderer) {
        this.renderer = renderer;
    }

    public void setMarker(g.e.a.a.d.h_2 marker) {
        this.marker = marker;
    }

    /** This chart never zooms, so there is nothing to turn off. */
    public void setPinchZoom(boolean enabled) {
    }

    /** This chart never zooms, so there is nothing to turn off. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** This chart never scales, so there is nothing to turn off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Fills the bars' area in light grey behind them while set. */
    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
        invalidate();
    }

    @Override
    public void pointValuesToPixel(float[] points) {
        RectF content = viewPortHandler.contentRect;
        float xRange = xMax - xMin;
        float yRange = axisLeft.D > 0f ? axisLeft.D : 1f;
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = content.left + (points[i] - xMin) / xRange * content.width();
            points[i + 1] = content.bottom - (points[i + 1] - axisLeft.C) / yRange * content.height();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        calculateRanges();
        calculateContentRect();
        RectF content = viewPortHandler.contentRect;
        if (drawGridBackground) {
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, linePaint);
        }
        if (axisLeft.a_4) {
            drawYAxis(canvas, axisLeft, true);
        }
        if (axisRight.a_4) {
            drawYAxis(canvas, axisRight, false);
        }
        if (xAxis.a_4) {
            drawXAxis(canvas);
        }
        int saved = canvas.save();
        canvas.clipRect(content);
        renderer.d(canvas);
        if (highlight != null) {
            renderer.drawHighlighted(canvas, highlight);
        }
        canvas.restoreToCount(saved);
        renderer.drawValues(canvas);
        drawLegendAndDescription(canvas);
        if (marker != null && highlight != null && !Float.isNaN(highlight.drawX)) {
            BarEntry entry = data.getDataSetByIndex(highlight.dataSetIndex).getEntryForXValue(highlight.x);
            if (entry != null) {
                marker.a(entry, highlight);
                marker.draw(canvas, highlight.drawX, highlight.drawY);
            }
        }
    }

    /** The x range holds every bar whole; the y axes run from their minimum past the data's top. */
    private void calculateRanges() {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (int i = 0; i < data.c(); i++) {
            for (BarEntry entry : data.getDataSetByIndex(i).entries) {
                minX = Math.min(minX, entry.d());
                maxX = Math.max(maxX, entry.d());
                minY = Math.min(minY, entry.b());
                maxY = Math.max(maxY, entry.b());
            }
        }
        xMin = minX - 0.5f;
        xMax = maxX + 0.5f;
        calculateAxis(axisLeft, minY, maxY);
        calculateAxis(axisRight, minY, maxY);
    }

    /** 10% room above the data (and below it, unless the minimum is fixed). */
    private static void calculateAxis(g.e.a.a.d.a axis, float dataMin, float dataMax) {
        float min = axis.A ? axis.C : dataMin;
        float max = Math.max(dataMax, min);
        if (max == min) {
            max = min + 1f;
        }
        float range = max - min;
        if (!axis.A) {
            min -= range * 0.1f;
        }
        max += range * 0.1f;
        axis.C = min;
        axis.B = max;
        axis.D = Math.abs(max - min);
    }

    private void calculateContentRect() {
        float minOffset = dp(15f);
        float left = minOffset;
        float right = minOffset;
        float bottom = minOffset;
        float textHeight = labelPaint.getFontSpacing();
        if (axisLeft.a_4) {
            left = Math.max(left, widestLabel(axisLeft) + dp(10f));
        }
        if (axisRight.a_4) {
            right = Math.max(right, widestLabel(axisRight) + dp(10f));
        }
        if (xAxis.a_4) {
            bottom = Math.max(bottom, textHeight + dp(10f));
        }
        if (legend.a_4 || description.a_4) {
            bottom += textHeight + dp(5f);
        }
        viewPortHandler.contentRect.set(left, minOffset, getWidth() - right, getHeight() - bottom);
    }

    private float widestLabel(g.e.a.a.d.j_2 axis) {
        labelPaint.setTypeface(axis.d);
        float widest = 0f;
        for (float value : labelValues(axis, axis.C, axis.B)) {
            String label = formatterOf(axis).b(value);
            if (label != null) {
                widest = Math.max(widest, labelPaint.measureText(label));
            }
        }
        return widest;
    }

    private static g.e.a.a.f.c_2 formatterOf(g.e.a.a.d.a axis) {
        return axis.g_3 != null ? axis.g_3 : new g.e.a.a.f.c_2() {
        };
    }

    /**
     * Forced labels: exactly p, evenly from min to max. Otherwise at most about p, at a round
     * step (1, 2 or 5 times a power of ten), no smaller than the granularity while that is on.
     */
    private static List<Float> labelValues(g.e.a.a.d.a axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = Math.max(2, axis.p);
        if (axis.s) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + step * i);
            }
            return values;
        }
        float step = (max - min) / count;
        if (step <= 0f) {
            return values;
        }
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(step)));
        float residual = step / magnitude;
        step = (residual > 5f ? 10f : residual > 2f ? 5f : residual > 1f ? 2f : 1f) * magnitude;
        if (axis.r && step < axis.q) {
            step = axis.q;
        }
        double first = Math.ceil(min / step) * step;
        for (int i = 0; first + i * step <= max; i++) {
            // + 0f turns -0 into 0, which a formatter's map holds
            values.add((float) (first + i * step) + 0f);
        }
        return values;
    }

    private void drawYAxis(Canvas canvas, g.e.a.a.d.j_2 axis, boolean left) {
        RectF content = viewPortHandler.contentRect;
        labelPaint.setTypeface(axis.d);
        labelPaint.setColor(axis.f);
        labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float x = left ? content.left - dp(5f) : content.right + dp(5f);
        for (float value : labelValues(axis, axis.C, axis.B)) {
            float[] point = {0f, value};
            pointValuesToPixel(point);
            if (axis.t) {
                linePaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(content.left, point[1], content.right, point[1], linePaint);
            }
            String label = formatterOf(axis).b(value);
            if (label != null) {
                canvas.drawText(label, x, point[1] - (metrics.ascent + metrics.descent) / 2f, labelPaint);
            }
        }
        linePaint.setColor(Color.GRAY);
        float lineX = left ? content.left : content.right;
        canvas.drawLine(lineX, content.top, lineX, content.bottom, linePaint);
    }

    private void drawXAxis(Canvas canvas) {
        RectF content = viewPortHandler.contentRect;
        labelPaint.setTypeface(xAxis.d);
        labelPaint.setColor(xAxis.f);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float y = content.bottom + dp(5f) - labelPaint.getFontMetrics().ascent;
        for (float value : labelValues(xAxis, xMin, xMax)) {
            float[] point = {value, 0f};
            pointValuesToPixel(point);
            if (xAxis.t) {
                linePaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(point[0], content.top, point[0], content.bottom, linePaint);
            }
            String label = formatterOf(xAxis).b(value);
            if (label != null) {
                canvas.drawText(label, point[0], y, labelPaint);
            }
        }
        linePaint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float y = getHeight() - dp(5f) - labelPaint.getFontMetrics().descent;
        if (legend.a_4) {
            labelPaint.setTypeface(legend.d);
            labelPaint.setTextAlign(Paint.Align.LEFT);
            float x = dp(5f);
            float box = dp(8f);
            for (int i = 0; i < data.c(); i++) {
                g.e.a.a.e.b set = data.getDataSetByIndex(i);
                labelPaint.setColor(set.getColor(0));
                canvas.drawRect(x, y - box, x + box, y, labelPaint);
                x += box + dp(4f);
                labelPaint.setColor(legend.f);
                canvas.drawText(set.label, x, y, labelPaint);
                x += labelPaint.measureText(set.label) + dp(10f);
            }
        }
        if (description.a_4) {
            labelPaint.setTypeface(description.d);
            labelPaint.setColor(description.f);
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - dp(5f), y, labelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    g.e.a.a.g.c_2 tapped = getHighlightByTouchPoint(event.getX());
                    highlight = tapped == null || tapped.equals(highlight) ? null : tapped;
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    /** The bar whose slot (its x, half a unit either side) holds the tapped point, or null. */
    private g.e.a.a.g.c_2 getHighlightByTouchPoint(float touchX) {
        if (data == null || data.getEntryCount() == 0) {
            return null;
        }
        calculateRanges();
        calculateContentRect();
        RectF content = viewPortHandler.contentRect;
        if (content.width() <= 0f) {
            return null;
        }
        float x = xMin + (touchX - content.left) / content.width() * (xMax - xMin);
        g.e.a.a.g.c_2 nearest = null;
        float nearestDistance = 0.5f;
        for (int i = 0; i < data.c(); i++) {
            for (BarEntry entry : data.getDataSetByIndex(i).entries) {
                float distance = Math.abs(entry.d() - x);
                if (distance <= nearestDistance) {
                    nearestDistance = distance;
                    nearest = new g.e.a.a.g.c_2(entry.d(), entry.b(), i);
                }
            }
        }
        return nearest;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
