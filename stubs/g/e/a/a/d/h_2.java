package g.e.a.a.d;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's MarkerView (not served) under its shrunk name: a layout shown
 * over the chart at a tapped bar. The chart calls a (refreshContent) with the bar's entry, then
 * draw at the bar's top; a subclass fills its views in a and moves the layout by getOffset().
 */
public class h_2 extends RelativeLayout {
    private g.e.a.a.c.b chart;

    public h_2(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        measureAndLayout();
    }

    /** refreshContent: lays the marker out again once a subclass has filled its views. */
    public void a(Entry entry, g.e.a.a.g.c_2 highlight) {
        measureAndLayout();
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Where the marker's top left lies from the bar's point; none by default. */
    public g.e.a.a.l.c_2 getOffset() {
        return new g.e.a.a.l.c_2(0f, 0f);
    }

    public void setChartView(g.e.a.a.c.b chart) {
        this.chart = chart;
    }

    /** Draws the marker at the point moved by getOffset(), kept inside the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        g.e.a.a.l.c_2 offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        if (chart != null) {
            x = Math.max(0f, Math.min(x, chart.getWidth() - getWidth()));
            y = Math.max(0f, Math.min(y, chart.getHeight() - getHeight()));
        }
        int saved = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
