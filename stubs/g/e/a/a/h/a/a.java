package g.e.a.a.h.a;

/**
 * Stand-in for MPAndroidChart's BarDataProvider (not served) under its shrunk name: what a bar
 * renderer reads from its chart, the data and the mapping of values to pixels (the chart's
 * Transformer).
 */
public interface a {
    g.e.a.a.e.a getBarData();

    /** Maps (x, y) value pairs, in place, to pixel points in the chart's content area. */
    void pointValuesToPixel(float[] points);
}
