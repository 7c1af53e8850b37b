/*
 * Draws the chart's bars through the base renderer, then paints an oval cap in barColor over each
 * bar's top edge. It reads the pixel rectangles the base renderer just wrote into mBarBuffers, so
 * the caps follow the bars on every frame. One Paint is built lazily by PaintFactory and shared by
 * all caps. Bars taller than 10 px get a 10 dp oval centred on their top; shorter bars get a flat,
 * zero-height oval.
 */
package app.chart.bar;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

import app.dorneno.tracker.data.repository.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class BarOvalRenderer extends BarChartRenderer {

    public final BarChart barChart;
    public final int barColor;
    /**
     * Resolved on the first getPaint call through PaintFactory, then reused for every oval
     * afterwards.
     */
    public final Lazy paint;

    public BarOvalRenderer(BarChart barChart, int barColor) {
        super(barChart, barChart.getAnimator(), barChart.getViewPortHandler());
        this.barChart = barChart;
        this.barColor = barColor;
        this.paint = LazyKt.lazy(PaintFactory.INSTANCE);
    }

    public final Paint getPaint() {
        return (Paint) paint.getValue();
    }

    @Override
    public void drawData(Canvas c) {
        // super.drawData fills mBarBuffers with this frame's coordinates, so it must run before
        // the buffers are read below.
        super.drawData(c);
        BarDataProvider mChart = this.mChart;
        ChartData barData = mChart.getBarData();
        int dataSetCount = barData.getDataSetCount();

        for (int i = 0; i < dataSetCount; i++) {
            // There is one buffer per data set, and buffer i matches data set i.
            BarBuffer buffer = mBarBuffers[i];
            int x = 0;
            // every bar takes four values in the buffer: left, top, right, bottom
            while (x < buffer.buffer.length) {
                getPaint().setColor(barColor);
                float left = buffer.buffer[x];
                float top = buffer.buffer[x + 1];
                float right = buffer.buffer[x + 2];
                float bottom = buffer.buffer[x + 3];

                float _top, _bottom;

                // For top 100 and bottom 400 the difference is 300, so the oval spans top minus 5
                // dp to top plus 5 dp. For a 6 px bar both edges equal top.
                if (Math.abs(top - bottom) > 10f) {
                    float halfHeight = AppUtils.dpToPx(barChart.getContext(), 5f);
                    _top = top - halfHeight;
                    _bottom = top + halfHeight;
                    c.drawOval(left, _top, right, _bottom, getPaint());
                } else {
                    _top = top;
                    _bottom = top;
                    c.drawOval(left, _top, right, _bottom, getPaint());
                }

                // Logs each bar's buffer offset and edges on every draw pass.
                Timber.d("x = " + x + ", top = " + top + ", bottom = " + bottom);
                x += 4;
            }
        }
    }

    /**
     * The zero-argument function handed to LazyKt.lazy; super(0) declares its arity. invoke
     * returns a new default Paint, and colour is set later per bar.
     */
    public static final class PaintFactory extends Lambda implements Function0 {
        public static final PaintFactory INSTANCE = new PaintFactory();

        public PaintFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new Paint();
        }
    }
}
