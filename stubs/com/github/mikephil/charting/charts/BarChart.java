/*
 * Recomputes the axis ranges and the content rectangle on every draw and every tap, then maps
 * values to pixels with one linear scale, where MPAndroidChart keeps a Transformer matrix per axis
 * that also carries zoom and drag.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChart with its bases BarLineChartBase and Chart (not served):
 * the bar chart that layouts name. A plain bar chart: it draws the bars of the data it is given
 * through its renderer, the left axis' values and grid lines, the x axis' labels from its value
 * formatter, and, after a tap on a bar, that bar highlighted with the marker at its top (a second
 * tap on it takes the highlight away). It never zooms or scrolls.
 */
public class BarChart extends View implements BarDataProvider {
    /** the animator whose phase scales the bars' heights */
    protected final ChartAnimator mAnimator;
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private BarData data;
    private BarChartRenderer renderer;
    private MarkerView marker;
    private Highlight highlight;
    private boolean drawGridBackground;
    private float xMin;
    private float xMax;
    private float downX;
    private float downY;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        renderer = new BarChartRenderer(this, mAnimator, viewPortHandler);
        labelPaint.setTextSize(dp(10f));
        linePaint.setStrokeWidth(dp(1f));
    }

    /** Shows these bars in place of the ones before, with no bar highlighted. */
    public void setData(BarData data) {
        this.data = data;
        this.highlight = null;
        invalidate();
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    /** Grows the bars from the bottom over durationMillis. */
    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
    }

    public void setMarker(MarkerView marker) {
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

    /**
     * Always scales y by the left axis, whatever axis a data set is bound to, whereas
     * MPAndroidChart maps each data set through the transformer of its own axis dependency, which
     * may be the right axis.
     */
    @Override
    public void pointValuesToPixel(float[] points) {
        RectF content = viewPortHandler.contentRect;
        float xRange = xMax - xMin;
        float yRange = axisLeft.mAxisRange > 0f ? axisLeft.mAxisRange : 1f;
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = content.left + (points[i] - xMin) / xRange * content.width();
            points[i + 1] = content.bottom - (points[i + 1] - axisLeft.mAxisMinimum) / yRange * content.height();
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
        if (axisLeft.isEnabled()) {
            drawYAxis(canvas, axisLeft, true);
        }
        if (axisRight.isEnabled()) {
            drawYAxis(canvas, axisRight, false);
        }
        if (xAxis.isEnabled()) {
            drawXAxis(canvas);
        }
        int saved = canvas.save();
        canvas.clipRect(content);
        renderer.drawData(canvas);
        if (highlight != null) {
            renderer.drawHighlighted(canvas, highlight);
        }
        canvas.restoreToCount(saved);
        renderer.drawValues(canvas);
        drawLegendAndDescription(canvas);
        if (marker != null && highlight != null && !Float.isNaN(highlight.drawX)) {
            BarEntry entry = data.getDataSetByIndex(highlight.dataSetIndex).getEntryForXValue(highlight.x);
            if (entry != null) {
                marker.refreshContent(entry, highlight);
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
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (BarEntry entry : data.getDataSetByIndex(i).getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        // Pads the x range by half a unit whatever the bar width is; MPAndroidChart's BarChart
        // pads by half the bar width, and only after setFitBars(true).
        xMin = minX - 0.5f;
        xMax = maxX + 0.5f;
        calculateAxis(axisLeft, minY, maxY);
        calculateAxis(axisRight, minY, maxY);
    }

    /** 10% room above the data (and below it, unless the minimum is fixed). */
    private static void calculateAxis(AxisBase axis, float dataMin, float dataMax) {
        float min = axis.isAxisMinCustom() ? axis.mAxisMinimum : dataMin;
        // The maximum always comes from the data here, while MPAndroidChart's YAxis keeps a
        // maximum set on the axis as it does a set minimum.
        float max = Math.max(dataMax, min);
        // Flat data gets one unit of room above only, whereas MPAndroidChart's YAxis widens a zero
        // range by one unit each way.
        if (max == min) {
            max = min + 1f;
        }
        float range = max - min;
        if (!axis.isAxisMinCustom()) {
            min -= range * 0.1f;
        }
        max += range * 0.1f;
        axis.mAxisMinimum = min;
        axis.mAxisMaximum = max;
        axis.mAxisRange = Math.abs(max - min);
    }

    private void calculateContentRect() {
        float minOffset = dp(15f);
        float left = minOffset;
        float right = minOffset;
        float bottom = minOffset;
        float textHeight = labelPaint.getFontSpacing();
        if (axisLeft.isEnabled()) {
            left = Math.max(left, widestLabel(axisLeft) + dp(10f));
        }
        if (axisRight.isEnabled()) {
            right = Math.max(right, widestLabel(axisRight) + dp(10f));
        }
        if (xAxis.isEnabled()) {
            bottom = Math.max(bottom, textHeight + dp(10f));
        }
        if (legend.isEnabled() || description.isEnabled()) {
            bottom += textHeight + dp(5f);
        }
        viewPortHandler.contentRect.set(left, minOffset, getWidth() - right, getHeight() - bottom);
    }

    private float widestLabel(YAxis axis) {
        labelPaint.setTypeface(axis.getTypeface());
        float widest = 0f;
        for (float value : labelValues(axis, axis.mAxisMinimum, axis.mAxisMaximum)) {
            String label = axis.getValueFormatter().getFormattedValue(value);
            if (label != null) {
                widest = Math.max(widest, labelPaint.measureText(label));
            }
        }
        return widest;
    }

    /**
     * Forced labels: exactly the label count, evenly from min to max. Otherwise at most about the
     * label count, at a round step (1, 2 or 5 times a power of ten), no smaller than the
     * granularity while that is on.
     */
    private static List<Float> labelValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = Math.max(2, axis.getLabelCount());
        if (axis.isForceLabelsEnabled()) {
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
        // Rounds the step up to 1, 2, 5 or 10 times the magnitude (a raw step of 3 becomes 5),
        // whereas MPAndroidChart keeps the leading digit and only turns digits above 5 into 10.
        step = (residual > 5f ? 10f : residual > 2f ? 5f : residual > 1f ? 2f : 1f) * magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        double first = Math.ceil(min / step) * step;
        for (int i = 0; first + i * step <= max; i++) {
            // + 0f turns -0 into 0, which a formatter's map holds
            values.add((float) (first + i * step) + 0f);
        }
        return values;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        RectF content = viewPortHandler.contentRect;
        labelPaint.setTypeface(axis.getTypeface());
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float x = left ? content.left - dp(5f) : content.right + dp(5f);
        for (float value : labelValues(axis, axis.mAxisMinimum, axis.mAxisMaximum)) {
            float[] point = {0f, value};
            pointValuesToPixel(point);
            if (axis.isDrawGridLinesEnabled()) {
                // Grid lines are always this light grey and axis lines always grey here, while
                // MPAndroidChart draws them in the axis' own grid and line colors, grey unless
                // changed.
                linePaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(content.left, point[1], content.right, point[1], linePaint);
            }
            String label = axis.getValueFormatter().getFormattedValue(value);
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
        labelPaint.setTypeface(xAxis.getTypeface());
        labelPaint.setColor(xAxis.getTextColor());
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float y = content.bottom + dp(5f) - labelPaint.getFontMetrics().ascent;
        for (float value : labelValues(xAxis, xMin, xMax)) {
            float[] point = {value, 0f};
            pointValuesToPixel(point);
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(point[0], content.top, point[0], content.bottom, linePaint);
            }
            String label = xAxis.getValueFormatter().getFormattedValue(value);
            if (label != null) {
                canvas.drawText(label, point[0], y, labelPaint);
            }
        }
        linePaint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float y = getHeight() - dp(5f) - labelPaint.getFontMetrics().descent;
        if (legend.isEnabled()) {
            labelPaint.setTypeface(legend.getTypeface());
            labelPaint.setTextAlign(Paint.Align.LEFT);
            float x = dp(5f);
            float box = dp(8f);
            for (int i = 0; i < data.getDataSetCount(); i++) {
                BarDataSet set = data.getDataSetByIndex(i);
                labelPaint.setColor(set.getColor(0));
                canvas.drawRect(x, y - box, x + box, y, labelPaint);
                x += box + dp(4f);
                labelPaint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel(), x, y, labelPaint);
                x += labelPaint.measureText(set.getLabel()) + dp(10f);
            }
        }
        if (description.isEnabled()) {
            labelPaint.setTypeface(description.getTypeface());
            labelPaint.setColor(description.getTextColor());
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
                    Highlight tapped = getHighlightByTouchPoint(event.getX());
                    highlight = tapped == null || tapped.equals(highlight) ? null : tapped;
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    /** The bar whose slot (its x, half a unit either side) holds the tapped point, or null. */
    private Highlight getHighlightByTouchPoint(float touchX) {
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
        Highlight nearest = null;
        float nearestDistance = 0.5f;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            for (BarEntry entry : data.getDataSetByIndex(i).getValues()) {
                float distance = Math.abs(entry.getX() - x);
                if (distance <= nearestDistance) {
                    nearestDistance = distance;
                    nearest = new Highlight(entry.getX(), entry.getY(), i);
                }
            }
        }
        return nearest;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
