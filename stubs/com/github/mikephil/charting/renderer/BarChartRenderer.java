/*
 * Draws each data set's bars from buffers of pixel corners, then a tapped bar's overlay and the
 * values; drawValues reads the buffers drawData filled.
 */
package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChartRenderer (not served). drawData fills buffer
 * mBarBuffers[i] of each data set i with its bars' corners in pixels, four floats a bar (left,
 * top, right, bottom), and draws the bars; a subclass may draw more over them.
 */
public class BarChartRenderer {
    /** the chart drawn */
    protected BarDataProvider mChart;
    /** one buffer a data set */
    public BarBuffer[] mBarBuffers;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.mChart = chart;
        this.mAnimator = animator;
        this.mViewPortHandler = viewPortHandler;
        // Value text is always dark grey in this stub, whereas MPAndroidChart takes each data
        // set's value text colour.
        valuePaint.setColor(Color.DKGRAY);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        int count = data.getDataSetCount();
        if (mBarBuffers == null || mBarBuffers.length != count) {
            mBarBuffers = new BarBuffer[count];
        }
        for (int i = 0; i < count; i++) {
            BarDataSet set = data.getDataSetByIndex(i);
            List<BarEntry> entries = set.getValues();
            if (mBarBuffers[i] == null || mBarBuffers[i].buffer.length != entries.size() * 4) {
                mBarBuffers[i] = new BarBuffer(entries.size() * 4);
            }
            float[] buffer = mBarBuffers[i].buffer;
            for (int k = 0; k < entries.size(); k++) {
                barCorners(data, entries.get(k), buffer, k * 4);
            }
            mChart.pointValuesToPixel(buffer);
            for (int k = 0; k < entries.size(); k++) {
                barPaint.setColor(set.getColor(k));
                c.drawRect(buffer[k * 4], buffer[k * 4 + 1], buffer[k * 4 + 2], buffer[k * 4 + 3], barPaint);
            }
        }
    }

    /** A bar's corners in values, its height scaled by the animation's phase. */
    private void barCorners(BarData data, BarEntry entry, float[] out, int at) {
        float halfWidth = data.getBarWidth() / 2f;
        float y = entry.getY() * mAnimator.getPhaseY();
        out[at] = entry.getX() - halfWidth;
        out[at + 1] = Math.max(y, 0f);
        out[at + 2] = entry.getX() + halfWidth;
        out[at + 3] = Math.min(y, 0f);
    }

    /** Overlays the tapped bar in its data set's highlight colour and notes where its top is. */
    public void drawHighlighted(Canvas c, Highlight highlight) {
        // This stub takes one highlight, while MPAndroidChart's drawHighlighted takes an array of
        // them.
        BarData data = mChart.getBarData();
        if (data == null || highlight.dataSetIndex >= data.getDataSetCount()) {
            return;
        }
        BarDataSet set = data.getDataSetByIndex(highlight.dataSetIndex);
        BarEntry entry = set.getEntryForXValue(highlight.x);
        if (entry == null) {
            return;
        }
        float[] bar = new float[4];
        barCorners(data, entry, bar, 0);
        mChart.pointValuesToPixel(bar);
        highlightPaint.setColor(set.getHighLightColor());
        highlightPaint.setAlpha(120);
        c.drawRect(bar[0], bar[1], bar[2], bar[3], highlightPaint);
        highlight.drawX = (bar[0] + bar[2]) / 2f;
        highlight.drawY = bar[1];
    }

    /** Writes each bar's value above it, for the data sets that ask for it. */
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null || mBarBuffers == null) {
            return;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        valuePaint.setTextSize(data.getValueTextSize() * density);
        // Values are always the plain number in this stub, unlike MPAndroidChart, which uses each
        // data set's own value formatter.
        ValueFormatter formatter = new ValueFormatter() {
        };
        for (int i = 0; i < data.getDataSetCount() && i < mBarBuffers.length; i++) {
            BarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || mBarBuffers[i] == null) {
                continue;
            }
            float[] buffer = mBarBuffers[i].buffer;
            for (int k = 0; k < set.getValues().size() && k * 4 + 3 < buffer.length; k++) {
                float x = (buffer[k * 4] + buffer[k * 4 + 2]) / 2f;
                c.drawText(formatter.getFormattedValue(set.getValues().get(k).getY()), x, buffer[k * 4 + 1] - 4f * density, valuePaint);
            }
        }
    }
}
