package g.e.a.a.k;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarChartRenderer (not served) under its shrunk name. d
 * (drawData) fills buffer h[i] of each data set i with its bars' corners in pixels, four floats
 * a bar (left, top, right, bottom), and draws the bars; a subclass may draw more over them.
 */
public class b {
    /** the chart drawn (mChart) */
    public g.e.a.a.h.a.a f;
    /** one buffer a data set (mBarBuffers) */
    public g.e.a.a.b.a[] h;
    protected final g.e.a.a.a.a animator;
    protected final ViewPortHandler viewPortHandler;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public b(g.e.a.a.h.a.a chart, g.e.a.a.a.a animator, ViewPortHandler viewPortHandler) {
        this.f = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        valuePaint.setColor(Color.DKGRAY);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** drawData */
    public void d(Canvas c) {
        g.e.a.a.e.a data = f.getBarData();
        if (data == null) {
            return;
        }
        int count = data.c();
        if (h == null || h.length != count) {
            h = new g.e.a.a.b.a[count];
        }
        for (int i = 0; i < count; i++) {
            g.e.a.a.e.b set = data.getDataSetByIndex(i);
            List<BarEntry> entries = set.entries;
            if (h[i] == null || h[i].b.length != entries.size() * 4) {
                h[i] = new g.e.a.a.b.a(entries.size() * 4);
            }
            float[] buffer = h[i].b;
            for (int k = 0; k < entries.size(); k++) {
                barCorners(data, entries.get(k), buffer, k * 4);
            }
            f.pointValuesToPixel(buffer);
            for (int k = 0; k < entries.size(); k++) {
                barPaint.setColor(set.getColor(k));
                c.drawRect(buffer[k * 4], buffer[k * 4 + 1], buffer[k * 4 + 2], buffer[k * 4 + 3], barPaint);
            }
        }
    }

    /** A bar's corners in values, its height scaled by the animation's phase. */
    private void barCorners(g.e.a.a.e.a data, BarEntry entry, float[] out, int at) {
        float halfWidth = data.j / 2f;
        float y = entry.b() * animator.getPhaseY();
        out[at] = entry.d() - halfWidth;
        out[at + 1] = Math.max(y, 0f);
        out[at + 2] = entry.d() + halfWidth;
        out[at + 3] = Math.min(y, 0f);
    }

    /** Overlays the tapped bar in its data set's highlight colour and notes where its top is. */
    public void drawHighlighted(Canvas c, g.e.a.a.g.c_2 highlight) {
        g.e.a.a.e.a data = f.getBarData();
        if (data == null || highlight.dataSetIndex >= data.c()) {
            return;
        }
        g.e.a.a.e.b set = data.getDataSetByIndex(highlight.dataSetIndex);
        BarEntry entry = set.getEntryForXValue(highlight.x);
        if (entry == null) {
            return;
        }
        float[] bar = new float[4];
        barCorners(data, entry, bar, 0);
        f.pointValuesToPixel(bar);
        highlightPaint.setColor(set.t);
        highlightPaint.setAlpha(120);
        c.drawRect(bar[0], bar[1], bar[2], bar[3], highlightPaint);
        highlight.drawX = (bar[0] + bar[2]) / 2f;
        highlight.drawY = bar[1];
    }

    /** Writes each bar's value above it, for the data sets that ask for it. */
    public void drawValues(Canvas c) {
        g.e.a.a.e.a data = f.getBarData();
        if (data == null || h == null) {
            return;
        }
        float density = Resources.getSystem().getDisplayMetrics().density;
        valuePaint.setTextSize(data.getValueTextSize() * density);
        g.e.a.a.f.c_2 formatter = new g.e.a.a.f.c_2() {
        };
        for (int i = 0; i < data.c() && i < h.length; i++) {
            g.e.a.a.e.b set = data.getDataSetByIndex(i);
            if (!set.k || h[i] == null) {
                continue;
            }
            float[] buffer = h[i].b;
            for (int k = 0; k < set.entries.size() && k * 4 + 3 < buffer.length; k++) {
                float x = (buffer[k * 4] + buffer[k * 4 + 2]) / 2f;
                c.drawText(formatter.b(set.entries.get(k).b()), x, buffer[k * 4 + 1] - 4f * density, valuePaint);
            }
        }
    }
}
